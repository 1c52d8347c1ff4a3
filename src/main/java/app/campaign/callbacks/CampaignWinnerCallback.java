/*
 * Handles the reply to requestCampaignWinner by converting the data payload into a
 * CampaignWinnerDO and passing it to onCampaignWinner. Any failure, whether a transport error, a
 * non-"success" status or an exception, reports "campaign-winner/" to the same listener.
 */
package app.campaign.callbacks;

import com.zaldeto.arccustomerapp.model.campaign.CampaignWinnerDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CampaignWinnerCallback implements Callback<BaseResponseDO> {

    /**
     * The listener is read from this service at callback time, so it must already be set.
     */
    public final CampaignService service;

    public CampaignWinnerCallback(CampaignService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onRequestFailed("campaign-winner/");
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here before the status check and is handled by the catch.
            AppLog.logError("Campaign Winner "+response.body().toString());
            BaseResponseDO data = response.body();
            if (data.getStatus().equals("success")) {
                Gson gson = new Gson();
                // re-map the untyped payload onto the model through Gson
                CampaignWinnerDO cwdo = gson.fromJson(gson.toJson(data.getData()), CampaignWinnerDO.class);
                service.listener.onCampaignWinner(cwdo);
            } else {
                service.listener.onRequestFailed("campaign-winner/");
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            // Reached for a null status, a mapping failure or an exception thrown by the
            // listener's success method.
            service.listener.onRequestFailed("campaign-winner/");
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
