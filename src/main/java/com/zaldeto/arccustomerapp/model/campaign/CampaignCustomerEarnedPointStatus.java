package com.zaldeto.arccustomerapp.model.campaign;

import k.p.c.c0.b;

/**
 * One activity row in a campaign's earned-points status. Every value, including the flag and the
 * numbers, is a string.
 */
public class CampaignCustomerEarnedPointStatus {
    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getDailyPoints() {
        return dailyPoints;
    }

    public void setDailyPoints(String dailyPoints) {
        this.dailyPoints = dailyPoints;
    }

    /**
     * Returns the flag as stored. Its default "" is neither a true nor a false value, so callers
     * must handle it.
     */
    public String getIsEarned() {
        return isEarned;
    }

    public void setIsEarned(String isEarned) {
        this.isEarned = isEarned;
    }



    public String getEarnedCoins() {
        return earnedCoins;
    }

    public void setEarnedCoins(String earnedCoins) {
        this.earnedCoins = earnedCoins;
    }

    @b("ActivityId")
    public String activityId="";
    @b("ActivityName")
    public String activityName="";
    @b("DailyPoints")
    public String dailyPoints="";
    @b("IsEarned")
    public String isEarned="";
    @b("EarnedCoins")
    public String earnedCoins="";
}
