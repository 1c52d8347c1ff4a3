/*
 * Groups a campaign's name and id with its list of CampaignDetail display items, all read by Gson
 * from the keys given in @SerializedName. Strings default to "" and the list starts empty when a
 * key is missing.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CampaignDetailsDO {
    /**
     * Returns the stored list directly, so changes made by a caller change this object.
     */
    public List<CampaignDetail> getCampaignDetails() {
        return campaignDetails;
    }

    public void setCampaignDetails(List<CampaignDetail> campaignDetails) {
        this.campaignDetails = campaignDetails;
    }



    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }



    @SerializedName("CampaignName")
    public String campaignName="";
    @SerializedName("CampaignId")
    public String campaignId="";
    /**
     * The singular key "CampaignDetail" carries a JSON array, and each element becomes a
     * CampaignDetail.
     */
    @SerializedName("CampaignDetail")
    public List<CampaignDetail> campaignDetails=new ArrayList<>();
}
