/*
 * Sends the campaign-winner and claim-product requests as form-encoded calls through a Retrofit
 * interface shared by every instance. It also declares the listener that each campaign callback
 * here reports to. Each request reads the stored user id, enqueues the call with a callback bound
 * to this service, and returns at once, so results arrive later through the listener.
 */
package app.campaign.callbacks;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.campaign.CampaginLeaderboardDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerEarnedPointStatusDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPointsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignDetailsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignWinnerDO;
import com.zaldeto.arccustomerapp.model.campaign.ProductDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.campaign.interfaces.CampaignInterface;

import app.util.AppConstants;
import app.util.AppPreferences;

import app.network.client.RetrofitClient;

public class CampaignService{


    /**
     * Created once when the class loads and shared by every instance.
     */
    public static CampaignInterface campaignInterface = RetrofitClient.getRetrofit().create(CampaignInterface.class);
    /**
     * Must be assigned by the caller before a request completes, because every callback calls it
     * without a check.
     */
    public CampaignListener listener;


    /**
     * The Context argument is not stored or used.
     */
    public CampaignService(Context context){
        // the listener is assigned by the caller
    }

    public void requestCampaignWinner(String companyId){
        // Falls back to "0" when no user id has been saved, and the request is still sent with
        // that value.
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        campaignInterface.campaignWinner(AppConstants.currentUrl,
                "application/x-www-form-urlencoded",
                userId, companyId).enqueue(new CampaignWinnerCallback(this));
    }

    public void requestClaimProduct(String productId){
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        campaignInterface.claimProduct(AppConstants.currentUrl,
                "application/x-www-form-urlencoded",
                userId, productId, "").enqueue(new ClaimProductCallback(this));
    }

    /**
     * Receives one typed result per request kind, or onRequestFailed with the request's path tag,
     * such as "campaign-winner/".
     */
    public interface CampaignListener {
        void onLeaderboard(CampaginLeaderboardDO cldo);
        void onEarnedPointStatus(CampaignCustomerEarnedPointStatusDO ccepsdo);
        void onCustomerPoints(CampaignCustomerPointsDO ccpdo);
        void onCampaignDetails(CampaignDetailsDO cddo);
        void onCampaignWinner(CampaignWinnerDO cwdo);
        void onProductDetails(ProductDetailsDO pddo);
        void onRequestFailed(String error);
        void onClaimProduct(BaseResponseDO brdo);
    }
}
