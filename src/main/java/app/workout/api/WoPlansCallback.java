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

public class WoPlansCallback implements Callback<BaseResponseDO> {
    /**
     * Only its tag is used, when reporting errors.
     */
    public final WorkoutManager presenter;

    public WoPlansCallback(WorkoutManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {

            // A null body throws and is reported by the catch.
            Logger.logDebug(response.body().toString());

            // Only an exact "success" status posts the plans list; other statuses go to the
            // navigating error report.
            if (response.body().getStatus().equals("success")) {
                // the list type is carried by the type token
                WoPlansTypeToken token = new WoPlansTypeToken(this);
                // The event is keyed by the list type carried in the token, not by a
                // single class, so subscribers must match that list type.
                UiHelper.postArrayEvent(token.getType(), response.body().getData());

            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), presenter.tag, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
        }
    }
}
