/*
 * Groups one day's workouts: the WorkoutDO list read from WorkoutData and the day of the week as
 * text read from DayOfWeek; the list stays null when absent.
 */
package com.zaldeto.arccustomerapp.model.workout;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CustomerWorkoutDO {

    @SerializedName("WorkoutData")
    public List<WorkoutDO> workouts = null;

    @SerializedName("DayOfWeek")
    public String workoutDay;

    public List<WorkoutDO> getWorkouts() {
        return workouts;
    }

    public void setWorkouts(List<WorkoutDO> workouts) {
        this.workouts = workouts;
    }

    public String getWorkoutDay() {
        return workoutDay;
    }

    public void setWorkoutDay(String workoutDay) {
        this.workoutDay = workoutDay;
    }
}
