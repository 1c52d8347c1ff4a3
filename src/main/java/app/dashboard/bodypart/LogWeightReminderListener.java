/*
 * Answers a prompt on the workout-days screen. The positive button opens a log-weight reminder
 * dialog fragment, and the prompt is closed whatever the choice.
 */
package app.dashboard.bodypart;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import app.fitness.dialog.ReminderFragment;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;

public class LogWeightReminderListener implements DialogInterface.OnClickListener {
    public final WorkoutDaysActivity activity;

    public LogWeightReminderListener(WorkoutDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            DialogFragment reminderDialog = ReminderFragment.newInstance("logWeightReminder");
            // The fragment is not cancelable, so it closes only through its own controls. It is
            // shown with an empty tag.
            reminderDialog.setCancelable(false);
            reminderDialog.show(this.activity.getSupportFragmentManager(), "");
        }

        dialog.dismiss();
    }
}
