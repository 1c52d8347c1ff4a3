/*
 * Dialog button handler for the exercise log: the positive button reloads the set logs, and any
 * other button clears the log fields.
 */
package app.workout.log;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final ExerciseLogActivity.ExerciseLogConfirmHandler handler;

    public ConfirmDialogClickListener(ExerciseLogActivity.ExerciseLogConfirmHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positive button
        if (which == -1) {
            // -1 is DialogInterface.BUTTON_POSITIVE; both calls act on the activity held by the
            // handler.
            ExerciseLogActivity.loadSetLogs(handler.activity);
        } else {
            ExerciseLogActivity.resetLogFields(handler.activity);
        }
    }
}
