/*
 * Handles the reply to an add-set request. A reply whose status is exactly "success" is handed on
 * whole through UiHelper.postEvent under BaseResponseDO, and any other status goes to
 * UiHelper.reportResponseErrorWithNav. Transport failures and exceptions while reading the reply
 * are reported as string errors. The WorkoutManager is only read for its tag.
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

public class AddSetCallback implements Callback<BaseResponseDO> {
    public final WorkoutManager presenter;

    public AddSetCallback(WorkoutManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Retrofit leaves body() null for a non-2xx reply, so the first dereference throws and
        // lands in the catch below, as does a null status.
        try {


            Logger.logDebug("Add Set " + response.body().toString());

            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(BaseResponseDO.class, response.body());

            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), presenter.tag, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
        }
    }
}
