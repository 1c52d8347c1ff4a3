/*
 * Holds today's opening status decoded by Gson: an IsOpen value, the day name, and the opening and
 * closing times. None of the four fields has a default, so a key missing from the JSON leaves its
 * field null.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class TodayGymOpenstatusDO {

    /**
     * Kept as text, not a boolean, so callers compare its string value.
     */
    @SerializedName("IsOpen")
    public String isOpen;

    @SerializedName("TodayOpenTime")
    public String todayOpenTime;

    @SerializedName("TodayDay")
    public String todayDay;

    @SerializedName("TodayCloseTime")
    public String todayCloseTime;


    public String getIsOpen() {
        return isOpen;
    }

    public String getTodayCloseTime() {
        return todayCloseTime;
    }

    public String getTodayDay() {
        return todayDay;
    }

    public String getTodayOpenTime() {
        return todayOpenTime;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setTodayCloseTime(String todayCloseTime) {
        this.todayCloseTime = todayCloseTime;
    }

    public void setTodayDay(String todayDay) {
        this.todayDay = todayDay;
    }

    public void setTodayOpenTime(String todayOpenTime) {
        this.todayOpenTime = todayOpenTime;
    }
}
