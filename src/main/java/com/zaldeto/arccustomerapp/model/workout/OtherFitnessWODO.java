/*
 * Carries a workout-screen response built by Gson: titles, a next-schedule pair, timer start and
 * end strings, and lists of workouts, sponsored feeds and promotions. No string field has an
 * initializer, so any key missing from the JSON leaves that field null, and the three lists also
 * start null. Accessors pass field values straight through without copies.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.zaldeto.arccustomerapp.model.fitnesscenter.PromotionalDO;
import com.zaldeto.arccustomerapp.model.home.BlogsDO;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OtherFitnessWODO {
    /**
     * Filled from the JSON key FeedTitle, so the Java and JSON names differ here.
     */
    @SerializedName("FeedTitle")
    public String listTitle;
    @SerializedName("NextSchedule")
    public String nextSchedule;
    @SerializedName("NextScheduleTitle")
    public String nextScheduleTitle;
    @SerializedName("CustomerWorkoutExercise")
    public List<WorkoutDO> workouts = null;
    @SerializedName("Sponsored")
    public List<BlogsDO> feeds = null;
    @SerializedName("Promotions")
    public List<PromotionalDO> promotions =  null;
    @SerializedName("ScreenTitle")
    public String screenTitle;
    /**
     * This class does no date parsing, so callers get the server's text unchanged.
     */
    @SerializedName("TimerEndDate")
    public String timerEndDate;
    /**
     * timerStartDate has no getter or setter; only the public field reads or writes it.
     */
    @SerializedName("TimerStartDate")
    public String timerStartDate;

    public List<BlogsDO> getFeeds() {
        return feeds;
    }

    public String getListTitle() {
        return listTitle;
    }

    public String getNextSchedule() {
        return nextSchedule;
    }

    public String getNextScheduleTitle() {
        return nextScheduleTitle;
    }

    public List<PromotionalDO> getPromotions() {
        return promotions;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getTimerEndDate() {
        return timerEndDate;
    }

    /**
     * Returns null, not an empty list, when CustomerWorkoutExercise was absent.
     */
    public List<WorkoutDO> getWorkouts() {
        return workouts;
    }

    public void setFeeds(List<BlogsDO> feeds) {
        this.feeds = feeds;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public void setNextSchedule(String nextSchedule) {
        this.nextSchedule = nextSchedule;
    }

    public void setNextScheduleTitle(String nextScheduleTitle) {
        this.nextScheduleTitle = nextScheduleTitle;
    }

    public void setPromotions(List<PromotionalDO> promotions) {
        this.promotions = promotions;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setTimerEndDate(String timerEndDate) {
        this.timerEndDate = timerEndDate;
    }

    public void setWorkouts(List<WorkoutDO> workouts) {
        this.workouts = workouts;
    }
}
