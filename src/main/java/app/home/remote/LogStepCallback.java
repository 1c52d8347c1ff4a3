/*
 * Handles the reply to a log-step request, where only a "success" status has an effect: it posts
 * the data as a LogSetepDO event. Failures, other statuses and exceptions are just logged and
 * never shown to the user.
 */
package app.home.remote;

import com.zaldeto.arccustomerapp.model.home.LogSetepDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.Logger;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogStepCallback implements Callback<BaseResponseDO> {

    public LogStepCallback(HomeService presenter) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body or status throws and is only logged by the catch.
        try{
            Logger.logError("Log Step " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(LogSetepDO.class, response.body().getData());
            } else {
                Logger.logDebug("Event Tracking failed");
            }
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
