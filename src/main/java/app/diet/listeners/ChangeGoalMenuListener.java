/*
 * Asks for a yes/no confirmation when the change-goal item is picked from the diet days popup.
 * ChangeGoalDialogListener handles the answer and reaches the activity through this listener's
 * owner.
 */
package app.diet.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.util.UiHelper;
import com.ydl.nutrivibes.R;

public class ChangeGoalMenuListener implements PopupMenu.OnMenuItemClickListener{
	public final DietDaysMenuClickListener owner;

	public ChangeGoalMenuListener(DietDaysMenuClickListener menuClickListener){
		this.owner=menuClickListener;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item){
		if(item.getItemId()==R.id.changeGoal){
			UiHelper.showOptionsConfirmDialog(owner.activity, "Do you want to change your calories goal?", "Change Goal", "Yes", "No", new ChangeGoalDialogListener(this), true, false);
		}
		return false;
	}
}
