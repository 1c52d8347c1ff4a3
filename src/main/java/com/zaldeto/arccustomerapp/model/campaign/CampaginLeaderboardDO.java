/*
 * Holds a campaign leaderboard response that Gson fills from JSON keys named by @SerializedName: a
 * total count, the caller's own points and rank, a redeem-button flag, and a list of client
 * entries borrowed from the community model. Every value is kept as text, and nothing here parses
 * it. The fields are public and also have getters and setters. Field initializers run in the
 * implicit no-arg constructor before Gson sets fields, so a key missing from the response keeps
 * its default.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CampaginLeaderboardDO {


    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller show up in this
     * object.
     */
    public List<CommunityClientListDO.AllClient> getLeaderboard() {
        return leaderboard;
    }

    public void setLeaderboard(List<CommunityClientListDO.AllClient> leaderboard) {
        this.leaderboard = leaderboard;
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

    /**
     * Defaults to "0", not "", so a response without TotalCount still reads as a zero count.
     */
    @SerializedName("TotalCount")
    public String totalCount="0";
    @SerializedName("SelfPoints")
    public String selfPoints="";

    @SerializedName("SelfRank")
    public String selfRank="";
    /**
     * A flag held as text that defaults to "0"; this class never turns it into a boolean.
     */
    @SerializedName("ShowReedemButton")
    public String showReedemButton="0";
    /**
     * The wire key is "CampaignLeaders", so renaming the Java field does not change the mapping.
     */
    @SerializedName("CampaignLeaders")
    public List<CommunityClientListDO.AllClient> leaderboard=new ArrayList<>();

}
