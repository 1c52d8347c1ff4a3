/*
 * Maps a workout report in which one list of sessions serves two shapes: body-part sessions or
 * cardio sessions. Which shape you get depends on which keys the JSON carries. Each entry fills
 * the same six fields either way, so a reader must know which response it asked for before
 * interpreting the numbers.
 */
package com.zaldeto.arccustomerapp.model.profile;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WorkoutReportDO {

    public List<BodyPartSession> getBodyPartSession() {
        return bodyPartSession;
    }

    public void setBodyPartSession(List<BodyPartSession> bodyPartSession) {
        this.bodyPartSession = bodyPartSession;
    }

    /**
     * Gson reads the list from either key but always writes BodyPartSession; the field stays null
     * if neither key is present.
     */
    @SerializedName(value = "BodyPartSession", alternate = {"CardioSessions"})
    public List<BodyPartSession> bodyPartSession = null;


    /**
     * This is a non-static inner class, so code that builds one needs an outer instance, as in
     * report.new BodyPartSession().
     */
    public class BodyPartSession {

        /**
         * The alternates pair each body-part key with a cardio key. For a cardio entry
         * {"SessionId":"7","TotalCalories":120.5}, this field holds "7", totalSets holds 120.5 and
         * totalReps stays null.
         */
        @SerializedName(value = "BodyPartId", alternate = {"SessionId"})
        public String bodyPartId;

        @SerializedName(value = "BodyPartName", alternate = {"EqiupmentName"})
        public String bodyPartName;

        @SerializedName(value = "CustomerSessions", alternate = {"TotalSessions"})
        public Integer customerSessions;

        @SerializedName(value = "TotalSets", alternate = {"TotalCalories"})
        public Float totalSets;

        @SerializedName(value = "TotalReps", alternate = {"TotalTime"})
        public Float totalReps;

        @SerializedName(value = "TotalVolume", alternate = {"TotalDistance"})
        public Float totalVolume;

        /**
         * There is no annotation, so Gson matches the key colorCode; if that key is absent, the
         * field stays 0.
         */
        public int colorCode;

        public String getBodyPartId() {
            return bodyPartId;
        }

        public String getBodyPartName() {
            return bodyPartName;
        }

        public int getColorCode() {
            return colorCode;
        }

        public Integer getCustomerSessions() {
            return customerSessions;
        }

        public Float getTotalReps() {
            return totalReps;
        }

        public Float getTotalSets() {
            return totalSets;
        }

        public Float getTotalVolume() {
            return totalVolume;
        }

        public void setBodyPartId(String bodyPartId) {
            this.bodyPartId = bodyPartId;
        }

        public void setBodyPartName(String bodyPartName) {
            this.bodyPartName = bodyPartName;
        }

        public void setColorCode(int colorCode) {
            this.colorCode = colorCode;
        }

        public void setCustomerSessions(Integer customerSessions) {
            this.customerSessions = customerSessions;
        }

        public void setTotalReps(Float totalReps) {
            this.totalReps = totalReps;
        }

        public void setTotalSets(Float totalSets) {
            this.totalSets = totalSets;
        }

        public void setTotalVolume(Float totalVolume) {
            this.totalVolume = totalVolume;
        }
    }
}
