/*
 * Handles the reply to a feedback request sent through FeedbackService's Retrofit interface. A
 * body whose status is "success" is posted whole as a BaseResponseDO event. Any other status is
 * reported against the class name of the static FeedbackService.context, and exceptions and
 * network failures go to ErrorLogger with that same shared context.
 */
package app.feedback;

import app.common.ErrorLogger;
import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackCallback implements Callback<BaseResponseDO> {
    public FeedbackCallback(FeedbackService feedbackService) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is logged before the status check. Retrofit gives a null body for non-2xx
            // replies, so those throw here and are reported by the catch below.
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(BaseResponseDO.class, response.body());
            } else {
                UiHelper.reportResponseError(response.body(), FeedbackService.context.getClass().getName());
            }

        } catch (Exception e) {
            ErrorLogger.report(FeedbackService.context, e.getLocalizedMessage());
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ErrorLogger.report(FeedbackService.context, t.getLocalizedMessage(), t);
    }
}
