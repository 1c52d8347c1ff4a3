/*
 * Fetches the product-offer list for the presenter's listener. A "success" status converts the
 * generic data into OfferProductListDO and passes it to onOffersLoaded. A transport failure,
 * another status or an exception each calls onError2 with the same "product-offer-list/" key.
 */
package app.home.remote;

import com.zaldeto.arccustomerapp.model.home.OfferProductListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductOfferListCallback implements Callback<BaseResponseDO> {
    /**
     * Gives access to the listener that receives both the loaded offers and errors.
     */
    public final HomeService presenter;

    public ProductOfferListCallback(HomeService presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.listener.onError2("product-offer-list/");
        Logger.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            Logger.logError("ProductOfferList" + String.valueOf(response.body().toString()));
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // round-trip through JSON to map the generic data onto the model
                OfferProductListDO opldo =gson.fromJson(gson.toJson(response.body().getData()),OfferProductListDO.class);
                // Reached only if Gson converted the data; a shape mismatch throws
                // JsonSyntaxException into the catch, which reports onError2, and an exception
                // thrown inside onOffersLoaded lands there too.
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
