/*
 * Handles a notification-count reply. A "success" status posts the data payload under
 * CommunityNotificationCountDO through UiHelper.postEvent, and any other status goes to
 * UiHelper.reportResponseError. Nothing is logged on success.
 */
package app.community.callback;

import com.zaldeto.arccustomerapp.model.community.CommunityNotificationCountDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.StringBuilderUtil;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationCountCallback implements Callback<BaseResponseDO> {
    public NotificationCountCallback(CommunityService communityService) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // With no logging first, a null body from a non-2xx reply throws on this check and
            // goes to the catch below.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(CommunityNotificationCountDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(),CommunityService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            StringBuilderUtil.ErrorLogger(CommunityService.appContext, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Uses the two-argument logger, so the throwable itself is not passed on, only its
        // message.
        StringBuilderUtil.ErrorLogger(CommunityService.appContext, t.getLocalizedMessage());
    }
}
