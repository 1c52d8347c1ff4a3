/*
 * Holds one exercise in a check-out summary: its id, name, best set, the check-in id, category
 * type and body part id, all as text. Every field starts as empty text, so a missing key reads as
 * empty rather than null.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;

public class CheckoutExerciseDO {

    @SerializedName("ExerciseId")
    public String exerciseId = "";

    @SerializedName("ExerciseName")
    public String exerciseName = "";

    /**
     * The best set is a single preformatted string; this class does not split it into parts.
     */
    @SerializedName("BestSet")
    public String bestSet = "";

    @SerializedName("CheckedInId")
    public String checkInId = "";

    @SerializedName("CategoryType")
    public String categoryType = "";

    /**
     * Each id here is text, so matching against other ids uses equals.
     */
    @SerializedName("BodyPartId")
    public String bodyPartId = "";

    public String getBestSet() {
        return bestSet;
    }

    public String getBodyPartId() {
        return bodyPartId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCheckInId() {
        return checkInId;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setBestSet(String bestSet) {
        this.bestSet = bestSet;
    }

    public void setBodyPartId(String bodyPartId) {
        this.bodyPartId = bodyPartId;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }
}
