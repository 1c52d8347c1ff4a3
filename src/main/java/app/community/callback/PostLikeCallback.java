/*
 * Handles the like-post reply. On a "success" status only the data payload, not the full response,
 * is posted through UiHelper under PostLikeDO.class. Any other status is reported as an error
 * named after the shared context's class. Exceptions and network failures are logged through
 * ErrorLogger against the static CommunityService.appContext.
 */
package app.community.callback;

import com.zaldeto.arccustomerapp.model.community.PostLikeDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.ErrorLogger;
import app.util.AppLog;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostLikeCallback implements Callback<BaseResponseDO> {

    /**
     * The service argument is ignored; only the static context shared by CommunityService is used.
     */
    public PostLikeCallback(CommunityService service) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is read here for logging first, so a null body throws at this point and
            // goes to the catch before any event is posted.
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(PostLikeDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(), CommunityService.appContext.getClass().getName());
            }
        } catch (Exception e) {

            String errorMsg = e.getLocalizedMessage();
            ErrorLogger.logError(CommunityService.appContext, errorMsg);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        String errorMsg = t.getLocalizedMessage();
        ErrorLogger.logError(CommunityService.appContext, errorMsg, t);
    }
}
