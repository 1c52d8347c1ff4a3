/*
 * Handles the sponsored-feed reply. A "success" status posts the data as a SponsoredFeedDO event,
 * and a different status is passed whole to reportResponseError. Transport failures or exceptions
 * go to reportApiError, all tagged with the presenter's tag. Unlike the home-page handler, these
 * reports take no context or navigation flag.
 */
package app.home.remote;

import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.Logger;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SponsoredFeedCallback implements Callback<BaseResponseDO> {
    public final HomeService presenter;

    public SponsoredFeedCallback(HomeService presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportApiError(t.getLocalizedMessage(), presenter.tag);
        Logger.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body or status throws and is reported as an API error.
        try{
            Logger.logError(String.valueOf(response.body().toString()));
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(SponsoredFeedDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(), presenter.tag);
            }
        }catch (Exception e){
            UiHelper.reportApiError(e.getLocalizedMessage(), presenter.tag);
        }
    }
}
