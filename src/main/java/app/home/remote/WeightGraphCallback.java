/*
 * Retrofit callback for a weight-graph reply. On "success" the data is passed to
 * UiHelper.postEvent with CustomerWeightGraphDO.class, matching CustomerWeightGraphCallback except
 * for the "Event Tracked1" debug text that tells the two apart in logs. Other outcomes are only
 * logged.
 */
package app.home.remote;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.home.CustomerWeightGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeightGraphCallback implements Callback<BaseResponseDO> {

    public WeightGraphCallback(HomeService helper) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            // A null body or status throws and is caught, and nothing is posted.
            if (response.body().getStatus().equals("success")) {
                AppLog.logDebug("Event Tracked1");
                UiHelper.postEvent(CustomerWeightGraphDO.class, response.body().getData());
            } else {
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
