package com.zaldeto.arccustomerapp.model.campaign;

import java.util.ArrayList;

import k.p.c.c0.b;

/**
 * Campaign summary together with its list of activity status rows.
 */
public class CampaignCustomerEarnedPointStatusDO {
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEarnedPoints() {
        return earnedPoints;
    }

    public void setEarnedPoints(String earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    /**
     * The setter's name differs from this getter's name, so tools that pair them by name will not
     * match the two.
     */
    public ArrayList<CampaignCustomerEarnedPointStatus> getCampaignCustomerEarnedPointStatuses() {
        return campaignCustomerEarnedPointStatuses;
    }

    public void setCampaignEarnedPointStatuses(ArrayList<CampaignCustomerEarnedPointStatus> campaignCustomerEarnedPointStatuses) {
        this.campaignCustomerEarnedPointStatuses = campaignCustomerEarnedPointStatuses;
    }

    /**
     * The dates are plain strings with no format enforced here, so callers parse them.
     */
    @b("CampaignId")
    public String campaignId="";
    @b("CampaignName")
    public String campaignName="";
    @b("StartDate")
    public String startDate="";
    @b("EndDate")
    public String endDate="";
    @b("EarnedPoints")
    public String earnedPoints="";
    @b("CampaignPointsStatus")
    public ArrayList<CampaignCustomerEarnedPointStatus>campaignCustomerEarnedPointStatuses=new ArrayList<>();
}
