/*
 * Holds a diet plan analysis that Gson reads from JSON. It has summary figures such as average and
 * target calories and days logged and missed, a list of CaloriesBreakdown entries, and a list of
 * dated DailyCaloriesIntake entries. Every figure is a String and needs parsing before arithmetic,
 * and the getters and setters only read and write the public fields.
 */
package com.zaldeto.arccustomerapp.model.diet;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DietPlanAnalysisDO {

    @SerializedName("AvgCaloriesPerDay")
    public String avgCaloriesPerDay;

    /**
     * Null when the CaloriesBreakdown key is missing, unlike dailyCaloriesIntake below, which
     * starts as an empty list.
     */
    @SerializedName("CaloriesBreakdown")
    public List<CaloriesBreakdown> caloriesBreakdown = null;

    @SerializedName("CaloriesConsumed")
    public String caloriesConsumed;

    @SerializedName("CustomerGoal")
    public String customerGoal;

    @SerializedName("CustomerWeeklyWeightTarget")
    public String customerWeeklyWeightTarget;

    /**
     * Starts as an empty ArrayList, and Gson keeps it when the key is absent because the class has
     * a no-argument constructor. A loop over it then runs zero times instead of throwing, although
     * a JSON null still replaces it with null.
     */
    @SerializedName("DailyCaloriesIntake")
    public List<DailyCaloriesIntake> dailyCaloriesIntake = new ArrayList<>();

    @SerializedName("DailyTargetCalories")
    public String dailyTargetCalories;


    /**
     * The day counts are text: parsing "5" and "2" gives 5 and 2. This object never checks how the
     * two counts relate to each other.
     */
    @SerializedName("DaysLogged")
    public String daysLogged;

    @SerializedName("DaysMissed")
    public String daysMissed;

    @SerializedName("GoalEndDate")
    public String goalEndDate;

    @SerializedName("MealsLogged")
    public String mealsLogged;

    public String getAvgCaloriesPerDay() {
        return avgCaloriesPerDay;
    }

    public List<CaloriesBreakdown> getCaloriesBreakdown() {
        return caloriesBreakdown;
    }

    public String getCaloriesConsumed() {
        return caloriesConsumed;
    }

    public String getCustomerGoal() {
        return customerGoal;
    }

    public String getCustomerWeeklyWeightTarget() {
        return customerWeeklyWeightTarget;
    }

    public List<DailyCaloriesIntake> getDailyCaloriesIntake() {
        return dailyCaloriesIntake;
    }

    public String getDailyTargetCalories() {
        return dailyTargetCalories;
    }

    public String getDaysLogged() {
        return daysLogged;
    }

    public String getDaysMissed() {
        return daysMissed;
    }

    public String getGoalEndDate() {
        return goalEndDate;
    }

    public String getMealsLogged() {
        return mealsLogged;
    }

    public void setAvgCaloriesPerDay(String avgCaloriesPerDay) {
        this.avgCaloriesPerDay = avgCaloriesPerDay;
    }

    public void setCaloriesBreakdown(List<CaloriesBreakdown> caloriesBreakdown) {
        this.caloriesBreakdown = caloriesBreakdown;
    }

    public void setCaloriesConsumed(String caloriesConsumed) {
        this.caloriesConsumed = caloriesConsumed;
    }

    public void setCustomerGoal(String customerGoal) {
        this.customerGoal = customerGoal;
    }

    public void setCustomerWeeklyWeightTarget(String customerWeeklyWeightTarget) {
        this.customerWeeklyWeightTarget = customerWeeklyWeightTarget;
    }

    /**
     * Replaces the empty default with the caller's list reference; passing null removes the
     * guarantee that getDailyCaloriesIntake returns a list.
     */
    public void setDailyCaloriesIntake(List<DailyCaloriesIntake> dailyCaloriesIntake) {
        this.dailyCaloriesIntake = dailyCaloriesIntake;
    }

    public void setDailyTargetCalories(String dailyTargetCalories) {
        this.dailyTargetCalories = dailyTargetCalories;
    }

    public void setDaysLogged(String daysLogged) {
        this.daysLogged = daysLogged;
    }

    public void setDaysMissed(String daysMissed) {
        this.daysMissed = daysMissed;
    }

    public void setGoalEndDate(String goalEndDate) {
        this.goalEndDate = goalEndDate;
    }

    public void setMealsLogged(String mealsLogged) {
        this.mealsLogged = mealsLogged;
    }
}
