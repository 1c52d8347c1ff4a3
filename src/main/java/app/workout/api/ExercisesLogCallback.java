/*
 * Handles the reply to a previous-exercise-log request by both posting a UiHelper event and
 * calling presenter.logListener. On status "success" the raw payload is posted under
 * ExercisesLogDO and then rebuilt as an ExercisesLogDO through a Gson round trip for
 * onExerciseLogLoaded. Otherwise onError is called with the endpoint name before the UiHelper
 * report. logListener is used without a null check, so it must be set before this callback runs.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.logs.ExercisesLogDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.Logger;
import app.util.UiHelper;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class will be used to parse and validate API response
 */

public class ExercisesLogCallback implements Callback<BaseResponseDO> {
    public final WorkoutManager presenter;

    public ExercisesLogCallback(WorkoutManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.logListener.onError("previous-record-exercise/");
        UiHelper.reportStringError(t.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {


            Logger.logError("Data getWOLogs" + response.body().toString());

            if (response.body().getStatus().equals("success")) {
                // The event is posted before conversion, so if the round trip or the listener
                // throws, subscribers already have the event yet the catch still calls onError and
                // reports the message.
                UiHelper.postEvent(ExercisesLogDO.class, response.body().getData());
                Gson gson = new Gson();
                String data = gson.toJson(response.body().getData());
                ExercisesLogDO eldo = gson.fromJson(data, ExercisesLogDO.class);

                presenter.logListener.onExerciseLogLoaded(eldo);
            } else {
                presenter.logListener.onError("previous-record-exercise/");
                UiHelper.reportResponseErrorWithNav(response.body(), presenter.tag, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            presenter.logListener.onError("previous-record-exercise/");
            UiHelper.reportStringError(e.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
        }
    }
}
