/*
 * Holds check-in traffic in a column-oriented shape: Sessions and Days label lists beside a Data
 * list of TrafficData rows. Each row pairs integer Meter values with MemberCount, a list of string
 * lists. Nothing here checks that these lists line up in length, so callers should check sizes
 * before indexing one by another.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FCTrafficDetailsDOOld {

    /**
     * These three lists stay null unless the JSON supplies them or a setter is called.
     */
    @SerializedName("Sessions")
    public List<String> sessions = null;

    @SerializedName("Days")
    public List<String> days = null;

    @SerializedName("Data")
    public List<TrafficData> data = null;

    public List<TrafficData> getData() {
        return data;
    }

    public List<String> getDays() {
        return days;
    }

    public List<String> getSessions() {
        return sessions;
    }

    public void setData(List<TrafficData> data) {
        this.data = data;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }

    public void setSessions(List<String> sessions) {
        this.sessions = sessions;
    }

    public class TrafficData {

        @SerializedName("Meter")
        public List<Integer> meter = null;
        /**
         * Each inner list is its own JSON array of strings, and the inner lists may differ in
         * length.
         */
        @SerializedName("MemberCount")
        public List<List<String>> memberCount = null;

        public List<List<String>> getMemberCount() {
            return memberCount;
        }

        public List<Integer> getMeter() {
            return meter;
        }

        public void setMemberCount(List<List<String>> memberCount) {
            this.memberCount = memberCount;
        }

        public void setMeter(List<Integer> meter) {
            this.meter = meter;
        }
    }
}
