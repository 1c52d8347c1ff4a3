/*
 * Receives the reply to FitnessCenterService.checkin(qr). A "success" status posts the body's data
 * under CheckinDO, the same class AutoCheckinCallback posts. Non-success bodies, exceptions and
 * transport failures are all reported through UiHelper with the className of the service kept in
 * api.
 */
package app.fitness.callback;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckinCallback implements Callback<BaseResponseDO> {

    public final FitnessCenterService api;

    public CheckinCallback(FitnessCenterService service) {
        this.api = service;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Both message and body are logged before the status check, so a missing body fails on
            // this line and goes to the catch rather than to reportResponseError.
            AppLog.logError("Data " + response.body().getMessage() + " " + response.body().toString());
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
