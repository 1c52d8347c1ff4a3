/*
 * Handles the fitness-center info reply, posting its data as an FCInfoDO event on a "success"
 * status. Every failure path here passes the showError flag on to UiHelper, so whoever builds the
 * callback decides whether errors are surfaced. A non-success body goes to the WithNav reporter,
 * which also receives the shared context.
 */
package app.fitness.callback;

import static app.fitness.callback.FitnessCenterService.context;

import app.util.AppLog;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FcInfoCallback implements Callback<BaseResponseDO> {

    /**
     * Fixed per instance and forwarded unchanged to every error report this callback makes.
     */
    public final boolean showError;

    public FcInfoCallback(FitnessCenterService fitnessCenterService, boolean showError) {
        this.showError=showError;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(),
                context.getClass().getName(),context,showError);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logs the whole body before checking the status; a null body throws here and is
            // reported through the catch.
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(FCInfoDO.class,response.body().getData());
            } else {
                UiHelper.reportResponseErrorWithNav(response.body(),
                        context.getClass().getName(),context,showError);
            }
        } catch (Exception e) {
            AppLog.logDebug("In catch block error");
            AppLog.logDebug(response.toString());
            UiHelper.reportStringError(e.getLocalizedMessage(),
                    context.getClass().getName(),context,showError);
        }
    }

}
