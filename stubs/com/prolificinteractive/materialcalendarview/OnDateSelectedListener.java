// Stand-in for OnDateSelectedListener of material-calendarview 2.0 (the served 1.4.3 AAR can't load here): told when
// the user taps a day of a MaterialCalendarView.
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

public interface OnDateSelectedListener {
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
