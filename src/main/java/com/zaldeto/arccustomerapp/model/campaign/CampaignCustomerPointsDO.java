/*
 * Carries a customer's campaign points response: the same summary fields as the leaderboard (total
 * count, own points, rank, redeem flag) plus notification text, campaign start and end dates, and
 * a list of CampaignCustomerPoints history entries. Gson fills it by the keys in @SerializedName.
 * Unlike CampaginLeaderboardDO, where TotalCount and ShowReedemButton default to "0", here every
 * string defaults to "", so a response missing those keys gives empty text, not "0". The history
 * list starts empty, so a missing "CampaignPoints" key yields an empty list.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CampaignCustomerPointsDO {

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getSelfPoints() {
        return selfPoints;
    }

    public void setSelfPoints(String selfPoints) {
        this.selfPoints = selfPoints;
    }

    public String getSelfRank() {
        return selfRank;
    }

    public void setSelfRank(String selfRank) {
        this.selfRank = selfRank;
    }

    /**
     * Returns "" by default here, while the leaderboard class returns "0" for the same key.
     */
    public String getShowReedemButton() {
        return showReedemButton;
    }

    public void setShowReedemButton(String showReedemButton) {
        this.showReedemButton = showReedemButton;
    }

    public String getNotificationTxt() {
        return notificationTxt;
    }

    public void setNotificationTxt(String notificationTxt) {
        this.notificationTxt = notificationTxt;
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

    /**
     * Returns the stored list without copying; callers share it with this object.
     */
    public ArrayList<CampaignCustomerPoints> getCampaignCustomerPoints() {
        return campaignCustomerPoints;
    }

    public void setCampaignCustomerPoints(ArrayList<CampaignCustomerPoints> campaignCustomerPoints) {
        this.campaignCustomerPoints = campaignCustomerPoints;
    }


    /**
     * "" default, not "0": code reading a count from this class must handle empty text before any
     * number parse.
     */
    @SerializedName("TotalCount")
    public String totalCount="";
    @SerializedName("SelfPoints")
    public String selfPoints="";
    @SerializedName("SelfRank")
    public String selfRank="";
    @SerializedName("ShowReedemButton")
    public String showReedemButton="";
    @SerializedName("NotificationTxt")
    public String notificationTxt="";
    @SerializedName("StartDate")
    public String startDate="";
    @SerializedName("EndDate")
    public String endDate="";
    /**
     * Each element of "CampaignPoints" is mapped to a CampaignCustomerPoints entry.
     */
    @SerializedName("CampaignPoints")
    public ArrayList<CampaignCustomerPoints> campaignCustomerPoints=new ArrayList<>();
}
