/*
 * Handles the start button. When the button shows lbl_workout_start and today's workout id is set,
 * the user must first confirm in a dialog. Otherwise ExercisesActivity starts at once with the
 * current body-part selection.
 */
package app.dashboard.bodypart;

import android.view.View;

import com.ydl.nutrivibes.R;

import static app.util.UiHelper.showConfirmDialog;

public class StartWorkoutClickListener implements View.OnClickListener {
    public final BodyPartWiseWorkoutFragment fragment;

    public StartWorkoutClickListener(BodyPartWiseWorkoutFragment bodyPartWiseWorkoutFragment) {
        this.fragment = bodyPartWiseWorkoutFragment;
    }

    public void onClick(View v) {
        // The button's text is the only mode signal; updateView gives it lbl_workout_start only
        // while the user is checked in.
        boolean askSilentCall = this.fragment.startButton.getText().toString().equals(this.fragment.getResources().getString(R.string.lbl_workout_start));
        // For example, checked in with a today id of "" starts directly with the silent flag true;
        // when not checked in it starts directly with the flag false, whatever the id.
        if (!askSilentCall || this.fragment.workoutData.getTodayWOID().equals("")) {
            BodyPartWiseWorkoutFragment bodyPartWiseWorkoutFragment = this.fragment;
            BodyPartWiseWorkoutFragment.startExercises(bodyPartWiseWorkoutFragment, askSilentCall, bodyPartWiseWorkoutFragment.selectedIds, this.fragment.selectedTitle, true);
            return;
        }

        // On OK, ChangeWorkoutDialogListener makes the same start call.
        showConfirmDialog(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.lbl_changing_your_workout),
                this.fragment.getResources().getString(R.string.lbl_changing_workout), "OK", "CANCEL", new ChangeWorkoutDialogListener(this));
    }
}
