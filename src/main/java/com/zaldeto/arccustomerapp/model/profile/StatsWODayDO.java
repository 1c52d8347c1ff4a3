/*
 * Holds one day's workout status as Gson reads it: the day as text, and a flag that stays false
 * when the isWorkoutDone key is absent.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;

public class StatsWODayDO {

    @SerializedName("day")
    public String day;

    @SerializedName("isWorkoutDone")
    public boolean isWorkoutDone;

    public String getDay() {
        return day;
    }

    public boolean isWorkoutDone() {
        return isWorkoutDone;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setWorkoutDone(boolean workoutDone) {
        isWorkoutDone = workoutDone;
    }
}
