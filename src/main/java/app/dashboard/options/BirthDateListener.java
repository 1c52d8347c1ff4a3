/*
 * Handles the date chosen in the date-of-birth picker: it copies year, month and day into the
 * shared Calendar, keeping that calendar's time-of-day fields, and shows the result as text in the
 * owning activity's date field.
 */
package app.dashboard.options;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zaldeto.arccustomerapp.view.newMember.CompleteProfileActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes the picked date into the profile form's date-of-birth field as MM/dd/yyyy.
 */
public class BirthDateListener implements DatePickerDialog.OnDateSetListener {

    public final CompleteProfileActivity.DateOfBirthPicker owner;
    public final Calendar calendar;

    public BirthDateListener(CompleteProfileActivity.DateOfBirthPicker owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // Calendar.MONTH is zero-based like the picker's month, so the value passes through
        // unchanged; the MM pattern prints it one-based.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // Example: 5 March 1990 is formatted as "03/05/1990".
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        owner.activity.dobField.setLabelValue(sdf.format(calendar.getTime()));
    }
}
