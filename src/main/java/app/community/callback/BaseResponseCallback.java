/*
 * Handles community replies that are passed on whole. On "success" the entire BaseResponseDO is
 * posted through UiHelper.postEvent. Other statuses go to UiHelper.reportResponseError. Exceptions
 * and transport failures are logged with CommunityService.appContext.
 */
package app.community.callback;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.StringBuilderUtil;
import app.util.AppLog;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseCallback implements Callback<BaseResponseDO> {
    public BaseResponseCallback(CommunityService communityService) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                // Unlike the sibling handlers, which post only getData(), this hands subscribers
                // the full response, status included.
                UiHelper.postEvent(BaseResponseDO.class, response.body());
            } else {
                UiHelper.reportResponseError(response.body(),CommunityService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            // Reached when the body or its status is null, since the lines above dereference both
            // unchecked.
            StringBuilderUtil.ErrorLogger(CommunityService.appContext, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        StringBuilderUtil.ErrorLogger(CommunityService.appContext, t.getLocalizedMessage(), t);
    }
}
