/*
 * Handles a friend-request list reply. On "success" the data payload is posted under
 * CommunityClientListDO through UiHelper.postEvent, the same class used by the client, follower
 * and like lists. Other statuses go to UiHelper.reportResponseError, and exceptions are logged
 * against CommunityService.appContext.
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

public class FriendReqsCallback implements Callback<BaseResponseDO> {
    public FriendReqsCallback(CommunityService communityService) {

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
            // Catches the exception from a null body, which a non-2xx reply produces.
            StringBuilderUtil.ErrorLogger(CommunityService.appContext, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled load is logged at debug level only. Any other failure goes to the error
        // logger with its throwable.
        if (call.isCanceled()) {
            AppLog.logDebug("Friend reqs load cancel");
        } else {
            StringBuilderUtil.ErrorLogger(CommunityService.appContext, t.getLocalizedMessage(), t);
        }
    }
}
