/*
 * Opens a themed date picker for the report's start date, set to today and limited to the sheet's
 * allowed range. A new calendar is made on each click and passed to the set listener, so an
 * earlier pick does not carry into the next dialog.
 */
package app.report;

import android.app.DatePickerDialog;
import android.view.View;

import com.ydl.nutrivibes.R;

import java.util.Calendar;

public class StartDateClickListener implements View.OnClickListener {
  public final Calendar startCalendar;
  public final Calendar endCalendar;
  public final ReportFragment fragment;

  @Override public void onClick(View v) {
    final Calendar calendar = Calendar.getInstance();
    DatePickerDialog datePickerDialog =
        new DatePickerDialog(fragment.rootView.getContext(), R.style.CustomDatePickerDialogTheme,
            new ReportStartDateSetListener(this, calendar), calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

    // These bounds come from the calendars shared with the end-date picker, so both dialogs allow
    // the same span.
    datePickerDialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
    datePickerDialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
    datePickerDialog.show();
  }

  public StartDateClickListener(ReportFragment fragment, Calendar startCalendar,
      Calendar endCalendar) {
    this.fragment = fragment;
    this.startCalendar = startCalendar;
    this.endCalendar = endCalendar;
  }
}
