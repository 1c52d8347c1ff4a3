/*
 * Retrofit callback for a goal-list reply. On status "success" the reply's data goes to
 * UiHelper.postEvent with CustomerGoalListDO.class; a transport failure, any other status, or an
 * exception while reading the body is only logged.
 */
package app.home.remote;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.home.CustomerGoalListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerGoalListCallback implements Callback<BaseResponseDO> {

    public CustomerGoalListCallback(HomeService helper) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is logged before the status check, so both successful and failed replies
            // appear in the log; a null body throws here and goes to the catch.
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                AppLog.logDebug("Event Tracked");
                UiHelper.postEvent(CustomerGoalListDO.class, response.body().getData());
            } else {
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
