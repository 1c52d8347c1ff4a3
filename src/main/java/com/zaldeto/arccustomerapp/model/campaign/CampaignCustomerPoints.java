package com.zaldeto.arccustomerapp.model.campaign;

import k.p.c.c0.b;

/**
 * One line of a customer's points history for a campaign. The credit flag and the amount are
 * strings.
 */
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
     * Returns the flag as stored. The default "" must be treated as unknown by callers.
     */
    public String getIsCredit() {
        return isCredit;
    }

    public void setIsCredit(String isCredit) {
        this.isCredit = isCredit;
    }


    public String getActivityDate() {
        return activityDate;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    @b("ActivityId")
    public String activityId="";
    @b("ActivityDes")
    public String activityDes="";
    @b("ActivityPoint")
    public String activityPoint="";
    @b("IsCredit")
    public String isCredit="";
    @b("ActivityDate")
    public String activityDate="";
}
