/*
 * Delivers exercise search results to the presenter's listener. On status "success" the payload is
 * rebuilt as an ExercisesListDO through a Gson round trip and passed to onExercisesLoaded. Other
 * statuses, exceptions and failed calls call onError with the endpoint name, while a call that was
 * cancelled is only logged.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.model.workout.create.ExercisesListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.Logger;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchExerciseCallback implements Callback<BaseResponseDO> {

    public final WorkoutManager presenter;


    public SearchExerciseCallback(WorkoutManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Cancellation reaches onFailure too, so it is separated out and the listener hears
        // nothing for a cancelled search.
        if (call.isCanceled()) {
            Logger.logError("Search exercise Api call cancel");
        } else {
            presenter.listener.onError("search-customer-exercise/");
            Logger.logError(t.getLocalizedMessage());
        }
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {


            // Only the data is logged; a null data prints as "Data null", while a null body throws
            // into the catch.
            Logger.logError("Data " + response.body().getData());

            if (response.body().getStatus().equals("success")) {

               Gson gson = new Gson();
                String data = gson.toJson(response.body().getData());
                ExercisesListDO eldo = gson.fromJson(data, ExercisesListDO.class);


                presenter.listener.onExercisesLoaded(eldo);
            } else {
                presenter.listener.onError("search-customer-exercise/");
            }
        } catch (Exception e) {
            presenter.listener.onError("search-customer-exercise/");
        }
    }
}
