/*
 * Handles a service-alert reply. A "success" status posts the whole BaseResponseDO, not just its
 * data, as an event keyed by BaseResponseDO.class, and every other outcome is only logged.
 */
package app.home.remote;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.Logger;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceAlertCallback implements Callback<BaseResponseDO> {

    public ServiceAlertCallback(HomeService presenter) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            Logger.logError("Service Alert "+String.valueOf(response.body().toString()));
            if (response.body().getStatus().equals("success")) {
                // Posting the full object gives subscribers the status alongside the data, unlike
                // the data-only events of the sibling callbacks.
                UiHelper.postEvent(BaseResponseDO.class, response.body());
            } else {
                Logger.logDebug("Event Tracking failed");
            }
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
