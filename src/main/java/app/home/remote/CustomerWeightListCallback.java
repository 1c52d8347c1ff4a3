/*
 * Retrofit callback for a weight-list reply. A "success" status passes the data to
 * UiHelper.postEvent with CustomerWeightListDO.class, the same class WeightListCallback posts;
 * other statuses, failures and exceptions are only logged.
 */
package app.home.remote;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.home.CustomerWeightListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerWeightListCallback implements Callback<BaseResponseDO> {

    public CustomerWeightListCallback(HomeService helper) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Reading body() and getStatus() throws when either is null; the catch logs the message,
        // so the callback still returns normally.
        try {
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                AppLog.logDebug("Event Tracked");
                UiHelper.postEvent(CustomerWeightListDO.class, response.body().getData());
            } else {
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
