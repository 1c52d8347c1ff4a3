/*
 * Wraps one campaign's earned-points summary: id, name, start and end dates, total earned points,
 * and a list of per-activity status entries of type CampaignCustomerEarnedPointStatus. Gson fills
 * it, and each list element is mapped with that class's own key rules. The list starts empty, so a
 * response without "CampaignPointsStatus" gives an empty list rather than null.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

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

    /**
     * Dates are stored and returned exactly as sent; no date format is parsed or checked here.
     */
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
     * Returns the live list; adding to it changes this object's contents.
     */
    public ArrayList<CampaignCustomerEarnedPointStatus> getCampaignCustomerEarnedPointStatuses() {
        return campaignCustomerEarnedPointStatuses;
    }

    /**
     * The setter's name differs from the getter's but writes the same field, replacing the list
     * reference as a whole.
     */
    public void setCampaignEarnedPointStatuses(ArrayList<CampaignCustomerEarnedPointStatus> campaignCustomerEarnedPointStatuses) {
        this.campaignCustomerEarnedPointStatuses = campaignCustomerEarnedPointStatuses;
    }

    @SerializedName("CampaignId")
    public String campaignId="";
    @SerializedName("CampaignName")
    public String campaignName="";
    @SerializedName("StartDate")
    public String startDate="";
    @SerializedName("EndDate")
    public String endDate="";
    @SerializedName("EarnedPoints")
    public String earnedPoints="";
    /**
     * The JSON key "CampaignPointsStatus" feeds this field, declared as a concrete ArrayList to
     * match the getter and setter.
     */
    @SerializedName("CampaignPointsStatus")
    public ArrayList<CampaignCustomerEarnedPointStatus>campaignCustomerEarnedPointStatuses=new ArrayList<>();
}
