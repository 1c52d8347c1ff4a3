/*
 * Stores the picked end date in the calendar passed in by the click listener and writes it to the
 * end-date field as yyyy-MM-dd, the pattern the submit step parses. The picker's zero-based month
 * prints one higher, so month 0 becomes 01.
 */
package app.report;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
  public final EndDateClickListener fragment;
  public final Calendar calendar;

  @Override public void onDateSet(DatePicker view, int year, int month, int day) {
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, day);
    String myFormat = "yyyy-MM-dd";
    SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
    fragment.fragment.endDateInput.setText(sdf.format(calendar.getTime()));
  }

  public EndDateSetListener(EndDateClickListener fragment, Calendar calendar) {
    this.fragment = fragment;
    this.calendar = calendar;
  }
}
