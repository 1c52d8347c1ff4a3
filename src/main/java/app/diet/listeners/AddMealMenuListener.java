/*
 * Opens a blank meal-entry sheet when the popup's add-meal item is picked, then shows it
 * non-cancelable through the owner activity's fragment manager.
 */
package app.diet.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.diet.dialog.MealEntrySheet;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity;
import com.ydl.nutrivibes.R;

public class AddMealMenuListener implements PopupMenu.OnMenuItemClickListener{

	public final DietPlanActivity.MenuClickListener owner;

	public AddMealMenuListener(DietPlanActivity.MenuClickListener owner){
		this.owner=owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item){
		if(item.getItemId()==R.id.addMeal){
			// These fields are static, so they are shared by every sheet; they are reset here so
			// nothing from an earlier entry carries into the new one.
			MealEntrySheet.mealId="";
			MealEntrySheet.mealName="";
			MealEntrySheet.mealTime="";
			MealEntrySheet.noteMode=false;
			MealEntrySheet mealEntrySheet=new MealEntrySheet();
			mealEntrySheet.setCancelable(false);
			mealEntrySheet.show(owner.activity.getSupportFragmentManager(), "");
		}
		// Returning false leaves every click unconsumed, the add-meal item included.
		return false;
	}
}
