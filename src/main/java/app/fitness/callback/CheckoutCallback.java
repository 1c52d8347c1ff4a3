/*
 * Handles the reply to FitnessCenterService.checkout. On status "success" the data is posted as a
 * CheckoutDO event. Every failure path goes through UiHelper under api.className, the name
 * captured by the service passed in, never under the static context.
 */
package app.fitness.callback;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.workout.CheckoutDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutCallback implements Callback<BaseResponseDO> {

    public final FitnessCenterService api;

    public CheckoutCallback(FitnessCenterService api) {
        this.api = api;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logged at debug level before the status check, so a null body throws here and is
            // reported by reportApiError in the catch.
            AppLog.logDebug("Checkout resp " + response.body().toString() + " " + response.body().getMessage());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(CheckoutDO.class, response.body().getData());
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
