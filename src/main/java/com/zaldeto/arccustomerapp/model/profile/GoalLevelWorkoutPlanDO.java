/*
 * Carries two lookup lists read from JSON by Gson: workout goals and workout levels, each entry
 * holding an id and a name as Strings. Both lists start as null and stay null when their key is
 * absent.
 */
package com.zaldeto.arccustomerapp.model.profile;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GoalLevelWorkoutPlanDO {
    /**
     * Declared as ArrayList rather than List, so a setter call must pass an ArrayList; Gson builds
     * an ArrayList for this field type.
     */
    @SerializedName("WorkoutGoals")
    public ArrayList<WorkoutGoal> workoutGoals = null;
    @SerializedName("WorkoutLevels")
    public ArrayList<WorkoutLevel> workoutLevels = null;

    public ArrayList<WorkoutGoal> getWorkoutGoals() {
        return workoutGoals;
    }

    public ArrayList<WorkoutLevel> getWorkoutLevels() {
        return workoutLevels;
    }

    public void setWorkoutGoals(ArrayList<WorkoutGoal> workoutGoals) {
        this.workoutGoals = workoutGoals;
    }

    public void setWorkoutLevels(ArrayList<WorkoutLevel> workoutLevels) {
        this.workoutLevels = workoutLevels;
    }

    /**
     * A non-static inner class. The id and name are stored side by side, with no check that ids
     * are unique across the list.
     */
    public class WorkoutGoal {
        @SerializedName("WorkoutGoalId")
        public String workoutGoalId;
        @SerializedName("WorkoutGoalName")
        public String workoutGoalName;


        public String getWorkoutGoalId() {
            return workoutGoalId;
        }

        public String getWorkoutGoalName() {
            return workoutGoalName;
        }

        public void setWorkoutGoalId(String workoutGoalId) {
            this.workoutGoalId = workoutGoalId;
        }

        public void setWorkoutGoalName(String workoutGoalName) {
            this.workoutGoalName = workoutGoalName;
        }

    }

    /**
     * Same shape as WorkoutGoal under its own JSON keys; this class does not link the two lists by
     * index or id.
     */
    public class WorkoutLevel {
        @SerializedName("WorkoutLevelId")
        public String workoutLevelId;
        @SerializedName("WorkoutLevelName")
        public String workoutLevelName;

        public String getWorkoutLevelId() {
            return workoutLevelId;
        }

        public String getWorkoutLevelName() {
            return workoutLevelName;
        }

        public void setWorkoutLevelId(String workoutLevelId) {
            this.workoutLevelId = workoutLevelId;
        }

        public void setWorkoutLevelName(String workoutLevelName) {
            this.workoutLevelName = workoutLevelName;
        }

    }
}
