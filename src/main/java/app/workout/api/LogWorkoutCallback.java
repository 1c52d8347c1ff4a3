/*
 * Handles the reply to a workout-log request. Unlike the other workout callbacks, it posts the
 * whole BaseResponseDO as the event payload on success, not just its data. Each outcome is written
 * to the error log with a "LogWO" marker before any error is reported through UiHelper with the
 * manager's tag.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppLog;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogWorkoutCallback implements Callback<BaseResponseDO> {
    public final WorkoutManager manager;

    public LogWorkoutCallback(WorkoutManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            AppLog.logError("Log WO " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                // Posting the full response keeps the status together with the data for
                // subscribers of BaseResponseDO events.
                UiHelper.postEvent(BaseResponseDO.class, response.body());
            } else {
                AppLog.logError("Data LogWO " +response.body());
                UiHelper.reportResponseErrorWithNav(response.body(), manager.tag,AppApplication.appContext, true);
            }
        } catch (Exception e) {
            // A null body also ends up here, because toString() on it throws at the first line of
            // the try.
            AppLog.logError("Data LogWO catch "+e.getLocalizedMessage());
            UiHelper.reportStringError(e.getLocalizedMessage(), manager.tag,AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError("Data LogWO failure "+ t.getLocalizedMessage());
        UiHelper.reportStringError(t.getLocalizedMessage(), manager.tag, AppApplication.appContext,true);
    }


}
