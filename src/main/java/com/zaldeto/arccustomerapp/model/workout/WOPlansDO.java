/*
 * Describes one workout plan as read from JSON: id, name, goal, level, day counts, image, creation
 * date and the trainer who made it. All twelve fields are strings with no initializer, so each is
 * null when its key is absent, and the accessors pass them through unchanged.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;

public class WOPlansDO {
    @SerializedName("CreatedDate")
    public String createdDate;
    /**
     * As in WODaysDO, this flag is kept as text, so callers compare strings rather than test a
     * boolean.
     */
    @SerializedName("IsCreatedByGym")
    public String isCreatedByGym;
    @SerializedName("TrainerId")
    public String trainerId;
    @SerializedName("TrainerName")
    public String trainerName;
    /**
     * DisplayPicture fills dp here and in WODaysDO; WorkoutPlanImage below is a separate key for
     * the plan's own image.
     */
    @SerializedName("DisplayPicture")
    public String dp;
    /**
     * Counts such as this and WorkoutPlanTotalDays are strings; Integer.parseInt on a missing
     * value (null) throws NumberFormatException, so check before parsing.
     */
    @SerializedName("WorkoutPlanDaysInAWeek")
    public String workoutPlanDaysInAWeek;
    @SerializedName("WorkoutPlanGoal")
    public String workoutPlanGoal;
    /**
     * WODaysDO reads the same WorkoutPlanId key into planId, so the two objects can be matched on
     * that text.
     */
    @SerializedName("WorkoutPlanId")
    public String workoutPlanId;
    @SerializedName("WorkoutPlanLevel")
    public String workoutPlanLevel;
    /**
     * WODaysDO also accepts this key, as an alternate for PlanName.
     */
    @SerializedName("WorkoutPlanName")
    public String workoutPlanName;
    @SerializedName("WorkoutPlanTotalDays")
    public String workoutPlanTotalDays;
    /**
     * Field name and key differ: WorkoutPlanImage fills woPlanImage.
     */
    @SerializedName("WorkoutPlanImage")
    public String woPlanImage;

    public String getCreatedDate() {
        return createdDate;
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

    public String getWoPlanImage() {
        return woPlanImage;
    }

    public String getWorkoutPlanDaysInAWeek() {
        return workoutPlanDaysInAWeek;
    }

    public String getWorkoutPlanGoal() {
        return workoutPlanGoal;
    }

    public String getWorkoutPlanId() {
        return workoutPlanId;
    }

    public String getWorkoutPlanLevel() {
        return workoutPlanLevel;
    }

    public String getWorkoutPlanName() {
        return workoutPlanName;
    }

    public String getWorkoutPlanTotalDays() {
        return workoutPlanTotalDays;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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

    public void setWoPlanImage(String woPlanImage) {
        this.woPlanImage = woPlanImage;
    }

    public void setWorkoutPlanDaysInAWeek(String workoutPlanDaysInAWeek) {
        this.workoutPlanDaysInAWeek = workoutPlanDaysInAWeek;
    }

    public void setWorkoutPlanGoal(String workoutPlanGoal) {
        this.workoutPlanGoal = workoutPlanGoal;
    }

    public void setWorkoutPlanId(String workoutPlanId) {
        this.workoutPlanId = workoutPlanId;
    }

    public void setWorkoutPlanLevel(String workoutPlanLevel) {
        this.workoutPlanLevel = workoutPlanLevel;
    }

    public void setWorkoutPlanName(String workoutPlanName) {
        this.workoutPlanName = workoutPlanName;
    }

    public void setWorkoutPlanTotalDays(String workoutPlanTotalDays) {
        this.workoutPlanTotalDays = workoutPlanTotalDays;
    }
}
