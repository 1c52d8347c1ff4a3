/*
 * Delivers the result of DietApiClient.getDietPlan as a UiHelper event rather than a DietListener
 * call. After the body is logged, a "success" status posts its data under the CustomerDietPlanDO
 * event type. Any other status goes to reportResponseErrorWithNav. Transport failures and
 * exceptions, such as the null body of a non-2xx reply, go to reportStringError, all tagged with
 * the client's sourceName.
 */
package diet.api.callback;

import app.util.Logger;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerDietPlanCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public CustomerDietPlanCallback(DietApiClient service) {
        dietService = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), dietService.sourceName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Customer Diet Plan " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(CustomerDietPlanDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), dietService.sourceName, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), dietService.sourceName, AppApplication.appContext, true);
        }
    }

}
