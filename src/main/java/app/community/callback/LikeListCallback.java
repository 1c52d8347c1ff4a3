/*
 * Handles a like-list reply. A "success" status posts the data payload as a CommunityClientListDO
 * event, sharing that class with the client, follower and friend-request lists. Other statuses go
 * to UiHelper.reportResponseError. Thrown exceptions and non-cancelled transport failures are
 * logged through StringBuilderUtil.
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

public class LikeListCallback implements Callback<BaseResponseDO> {
    public LikeListCallback(CommunityService communityService) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Only the data payload is logged. A null body from a non-2xx reply throws here and is
            // caught below.
            AppLog.logError("Data ClientList " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(CommunityClientListDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(),CommunityService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            StringBuilderUtil.ErrorLogger(CommunityService.appContext, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Cancellation is only debug-logged, so an abandoned request produces no error report.
        if (call.isCanceled()) {
            AppLog.logDebug("Like List Post Cancel");
        } else {
            StringBuilderUtil.ErrorLogger(CommunityService.appContext, t.getLocalizedMessage(), t);
        }
    }
}
