/*
 * Handles a trainer-profile reply and posts its data as TrainerProfileDO on "success". Any other
 * status is reported against the static context's class name. Exceptions and transport failures go
 * to ErrorLogger with the static FitnessCenterService.context, so they reach the screen that most
 * recently built a service.
 */
package app.fitness.callback;

import app.common.ErrorLogger;
import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.fitnesscenter.TrainerProfileDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainerProfileCallback implements Callback<BaseResponseDO> {
    public TrainerProfileCallback(FitnessCenterService service) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is logged before the status check, so a null body throws here and goes to
            // the catch.
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(TrainerProfileDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(), FitnessCenterService.context.getClass().getName());
            }
        } catch (Exception e) {
            // The catch logs the Response object itself, which is still there when its body is
            // null, before reporting the exception message.
            AppLog.logDebug("In catch block error");
            AppLog.logDebug(response.toString());
            ErrorLogger.report(FitnessCenterService.context, e.getLocalizedMessage());
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ErrorLogger.report(FitnessCenterService.context, t.getLocalizedMessage());
    }

}
