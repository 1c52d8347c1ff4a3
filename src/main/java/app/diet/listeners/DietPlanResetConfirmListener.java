/*
 * On a click in the reset confirmation, sets the diet plan activity's unusedText to "1" and shows
 * a wait spinner. It then sends a goal request whose fields are all empty except that value.
 */
package app.diet.listeners;

import android.content.DialogInterface;

import diet.api.callback.DietApiClient;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity;

public class DietPlanResetConfirmListener implements DialogInterface.OnClickListener{

	public final DietPlanActivity.ResetGoalButtonListener owner;

	public DietPlanResetConfirmListener(DietPlanActivity.ResetGoalButtonListener owner){
		this.owner=owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which){
		DietPlanActivity activity=owner.activity;
		activity.unusedText="1";
		UiHelper.showWaitProgress(activity);
		DietApiClient dietApiClient=new DietApiClient(owner.activity);
		// The listener is set before addDietGoalCalories is called, so the client already has it
		// when the request starts.
		dietApiClient.listener=owner.activity;
		dietApiClient.addDietGoalCalories("", "", "", "",
				"", "", "", "", "", "",
				"", "", "", owner.activity.unusedText);
	}
}
