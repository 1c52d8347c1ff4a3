/*
 * Handles a subscription-details reply and posts the data as one SubscriptionDetailsDO on
 * "success". A failed status, an exception and a transport failure all go through UiHelper
 * variants. Each receives the class name of the static FitnessCenterService.context, the context
 * object itself and a true flag.
 */
package app.fitness.callback;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionDetailsCallback implements Callback<BaseResponseDO> {
    public SubscriptionDetailsCallback(FitnessCenterService service) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(SubscriptionDetailsDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), FitnessCenterService.context.getClass().getName(), FitnessCenterService.context, true);
            }

        } catch (Exception e) {
            // Exceptions thrown while reading the body, such as a null body, are reported through
            // the same string-error path as network failures.
            UiHelper.reportStringError(e.getLocalizedMessage(), FitnessCenterService.context.getClass().getName(), FitnessCenterService.context, true);
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), FitnessCenterService.context.getClass().getName(), FitnessCenterService.context, true);
    }

}
