/*
 * Handles a gym client-list reply. On "success" the data payload is posted under GymClientListDO
 * through UiHelper.postEvent. Other statuses go to UiHelper.reportResponseError. Exceptions and
 * non-cancelled failures are logged through StringBuilderUtil against CommunityService.appContext.
 */
package app.community.callback;

import com.zaldeto.arccustomerapp.model.community.GymClientListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.StringBuilderUtil;
import app.util.AppLog;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GymClientListCallback implements Callback<BaseResponseDO> {
    public GymClientListCallback(CommunityService communityService) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Only the data is logged here, at debug level. A null body still throws and lands in
            // the catch below.
            AppLog.logDebug("Friend List " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(GymClientListDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(),CommunityService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            StringBuilderUtil.ErrorLogger(CommunityService.appContext, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled request is expected and only debug-logged, so it raises no error report.
        if (call.isCanceled()) {
            AppLog.logDebug("Friend List request was cancelled");
        } else {
            StringBuilderUtil.ErrorLogger(CommunityService.appContext, t.getLocalizedMessage(), t);
        }
    }
}
