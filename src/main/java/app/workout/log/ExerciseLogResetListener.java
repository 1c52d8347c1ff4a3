/*
 * Dialog handler for the exercise log. The positive button clears the log fields, empties
 * pendingCustomerWorkoutId and reloads the set logs; any other button only clears the fields.
 */
package app.workout.log;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class ExerciseLogResetListener implements DialogInterface.OnClickListener {

    public final ExerciseLogActivity.ExerciseLogSaveHandler handler;

    public ExerciseLogResetListener(ExerciseLogActivity.ExerciseLogSaveHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE.
        if (which == -1) {
            ExerciseLogActivity.resetLogFields(handler.activity);
            handler.activity.pendingCustomerWorkoutId = "";
            ExerciseLogActivity.loadSetLogs(handler.activity);
        } else {
            // negative button
            ExerciseLogActivity.resetLogFields(handler.activity);
        }
    }
}
