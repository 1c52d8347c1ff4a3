/*
 * Handles the reply for a fitness tab request. On a "success" status it posts the data as a
 * FitnessTabDO event; otherwise it reports the body as a response error. Transport failures and
 * exceptions raised while reading the body are reported as string errors under the manager's tag
 * with the application context.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.FitnessTabDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppLog;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FitnessTabCallback implements Callback<BaseResponseDO> {
    public final WorkoutManager manager;

    public FitnessTabCallback(WorkoutManager manager) {
        this.manager =  manager;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logDebug(response.body().toString());
            // equals is called on the status, so a null status or null body throws and lands in
            // the catch rather than in the error-report branch.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(FitnessTabDO.class,response.body().getData());
            } else {
                UiHelper.reportResponseErrorWithNav(response.body(),manager.tag, AppApplication.appContext,true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(),manager.tag, AppApplication.appContext,true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(),manager.tag, AppApplication.appContext,true);
    }
}
