/*
 * Opens a themed date picker for the report's start date. It starts on today and is capped at
 * today, so no future day can be chosen; StartDateListener writes the picked day back.
 */
package app.fitness.dialog;

import android.app.DatePickerDialog;
import android.view.View;

import com.ydl.nutrivibes.R;

import java.util.Calendar;

public class StartDateClickListener implements View.OnClickListener {
    public final WorkoutReportFragment owner;

    public StartDateClickListener(WorkoutReportFragment workoutReportFragment) {
        this.owner = workoutReportFragment;
    }

    @Override
    public void onClick(View view) {
        Calendar now = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH, which is the
        // order the picker's arguments expect.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.owner.rootView.getContext(), R.style.CustomDatePickerDialogTheme, new StartDateListener(this, now), now.get(1), now.get(2), now.get(5));
        datePickerDialog.getDatePicker().setMaxDate(now.getTimeInMillis());
        datePickerDialog.show();
    }
}
