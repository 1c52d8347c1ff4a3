/*
 * Retrofit callback for a BaseResponseDO reply. When the status equals "success", the data is
 * handed to UiHelper.postEvent with AutoCheckoutDO.class; otherwise the outcome is only written to
 * the log, so subscribers see nothing when a request fails.
 */
package app.home.remote;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.home.AutoCheckoutDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutoCheckoutCallback implements Callback<BaseResponseDO> {

    public AutoCheckoutCallback(HomeService helper) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            // The comparison is exact and case-sensitive, and a null status throws into the catch.
            if (response.body().getStatus().equals("success")) {
                AppLog.logDebug("Event Tracked");
                UiHelper.postEvent(AutoCheckoutDO.class, response.body().getData());
            } else {
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
