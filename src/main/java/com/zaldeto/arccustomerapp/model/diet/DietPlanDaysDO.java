/*
 * Holds a diet plan as Gson reads it from JSON. Each @SerializedName key fills the public field
 * below it, and the elements of the "DietPlanDays" array become DietPlanDays entries in the list.
 * Every value is kept as the raw String from the JSON, including calorie and nutrient totals,
 * counts and flags, so any arithmetic or comparison must parse it first. Getters and setters only
 * read and write the same public fields, so code using either path sees the same state.
 */
package com.zaldeto.arccustomerapp.model.diet;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DietPlanDaysDO {

    /**
     * WeeklyTargetCalories, AssignClientCount, IsPlanComplete and the Total* fields have no
     * initializer, so a key missing from the JSON leaves them null; parse them as numbers only
     * after a null check.
     */
    @SerializedName("WeeklyTargetCalories")
    public String weeklyTargetCalories;
    @SerializedName("AssignClientCount")
    public String assignClientCount;
    /**
     * Stays null, not empty, when the JSON has no "DietPlanDays" key, so loops over
     * getDietPlanDays() must test for null first.
     */
    @SerializedName("DietPlanDays")
    public List<DietPlanDays> dietPlanDays = null;
    @SerializedName("IsPlanComplete")
    public String isPlanComplete;
    @SerializedName("PlanName")
    public String planName="";
    @SerializedName("TotalCalories")
    public String totalCalories;
    @SerializedName("TotalCarbs")
    public String totalCarbs;
    @SerializedName("TotalFats")
    public String totalFats;
    @SerializedName("TotalFibers")
    public String totalFibers;
    @SerializedName("TotalProteins")
    public String totalProteins;
    @SerializedName("CreatedBy")
    public String createdBy="";
    @SerializedName("AssignedDate")
    public String assignedDate="";
    @SerializedName("Notes")
    public String notes="";

    public String getAssignClientCount() {
        return assignClientCount;
    }

    public String getAssignedDate() {
        return assignedDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Returns the stored list itself, so adding or removing days through it changes this plan.
     */
    public List<DietPlanDays> getDietPlanDays() {
        return dietPlanDays;
    }

    public String getIsPlanComplete() {
        return isPlanComplete;
    }

    public String getNotes() {
        return notes;
    }

    public String getPlanName() {
        return planName;
    }

    public String getTotalCalories() {
        return totalCalories;
    }

    public String getTotalCarbs() {
        return totalCarbs;
    }

    public String getTotalFats() {
        return totalFats;
    }

    public String getTotalFibers() {
        return totalFibers;
    }

    public String getTotalProteins() {
        return totalProteins;
    }

    public String getWeeklyTargetCalories() {
        return weeklyTargetCalories;
    }

    public void setAssignClientCount(String assignClientCount) {
        this.assignClientCount = assignClientCount;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Keeps the caller's list reference as is; later changes to that list show through
     * getDietPlanDays().
     */
    public void setDietPlanDays(List<DietPlanDays> dietPlanDays) {
        this.dietPlanDays = dietPlanDays;
    }

    public void setIsPlanComplete(String isPlanComplete) {
        this.isPlanComplete = isPlanComplete;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setTotalCalories(String totalCalories) {
        this.totalCalories = totalCalories;
    }

    public void setTotalCarbs(String totalCarbs) {
        this.totalCarbs = totalCarbs;
    }

    public void setTotalFats(String totalFats) {
        this.totalFats = totalFats;
    }

    public void setTotalFibers(String totalFibers) {
        this.totalFibers = totalFibers;
    }

    public void setTotalProteins(String totalProteins) {
        this.totalProteins = totalProteins;
    }

    public void setWeeklyTargetCalories(String weeklyTargetCalories) {
        this.weeklyTargetCalories = weeklyTargetCalories;
    }

    /**
     * One day of the plan, read from each element of the "DietPlanDays" array. As a non-static
     * inner class, every instance is tied to an enclosing DietPlanDaysDO. All five values,
     * calories included, are Strings declared with "" as their starting value.
     */
    public class DietPlanDays {

        @SerializedName("DayCount")
        public String dayCount="";
        @SerializedName("DayId")
        public String dayId="";
        @SerializedName("DayName")
        public String dayName="";
        @SerializedName("DayNotes")
        public String dayNotes="";
        @SerializedName("Calories")
        public String calories="";

        public String getCalories() {
            return calories;
        }

        public String getDayCount() {
            return dayCount;
        }

        public String getDayId() {
            return dayId;
        }

        public String getDayName() {
            return dayName;
        }

        public String getDayNotes() {
            return dayNotes;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }

        public void setDayCount(String dayCount) {
            this.dayCount = dayCount;
        }

        public void setDayId(String dayId) {
            this.dayId = dayId;
        }

        public void setDayName(String dayName) {
            this.dayName = dayName;
        }

        public void setDayNotes(String dayNotes) {
            this.dayNotes = dayNotes;
        }
    }
}
