package app.dashboard.bodypart;

import android.content.DialogInterface;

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
            h.l.d.g_2 reminderDialog = ReminderFragment.newInstance("logWeightReminder");
            reminderDialog.b(false);
            reminderDialog.a(this.activity.getSupportFragmentManager(), "");
        }

        dialog.dismiss();
    }
}
