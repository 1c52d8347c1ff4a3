/*
 * Holds one entry of a customer's campaign points history: activity id, description, points,
 * whether it was a credit, and the activity date. Gson fills it from the capitalised keys, and
 * each field defaults to "" when its key is absent.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import com.google.gson.annotations.SerializedName;

public class CampaignCustomerPoints {
    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityDes() {
        return activityDes;
    }

    public void setActivityDes(String activityDes) {
        this.activityDes = activityDes;
    }

    public String getActivityPoint() {
        return activityPoint;
    }

    public void setActivityPoint(String activityPoint) {
        this.activityPoint = activityPoint;
    }

    /**
     * The credit flag is raw text; telling credits from debits is left to whoever reads it.
     */
    public String getIsCredit() {
        return isCredit;
    }

    public void setIsCredit(String isCredit) {
        this.isCredit = isCredit;
    }


    /**
     * The date is kept as sent, with no parsing or time zone handling here.
     */
    public String getActivityDate() {
        return activityDate;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    @SerializedName("ActivityId")
    public String activityId="";
    @SerializedName("ActivityDes")
    public String activityDes="";
    /**
     * Points arrive as a string, so any arithmetic needs an explicit parse by the caller.
     */
    @SerializedName("ActivityPoint")
    public String activityPoint="";
    @SerializedName("IsCredit")
    public String isCredit="";
    @SerializedName("ActivityDate")
    public String activityDate="";
}
