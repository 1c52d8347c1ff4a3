/*
 * Converts the customer earned-point-status reply into a CampaignCustomerEarnedPointStatusDO and
 * delivers it to the owning service's listener. A transport error, a non-"success" status and an
 * exception each report "customer-earned-point-status/" through onRequestFailed. In the
 * non-success branch the debug log comes before the listener call, while the other paths notify
 * first.
 */
package app.campaign.callbacks;

import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerEarnedPointStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CampaignEarnedPointStatusCallback implements Callback<BaseResponseDO> {

    /**
     * The listener is looked up on this service at callback time, so it has to be assigned before
     * the reply arrives.
     */
    public final CampaignService service;

    public CampaignEarnedPointStatusCallback(CampaignService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onRequestFailed("customer-earned-point-status/");
        AppLog.logError(t.getLocalizedMessage());
    }
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is logged before any check, so a null body throws here and control jumps
            // straight to the catch.
            AppLog.logError("Campaign Earned Point Status "+response.body().toString());
            BaseResponseDO data = response.body();
            if (data.getStatus().equals("success")) {
                Gson gson = new Gson();
                // re-map the untyped payload onto the model through Gson
                CampaignCustomerEarnedPointStatusDO ccepsdo = gson.fromJson(gson.toJson(data.getData()), CampaignCustomerEarnedPointStatusDO.class);
                service.listener.onEarnedPointStatus(ccepsdo);
            } else {
                AppLog.logDebug("Event Tracking failed");
                service.listener.onRequestFailed("customer-earned-point-status/");
            }
        } catch (Exception e) {
            // The failure tag is identical to the other failure paths, so the listener gets the
            // same string for a bad status and for a parsing error.
            service.listener.onRequestFailed("customer-earned-point-status/");
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
