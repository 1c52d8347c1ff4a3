/*
 * Delivers the workout report requested by loadWorkoutReport. The body is logged, then a "success"
 * status posts the data as a WorkoutReportDO event, the same type CardioReportCallback posts. A
 * non-success status, any exception (including a null body failing at the log line) and a
 * transport failure are reported through UiHelper with the shared context and a true flag.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.profile.WorkoutReportDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppLog;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutReportCallback implements Callback<BaseResponseDO> {

    public WorkoutReportCallback(ProfileRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Wt Analysis " + response.body().toString());
            // The status must match "success" exactly; anything else, including a null status,
            // leads to an error report with navigation.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(WorkoutReportDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), ProfileRepository.context.getClass().getName(), ProfileRepository.context, true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), ProfileRepository.context.getClass().getName(), ProfileRepository.context, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable e) {
        UiHelper.reportStringError(e.getLocalizedMessage(), ProfileRepository.context.getClass().getName(), ProfileRepository.context, true);
    }
}
