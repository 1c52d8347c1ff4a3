/*
 * Receives the reply to the add-weight request that HomeService.addWeight enqueues. A reply whose
 * status is exactly "success" has its data passed to UiHelper.postEvent with
 * CustomerAddWeightDO.class; every other outcome is only logged.
 */
package app.home.remote;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.home.CustomerAddWeightDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddWeightCallback implements Callback<BaseResponseDO> {

    public AddWeightCallback(HomeService helper) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A missing body or status throws inside this try, and the catch below logs it instead of
        // letting it leave the Retrofit callback.
        try {
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                AppLog.logDebug("Event Tracked");
                UiHelper.postEvent(CustomerAddWeightDO.class, response.body().getData());
            } else {
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
