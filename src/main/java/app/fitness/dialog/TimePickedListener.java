/*
 * Turns the hour and minute from the reminder time picker into 12-hour text with an AM or PM
 * suffix and writes it into the reminder fragment's time field.
 */
package app.fitness.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public class TimePickedListener implements TimePickerDialog.OnTimeSetListener {

    public final TimePickerClickListener owner;

    public TimePickedListener(TimePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int i, int i1) {
        String format;
        // Hours 0 to 11 are AM and 12 to 23 are PM. Hour 12 is shown as it is, so 12:05 becomes
        // "12:05 PM", while 15:30 becomes "03:30 PM".
        if (i < 12) {
            format = "AM";
        } else {
            format = "PM";
        }
        if(i>12){
            owner.fragment.timeEditText.setText(String.format("%02d:%02d", (i-12), i1)+" "+format);
        } else {
            owner.fragment.timeEditText.setText(String.format("%02d:%02d", i, i1) + " " + format);
        }
    }
}
