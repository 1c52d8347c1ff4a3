/*
 * Retrofit callback that posts the entire BaseResponseDO body under BaseResponseDO.class when the
 * status is "success", the same handling as EventTrackingCallback and BaseResponseCallback.
 * Failures, other statuses and exceptions are logged without an event.
 */
package app.home.remote;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimpleEventCallback implements Callback<BaseResponseDO> {

    public SimpleEventCallback(HomeService helper) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            // Subscribers receive the whole wrapper, including its status, rather than only
            // getData().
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
