/*
 * Ignores every dialog button click and keeps no reference to the owner it is built with.
 */
package app.diet.listeners;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity;

public class DietPlanNoOpListener implements DialogInterface.OnClickListener{
	public DietPlanNoOpListener(DietPlanActivity.InfoClickListener owner){
	}

	@Override
	public void onClick(DialogInterface dialog, int which){

	}
}
