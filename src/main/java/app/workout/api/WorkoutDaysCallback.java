/*
 * Handles the reply to the workout-days request. A "success" status passes getData() to
 * UiHelper.postEvent with WODaysDO.class, and any other status sends the body to
 * reportResponseErrorWithNav. A failed call or an exception while reading the reply is reported by
 * its localized message through reportStringError, all under the presenter's tag.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.WODaysDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.Logger;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class will be used to parse and validate API response
 */

public class WorkoutDaysCallback implements Callback<BaseResponseDO> {
    public final WorkoutManager presenter;

    public WorkoutDaysCallback(WorkoutManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body or status throws inside this block, so it is reported as a string error, not
        // through reportResponseErrorWithNav.
        try {

            Logger.logDebug("WORkouts response " + response.body().toString());

            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(WODaysDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), presenter.tag, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
        }
    }
}
