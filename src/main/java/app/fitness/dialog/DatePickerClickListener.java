/*
 * Opens a themed date picker for the reminder fragment that starts on today and blocks earlier
 * days, and hands the picked date to DatePickedListener together with the same Calendar.
 */
package app.fitness.dialog;

import android.app.DatePickerDialog;
import android.view.View;

import com.ydl.nutrivibes.R;

import java.util.Calendar;

public class DatePickerClickListener implements View.OnClickListener {

    public final ReminderFragment fragment;

    public DatePickerClickListener(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Read once before the dialog is built and passed to setMinDate, so days before today
        // cannot be picked.
        long now = System.currentTimeMillis();
        final Calendar myCalendar = Calendar.getInstance();
        // A new Calendar is made on each click, so the picker always opens on the current date
        // rather than on an earlier choice.
        DatePickerDialog.OnDateSetListener date = new DatePickedListener(this, myCalendar);
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getContext(), R.style.CustomDatePickerDialogTheme, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(now);
        datePickerDialog.show();
    }
}
