/*
 * Dialog click handler that cancels the activity's reminders only on the positive button, then
 * dismisses the dialog whichever button was pressed.
 */
package app.dashboard.bodypart;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;

public class WorkoutDaysRetryListener implements DialogInterface.OnClickListener {
    public final WorkoutDaysActivity activity;

    public WorkoutDaysRetryListener(WorkoutDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE, so negative and neutral clicks skip cancellation.
        if (which == -1) {
            this.activity.cancelReminders();
        }

        dialog.dismiss();
    }
}
