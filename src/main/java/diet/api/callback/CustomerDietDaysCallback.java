/*
 * Delivers the result of DietApiClient.getDietDays as a UiHelper event instead of a DietListener
 * call, so it works whether or not a listener is set. The body is logged first. A "success" status
 * posts the body's data under the DietPlanDaysDO event type. Other statuses go to
 * reportResponseErrorWithNav, and failures or exceptions go to reportStringError, all tagged with
 * sourceName.
 */
package diet.api.callback;

import app.util.Logger;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.DietPlanDaysDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerDietDaysCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public CustomerDietDaysCallback(DietApiClient service) {
        dietService = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), dietService.sourceName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Customer Diet days " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(DietPlanDaysDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), dietService.sourceName, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            // A null body from a non-2xx reply fails at the logging line above and is reported
            // here with the exception's message instead of through reportResponseErrorWithNav.
            UiHelper.reportStringError(e.getLocalizedMessage(), dietService.sourceName, AppApplication.appContext, true);
        }
    }
}
