/*
 * Handles a base diet plan list reply by posting events through UiHelper instead of calling a
 * DietListener. On a "success" status the body's data is posted as an array event typed
 * List<BaseDietPlanDO>. A non-success body goes to reportResponseErrorWithNav, and transport
 * failures or exceptions go to reportStringError. Each is tagged with the client's sourceName and
 * the application context.
 */
package diet.api.callback;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseDietPlanListCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public BaseDietPlanListCallback(DietApiClient service) {
        dietService = service;
    }


    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), dietService.sourceName, AppApplication.appContext, true);
    }


    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // BaseDietPlanListToken supplies the generic List<BaseDietPlanDO> type as the
                // event type, which a plain class literal cannot express.
                UiHelper.postArrayEvent(new BaseDietPlanListToken(this).getType(), response.body().getData());
            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), dietService.sourceName, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), dietService.sourceName, AppApplication.appContext, true);
        }
    }

}
