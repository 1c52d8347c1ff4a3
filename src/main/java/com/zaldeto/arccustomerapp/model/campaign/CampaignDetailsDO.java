package com.zaldeto.arccustomerapp.model.campaign;

import java.util.ArrayList;
import java.util.List;

import k.p.c.c0.b;

/**
 * A campaign's id and name together with its list of detail entries.
 */
public class CampaignDetailsDO {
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



    @b("CampaignName")
    public String campaignName="";
    @b("CampaignId")
    public String campaignId="";
    /**
     * Starts as an empty list, so a campaign with no detail entries still gives a non-null list.
     */
    @b("CampaignDetail")
    public List<CampaignDetail> campaignDetails=new ArrayList<>();
}
