/*
 * Opens a 12-hour time picker that starts at the current hour and minute and passes the picked
 * time to TimePickedListener, which fills the reminder fragment's time field.
 */
package app.fitness.dialog;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

public class TimePickerClickListener implements View.OnClickListener {

    public final ReminderFragment fragment;

    public TimePickerClickListener(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23, which is what the dialog takes even though it displays
        // 12-hour time.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        // The context comes from rootView, so onCreateView must have run before a click arrives.
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                fragment.rootView.getContext(),
                new TimePickedListener(this),
                hour,
                minutes,
                false
        );
        timePickerDialog.show();
    }
}
