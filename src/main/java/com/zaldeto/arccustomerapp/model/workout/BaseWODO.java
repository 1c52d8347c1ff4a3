/*
 * Maps a customer's workout plan response: workout names and days as plain text lists, per-day
 * workout data, a promotional offer and the check-in time. The lists stay null when their keys are
 * absent, so callers check them before iterating.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.zaldeto.arccustomerapp.model.fitnesscenter.PromotionalDO;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BaseWODO {

    @SerializedName("CustomerWorkoutNames")
    public List<String> workoutNames = null;

    @SerializedName("CustomerWorkoutDays")
    public List<String> workoutDays = null;

    /**
     * Each entry groups one day's WorkoutDO list with its day-of-week text.
     */
    @SerializedName("CustomerWorkoutData")
    public List<CustomerWorkoutDO> workouts = null;

    /**
     * Read from the key Promo, but exposed as upgradePlan through its getter and setter.
     */
    @SerializedName("Promo")
    public PromotionalDO upgradePlan;

    /**
     * The check-in time is kept as the raw string the server sends.
     */
    @SerializedName("CheckinTime")
    public String checkInTime;

    public String getCheckInTime() {
        return checkInTime;
    }

    public List<String> getWorkoutDays() {
        return workoutDays;
    }

    public List<String> getWorkoutNames() {
        return workoutNames;
    }

    public void setWorkoutDays(List<String> workoutDays) {
        this.workoutDays = workoutDays;
    }

    public void setWorkoutNames(List<String> workoutNames) {
        this.workoutNames = workoutNames;
    }

    public List<CustomerWorkoutDO> getWorkouts() {
        return workouts;
    }

    public void setWorkouts(List<CustomerWorkoutDO> workouts) {
        this.workouts = workouts;
    }

    public PromotionalDO getUpgradePlan() {
        return upgradePlan;
    }

    public void setUpgradePlan(PromotionalDO upgradePlan) {
        this.upgradePlan = upgradePlan;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }
}
