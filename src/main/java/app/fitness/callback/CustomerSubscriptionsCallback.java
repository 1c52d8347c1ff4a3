/*
 * Handles a reply listing customer subscriptions and posts it as List<FCCustomerSubscriptionDO>,
 * using CustomerSubscriptionsTypeToken, on "success". All three error paths use UiHelper variants
 * that take the static FitnessCenterService.context object and a true flag as well as its class
 * name.
 */
package app.fitness.callback;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerSubscriptionsCallback implements Callback<BaseResponseDO> {
    public CustomerSubscriptionsCallback(FitnessCenterService service) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postArrayEvent(new CustomerSubscriptionsTypeToken(this).getType(), response.body().getData());
            } else {
                // The context object itself is handed over, not only its name, so whichever screen
                // last constructed a FitnessCenterService receives it.
                UiHelper.reportResponseErrorWithNav(response.body(), FitnessCenterService.context.getClass().getName(), FitnessCenterService.context, true);
            }

        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), FitnessCenterService.context.getClass().getName(), FitnessCenterService.context, true);
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), FitnessCenterService.context.getClass().getName(), FitnessCenterService.context, true);
    }

}
