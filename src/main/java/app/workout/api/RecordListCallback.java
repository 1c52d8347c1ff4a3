/*
 * Handles the record workout list reply. On success it posts the data as a BaseWorkoutDO event
 * and, when the manager has a listener, also hands that listener a typed BaseWorkoutDO.
 * Non-success statuses, exceptions and network failures are reported with the manager's tag.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordListCallback implements Callback<BaseResponseDO> {
    public final WorkoutManager manager;

    public RecordListCallback(WorkoutManager manager) {
        this.manager =  manager;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            AppLog.logDebug(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(BaseWorkoutDO.class,response.body().getData());
                // The listener is optional; with none set, only the posted event carries the
                // result.
                if (manager.listener != null) {
                    Gson gson = new Gson();
                    // Round-tripping through Gson converts whatever getData() holds into a
                    // BaseWorkoutDO instance; a conversion failure throws into the catch below
                    // after the event has already been posted.
                    BaseWorkoutDO bwdo = gson.fromJson(gson.toJson(response.body().getData()), BaseWorkoutDO.class);
                    manager.listener.onWorkoutLoaded(bwdo);
                }
            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), manager.tag, AppApplication.appContext,true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), manager.tag, AppApplication.appContext,true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), manager.tag, AppApplication.appContext,true);
    }
}
