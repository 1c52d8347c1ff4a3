/*
 * Opens a time picker for the MealEntrySheet, starting at the device's current hour and minute and
 * using a 12-hour display. The chosen time goes to a TimeSetListener, which can reach the sheet
 * through this listener.
 */
package app.diet.dialog;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

public class TimePickerClickListener implements View.OnClickListener {

    public final MealEntrySheet sheet;

    public TimePickerClickListener(MealEntrySheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(sheet.getContext(), new TimeSetListener(TimePickerClickListener.this), hour, minute, false);
        timePickerDialog.show();
    }
}
