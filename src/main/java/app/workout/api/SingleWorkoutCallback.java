/*
 * Reports the outcome of a single-workout request to the presenter's listener as
 * onCompleted(success, position), with position taken from the constructor. Failed calls and
 * exceptions while reading the reply, such as a null body, call onError with the endpoint name
 * instead.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleWorkoutCallback implements Callback<BaseResponseDO> {

    public final WorkoutManager presenter;
    public final int position;

    public SingleWorkoutCallback(WorkoutManager presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.listener.onError("single-customer-workout/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Nothing is logged here; a status other than "success" still counts as completed,
            // with false.
            if (response.body().getStatus().equals("success")) {
                presenter.listener.onCompleted(true, position);
            } else {
                presenter.listener.onCompleted(false, position);
            }
        } catch (Exception e) {
            presenter.listener.onError("single-customer-workout/");
        }
    }
}
