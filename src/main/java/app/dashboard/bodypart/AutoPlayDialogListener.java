/*
 * Handles the buttons of the auto-play exit confirmation dialog, sending the choice to static
 * methods of the exercise screen through the dialog's activity.
 */
package app.dashboard.bodypart;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity.ExitConfirmDialog;

public class AutoPlayDialogListener implements DialogInterface.OnClickListener {
    public final ExitConfirmDialog owner;

    public AutoPlayDialogListener(ExitConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE. The negative button, or any other button, falls
        // through to resetting the set fields.
        if (which == -1) {
            AutoPlayExerciseScreenActivity.autoCheckIn(this.owner.activity);
        } else {
            AutoPlayExerciseScreenActivity.resetSetFields(this.owner.activity);
        }

    }
}
