/*
 * Maps the campaign-leaderboard reply into a CampaginLeaderboardDO and delivers it through
 * onLeaderboard on the owning service's listener. All failure paths share the
 * "campaign-leaderboard/" tag, and each one calls the listener before it writes a log entry.
 */
package app.campaign.callbacks;

import com.zaldeto.arccustomerapp.model.campaign.CampaginLeaderboardDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CampaignLeaderboardCallback implements Callback<BaseResponseDO> {

    /**
     * The listener is not captured here; it is read from the service whenever the reply arrives.
     */
    public final CampaignService service;

    public CampaignLeaderboardCallback(CampaignService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onRequestFailed("campaign-leaderboard/");
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Campaign Leaderboard "+response.body().toString());
            BaseResponseDO data = response.body();
            if (data.getStatus().equals("success")) {
                // A new Gson is built on each successful reply; its toJson then fromJson round
                // trip binds whatever getData returned to the model's fields.
                Gson gson = new Gson();
                // re-map the untyped payload onto the model through Gson
                CampaginLeaderboardDO cldo = gson.fromJson(gson.toJson(data.getData()), CampaginLeaderboardDO.class);
                service.listener.onLeaderboard(cldo);
            } else {
                service.listener.onRequestFailed("campaign-leaderboard/");
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            // Covers a null body, a null status, a mapping failure and any exception thrown by
            // onLeaderboard itself.
            service.listener.onRequestFailed("campaign-leaderboard/");
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
