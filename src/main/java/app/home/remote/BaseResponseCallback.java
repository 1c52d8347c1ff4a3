/*
 * Retrofit callback that passes the whole BaseResponseDO body to UiHelper.postEvent under
 * BaseResponseDO.class when the status is "success", unlike the typed callbacks, which pass only
 * its data. Failures, non-success replies and exceptions are logged and produce no event.
 */
package app.home.remote;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseCallback implements Callback<BaseResponseDO> {

    public BaseResponseCallback(HomeService helper) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body throws on its first access and lands in the catch.
        try {
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                AppLog.logDebug("Event Tracked");
                UiHelper.postEvent(BaseResponseDO.class, response.body());
            } else {
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
