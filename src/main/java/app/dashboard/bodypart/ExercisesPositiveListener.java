/*
 * Dialog listener that lets the exit prompt of ExercisesActivity start the workout through
 * ExercisesActivity.startWorkout.
 */
package app.dashboard.bodypart;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;

/**
 * Starts the workout only on the positive button.
 */
public class ExercisesPositiveListener implements DialogInterface.OnClickListener {
    public final ExercisesActivity.ExitPrompt exerciseHolder;

    public ExercisesPositiveListener(ExercisesActivity.ExitPrompt exitPrompt) {
        this.exerciseHolder = exitPrompt;
    }

    public void onClick(DialogInterface dialog, int which) {
        // -1 is the value of DialogInterface.BUTTON_POSITIVE; the negative and neutral buttons
        // pass with no action.
        if (which == -1) {
            ExercisesActivity.startWorkout(this.exerciseHolder.activity);
        }
    }
}
