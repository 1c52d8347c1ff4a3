/*
 * Posts a reply's data as CheckoutDetailsDO when its status is "success". Every other outcome is
 * reported through UiHelper with the className of the FitnessCenterService given to the
 * constructor, so reports stay tied to that service's screen name.
 */
package app.fitness.callback;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.workout.CheckoutDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutDetailsCallback implements Callback<BaseResponseDO> {
    public final FitnessCenterService api;

    public CheckoutDetailsCallback(FitnessCenterService api) {
        this.api = api;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Calling toString on the body before the status test means a null body ends in the
            // catch, not in reportResponseError.
            AppLog.logDebug("Checkout details resp, " + response.body().toString());

            if (response.body().getStatus().equals("success")) {

                UiHelper.postEvent(CheckoutDetailsDO.class, response.body().getData());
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
