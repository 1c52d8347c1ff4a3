/*
 * Handles the reply to the logged-exercises request. A "success" status passes getData() to
 * UiHelper.postEvent with ExercisesDO.class, the same class the other exercise list callbacks use,
 * and anything else is reported through UiHelper with the presenter's tag. Transport failures and
 * exceptions while reading the reply both end in reportStringError.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.ExercisesDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.Logger;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class will be used to parse and validate API response
 */

public class LoggedExercisesCallback implements Callback<BaseResponseDO> {
    public final WorkoutManager presenter;

    public LoggedExercisesCallback(WorkoutManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {


            Logger.logError("Data getLoggedExercises " + response.body().toString());

            // The comparison is exact and case-sensitive; a null status throws and is handled by
            // the catch as an error rather than as an unsuccessful reply.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(ExercisesDO.class, response.body().getData());


            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), presenter.tag, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
        }
    }
}
