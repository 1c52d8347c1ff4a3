/*
 * Receives the date chosen in the reminder date picker, writes it into the shared Calendar and
 * shows it as day-month-year text in the reminder fragment's date field.
 */
package app.fitness.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickedListener implements DatePickerDialog.OnDateSetListener {

    public final DatePickerClickListener clickListener;
    public final Calendar calendar;

    public DatePickedListener(DatePickerClickListener clickListener, Calendar calendar) {
        this.clickListener = clickListener;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged, and the
        // Calendar keeps the time of day it already held.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // Gives a two-digit day and month and a four-digit year, separated by hyphens.
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        clickListener.fragment.dateEditText.setText(sdf.format(calendar.getTime()));
    }
}
