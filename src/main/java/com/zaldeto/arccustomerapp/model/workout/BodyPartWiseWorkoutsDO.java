/*
 * Maps a body-part workout list response. It accepts the workouts and the promotional offer under
 * several key names, so one class reads several response shapes.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.zaldeto.arccustomerapp.model.fitnesscenter.PromotionalDO;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BodyPartWiseWorkoutsDO {

    /**
     * Gson accepts any of four keys, including "Exercise List" with its space, and writes only
     * Workouts.
     */
    @SerializedName(value = "Workouts", alternate = { "CustomerWorkoutData", "CustomerWorkoutExercise", "Exercise List"})
    public List<WorkoutDO> workouts = null;

    @SerializedName(value = "UpgradePlan", alternate = {"Promo"})
    public PromotionalDO upgradePlan;


    public List<WorkoutDO> getWorkouts() {
        return workouts;
    }

    public void setWorkouts(List<WorkoutDO> workouts) {
        this.workouts = workouts;
    }

    public PromotionalDO getUpgradePlan() {
        return upgradePlan;
    }

    public void setUpgradePlan(PromotionalDO upgradePlan) {
        this.upgradePlan = upgradePlan;
    }
}
