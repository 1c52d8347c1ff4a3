/*
 * Delivers the weight-time-round-unit reply to the presenter's listener. On status "success" the
 * payload is rebuilt as a WeightTimeRoundListDO through a Gson round trip and passed to
 * onWeightTimeRoundsLoaded. Failed calls, other statuses and exceptions all call onError with the
 * endpoint name.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.model.workout.create.WeightTimeRoundListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.Logger;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeightTimeRoundCallback implements Callback<BaseResponseDO> {

    public final WorkoutManager presenter;

    public WeightTimeRoundCallback(WorkoutManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.listener.onError("weight-time-round-unit/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {


            Logger.logError(response.body().toString());

            if (response.body().getStatus().equals("success")) {
                // A payload Gson cannot map to WeightTimeRoundListDO throws, and the catch turns
                // that into the same onError as an unsuccessful status.
                Gson gson = new Gson();
                String data = gson.toJson(response.body().getData());
                WeightTimeRoundListDO wtrldo = gson.fromJson(data, WeightTimeRoundListDO.class);

                presenter.listener.onWeightTimeRoundsLoaded(wtrldo);
            } else {
                presenter.listener.onError("weight-time-round-unit/");
            }
        } catch (Exception e) {
            presenter.listener.onError("weight-time-round-unit/");
        }
    }
}
