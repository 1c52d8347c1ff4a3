/*
 * Holds the fitness-tab response that Gson fills from JSON, each @SerializedName key landing in
 * the public field below it, with getters and setters that read and write those fields directly
 * and do no copying or checks. The five string fields start as "" and the two lists start as null,
 * so a key absent from the JSON leaves empty text but a null list, and code reading the lists must
 * test for null first.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.model.home.BlogsDO;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FitnessTabDO {
    /**
     * Gson matches the JSON key by the annotation string, not the field name, so the Java field
     * can be renamed freely but editing the string breaks parsing.
     */
    @SerializedName("LastBodyPartWorkout")
    public String lastWOName ="";
    @SerializedName("LastSession")
    public String lastSession ="";
    @SerializedName("LastBodyPartWorkoutId")
    public String lastWOID = "";
    @SerializedName("LastWorkoutDate")
    public String lastWOdate ="";
    @SerializedName("CheckedInId")
    public String checkInId = "";
    /**
     * Null until the JSON supplies this key, unlike the string fields above.
     */
    @SerializedName("CustomerActiveCategories")
    public List<SubscriptionCategoryDO> activities = null;
    @SerializedName("SponsoredFeed")
    public List<BlogsDO> sponsoredFeeds = null;

    /**
     * Returns the field's own list, so adding to or clearing it changes this object.
     */
    public List<SubscriptionCategoryDO> getActivities() {
        return activities;
    }

    public String getCheckInId() {
        return checkInId;
    }

    public String getLastSession() {
        return lastSession;
    }

    public String getLastWOID() {
        return lastWOID;
    }

    public String getLastWOName() {
        return lastWOName;
    }

    public String getLastWOdate() {
        return lastWOdate;
    }

    public List<BlogsDO> getSponsoredFeeds() {
        return sponsoredFeeds;
    }

    public void setActivities(List<SubscriptionCategoryDO> activities) {
        this.activities = activities;
    }

    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
    }

    public void setLastSession(String lastSession) {
        this.lastSession = lastSession;
    }

    public void setLastWOID(String lastWOID) {
        this.lastWOID = lastWOID;
    }

    public void setLastWOName(String lastWOName) {
        this.lastWOName = lastWOName;
    }

    public void setLastWOdate(String lastWOdate) {
        this.lastWOdate = lastWOdate;
    }

    public void setSponsoredFeeds(List<BlogsDO> sponsoredFeeds) {
        this.sponsoredFeeds = sponsoredFeeds;
    }

}
