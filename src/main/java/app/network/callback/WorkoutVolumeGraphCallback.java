/*
 * Handles the reply to the workout volume graph request. On "success", the data is parsed into a
 * WorkoutVolumeGraphDO and handed to host.listener.showWorkoutVolumeGraph. A non-success status, a
 * caught exception or a transport failure calls navigateTo("exercise-graph/").
 */
package app.network.callback;

import app.util.AppLog;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutVolumeGraphCallback implements Callback<BaseResponseDO> {
    /**
     * The repository whose listener receives the graph or the fallback route.
     */
    public final ProfileRepository host;

    public WorkoutVolumeGraphCallback(ProfileRepository host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            String TAG = "Workout Graph";
            // The body is dereferenced for logging, so a null body reaches the catch and
            // navigates.
            AppLog.logDebug(TAG + " " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The untyped data is serialized and parsed again so that Gson can fill the typed
                // graph model.
                String s = gson.toJson(response.body().getData());
                WorkoutVolumeGraphDO workoutVolumeGraphDO = gson.fromJson(s, WorkoutVolumeGraphDO.class);
                host.listener.showWorkoutVolumeGraph(workoutVolumeGraphDO);
            } else {
                host.listener.navigateTo("exercise-graph/");
            }
        } catch (Exception e) {
            // This also catches exceptions from showWorkoutVolumeGraph itself, so a failing
            // listener still leads to navigation.
            host.listener.navigateTo("exercise-graph/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        host.listener.navigateTo("exercise-graph/");
    }
}
