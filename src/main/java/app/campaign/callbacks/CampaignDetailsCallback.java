/*
 * Converts the campaign-details reply into a CampaignDetailsDO and passes it to the owning
 * service's listener. Every failure path, including a transport error, a non-"success" status or
 * an exception, reports the single tag "campaign-details/". The body is logged before it is
 * inspected.
 */
package app.campaign.callbacks;

import com.zaldeto.arccustomerapp.model.campaign.CampaignDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CampaignDetailsCallback implements Callback<BaseResponseDO> {

    /**
     * The service is held only to reach its listener, which must be set before this callback runs.
     */
    public final CampaignService service;

    public CampaignDetailsCallback(CampaignService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onRequestFailed("campaign-details/");
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Campaign Details "+response.body().toString());
            BaseResponseDO data = response.body();
            // Only the exact string "success" counts. For example, a body with status "error"
            // takes the else branch and reports "campaign-details/".
            if (data.getStatus().equals("success")) {
                Gson gson = new Gson();
                // re-map the untyped payload onto the model through Gson
                CampaignDetailsDO cddo = gson.fromJson(gson.toJson(data.getData()), CampaignDetailsDO.class);
                service.listener.onCampaignDetails(cddo);
            } else {
                service.listener.onRequestFailed("campaign-details/");
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            // Catches a null body, a null status and Gson mapping errors alike.
            service.listener.onRequestFailed("campaign-details/");
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
