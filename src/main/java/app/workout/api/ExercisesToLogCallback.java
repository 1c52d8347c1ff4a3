/*
 * Handles the reply to the exercises-to-log request and routes it through UiHelper only. A status
 * of exactly "success" sends getData() to postEvent together with ExercisesDO.class, and any other
 * status sends the whole body to reportResponseErrorWithNav. A transport failure or an exception
 * while reading the reply sends its localized message to reportStringError with the presenter's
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

public class ExercisesToLogCallback implements Callback<BaseResponseDO> {
    public final WorkoutManager presenter;

    public ExercisesToLogCallback(WorkoutManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body, as Retrofit gives for a non-2xx reply, throws on the first access and is
        // caught below.
        try {


            Logger.logError("Data getExercisesToLog " + response.body().toString());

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
