/*
 * Reports the outcome of deleting one workout to the presenter's listener, echoing back the list
 * position it was created with so the result is tied to that position.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteSingleWorkoutCallback implements Callback<BaseResponseDO> {

    public final WorkoutManager presenter;
    /**
     * Only passed through to onStatusChanged; the callback never reads it otherwise.
     */
    public final int position;

    public DeleteSingleWorkoutCallback(WorkoutManager presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.listener.onError("delete-single-customer-workout/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Unlike the network failure above, which calls onError, an exception while reading the
        // reply, such as a null body, reports onStatusChanged(false, position).
        try {


            Logger.logError(response.body().toString());

            if (response.body().getStatus().equals("success")) {
                presenter.listener.onStatusChanged(true, position);
            } else {
                presenter.listener.onStatusChanged(false, position);
            }
        } catch (Exception e) {
            presenter.listener.onStatusChanged(false, position);
        }
    }
}
