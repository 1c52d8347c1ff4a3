/*
 * Receives the reply to the request that HomeService.loadTorreRex enqueues with a category id and
 * a search term. A transport failure writes only the error message to the log.
 * PtSessionActionCallback posts the same TorreRexDO event class, so subscribers get both replies
 * through the same type.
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
 * Retrofit callback for personal training; on "success" the data is posted as a TorreRexDO
 * event, otherwise it is only logged.
 */
public class TorreRexCallback implements Callback<BaseResponseDO> {


    public TorreRexCallback(HomeService ptSubService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws while this message is built and goes to the catch, so no event is
            // posted.
            AppLog.logError("Personal Training " +response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(TorreRexDO.class, response.body().getData());
            } else {
                AppLog.logDebug("Event Personal Training failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
