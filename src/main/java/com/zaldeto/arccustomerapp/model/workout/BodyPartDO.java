/*
 * Describes one body part offered for a workout: its id, name, exercise availability text and male
 * and female check-in counts, plus a selection flag that has no JSON annotation.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;

public class BodyPartDO {

    @SerializedName("BodyPartId")
    public String bodyPartId;

    @SerializedName("BodyPartName")
    public String bodyPartName;

    /**
     * Empty text, not null, when ExercisesAvailable is absent.
     */
    @SerializedName("ExercisesAvailable")
    public String exercisesAvailable = "";

    /**
     * The counts are text and default to "0" when their keys are missing, so numeric use needs
     * parsing.
     */
    @SerializedName("MaleBodyPartCheckIns")
    public String maleCheckins = "0";

    @SerializedName("FemaleBodyPartCheckIns")
    public String femaleCheckins = "0";

    /**
     * Without an annotation, Gson still reads and writes this field under the key
     * bodyPartSelected; it starts false.
     */
    public boolean bodyPartSelected = false;

    public String getBodyPartId() {
        return bodyPartId;
    }

    public String getBodyPartName() {
        return bodyPartName;
    }

    public String getExercisesAvailable() {
        return exercisesAvailable;
    }

    public String getFemaleCheckins() {
        return femaleCheckins;
    }

    public String getMaleCheckins() {
        return maleCheckins;
    }

    public boolean isBodyPartSelected() {
        return bodyPartSelected;
    }

    public void setBodyPartId(String id) {
        this.bodyPartId = id;
    }

    public void setBodyPartName(String name) {
        this.bodyPartName = name;
    }

    public void setBodyPartSelected(boolean selected) {
        this.bodyPartSelected = selected;
    }

    public void setExercisesAvailable(String exercisesAvailable) {
        this.exercisesAvailable = exercisesAvailable;
    }

    public void setFemaleCheckins(String femaleCheckins) {
        this.femaleCheckins = femaleCheckins;
    }

    public void setMaleCheckins(String maleCheckins) {
        this.maleCheckins = maleCheckins;
    }

}
