/*
 * Retrofit callback for the new-member page. On "success" the reply's data goes to
 * UiHelper.postEvent with NewMemberPageDO.class. Failures, other statuses and exceptions are only
 * logged, and the catch path writes a distinct "failed1" debug message so it can be told apart
 * from a non-success reply.
 */
package app.home.remote;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.newMember.NewMemberPageDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMemberPageCallback implements Callback<BaseResponseDO> {
    public NewMemberPageCallback(HomeService newMemberService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logDebug("Event Tracking failed");
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logged before the status check, so a null body throws here and reaches the catch.
            AppLog.logError("New Member Page "+response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(NewMemberPageDO.class, response.body().getData());
            } else {
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            AppLog.logDebug("Event Tracking failed1");
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
