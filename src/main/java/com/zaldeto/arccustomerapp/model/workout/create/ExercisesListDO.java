/*
 * Models a JSON payload that Gson fills: two filter strings, a total count, and a list of
 * ExerciseList entries. ExerciseList repeats most of the exercise keys that WorkoutDO uses and
 * adds IsAdded and logOnlyTime. It keeps every value, counts and flags included, as a string.
 * Accessors hand out and store the list reference directly, so holders of this object and of the
 * list see the same entries.
 */
package com.zaldeto.arccustomerapp.model.workout.create;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ExercisesListDO implements Serializable {

    /**
     * appliedFilters and filters are single strings, not lists. Any structure inside them is left
     * to callers to parse.
     */
    @SerializedName("AppliedFilters")
    public String appliedFilters = "";

    @SerializedName("Filters")
    public String filters = "";

    /**
     * Held as the string "0" by default, so callers must parse it before doing arithmetic. Nothing
     * here checks it against the size of exerciseList.
     */
    @SerializedName("TotalCount")
    public String totalCount = "0";

    /**
     * The JSON key contains a space and must match "Exercise List" exactly. The field starts as
     * null, so an absent key leaves it null rather than empty, and callers must check before
     * looping.
     */
    @SerializedName("Exercise List")
    public ArrayList<ExerciseList> exerciseList = null;

    public String getAppliedFilters() {
        return appliedFilters;
    }

    /**
     * Returns the live list, so changes made through it show in this object.
     */
    public ArrayList<ExerciseList> getExerciseList() {
        return exerciseList;
    }

    public String getFilters() {
        return filters;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setAppliedFilters(String appliedFilters) {
        this.appliedFilters = appliedFilters;
    }

    /**
     * Stores the reference as given and does not touch totalCount, so set both when building a
     * result by hand.
     */
    public void setExerciseList(ArrayList<ExerciseList> exerciseList) {
        this.exerciseList = exerciseList;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * A non-static inner class, so its instances have a field referring to an enclosing
     * ExercisesListDO. Java serialization of an entry writes that enclosing object too, with its
     * whole list.
     */
    public class ExerciseList implements Serializable {

        /**
         * Unlike the matching fields in WorkoutDO, none of these keys has an empty-string default.
         */
        @SerializedName("CustomerWorkoutExerciseType")
        public String customerWorkoutExerciseType;
        @SerializedName("CustomerWorkoutExercise")
        public String customerWorkoutExercise;
        @SerializedName("CustomerWorkoutSequence")
        public String customerWorkoutSequence;
        @SerializedName("CustomerWorkoutExerciseSets")
        public String customerWorkoutExerciseSets;
        @SerializedName("CustomerWorkoutExerciseTime")
        public String customerWorkoutExerciseTime;
        @SerializedName("CustomerWorkoutExerciseId")
        public String customerWorkoutExerciseId;
        @SerializedName("CustomerWorkoutExerciseBodyPartId")
        public String customerWorkoutExerciseBodyPartId;
        @SerializedName("CustomerWorkoutExerciseBodyPart")
        public String customerWorkoutExerciseBodyPart;
        @SerializedName("CustomerWorkoutId")
        public String customerWorkoutId;
        @SerializedName("CustomerWorkoutDay")
        public String customerWorkoutDay;
        @SerializedName("CustomerWorkoutDayCount")
        public String customerWorkoutDayCount;
        @SerializedName("CustomerWorkoutExerciseReps")
        public String customerWorkoutExerciseReps;
        @SerializedName("IsSingleExercise")
        public String isSingleExercise;
        @SerializedName("ExerciseGif")
        public String exerciseGif;
        /**
         * Kept as the string received, with no conversion to a boolean here.
         */
        @SerializedName("IsAdded")
        public String isAdded;
        /**
         * The only key here written in lower camel case, so the annotation must keep that exact
         * spelling. The "0" initializer applies to entries created with new in Java code.
         */
        @SerializedName("logOnlyTime")
        public String logOnlyTime = "0";

        public String getCustomerWorkoutDay() {
            return customerWorkoutDay;
        }

        public String getCustomerWorkoutDayCount() {
            return customerWorkoutDayCount;
        }

        public String getCustomerWorkoutExercise() {
            return customerWorkoutExercise;
        }

        public String getCustomerWorkoutExerciseBodyPart() {
            return customerWorkoutExerciseBodyPart;
        }

        public String getCustomerWorkoutExerciseBodyPartId() {
            return customerWorkoutExerciseBodyPartId;
        }

        public String getCustomerWorkoutExerciseId() {
            return customerWorkoutExerciseId;
        }

        public String getCustomerWorkoutExerciseReps() {
            return customerWorkoutExerciseReps;
        }

        public String getCustomerWorkoutExerciseSets() {
            return customerWorkoutExerciseSets;
        }

        public String getCustomerWorkoutExerciseTime() {
            return customerWorkoutExerciseTime;
        }

        public String getCustomerWorkoutExerciseType() {
            return customerWorkoutExerciseType;
        }

        public String getCustomerWorkoutId() {
            return customerWorkoutId;
        }

        public String getCustomerWorkoutSequence() {
            return customerWorkoutSequence;
        }

        public String getExerciseGif() {
            return exerciseGif;
        }

        public String getIsAdded() {
            return isAdded;
        }

        public String getIsSingleExercise() {
            return isSingleExercise;
        }

        public String getLogOnlyTime() {
            return logOnlyTime;
        }

        public void setCustomerWorkoutDay(String customerWorkoutDay) {
            this.customerWorkoutDay = customerWorkoutDay;
        }

        public void setCustomerWorkoutDayCount(String customerWorkoutDayCount) {
            this.customerWorkoutDayCount = customerWorkoutDayCount;
        }

        public void setCustomerWorkoutExercise(String customerWorkoutExercise) {
            this.customerWorkoutExercise = customerWorkoutExercise;
        }

        public void setCustomerWorkoutExerciseBodyPart(String customerWorkoutExerciseBodyPart) {
            this.customerWorkoutExerciseBodyPart = customerWorkoutExerciseBodyPart;
        }

        public void setCustomerWorkoutExerciseBodyPartId(
                String customerWorkoutExerciseBodyPartId) {
            this.customerWorkoutExerciseBodyPartId = customerWorkoutExerciseBodyPartId;
        }

        public void setCustomerWorkoutExerciseId(String customerWorkoutExerciseId) {
            this.customerWorkoutExerciseId = customerWorkoutExerciseId;
        }

        public void setCustomerWorkoutExerciseReps(String customerWorkoutExerciseReps) {
            this.customerWorkoutExerciseReps = customerWorkoutExerciseReps;
        }

        public void setCustomerWorkoutExerciseSets(String customerWorkoutExerciseSets) {
            this.customerWorkoutExerciseSets = customerWorkoutExerciseSets;
        }

        public void setCustomerWorkoutExerciseTime(String customerWorkoutExerciseTime) {
            this.customerWorkoutExerciseTime = customerWorkoutExerciseTime;
        }

        public void setCustomerWorkoutExerciseType(String customerWorkoutExerciseType) {
            this.customerWorkoutExerciseType = customerWorkoutExerciseType;
        }

        public void setCustomerWorkoutId(String customerWorkoutId) {
            this.customerWorkoutId = customerWorkoutId;
        }

        public void setCustomerWorkoutSequence(String customerWorkoutSequence) {
            this.customerWorkoutSequence = customerWorkoutSequence;
        }

        public void setExerciseGif(String exerciseGif) {
            this.exerciseGif = exerciseGif;
        }

        public void setIsAdded(String isAdded) {
            this.isAdded = isAdded;
        }

        public void setIsSingleExercise(String isSingleExercise) {
            this.isSingleExercise = isSingleExercise;
        }

        /**
         * Overwrites the "0" default. Passing null makes getLogOnlyTime return null.
         */
        public void setLogOnlyTime(String logOnlyTime) {
            this.logOnlyTime = logOnlyTime;
        }
    }
}
