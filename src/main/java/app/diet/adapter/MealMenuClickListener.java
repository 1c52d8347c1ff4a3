/*
 * Opens the edit popup for a meal row. It looks up the plan by the tag's row index and passes the
 * plan and index to MealEditMenuListener.
 */
package app.diet.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;
import com.ydl.nutrivibes.R;

public class MealMenuClickListener implements View.OnClickListener {
    public final DietPlanAdapter adapter;
    public final DietPlanAdapter.DietPlanViewHolder holder;

    public MealMenuClickListener(DietPlanAdapter adapter1, DietPlanAdapter.DietPlanViewHolder holder1) {
        adapter = adapter1;
        holder = holder1;
    }

    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag();
        CustomerDietPlanDO.DietPlanDO dp = adapter.plans.get(pos);
        // Anchored to the bound holder's editImage; the holder and the tag are both set for the
        // same row in the same bind.
        PopupMenu popup = new PopupMenu(adapter.context, holder.editImage);
        popup.inflate(R.menu.meal_edit_menu);
        popup.setOnMenuItemClickListener(new MealEditMenuListener(this, dp, pos));
        popup.show();
    }
}
