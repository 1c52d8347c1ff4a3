/*
 * Writes the picked time into the sheet's time field as hh:mm followed by AM or PM.
 */
package app.diet.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final TimePickerClickListener sheet;

    public TimeSetListener(TimePickerClickListener sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        String am_pm = (hour < 12) ? "AM" : "PM";
        // Example: 14:05 gives "02:05 PM". Only hours above 12 are reduced, so noon shows "12:00
        // PM" and midnight shows "00:00 AM".
        if (hour > 12) {
            sheet.sheet.timeInput.setText(String.format("%02d:%02d", hour - 12, minute) + " " + am_pm);
        } else {
            sheet.sheet.timeInput.setText(String.format("%02d:%02d", hour, minute) + " " + am_pm);
        }
    }
}
