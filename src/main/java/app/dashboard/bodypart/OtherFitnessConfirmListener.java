/*
 * Reacts to the confirm dialog's click: the positive button marks the owning activity as checked
 * in, starts a checkout, and shows a wait indicator.
 */
package app.dashboard.bodypart;

import android.content.DialogInterface;

import app.fitness.callback.FitnessCenterService;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.view.dashboard.workout.OtherFitnessDetailsActivity.ConfirmDialog;

public class OtherFitnessConfirmListener implements DialogInterface.OnClickListener {
    public final ConfirmDialog owner;

    public OtherFitnessConfirmListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button leaves the activity untouched.
        if (which != DialogInterface.BUTTON_POSITIVE) return;
        // The flag is set before the checkout call begins.
        this.owner.activity.checkedIn = true;
        (new FitnessCenterService(this.owner.activity, OtherFitnessConfirmListener.class.getName())).checkout();
        UiHelper.showWaitProgress(this.owner.activity);
    }
}
