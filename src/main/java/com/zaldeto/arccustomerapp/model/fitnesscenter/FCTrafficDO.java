/*
 * Carries one traffic snapshot for a fitness center: a meter percentage, a list of integer meter
 * readings, the current time, and total, female and male check-in counts.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Counts and the percentage arrive as strings, so arithmetic needs parsing first. For example,
 * "12" and "8" parse to 12 and 8 and sum to 20, and nothing here makes that sum equal
 * totalCheckins.
 */
public class FCTrafficDO {

    @SerializedName("GymMeterPercent")
    public String gymMeterPercent;
    /**
     * Gson decodes each JSON array element as an Integer. The list is null when ListGymMeter is
     * absent, so callers must check for null before iterating.
     */
    @SerializedName("ListGymMeter")
    public List<Integer> listGymMeter=null;

    public String getTimeNow() {
        return timeNow;
    }

    public void setTimeNow(String timeNow) {
        this.timeNow = timeNow;
    }

    /**
     * timeNow has no initializer and is kept as text in whatever format the JSON supplies.
     */
    @SerializedName("TimeNow")
    public String timeNow ;
    @SerializedName("TotalCheckins")
    public String totalCheckins;
    @SerializedName("TotalFemaleCheckins")
    public String totalFemaleCheckins;
    @SerializedName("TotalMaleCheckins")
    public String totalMaleCheckins;

    public String getGymMeterPercent() {
        return gymMeterPercent;
    }

    public void setGymMeterPercent(String gymMeterPercent) {
        this.gymMeterPercent = gymMeterPercent;
    }

    public List<Integer> getListGymMeter() {
        return listGymMeter;
    }

    public void setListGymMeter(List<Integer> listGymMeter) {
        this.listGymMeter = listGymMeter;
    }

    public String getTotalCheckins() {
        return totalCheckins;
    }

    public void setTotalCheckins(String totalCheckins) {
        this.totalCheckins = totalCheckins;
    }

    public String getTotalFemaleCheckins() {
        return totalFemaleCheckins;
    }

    public void setTotalFemaleCheckins(String totalFemaleCheckins) {
        this.totalFemaleCheckins = totalFemaleCheckins;
    }

    public String getTotalMaleCheckins() {
        return totalMaleCheckins;
    }

    public void setTotalMaleCheckins(String totalMaleCheckins) {
        this.totalMaleCheckins = totalMaleCheckins;
    }

}
