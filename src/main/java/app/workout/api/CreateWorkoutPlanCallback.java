/*
 * Turns the reply to a create-workout-plan request into calls on the presenter's listener:
 * onLoadingChanged(true) for status "success" and onLoadingChanged(false) for any other status. It
 * calls onError with the endpoint name when the request fails or reading the reply throws.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateWorkoutPlanCallback implements Callback<BaseResponseDO> {

    public final WorkoutManager presenter;

    public CreateWorkoutPlanCallback(WorkoutManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.listener.onError("create-customer-workout-plan/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body or status throws here, so it reports onError rather than
        // onLoadingChanged(false).
        try {

            Logger.logDebug("PR:// WORkouts response " + response.body().toString());

            if (response.body().getStatus().equals("success")) {
                presenter.listener.onLoadingChanged(true);
            } else {
                presenter.listener.onLoadingChanged(false);
            }
        } catch (Exception e) {
            presenter.listener.onError("create-customer-workout-plan/");
        }
    }
}
