/*
 * Answers the reminder confirmation: only the positive button cancels the owner activity's
 * reminders, and any button dismisses the dialog.
 */
package app.diet.listeners;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity;

public class DietPlanClearListener implements DialogInterface.OnClickListener{

	public final DietPlanActivity.ReminderSwitchListener owner;

	public DietPlanClearListener(DietPlanActivity.ReminderSwitchListener owner){
		this.owner=owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which){
		if(which==DialogInterface.BUTTON_POSITIVE){
			owner.activity.cancelReminders();
		}
		dialog.dismiss();
	}
}
