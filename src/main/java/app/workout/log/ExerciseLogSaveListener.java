package app.workout.log;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

/**
 * Dialog click handler that submits the log for the activity's loggedRecordId when the positive
 * button is pressed.
 */
public class ExerciseLogSaveListener implements DialogInterface.OnClickListener {

    public final ExerciseLogActivity.ExerciseLogSaveHandler handler;

    public ExerciseLogSaveListener(ExerciseLogActivity.ExerciseLogSaveHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) return;
        ExerciseLogActivity activity = handler.activity;
        ExerciseLogActivity.submitLog(activity, activity.loggedRecordId);
    }
}
