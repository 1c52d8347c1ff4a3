package com.zaldeto.arccustomerapp.model.campaign;

import java.util.ArrayList;

import k.p.c.c0.b;

/**
 * Customer's campaign points with rank, dates, notification text and history lines.
 */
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

    public ArrayList<CampaignCustomerPoints> getCampaignCustomerPoints() {
        return campaignCustomerPoints;
    }

    public void setCampaignCustomerPoints(ArrayList<CampaignCustomerPoints> campaignCustomerPoints) {
        this.campaignCustomerPoints = campaignCustomerPoints;
    }


    /**
     * Defaults to "", unlike CampaginLeaderboardDO where the same field starts at "0", so a
     * numeric parse of an unset value fails here.
     */
    @b("TotalCount")
    public String totalCount="";
    @b("SelfPoints")
    public String selfPoints="";
    @b("SelfRank")
    public String selfRank="";
    /**
     * Also defaults to "", while the leaderboard class uses "0" for this field.
     */
    @b("ShowReedemButton")
    public String showReedemButton="";
    @b("NotificationTxt")
    public String notificationTxt="";
    @b("StartDate")
    public String startDate="";
    @b("EndDate")
    public String endDate="";
    @b("CampaignPoints")
    public ArrayList<CampaignCustomerPoints> campaignCustomerPoints=new ArrayList<>();
}
