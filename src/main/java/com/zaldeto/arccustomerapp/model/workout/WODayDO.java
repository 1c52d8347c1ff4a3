/*
 * A value object for one schedule day, built through its constructor rather than from JSON, with
 * equality keyed on title and rest-day flag only.
 */
package com.zaldeto.arccustomerapp.model.workout;

public class WODayDO {
    public String title;
    public String workoutName = "";
    public boolean isRestDay;

    public WODayDO(String title, String workoutName, boolean isRestDay) {
        this.title = title;
        this.workoutName = workoutName;
        this.isRestDay = isRestDay;
    }

    /**
     * workoutName is ignored, so days with the same title and flag are equal whatever workout they
     * name; a null title throws NullPointerException here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WODayDO woDayDO = (WODayDO) o;

        if (isRestDay != woDayDO.isRestDay) return false;
        return title.equals(woDayDO.title);
    }

    public String getTitle() {
        return title;
    }

    public String getWorkoutName() {
        return workoutName;
    }

    /**
     * For title "A" (hash 65), a rest day gives 31*65+1 = 2016, otherwise 2015. Changing title or
     * isRestDay after adding to a HashSet hides the entry.
     */
    @Override
    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + (isRestDay ? 1 : 0);
        return result;
    }

    public boolean isRestDay() {
        return isRestDay;
    }

    public void setRestDay(boolean restDay) {
        isRestDay = restDay;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWorkoutName(String workoutName) {
        this.workoutName = workoutName;
    }
}
