package app.diet.listeners;

import android.content.DialogInterface;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;

/**
 * Handles the change-goal confirmation. Only the positive button clears the diet views and shows
 * the goal options; any button dismisses the dialog.
 */
public class ChangeGoalDialogListener implements DialogInterface.OnClickListener{
	public final ChangeGoalMenuListener owner;

	public ChangeGoalDialogListener(ChangeGoalMenuListener menuListener){
		this.owner=menuListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which){
		if(which==DialogInterface.BUTTON_POSITIVE){
			DietDaysActivity activity=owner.owner.activity;
			UiHelper.hideViews(activity.headerDivider, activity.dietHeaderLayout, activity.dietRecycler, activity.earnedLayout, activity
					.otherImage, activity.notesText);
			// emptyLayout, the one view this handler does not hide, offers the ways to set a new
			// goal.
			UiHelper.showViews(owner.owner.activity.emptyLayout);
		}
		dialog.dismiss();
	}
}
