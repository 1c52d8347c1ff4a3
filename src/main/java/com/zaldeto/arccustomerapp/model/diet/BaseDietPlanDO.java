/*
 * Holds one diet plan summary that Gson reads from JSON, with each @SerializedName key filling the
 * public field beneath it. Every value is kept as a String, including the day count and the gym
 * flag. Each field can be used directly or through its getter and setter, which only read or write
 * it with no checks. No field has an initializer, so a key missing from the JSON leaves its field
 * null.
 */
package com.zaldeto.arccustomerapp.model.diet;

import com.google.gson.annotations.SerializedName;

public class BaseDietPlanDO {

    /**
     * Gson's String adapter also accepts JSON numbers and booleans, so a value sent as 7 or true
     * is stored as the text "7" or "true".
     */
    @SerializedName("CreatedDate")
    public String createdDate;

    @SerializedName("DietPlanGoal")
    public String dietPlanGoal;

    @SerializedName("DietPlanId")
    public String dietPlanId;

    @SerializedName("DietPlanImage")
    public String dietPlanImage;

    @SerializedName("DietPlanLevel")
    public String dietPlanLevel;

    @SerializedName("DietPlanName")
    public String dietPlanName;

    /**
     * This count must be parsed before any arithmetic: Integer.parseInt("7") gives 7, while null
     * or non-numeric text makes it throw NumberFormatException.
     */
    @SerializedName("DietPlanTotalDays")
    public String dietPlanTotalDays;

    /**
     * The JSON key DisplayPicture fills the field dp, so getDp and setDp are the accessors for
     * that value.
     */
    @SerializedName("DisplayPicture")
    public String dp;

    @SerializedName("IsCreatedByGym")
    public String isCreatedByGym;

    @SerializedName("TrainerId")
    public String trainerId;

    @SerializedName("TrainerName")
    public String trainerName;



    public String getCreatedDate() {
        return createdDate;
    }

    public String getDietPlanGoal() {
        return dietPlanGoal;
    }

    public String getDietPlanId() {
        return dietPlanId;
    }

    public String getDietPlanImage() {
        return dietPlanImage;
    }

    public String getDietPlanLevel() {
        return dietPlanLevel;
    }

    public String getDietPlanName() {
        return dietPlanName;
    }

    public String getDietPlanTotalDays() {
        return dietPlanTotalDays;
    }

    public String getDp() {
        return dp;
    }

    public String getIsCreatedByGym() {
        return isCreatedByGym;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }


    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDietPlanGoal(String dietPlanGoal) {
        this.dietPlanGoal = dietPlanGoal;
    }

    public void setDietPlanId(String dietPlanId) {
        this.dietPlanId = dietPlanId;
    }

    public void setDietPlanImage(String dietPlanImage) {
        this.dietPlanImage = dietPlanImage;
    }

    public void setDietPlanLevel(String dietPlanLevel) {
        this.dietPlanLevel = dietPlanLevel;
    }

    public void setDietPlanName(String dietPlanName) {
        this.dietPlanName = dietPlanName;
    }

    public void setDietPlanTotalDays(String dietPlanTotalDays) {
        this.dietPlanTotalDays = dietPlanTotalDays;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public void setIsCreatedByGym(String isCreatedByGym) {
        this.isCreatedByGym = isCreatedByGym;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

}
