/*
 * Answers the change-plan confirmation opened from the options menu. The dialog closes on any
 * button, and on the positive one the workout-days screen switches to its empty layout.
 */
package app.dashboard.bodypart;

import android.content.DialogInterface;
import android.view.View;

import app.util.UiHelper;

public class ChangePlanConfirmListener implements DialogInterface.OnClickListener {
    public final ChangePlanMenuListener owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == -1) {
            // Reaches the activity through two owner hops, first the menu listener and then the
            // options menu. No plan data is changed here, only view visibility.
            UiHelper.showViews(new View[]{this.owner.owner.activity.emptyLayout});
            UiHelper.hideViews(new View[]{this.owner.owner.activity.workoutDaysRecycler, this.owner.owner.activity.navBarTitle, this.owner.owner.activity.otherIcon, this.owner.owner.activity.reminderIcon, this.owner.owner.activity.noteLayout});
        }

    }

    public ChangePlanConfirmListener(ChangePlanMenuListener owner) {
        this.owner = owner;
    }
}
