/*
 * Receives the reply to the accept or reject request enqueued by HomeService.acceptRejectSession.
 * Only a status of exactly "success" posts. Transport failures, any other status, and exceptions
 * such as those from a null body are logged and produce no event.
 */
package app.home.remote;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.torreRex.TorreRexDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * After accepting or rejecting a session, the response data is posted as a TorreRexDO
 * event, the same type TorreRexCallback posts.
 */
public class PtSessionActionCallback implements Callback<BaseResponseDO> {

    public PtSessionActionCallback(HomeService helper) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(TorreRexDO.class, response.body().getData());
            } else {
                // A non-success status leaves only this debug line, and no event is posted.
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
