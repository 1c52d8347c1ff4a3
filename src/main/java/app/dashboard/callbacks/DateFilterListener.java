/*
 * Applies a date picked in a date dialog to the check-ins screen. The chosen day is written into
 * the shared calendar and shown as "dd MMM yyyy". It is then used to rebuild the activity's
 * dayLogs from the body-part session log entries recorded on that day. Either the log list or a
 * no-data label is shown, and the month calendar view is moved to that day and selects it.
 */
package app.dashboard.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity.CalendarHolder;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateFilterListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final CalendarHolder listener;

    public DateFilterListener(CalendarHolder calendarHolder, Calendar calendar2) {
        this.listener = calendarHolder;
        this.calendar = calendar2;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // The dialog reports a zero-based month, which can be stored directly because Calendar
        // months are also zero-based.
        this.calendar.set(Calendar.YEAR, i);
        this.calendar.set(Calendar.MONTH, i2);
        this.calendar.set(Calendar.DAY_OF_MONTH, i3);
        // The "yyyy-MM-dd" text is the key for matching log entries; the second format is only for
        // display.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(this.calendar.getTime());
        String format2 = new SimpleDateFormat("dd MMM yyyy").format(this.calendar.getTime());
        this.listener.activity.dateSelectedText.setText(format2);
        // Clearing first keeps entries from an earlier pick out of the rebuilt list.
        this.listener.activity.dayLogs.clear();
        if (this.listener.activity.detailedStats.getBodyPartSessionsLog().size() > 0) {
            for (int i4 = 0; i4 < this.listener.activity.detailedStats.getBodyPartSessionsLog().size(); i4++) {
                // Each log date is parsed with "EEEE dd MMM yyyy hh:mm a" and reformatted to
                // "yyyy-MM-dd", which drops the time of day, so any entry from the chosen day
                // matches.
                if (this.listener.activity.detailedStats.getBodyPartSessionsLog().get(i4).getLogDate().trim() != null && UiHelper.formatDate(UiHelper.parseDate(this.listener.activity.detailedStats.getBodyPartSessionsLog().get(i4).getLogDate(), "EEEE dd MMM yyyy hh:mm a"), "yyyy-MM-dd").equals(format)) {
                    TotalCheckInsActivity totalCheckInsActivity = this.listener.activity;
                    totalCheckInsActivity.dayLogs.add(totalCheckInsActivity.detailedStats.getBodyPartSessionsLog().get(i4));
                }
            }
        }
        // The adapter is notified once, after dayLogs has been fully rebuilt.
        this.listener.activity.sessionLogAdapter.notifyDataSetChanged();
        if (this.listener.activity.dayLogs.size() > 0) {
            UiHelper.hideViews(this.listener.activity.noDataLabel);
            UiHelper.showViews(this.listener.activity.sessionLogLabel);
            TotalCheckInsActivity totalCheckInsActivity2 = this.listener.activity;
            // When there are matches, the session log label, list and date text are shown, and the
            // list gets a linear layout with the shared adapter.
            UiHelper.showViews(totalCheckInsActivity2.sessionLogLabel, totalCheckInsActivity2.checkInRecyclerView, totalCheckInsActivity2.dateSelectedText);
            TotalCheckInsActivity totalCheckInsActivity3 = this.listener.activity;
            totalCheckInsActivity3.checkInRecyclerView.setLayoutManager(new LinearLayoutManager(totalCheckInsActivity3));
            TotalCheckInsActivity totalCheckInsActivity4 = this.listener.activity;
            totalCheckInsActivity4.checkInRecyclerView.setAdapter(totalCheckInsActivity4.sessionLogAdapter);
            this.listener.activity.checkInRecyclerView.setNestedScrollingEnabled(false);
        } else {
            // When there are no matches, the list is hidden and the no-data label is shown beside
            // the session log label and date text.
            UiHelper.hideViews(this.listener.activity.checkInRecyclerView);
            TotalCheckInsActivity totalCheckInsActivity5 = this.listener.activity;
            UiHelper.showViews(totalCheckInsActivity5.sessionLogLabel, totalCheckInsActivity5.noDataLabel, totalCheckInsActivity5.dateSelectedText);
        }
        this.listener.activity.calendarView.setSelected(true);
        // CalendarDay months are one-based, so one is added to the zero-based Calendar month; for
        // example, index 2 becomes month 3.
        this.listener.activity.calendarView.setSelectedDate(CalendarDay.from(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH) + 1, this.calendar.get(Calendar.DAY_OF_MONTH)));
        this.listener.activity.calendarView.setCurrentDate(CalendarDay.from(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH) + 1, this.calendar.get(Calendar.DAY_OF_MONTH)));
    }
}
