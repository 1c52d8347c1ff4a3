/*
 * Handles the session-list reply that HomeService.loadPtSessions enqueues. On status "success" the
 * data goes to UiHelper.postEvent with RequestSessionListDO.class. Otherwise, or on a transport
 * failure, only a log line is written, and the logged body carries the prefix "Personal Training".
 */
package app.home.remote;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.torreRex.RequestSessionListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestSessionListCallback implements Callback<BaseResponseDO> {


    public RequestSessionListCallback(HomeService requestSessionListService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws while this message is built, before the status check, and the
            // catch logs it.
            AppLog.logError("Personal Training " +response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(RequestSessionListDO.class, response.body().getData());
            } else {
                AppLog.logDebug("Event Personal Training failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
