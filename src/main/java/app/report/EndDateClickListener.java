/*
 * Opens a themed date picker for the report's end date. It starts at today and is limited to the
 * range held in the sheet's two calendars. Each click makes a new calendar that receives the
 * picked date, and the set listener then fills the end-date field.
 */
package app.report;

import android.app.DatePickerDialog;
import android.view.View;

import com.ydl.nutrivibes.R;

import java.util.Calendar;

public class EndDateClickListener implements View.OnClickListener {
  public final Calendar startCalendar;
  public final Calendar endCalendar;
  public final ReportFragment fragment;

  @Override public void onClick(View v) {
    final Calendar calendar = Calendar.getInstance();
    DatePickerDialog datePickerDialog =
        new DatePickerDialog(fragment.rootView.getContext(), R.style.CustomDatePickerDialogTheme,
            new EndDateSetListener(this, calendar), calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    // These bounds come from the sheet's allowed range, not from the chosen start date, so an end
    // date earlier than the start is caught only on submit.
    datePickerDialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
    datePickerDialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
    datePickerDialog.show();
  }

  public EndDateClickListener(ReportFragment fragment, Calendar startCalendar,
      Calendar endCalendar) {
    this.fragment = fragment;
    this.startCalendar = startCalendar;
    this.endCalendar = endCalendar;
  }
}
