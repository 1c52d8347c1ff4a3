/*
 * Receives the home-page reply. A "success" status posts its data as a HomePageDO event, and any
 * other status goes to the navigating response-error report. Transport failures and exceptions
 * become string errors, all tagged with the presenter's tag.
 */
package app.home.remote;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.HomePageDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.Logger;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePageCallback implements Callback<BaseResponseDO> {

    /**
     * Read only for its tag, which labels every error this callback reports.
     */
    public final HomeService presenter;

    public HomePageCallback(HomeService presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
        Logger.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body, which Retrofit returns for non-2xx replies, or a null status throws here
        // and is reported by the catch instead of the response-error path.
        try{
            Logger.logError(String.valueOf(response.body().toString()));
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(HomePageDO.class, response.body().getData());
            }
            else {
                UiHelper.reportResponseErrorWithNav(response.body(), presenter.tag, AppApplication.appContext, true);
            }
        }catch (Exception e){
            UiHelper.reportStringError(e.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
        }
    }
}
