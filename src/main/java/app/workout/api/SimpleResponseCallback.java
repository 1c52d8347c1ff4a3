/*
 * Handles a reply whose content needs no conversion. A "success" status posts the whole
 * BaseResponseDO through UiHelper.postEvent, and any other status reports it through
 * reportResponseErrorWithNav. A failed call or an exception while reading the reply is reported by
 * message through reportStringError with the presenter's tag.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.Logger;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class will be used to parse and validate API response
 */

public class SimpleResponseCallback implements Callback<BaseResponseDO> {
    public final WorkoutManager presenter;

    public SimpleResponseCallback(WorkoutManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {

            Logger.logDebug(response.body().toString());

            if (response.body().getStatus().equals("success")) {
                // The full body is posted, not getData(), so subscribers receive the status and
                // the data together.
                UiHelper.postEvent(BaseResponseDO.class, response.body());

            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), presenter.tag, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
        }
    }
}
