/*
 * Converts the product-details reply into a ProductDetailsDO and passes it to onProductDetails on
 * the owning service's listener. A transport error, a non-"success" status and an exception all
 * report "product-details/" through onRequestFailed. The raw body is logged before the status is
 * checked.
 */
package app.campaign.callbacks;

import com.zaldeto.arccustomerapp.model.campaign.ProductDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailsCallback implements Callback<BaseResponseDO> {

    /**
     * Only the listener is used from this service, and it is read when the callback fires.
     */
    public final CampaignService service;

    public ProductDetailsCallback(CampaignService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onRequestFailed("product-details/");
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Product Details "+response.body().toString());
            BaseResponseDO data = response.body();
            // The comparison is exact, so any other status, for example "failed", reports
            // "product-details/" instead of delivering a model.
            if (data.getStatus().equals("success")) {
                Gson gson = new Gson();
                // re-map the untyped payload onto the model through Gson
                ProductDetailsDO pddo = gson.fromJson(gson.toJson(data.getData()), ProductDetailsDO.class);
                service.listener.onProductDetails(pddo);
            } else {
                service.listener.onRequestFailed("product-details/");
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            // Catches a null body, a null status and Gson mapping errors, each reported with the
            // same tag.
            service.listener.onRequestFailed("product-details/");
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
