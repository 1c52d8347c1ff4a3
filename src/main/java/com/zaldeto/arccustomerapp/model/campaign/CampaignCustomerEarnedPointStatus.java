/*
 * Describes one activity inside a campaign's earned-points status: its id, name, daily points,
 * whether it was earned and the coins earned. Gson fills it from the keys in @SerializedName, and
 * each field defaults to "" so a missing key leaves an empty string rather than null.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import com.google.gson.annotations.SerializedName;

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
     * The earned flag is returned as raw text; this class does not check which values are allowed.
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

    /**
     * Gson matches by the capitalised JSON keys, so a field's position in the class does not
     * affect mapping.
     */
    @SerializedName("ActivityId")
    public String activityId="";
    @SerializedName("ActivityName")
    public String activityName="";
    @SerializedName("DailyPoints")
    public String dailyPoints="";
    @SerializedName("IsEarned")
    public String isEarned="";
    @SerializedName("EarnedCoins")
    public String earnedCoins="";
}
