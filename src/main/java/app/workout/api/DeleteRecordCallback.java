/*
 * Handles the reply to deleting a recorded exercise by telling two audiences: UiHelper, through an
 * event or an error report, and the presenter's logListener when one is set. On status "success"
 * the body is posted as an event and a Gson-built copy goes to onLogUpdated. Every failure path
 * calls onError with the endpoint name before the error report.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.application.AppApplication;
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

public class DeleteRecordCallback implements Callback<BaseResponseDO> {
    public final WorkoutManager presenter;

    public DeleteRecordCallback(WorkoutManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // logListener may be null here, so each use is guarded and the UiHelper report still runs.
        if (presenter.logListener != null)
            presenter.logListener.onError("record-exercise-delete/");
        UiHelper.reportStringError(t.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {


            Logger.logDebug(response.body().toString());

            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(BaseResponseDO.class, response.body());
                // Writing the body to JSON and reading it back yields a separate BaseResponseDO,
                // so the listener does not share the object already passed to postEvent.
                Gson gson = new Gson();
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                if (presenter.logListener != null)
                    presenter.logListener.onLogUpdated(brdo);
            } else {
                if (presenter.logListener != null)
                    presenter.logListener.onError("record-exercise-delete/");
                UiHelper.reportResponseErrorWithNav(response.body(), presenter.tag, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            if (presenter.logListener != null)
                presenter.logListener.onError("record-exercise-delete/");
            UiHelper.reportStringError(e.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
        }
    }
}
