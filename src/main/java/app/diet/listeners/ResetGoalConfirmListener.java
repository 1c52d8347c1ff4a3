/*
 * Performs the goal reset from the diet days screen. It sets lastScreen to "1", shows a wait
 * spinner, and sends a goal request whose fields are all empty except the last, which carries
 * lastScreen, with the activity set as listener.
 */
package app.diet.listeners;

import android.content.DialogInterface;

import diet.api.callback.DietApiClient;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;

public class ResetGoalConfirmListener implements DialogInterface.OnClickListener{
	public final ResetGoalClickListener owner;

	public ResetGoalConfirmListener(ResetGoalClickListener listener){
		this.owner=listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which){
		DietDaysActivity activity=owner.activity;
		activity.lastScreen="1";
		UiHelper.showWaitProgress(activity);
		DietApiClient dietApiClient=new DietApiClient(owner.activity);
		dietApiClient.listener=owner.activity;
		dietApiClient.addDietGoalCalories("", "", "", "",
				"", "", "", "", "", "",
				"", "", "", owner.activity.lastScreen);
	}
}
