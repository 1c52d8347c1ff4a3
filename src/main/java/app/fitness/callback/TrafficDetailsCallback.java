/*
 * Posts a reply's data as TrafficDetailsDO when its status is "success". Non-success bodies,
 * exceptions and transport failures are reported through UiHelper under the className of the kept
 * FitnessCenterService, not under the static context.
 */
package app.fitness.callback;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.home.TrafficDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrafficDetailsCallback implements Callback<BaseResponseDO> {

    public final FitnessCenterService api;

    public TrafficDetailsCallback(FitnessCenterService api) {
        this.api = api;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // The body is logged only on the success branch, so failed replies reach
                // reportResponseError without being logged.
                AppLog.logError(response.body().toString());
                UiHelper.postEvent(TrafficDetailsDO.class, response.body().getData());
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
