/*
 * Receives the day picked in the end-date dialog and writes it into the report's end-date field as
 * yyyy-MM-dd text.
 */
package app.fitness.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EndDateListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final EndDateClickListener clickListener;

    public EndDateListener(EndDateClickListener endDateClickListener, Calendar calendar) {
        this.clickListener = endDateClickListener;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged, and
        // month 0 formats as 01. The calendar is the one created for this click, so changing it
        // affects nothing else.
        this.calendar.set(1, i);
        this.calendar.set(2, i2);
        this.calendar.set(5, i3);
        this.clickListener.owner.endDateInput.setText(new SimpleDateFormat("yyyy-MM-dd").format(this.calendar.getTime()));
    }
}
