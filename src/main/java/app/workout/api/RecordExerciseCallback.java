/*
 * Turns the reply to a record-exercise request into calls on presenter.logListener. On status
 * "success" the payload is rebuilt as a RecordDO through a Gson round trip and passed to
 * onRecordLoaded, while failed calls, other statuses and exceptions all call onError with the
 * endpoint name. Nothing is shown to the user here, and every listener call is skipped when
 * logListener is null.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.model.workout.RecordDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.Logger;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordExerciseCallback implements Callback<BaseResponseDO> {

    public final WorkoutManager presenter;

    public RecordExerciseCallback(WorkoutManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        if (presenter.logListener != null)
            presenter.logListener.onError("record-exercise/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {


            Logger.logDebug("Add Set " + response.body().toString());

            if (response.body().getStatus().equals("success")) {

                Gson gson = new Gson();
                // Serialising getData() and parsing the JSON as RecordDO is how the payload
                // becomes a RecordDO; a payload whose shape Gson cannot map throws and reaches
                // onError through the catch.
                String data = gson.toJson(response.body().getData());
                RecordDO rdo = gson.fromJson(data, RecordDO.class);
                if (presenter.logListener != null)
                    presenter.logListener.onRecordLoaded(rdo);

            } else {
                if (presenter.logListener != null)
                    presenter.logListener.onError("record-exercise/");
            }
        } catch (Exception e) {
            if (presenter.logListener != null)
                presenter.logListener.onError("record-exercise/");
        }
    }
}
