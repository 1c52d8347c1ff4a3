/*
 * Confirms a checkout from ExercisesActivity. On the positive button it sets the activity's
 * isReady flag, asks FitnessCenterService, created with this class's name, to check out, and shows
 * a wait indicator; other buttons do nothing.
 */
package app.dashboard.bodypart;

import android.content.DialogInterface;

import app.fitness.callback.FitnessCenterService;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;

public class ExercisesDialogListener implements DialogInterface.OnClickListener {
    public final ExercisesActivity.CheckoutPrompt activityHolder;

    public ExercisesDialogListener(ExercisesActivity.CheckoutPrompt checkoutPrompt) {
        this.activityHolder = checkoutPrompt;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) return;
        this.activityHolder.activity.isReady = true;
        new FitnessCenterService(this.activityHolder.activity, ExercisesDialogListener.class.getName()).checkout();
        UiHelper.showWaitProgress(this.activityHolder.activity);
    }
}
