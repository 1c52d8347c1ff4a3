/*
 * Handles the reply to FitnessCenterService.getTraffic and posts its data as FCTrafficDO on status
 * "success". All failures are reported through UiHelper under api.className, taken from the
 * service given to the constructor.
 */
package app.fitness.callback;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTrafficDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrafficCallback implements Callback<BaseResponseDO> {

    public final FitnessCenterService api;

    public TrafficCallback(FitnessCenterService api) {
        this.api = api;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // Logging happens only after the status check, so a non-success body is never
                // logged. A null body still throws at the status check above.
                AppLog.logError(response.body().toString());
                UiHelper.postEvent(FCTrafficDO.class, response.body().getData());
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
