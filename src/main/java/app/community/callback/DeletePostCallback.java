/*
 * Handles the delete-post reply. A "success" status posts the whole response body through UiHelper
 * under BaseResponseDO.class. Any other status is reported as an error tagged with the class name
 * of the shared CommunityService context. Exceptions while reading the body go to ErrorLogger, and
 * network failures are logged together with their Throwable.
 */
package app.community.callback;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.ErrorLogger;
import app.util.AppLog;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeletePostCallback implements Callback<BaseResponseDO> {

    /**
     * The service argument is not kept; this callback uses only the static
     * CommunityService.appContext.
     */
    public DeletePostCallback(CommunityService service) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            // The comparison is case-sensitive, so any status other than exactly "success" takes
            // the error path.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(BaseResponseDO.class, response.body());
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
