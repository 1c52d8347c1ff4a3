/*
 * Answers the reset dialog of the auto-play exercise screen. Only the positive button acts: it
 * closes the dialog and restarts auto-play on the owner's activity.
 */
package app.dashboard.bodypart;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity.ResetDialog;

public class AutoPlayResetListener implements DialogInterface.OnClickListener {
    public final ResetDialog owner;

    public AutoPlayResetListener(ResetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            // The dialog is dismissed before the reset. Other buttons do nothing here.
            dialog.dismiss();
            AutoPlayExerciseScreenActivity.resetAutoPlay(this.owner.activity);
        }

    }
}
