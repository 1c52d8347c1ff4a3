/*
 * Handles an event-tracking reply purely for logging. The body is logged, a status other than
 * "success" adds a debug line, and failures or exceptions are logged, with nothing posted or shown
 * to the user.
 */
package app.home.remote;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackingResponseCallback implements Callback<BaseResponseDO> {

    public TrackingResponseCallback(HomeService presenter) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
                Logger.logError(String.valueOf(response.body().toString()));
                // Exact, case-sensitive match, so "SUCCESS" would count as a failure.
                if (!response.body().getStatus().equals("success")) {
                    Logger.logDebug("Event Tracking failed");
                }
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
