/*
 * Asks for confirmation before a goal reset on the diet days screen; ResetGoalConfirmListener
 * carries out the reset and reaches the activity through this listener.
 */
package app.diet.listeners;

import android.view.View;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;

public class ResetGoalClickListener implements View.OnClickListener{
	public final DietDaysActivity activity;

	public ResetGoalClickListener(DietDaysActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v){
		UiHelper.showConfirmDialog(this.activity, "If you have an existing goal, it would be deleted. All your logged food data, if any, would be still available. Click on 'Yes' to proceed", "Alert", "Yes", "", new ResetGoalConfirmListener(this));
	}
}
