// Stand-in for CalendarDay of material-calendarview 2.0 (the served 1.4.3 AAR can't load here): one day, with 1-based
// months, whose date is a java.time.LocalDate.
package com.prolificinteractive.materialcalendarview;

import java.time.LocalDate;

public final class CalendarDay {
    private final LocalDate date;

    private CalendarDay(LocalDate date) {
        this.date = date;
    }

    /** The day of the given year, month (1 = January) and day of month. */
    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(LocalDate.of(year, month, day));
    }

    static CalendarDay from(LocalDate date) {
        return new CalendarDay(date);
    }

    /** The day as a LocalDate; its toString() is yyyy-MM-dd. */
    public LocalDate getDate() {
        // A java.time.LocalDate here; material-calendarview 2.0 returns ThreeTenABP's
        // org.threeten.bp.LocalDate instead.
        return date;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && date.equals(((CalendarDay) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + date + "}";
    }
}
