// Stand-in for DayViewFacade of material-calendarview 2.0 (the served 1.4.3 AAR can't load here): what decorators
// set on one day cell, the spans for its day number and a background drawable; MaterialCalendarView draws them.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    final List<Object> spans = new ArrayList<>();
    Drawable backgroundDrawable;

    DayViewFacade() {
    }

    /** Adds a span (e.g. a ForegroundColorSpan) over the day number. */
    public void addSpan(Object span) {
        spans.add(span);
    }

    /** Draws the drawable behind the day number; a later decorator's drawable replaces an earlier one. */
    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }
}
