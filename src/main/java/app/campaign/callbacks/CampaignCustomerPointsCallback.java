/*
 * Turns the customer-points reply into a CampaignCustomerPointsDO and hands it to the listener of
 * the CampaignService that created this callback. A transport error, a status other than "success"
 * and an exception while reading the body all report the same "customer-points/" tag through
 * onRequestFailed. The listener therefore cannot tell these cases apart.
 */
package app.campaign.callbacks;

import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPointsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CampaignCustomerPointsCallback implements Callback<BaseResponseDO> {

    /**
     * The listener is read from the service when the callback fires, so it must be assigned before
     * the request completes.
     */
    public final CampaignService service;

    public CampaignCustomerPointsCallback(CampaignService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onRequestFailed("customer-points/");
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Campaign Customer Point "+response.body().toString());
            BaseResponseDO data = response.body();
            if (data.getStatus().equals("success")) {
                Gson gson = new Gson();
                // re-map the untyped payload onto the model through Gson
                CampaignCustomerPointsDO ccpdo = gson.fromJson(gson.toJson(data.getData()), CampaignCustomerPointsDO.class);
                service.listener.onCustomerPoints(ccpdo);
            } else {
                service.listener.onRequestFailed("customer-points/");
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            // Also reached for a null body, a null status or a failed Gson conversion; the
            // listener is told before the error is logged.
            service.listener.onRequestFailed("customer-points/");
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
