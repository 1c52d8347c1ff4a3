/*
 * Handles the reply to FitnessCenterService.autoCheckin and posts the data as a CheckinDO event on
 * success. Unlike the callbacks that read the static context, it sends every error through
 * UiHelper under api.className. That name was fixed when the service was built, so constructing
 * another service later does not change where these errors go.
 */
package app.fitness.callback;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutoCheckinCallback implements Callback<BaseResponseDO> {

    public final FitnessCenterService api;

    public AutoCheckinCallback(FitnessCenterService api) {
        this.api = api;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The message is logged before the status is read, so a null body fails here and is
            // reported in the catch.
            AppLog.logError("Data " + response.body().getMessage());
            if (response.body().getStatus().equals("success")) {

                UiHelper.postEvent(CheckinDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(), api.className);
            }

        } catch (Exception e) {
            UiHelper.reportApiError(e.getLocalizedMessage(), api.className);
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportApiError(t.getLocalizedMessage(), api.className);
    }
}
