/*
 * Handles a client-list reply. A "success" status posts the data payload under
 * CommunityClientListDO through UiHelper.postEvent, and other statuses go to
 * UiHelper.reportResponseError. The follower, friend-request and like-list handlers post under the
 * same event class, so subscribers cannot tell these replies apart by class alone.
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

public class ClientListCallback implements Callback<BaseResponseDO> {
    public ClientListCallback(CommunityService communityService) {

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
            // Catches the exception thrown when a non-2xx reply leaves the body null.
            StringBuilderUtil.ErrorLogger(CommunityService.appContext, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        // A cancelled call is only logged at debug level, so cancelling the request raises no
        // error report.
        if (call.isCanceled()) {
            AppLog.logDebug("Following client list api cancel");
        } else {
            StringBuilderUtil.ErrorLogger(CommunityService.appContext, t.getLocalizedMessage(), t);
        }
    }
}
