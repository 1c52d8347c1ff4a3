/*
 * Handles the report-post reply. On a "success" status the data payload is posted through UiHelper
 * under PostReportDO.class. Any other status goes to UiHelper.reportResponseError with the class
 * name of the shared context. Exceptions while reading the body, and network failures with their
 * Throwable, are logged through ErrorLogger.
 */
package app.community.callback;

import com.zaldeto.arccustomerapp.model.community.PostReportDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.ErrorLogger;
import app.util.AppLog;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportPostCallback implements Callback<BaseResponseDO> {

    /**
     * The service argument is not stored; everything here goes through the static
     * CommunityService.appContext.
     */
    public ReportPostCallback(CommunityService service) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {

            // A null body throws while being logged, and the catch logs it, so neither the event
            // nor the error report is sent.
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(PostReportDO.class, response.body().getData());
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
