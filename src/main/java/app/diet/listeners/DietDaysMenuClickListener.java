/*
 * Shows the diet plan popup menu, anchored on the activity's otherImage view, on each click; a new
 * menu and a new ChangeGoalMenuListener are built every time.
 */
package app.diet.listeners;

import android.view.View;
import android.widget.PopupMenu;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.ydl.nutrivibes.R;

public class DietDaysMenuClickListener implements View.OnClickListener{
	public final DietDaysActivity activity;

	public DietDaysMenuClickListener(DietDaysActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v){
		PopupMenu menu=new PopupMenu(activity, activity.otherImage);
		menu.inflate(R.menu.diet_plan_menu);
		menu.setOnMenuItemClickListener(new ChangeGoalMenuListener(this));
		menu.show();
	}
}
