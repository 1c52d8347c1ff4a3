/*
 * Handles a reply whose only payload of interest is the status, posting events through UiHelper
 * rather than a DietListener. A "success" body is posted whole as a BaseResponseDO event. A
 * non-success body goes to reportResponseErrorWithNav, and transport failures or exceptions go to
 * reportStringError, all tagged with the client's sourceName.
 */
package diet.api.callback;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public BaseResponseCallback(DietApiClient service) {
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
                UiHelper.postEvent(BaseResponseDO.class, response.body());
            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), dietService.sourceName, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            // A null body from a non-2xx reply throws at getStatus() and is reported here with the
            // exception's message.
            UiHelper.reportStringError(e.getLocalizedMessage(), dietService.sourceName, AppApplication.appContext, true);
        }
    }

}
