/*
 * Handles a post-list reply. On "success" the data payload is posted under CommunityPostListDO
 * through UiHelper.postEvent. Other statuses go to UiHelper.reportResponseError. HomePostsCallback
 * posts under the same class, so a subscriber receives both kinds of reply through one event type.
 */
package app.community.callback;

import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.StringBuilderUtil;
import app.util.AppLog;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityPostListCallback implements Callback<BaseResponseDO> {
    public CommunityPostListCallback(CommunityService communityService) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body from a non-2xx reply throws here and is handled only by the catch below.
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(CommunityPostListDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(),CommunityService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            StringBuilderUtil.ErrorLogger(CommunityService.appContext, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Cancelled calls are not distinguished and are logged as errors too.
        StringBuilderUtil.ErrorLogger(CommunityService.appContext, t.getLocalizedMessage(), t);
    }
}
