/*
 * Handles the reply to requestClaimProduct. Unlike the other campaign callbacks, it passes the
 * whole response rather than only its data payload. On success the listener gets a Gson-made copy
 * of the BaseResponseDO, and every failure path reports "claim-product/".
 */
package app.campaign.callbacks;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimProductCallback implements Callback<BaseResponseDO> {

    /**
     * Held to reach the listener, which must be assigned before the claim reply arrives.
     */
    public final CampaignService service;

    public ClaimProductCallback(CampaignService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onRequestFailed("claim-product/");
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Product Details "+response.body().toString());
            BaseResponseDO data = response.body();
            if (data.getStatus().equals("success")) {
                Gson gson = new Gson();
                // copy the whole response through Gson
                BaseResponseDO brdo = gson.fromJson(gson.toJson(data), BaseResponseDO.class);
                // Because the whole response is copied, the listener also receives its status
                // along with the payload.
                service.listener.onClaimProduct(brdo);
            } else {
                service.listener.onRequestFailed("claim-product/");
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            // A null body or status ends up here and reports the same tag as a transport error.
            service.listener.onRequestFailed("claim-product/");
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
