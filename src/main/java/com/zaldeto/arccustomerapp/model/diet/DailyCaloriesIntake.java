package com.zaldeto.arccustomerapp.model.diet;

import k.p.c.c0.b;

/**
 * Holds one day's calorie total, keyed by date, with both values stored as text.
 */
public class DailyCaloriesIntake {

    @b("Date")
    public String recordDate;

    @b("DailyEarnedCalories")
    public String dailyEarnedCalories;

    /**
     * This is the only constructor, so the class has no no-argument constructor. Any code that
     * builds instances must supply both values.
     */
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
