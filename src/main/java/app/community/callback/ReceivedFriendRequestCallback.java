/*
 * Handles the reply for received friend requests. On "success" the data payload is posted under
 * FriendRequestDO through UiHelper.postEvent, the same class used when sending a request. Other
 * statuses go to UiHelper.reportResponseError, and exceptions are logged with
 * CommunityService.appContext.
 */
package app.community.callback;

import com.zaldeto.arccustomerapp.model.community.FriendRequestDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.StringBuilderUtil;
import app.util.AppLog;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceivedFriendRequestCallback implements Callback<BaseResponseDO> {
    public ReceivedFriendRequestCallback(CommunityService communityService) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body from a non-2xx reply throws here and is handled only by the catch below.
            AppLog.logError("Data ReceivedRequest " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(FriendRequestDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(),CommunityService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            StringBuilderUtil.ErrorLogger(CommunityService.appContext, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Cancellation is not checked, so a cancelled call is logged as an error too.
        StringBuilderUtil.ErrorLogger(CommunityService.appContext, t.getLocalizedMessage(), t);
    }
}
