/*
 * Holds one dated daily-calorie entry, with both values kept as text. It is filled either by Gson
 * from the Date and DailyEarnedCalories keys or by the two-argument constructor, which sets both
 * fields.
 */
package com.zaldeto.arccustomerapp.model.diet;

import com.google.gson.annotations.SerializedName;

public class DailyCaloriesIntake {

    @SerializedName("Date")
    public String recordDate;

    @SerializedName("DailyEarnedCalories")
    public String dailyEarnedCalories;

    public DailyCaloriesIntake(String recordDate, String dailyEarnedCalories) {
        this.recordDate = recordDate;
        this.dailyEarnedCalories = dailyEarnedCalories;
    }


    public String getDailyEarnedCalories() {
        return dailyEarnedCalories;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setDailyEarnedCalories(String dailyEarnedCalories) {
        this.dailyEarnedCalories = dailyEarnedCalories;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }
}
