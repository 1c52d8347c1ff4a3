/*
 * Holds one assigned workout plan as Gson reads it: plan identity and name, trainer details,
 * check-in times, notes, and a list of per-day entries held in the inner DaysObject class. Each
 * accessor reads or writes its field directly. planId and notes start as "" while every other
 * outer field starts null, so a missing key gives empty text only for those two.
 */
package com.zaldeto.arccustomerapp.model.workout;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WODaysDO {
    @SerializedName("AssignedDate")
    public String assignedDate;
    /**
     * CheckinTime and CheckinTimeFormated come as two separate server strings; this class does not
     * derive one from the other.
     */
    @SerializedName("CheckinTime")
    public String checkinTime;
    @SerializedName("CheckinTimeFormated")
    public String checkinTimeFormated;
    /**
     * Stays null if CustomerWorkoutData is absent; Gson creates one DaysObject per array element.
     */
    @SerializedName("CustomerWorkoutData")
    public List<DaysObject> customerWorkoutData = null;
    /**
     * Kept as a String, not a boolean, so callers must compare its text rather than test it
     * directly.
     */
    @SerializedName("IsCreatedByGym")
    public String isCreatedByGym;
    @SerializedName("TrainerId")
    public String trainerId;
    @SerializedName("TrainerName")
    public String trainerName;
    @SerializedName("WorkoutPlanId")
    public String planId = "";
    /**
     * Gson accepts either PlanName or WorkoutPlanName here when reading; if both appear, the one
     * read last fills the field.
     */
    @SerializedName(value = "PlanName", alternate = "WorkoutPlanName")
    public String planName;
    /**
     * DisplayPicture maps to dp, the same key and field name WOPlansDO uses.
     */
    @SerializedName("DisplayPicture")
    public String dp;
    @SerializedName("Notes")
    public String notes = "";

    public String getAssignedDate() {
        return assignedDate;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public String getCheckinTimeFormated() {
        return checkinTimeFormated;
    }

    public List<DaysObject> getCustomerWorkoutData() {
        return customerWorkoutData;
    }

    public String getDp() {
        return dp;
    }

    public String getIsCreatedByGym() {
        return isCreatedByGym;
    }

    public String getNotes() {
        return notes;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setCheckinTimeFormated(String checkinTimeFormated) {
        this.checkinTimeFormated = checkinTimeFormated;
    }

    public void setCustomerWorkoutData(List<DaysObject> customerWorkoutData) {
        this.customerWorkoutData = customerWorkoutData;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public void setIsCreatedByGym(String isCreatedByGym) {
        this.isCreatedByGym = isCreatedByGym;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    /**
     * A non-static inner class, so code building one by hand needs an outer instance, as in
     * days.new DaysObject().
     */
    public class DaysObject {
        /**
         * BodyPartIds arrives as one string, not a list; any splitting into separate ids is left
         * to the caller.
         */
        @SerializedName("BodyPartIds")
        public String ids;
        @SerializedName("CustomerWorkoutNames")
        public String customerWorkoutNames;
        @SerializedName("DayOfWeek")
        public String dayOfWeek;
        /**
         * Both the day name and its value are strings; DaysCount below is text too and needs
         * parsing before arithmetic.
         */
        @SerializedName("DayOfWeekValue")
        public String dayOfWeekValue;
        @SerializedName("DaysCount")
        public String daysCount;
        /**
         * DayNotes belongs to a single day and is separate from the plan-level Notes field of the
         * outer class.
         */
        @SerializedName("DayNotes")
        public String notes = "";

        public String getCustomerWorkoutNames() {
            return customerWorkoutNames;
        }

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public String getDayOfWeekValue() {
            return dayOfWeekValue;
        }

        public String getDaysCount() {
            return daysCount;
        }

        public String getIds() {
            return ids;
        }

        public String getNotes() {
            return notes;
        }

        public void setCustomerWorkoutNames(String customerWorkoutNames) {
            this.customerWorkoutNames = customerWorkoutNames;
        }

        public void setDayOfWeek(String dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public void setDayOfWeekValue(String dayOfWeekValue) {
            this.dayOfWeekValue = dayOfWeekValue;
        }

        public void setDaysCount(String daysCount) {
            this.daysCount = daysCount;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }
    }


}
