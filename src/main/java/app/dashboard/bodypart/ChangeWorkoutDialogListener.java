/*
 * Handles the confirmation dialog that StartWorkoutClickListener shows before changing an already
 * set workout; on OK it starts ExercisesActivity with the fragment's current selection.
 */
package app.dashboard.bodypart;

import android.content.DialogInterface;

import com.ydl.nutrivibes.R;

public class ChangeWorkoutDialogListener implements DialogInterface.OnClickListener {
    public final StartWorkoutClickListener listener;

    public ChangeWorkoutDialogListener(StartWorkoutClickListener startWorkoutClickListener) {
        this.listener = startWorkoutClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button continues; for any other button this listener does nothing.
        if (which != DialogInterface.BUTTON_POSITIVE) return;
        BodyPartWiseWorkoutFragment fragment = this.listener.fragment;
        // The flag is read again from the button text at click time, just as
        // StartWorkoutClickListener reads it, and the current selection is passed with isTodayWO
        // set to true.
        boolean askSilentCall = fragment.startButton.getText().toString().equals(this.listener.fragment.getResources().getString(R.string.lbl_workout_start));
        BodyPartWiseWorkoutFragment current = this.listener.fragment;
        BodyPartWiseWorkoutFragment.startExercises(fragment, askSilentCall, current.selectedIds, current.selectedTitle, true);
    }
}
