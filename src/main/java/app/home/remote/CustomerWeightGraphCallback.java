/*
 * Retrofit callback for a weight-graph reply whose data is handed to UiHelper.postEvent with
 * CustomerWeightGraphDO.class when the status equals "success". WeightGraphCallback uses the same
 * class, and its handling differs only in a debug message.
 */
package app.home.remote;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.home.CustomerWeightGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerWeightGraphCallback implements Callback<BaseResponseDO> {

    public CustomerWeightGraphCallback(HomeService helper) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            // Only the exact string "success" posts; any other status, including one with
            // different casing, is logged and dropped.
            if (response.body().getStatus().equals("success")) {
                AppLog.logDebug("Event Tracked");
                UiHelper.postEvent(CustomerWeightGraphDO.class, response.body().getData());
            } else {
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
