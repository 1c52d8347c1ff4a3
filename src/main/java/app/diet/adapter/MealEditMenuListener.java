/*
 * Handles the meal popup menu opened by MealMenuClickListener. Choosing editMeal sends the meal's
 * id, name and time, plus the row position, to the adapter's DietPlanActions callback.
 */
package app.diet.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;
import com.ydl.nutrivibes.R;

public class MealEditMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CustomerDietPlanDO.DietPlanDO plan;
    public final MealMenuClickListener owner;
    public final int position;

    public MealEditMenuListener(MealMenuClickListener owner1, CustomerDietPlanDO.DietPlanDO plan1, int position1) {
        owner = owner1;
        plan = plan1;
        position = position1;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any menu id other than editMeal does nothing.
        if (item.getItemId() == R.id.editMeal) {
            DietPlanAdapter adapter1 = owner.adapter;
            // The three empty strings and the trailing 0 fill slots that MealNoteClickListener
            // uses for the note, an "ADD_NOTE" marker and an item index.
            adapter1.callback.saveProfileFields(adapter1.context, plan.getMealId(), plan.getMealName(),
                    plan.getMealTime(), "", "", "", position, 0);
        }
        // Returns false for every id, so the click is never reported as consumed.
        return false;
    }
}
