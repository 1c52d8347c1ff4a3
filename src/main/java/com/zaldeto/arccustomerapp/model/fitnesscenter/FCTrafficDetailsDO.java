/*
 * Holds check-in traffic decoded by Gson from one JSON object: a MeterData array of per-day
 * entries and a Session string. Each Meter entry gives a day label and the total, male and female
 * check-in counts, all as strings, so callers parse them before any arithmetic.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FCTrafficDetailsDO {

    /**
     * Stays null when MeterData is absent from the JSON, so check it before iterating.
     */
    @SerializedName("MeterData")
    public List<Meter> meter = null;

    @SerializedName("Session")
    public String session = "";

    public List<Meter> getMeter() {
        return meter;
    }

    public String getSession() {
        return session;
    }

    public void setMeter(List<Meter> meter) {
        this.meter = meter;
    }

    public void setSession(String session) {
        this.session = session;
    }

    /**
     * One entry of MeterData. As a non-static inner class, each instance is tied to an enclosing
     * FCTrafficDetailsDO.
     */
    public class Meter {

        @SerializedName("Day")
        public String day = "";

        @SerializedName("TotalCheckins")
        public String totalCheckins = "";

        @SerializedName("Males")
        public String males = "";

        @SerializedName("Females")
        public String females = "";

        public String getDay() {
            return day;
        }

        public String getFemales() {
            return females;
        }

        public String getMales() {
            return males;
        }

        public String getTotalCheckins() {
            return totalCheckins;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setFemales(String females) {
            this.females = females;
        }

        public void setMales(String males) {
            this.males = males;
        }

        public void setTotalCheckins(String totalCheckins) {
            this.totalCheckins = totalCheckins;
        }
    }

}
