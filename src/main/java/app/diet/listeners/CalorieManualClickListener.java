/*
 * Opens the calorie goal screen from the diet days screen, passing "screenType" as "manual" and
 * "saveApiCall" as true; the calculate listener differs only in that mode string.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diet.CalorieGoalActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;

public class CalorieManualClickListener implements View.OnClickListener{

	public final DietDaysActivity activity;

	public CalorieManualClickListener(DietDaysActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v){
		Intent i=new Intent(activity, CalorieGoalActivity.class);
		i.putExtra("screenType", "manual");
		i.putExtra("saveApiCall",true);
		activity.startActivity(i);
	}
}
