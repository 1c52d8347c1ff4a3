package com.zaldeto.arccustomerapp.model.home;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GoalListDO {

    public List<GoalList> getGoalList() {
        return this.goalList;
    }

    public void setGoalList(List<GoalList> list) {
        this.goalList = list;
    }

    /**
     * Stays null when the GoalList key is absent, so callers must check before iterating.
     */
    @SerializedName("GoalList")
    public List<GoalList> goalList = null;

    public class GoalList {

        public String getGoalId() {
            return this.goalId;
        }

        public String getGoalName() {
            return this.goalName;
        }

        public void setGoalId(String str) {
            this.goalId = str;
        }

        public void setGoalName(String str) {
            this.goalName = str;
        }

        /**
         * Ids are strings, so match them with equals, not ==.
         */
        @SerializedName("GoalId")
        public String goalId;

        @SerializedName("GoalName")
        public String goalName;

        public GoalList() {
        }
    }
}
