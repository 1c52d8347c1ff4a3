/*
 * Handles the redeem offer-list reply the same way as the plain offer-list callback. A "success"
 * status maps the data to OfferProductListDO and passes it to onOffersLoaded. Any failure, other
 * status or exception calls onError2 with "product-offer-list/", the same key, so the key alone
 * does not say which of the two requests failed.
 */
package app.home.remote;

import com.zaldeto.arccustomerapp.model.home.OfferProductListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemProductOfferListCallback implements Callback<BaseResponseDO> {
    public final HomeService presenter;

    public RedeemProductOfferListCallback(HomeService presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Called on transport errors such as no network or a timeout, before any body exists.
        presenter.listener.onError2("product-offer-list/");
        Logger.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            Logger.logError("RedeemProductOfferList" + String.valueOf(response.body().toString()));
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // round-trip through JSON to map the generic data onto the model
                OfferProductListDO opldo =gson.fromJson(gson.toJson(response.body().getData()),OfferProductListDO.class);
                // Reached only after a successful Gson conversion; data whose shape doesn't match
                // the model throws JsonSyntaxException, which the catch reports through onError2.
                presenter.listener.onOffersLoaded(opldo);
            } else {
                presenter.listener.onError2("product-offer-list/");
                Logger.logDebug("Event Tracking failed");
            }
        }catch (Exception e){
            presenter.listener.onError2("product-offer-list/");
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
