/*
 * Maps the workout home response for a customer: today's and the last workout, rest-day and
 * display flags, the check-in id, available body parts, personalized workout data and other active
 * fitness categories. Flags arrive as strings such as "0" and "1", not booleans. Field
 * initializers act as defaults only when a key is missing; Gson writes an explicit JSON null over
 * them.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BaseWorkoutDO {

    @SerializedName("CustomerWorkoutData")
    public CustomerWorkoutDO customerWorkoutData = null;

    /**
     * The field name starts with a capital letter, but its getter and setter still follow the
     * usual naming; it defaults to "0".
     */
    @SerializedName("ShowPersonalizeCard")
    public String ShowPersonalizeCard = "0";

    /**
     * Defaults to empty text, unlike isRestDay and todayWOName, which stay null when absent.
     */
    @SerializedName("CheckedInId")
    public String checkInId = "";

    @SerializedName("BodyParts")
    public List<BodyPartDO> bodyParts = null;

    /**
     * The JSON key is spelled isPersonlized and must match the server exactly; changing it to the
     * dictionary spelling would stop the value from loading.
     */
    @SerializedName("isPersonlized")
    public String isPersonalized;

    /*
     **** Last Workout of Customer ****
     */
    @SerializedName("LastWorkoutDate")
    public String lastWOdate = "";
    @SerializedName("LastBodyPartWorkout")
    public String lastWOName = "";
    @SerializedName("LastBodyPartWorkoutId")
    public String lastWOID = "";
    @SerializedName("LastSession")
    public String lastSession = "";

    /**
     * There is no initializer, so this is null when the key is missing; comparing with the literal
     * first, as "1".equals(isRestDay), avoids a null dereference.
     */
    @SerializedName("IsRestDay")
    public String isRestDay;

    /**
     * The name defaults to null while the matching id defaults to empty text, so the two need
     * different emptiness checks.
     */
    @SerializedName("TodaysBodyPartWorkout")
    public String todayWOName;

    @SerializedName("TodaysBodyPartWorkoutId")
    public String todayWOID = "";

    @SerializedName("WorkoutImage")
    public String woImage = "";

    /**
     * Defaults to "1" when the key is missing; it is the only flag in this class that starts set.
     */
    @SerializedName("ShowGymWorkout")
    public String showGymWO = "1";

    /**
     * Active subscription categories, read from CustomerActiveCategories; null when absent.
     */
    @SerializedName("CustomerActiveCategories")
    public List<SubscriptionCategoryDO> otherFitnessCat = null;

    public List<BodyPartDO> getBodyParts() {
        return bodyParts;
    }

    public void setBodyParts(List<BodyPartDO> bodyParts) {
        this.bodyParts = bodyParts;
    }

    public String getCheckInId() {
        return checkInId;
    }

    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
    }

    public CustomerWorkoutDO getCustomerWorkoutData() {
        return customerWorkoutData;
    }

    public void setCustomerWorkoutData(CustomerWorkoutDO customerWorkoutData) {
        this.customerWorkoutData = customerWorkoutData;
    }

    public String getIsPersonalized() {
        return isPersonalized;
    }

    public void setIsPersonalized(String personalized) {
        isPersonalized = personalized;
    }

    public String getIsRestDay() {
        return isRestDay;
    }

    public void setIsRestDay(String isRestDay) {
        this.isRestDay = isRestDay;
    }

    public String getLastSession() {
        return lastSession;
    }

    public void setLastSession(String lastSession) {
        this.lastSession = lastSession;
    }

    public String getLastWOdate() {
        return lastWOdate;
    }

    public void setLastWOdate(String lastWOdate) {
        this.lastWOdate = lastWOdate;
    }

    public String getLastWOID() {
        return lastWOID;
    }

    public void setLastWOID(String lastWOID) {
        this.lastWOID = lastWOID;
    }

    public String getLastWOName() {
        return lastWOName;
    }

    public void setLastWOName(String lastWOName) {
        this.lastWOName = lastWOName;
    }

    public List<SubscriptionCategoryDO> getOtherFitnessCat() {
        return otherFitnessCat;
    }

    public void setOtherFitnessCat(List<SubscriptionCategoryDO> otherFitnessCat) {
        this.otherFitnessCat = otherFitnessCat;
    }

    public String getShowGymWO() {
        return showGymWO;
    }

    public void setShowGymWO(String showGymWO) {
        this.showGymWO = showGymWO;
    }

    public String getShowPersonalizeCard() {
        return ShowPersonalizeCard;
    }

    public void setShowPersonalizeCard(String showPersonalizeCard) {
        ShowPersonalizeCard = showPersonalizeCard;
    }

    public String getTodayWOID() {
        return todayWOID;
    }

    public void setTodayWOID(String todayWOID) {
        this.todayWOID = todayWOID;
    }

    public String getTodayWOName() {
        return todayWOName;
    }

    public void setTodayWOName(String todayWOName) {
        this.todayWOName = todayWOName;
    }

    public String getWoImage() {
        return woImage;
    }

    public void setWoImage(String woImage) {
        this.woImage = woImage;
    }
}
