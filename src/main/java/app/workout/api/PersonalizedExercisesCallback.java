/*
 * Handles the reply to the personalized-exercises request. A "success" status passes getData() to
 * UiHelper.postEvent with ExercisesDO.class, the same class used by ExercisesCallback and its
 * siblings, while any other status reports the body through reportResponseErrorWithNav. Failures
 * of the call and exceptions while reading the reply are reported by message with the presenter's
 * tag.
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

public class PersonalizedExercisesCallback implements Callback<BaseResponseDO> {
    public final WorkoutManager presenter;

    public PersonalizedExercisesCallback(WorkoutManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Every step inside the try can throw on a null body or status, and all such cases end in
        // the catch below.
        try {


            Logger.logError("Data getPersonalizedExercises " + response.body().toString());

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
