/*
 * Handles the reply to the other-fitness workout request. On status "success" the payload from
 * getData() goes to UiHelper.postEvent with OtherFitnessWODO.class, and on any other status the
 * body goes to reportResponseErrorWithNav. A network failure or an exception while reading the
 * reply is reported by message through reportStringError, and only the presenter's tag is read.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.OtherFitnessWODO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.Logger;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class will be used to parse and validate API response
 */

public class OtherFitnessCallback implements Callback<BaseResponseDO> {
    public final WorkoutManager presenter;

    public OtherFitnessCallback(WorkoutManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {

            // Logging the body before the status check means a null body throws here, so the catch
            // reports the exception message.
            Logger.logDebug(response.body().toString());

            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(OtherFitnessWODO.class, response.body().getData());
            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), presenter.tag, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
        }
    }
}
