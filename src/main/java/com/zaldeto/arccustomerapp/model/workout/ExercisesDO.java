/*
 * Maps an exercise list response together with its display settings: workouts, promotions, applied
 * and available filters, body-part filters, round names, check-in id and time, auto-play and
 * detail-view flags, the view layout and day notes. It implements Serializable so an instance can
 * go through Java object serialization. Flags and filters arrive as strings, with defaults used
 * when keys are missing.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.zaldeto.arccustomerapp.model.fitnesscenter.PromotionalDO;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExercisesDO implements Serializable {

    /**
     * Accepts the same four keys as BodyPartWiseWorkoutsDO; Gson writes only Workouts.
     */
    @SerializedName(value = "Workouts", alternate = { "CustomerWorkoutData", "CustomerWorkoutExercise", "Exercise List"})
    public List<WorkoutDO> workouts = null;

    @SerializedName("Promotions")
    public List<PromotionalDO> promotions;

    /**
     * Applied and available filters are single strings here, while body-part filters come as a
     * BodyPartDO list.
     */
    @SerializedName("AppliedFilters")
    public String appliedFilters = "";

    @SerializedName("Filters")
    public String filters = "";

    /**
     * Starts as "1", while canAutoPlay starts as "0".
     */
    @SerializedName("CanViewExerciseDetails")
    public String canViewExerciseDetails = "1";

    /**
     * The view type defaults to the text HORIZONTAL; any other value is whatever the server sends.
     */
    @SerializedName("ExerciseViewType")
    public String exerciseViewType = "HORIZONTAL";

    /**
     * The key here is CheckInId, while BaseWorkoutDO and the check-out classes read CheckedInId;
     * each must match its own response. Null, not empty, when missing.
     */
    @SerializedName("CheckInId")
    public String checkInId;

    @SerializedName("CheckinTime")
    public String checkInTime;

    @SerializedName("AppliedBodyPartFilters")
    public String appliedBodyPartFilters = "";

    /**
     * Reuses BodyPartDO, including its bodyPartSelected flag.
     */
    @SerializedName("BodyPartFilters")
    public List<BodyPartDO> bodyPartFilters = null;

    /**
     * Read from RoundInfo; each entry carries only a round name.
     */
    @SerializedName("RoundInfo")
    public List<RoundInfo> exerciseRoundInfoList = null;

    @SerializedName("CanAutoPlay")
    public String canAutoPlay = "0";

    /**
     * Day notes default to empty text.
     */
    @SerializedName("DayNotes")
    public String dayNotes = "";


    public String getAppliedBodyPartFilters() {
        return appliedBodyPartFilters;
    }

    public void setAppliedBodyPartFilters(String appliedBodyPartFilters) {
        this.appliedBodyPartFilters = appliedBodyPartFilters;
    }

    public List<BodyPartDO> getBodyPartFilters() {
        return bodyPartFilters;
    }

    public void setBodyPartFilters(List<BodyPartDO> bodyPartFilters) {
        this.bodyPartFilters = bodyPartFilters;
    }

    public String getDayNotes() {
        return dayNotes;
    }

    public void setDayNotes(String dayNotes) {
        this.dayNotes = dayNotes;
    }

    public String getCheckInId() {
        return checkInId;
    }

    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public List<WorkoutDO> getWorkouts() {
        return workouts;
    }

    public void setWorkouts(List<WorkoutDO> workouts) {
        this.workouts = workouts;
    }

    public List<PromotionalDO> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionalDO> promotions) {
        this.promotions = promotions;
    }

    public String getAppliedFilters() {
        return appliedFilters;
    }

    public void setAppliedFilters(String appliedFilters) {
        this.appliedFilters = appliedFilters;
    }

    public String getFilters() {
        return filters;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public String getCanViewExerciseDetails() {
        return canViewExerciseDetails;
    }

    public void setCanViewExerciseDetails(String canViewExerciseDetails) {
        this.canViewExerciseDetails = canViewExerciseDetails;
    }

    public List<RoundInfo> getExerciseRoundInfoList() {
        return exerciseRoundInfoList;
    }

    public void setExerciseRoundInfoList(List<RoundInfo> exerciseRoundInfoList) {
        this.exerciseRoundInfoList = exerciseRoundInfoList;
    }

    public String getExerciseViewType() {
        return exerciseViewType;
    }

    public void setExerciseViewType(String exerciseViewType) {
        this.exerciseViewType = exerciseViewType;
    }

    public String getCanAutoPlay() {
        return canAutoPlay;
    }

    public void setCanAutoPlay(String canAutoPlay) {
        this.canAutoPlay = canAutoPlay;
    }

    /**
     * Non-static inner class: code creating one needs an ExercisesDO instance, as in exercises.new
     * RoundInfo().
     */
    public class RoundInfo {

        @SerializedName("RoundName")
        public String roundName;

        public String getRoundName() {
            return roundName;
        }

        public void setRoundName(String roundName) {
            this.roundName = roundName;
        }
    }
}
