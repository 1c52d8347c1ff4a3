// Stand-in for DayViewDecorator of material-calendarview 2.0 (the served 1.4.3 AAR can't load here): picks the days
// it decorates and decorates them through a DayViewFacade.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
