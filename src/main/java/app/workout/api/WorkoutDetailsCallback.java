/*
 * Handles the workout details reply, posting the data as a WODetailsDO event on success and
 * otherwise reporting errors. Unlike its sibling callbacks, it logs the data at error level and
 * passes the manager's context rather than the application context to UiHelper.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.model.workout.WODetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppLog;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

public class WorkoutDetailsCallback implements  retrofit2.Callback<BaseResponseDO>{
    public final WorkoutManager manager;

    public WorkoutDetailsCallback(WorkoutManager manager) {
        this.manager =  manager;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {

            AppLog.logError("Workout Details "+response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(WODetailsDO.class,response.body().getData());
            } else {
                // WorkoutManager.context is static, so this is the context of whichever manager
                // was constructed last, not necessarily the one that issued this call.
                UiHelper.reportResponseErrorWithNav(response.body(),manager.tag,manager.context,true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(),manager.tag,manager.context,true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(),manager.tag,manager.context,true);
    }
}
