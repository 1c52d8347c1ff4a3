/*
 * Writes the date picked in the customer form's birth-date dialog into the form's date field, day
 * first. The caller's calendar is updated in place, so it keeps the last picked date.
 */
package app.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zaldeto.arccustomerapp.view.dashboard.bleedFit.CustomerInformationFormActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CustomerDateSetListener implements DatePickerDialog.OnDateSetListener {
  public final CustomerInformationFormActivity.DobClickListener parent;
  public final Calendar calendar;

  @Override public void onDateSet(DatePicker view, int year, int month, int day) {
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    // The picker's month is zero-based like Calendar's, so it is set as is; SimpleDateFormat
    // prints month 0 as 01.
    calendar.set(Calendar.DAY_OF_MONTH, day);
    String myFormat = "dd/MM/yyyy";
    SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
    parent.activity.dobInputLayout.setLabelValue(sdf.format(calendar.getTime()));
  }

  public CustomerDateSetListener(CustomerInformationFormActivity.DobClickListener parent,
      Calendar calendar) {
    this.parent = parent;
    this.calendar = calendar;
  }
}
