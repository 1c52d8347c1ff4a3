/*
 * Handles a follower-list reply. A "success" status posts the data payload as a
 * CommunityClientListDO event, and any other status goes to UiHelper.reportResponseError with the
 * class name of CommunityService.appContext. Thrown exceptions and non-cancelled transport
 * failures are logged through StringBuilderUtil.
 */
package app.community.callback;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.StringBuilderUtil;
import app.util.AppLog;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowerListCallback implements Callback<BaseResponseDO> {
    public FollowerListCallback(CommunityService communityService) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(CommunityClientListDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(),CommunityService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            // Also reached for a null body or null status, both dereferenced above without checks.
            StringBuilderUtil.ErrorLogger(CommunityService.appContext, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        // Cancellation is expected when the request is abandoned, so it is logged at debug level
        // rather than reported as an error.
        if (call.isCanceled()) {
            AppLog.logDebug("Follower List Api call cancel");
        } else {
            StringBuilderUtil.ErrorLogger(CommunityService.appContext, t.getLocalizedMessage(), t);
        }
    }
}
