/*
 * Closes the diet days screen when clicked. If the screen was opened with a "screen" extra of
 * "notification" (trimmed, in any case), it first starts the home page when a user id is stored,
 * or the sign-in screen otherwise.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;

import app.util.AppPreferences;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

public class DietDaysNotificationClickListener implements View.OnClickListener{

	public final DietDaysActivity activity;

	public DietDaysNotificationClickListener(DietDaysActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v){
		if(activity.getIntent().getStringExtra("screen")!=null && activity.getIntent().getStringExtra("screen").trim().equalsIgnoreCase("notification")){
			Intent i;
			// An empty stored user id counts as signed out, and so does the empty default used
			// when none is saved.
			if(!AppPreferences.getInstance().getString(AppPreferences.userId, "").equals("")){
				i=new Intent(activity, AppHomePageActitvity.class);
			} else{
				i=new Intent(activity, ArcSignIn.class);
				i.putExtra("isSignIn", true);
			}
			activity.startActivity(i);
		}
		activity.finish();
	}
}
