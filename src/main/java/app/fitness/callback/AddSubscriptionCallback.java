/*
 * Handles the reply to FitnessCenterService.addSubscription. On status "success" only the body's
 * data is posted, with AddSubscriptionDO as its class. Any other status is reported against the
 * class name of the static FitnessCenterService.context, so errors go to whichever screen last
 * built a service.
 */
package app.fitness.callback;

import app.common.ErrorLogger;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.AddSubscriptionDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSubscriptionCallback implements Callback<BaseResponseDO> {
    public AddSubscriptionCallback(FitnessCenterService service) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // equals is called on getStatus(), so a null body or a null status throws
            // NullPointerException, which the catch sends to ErrorLogger.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(AddSubscriptionDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(), FitnessCenterService.context.getClass().getName());
            }
        } catch (Exception e) {
            ErrorLogger.report(FitnessCenterService.context, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ErrorLogger.report(FitnessCenterService.context, t.getLocalizedMessage());
    }

}
