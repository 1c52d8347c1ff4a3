/*
 * Date-picker callback for the profile edit screen: it writes the chosen date into a shared
 * Calendar and shows it as MM/dd/yyyy in the owner activity's birth-date field.
 */
package app.dashboard.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileEditActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {

    private final ProfileEditActivity.BirthDateHandler owner;
    private final Calendar calendar;

    public BirthDateSetListener(ProfileEditActivity.BirthDateHandler owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based like
        // the picker's monthOfYear, so 4 March 1990 arrives as month 2 and is shown as
        // "03/04/1990".
        calendar.set(1, year);
        calendar.set(2, monthOfYear);
        calendar.set(5, dayOfMonth);
        owner.activity.dobEdit.setText(new SimpleDateFormat("MM/dd/yyyy").format(calendar.getTime()));
    }
}
