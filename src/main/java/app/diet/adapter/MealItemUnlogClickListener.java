/*
 * Handles the meal item delete icon by passing the item's record id and indexes to the callback's
 * scheduleReminder, then notifying afterAction if set.
 */
package app.diet.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;

public class MealItemUnlogClickListener implements View.OnClickListener {
    public final MealItemAdapter adapter;

    public MealItemUnlogClickListener(MealItemAdapter adapter1) {
        adapter = adapter1;
    }

    @Override
    public void onClick(View v) {
        int pos1 = (int) v.getTag();
        CustomerDietPlanDO.DietPlanDO.MealItem mi = adapter.items.get(pos1);
        // The record id is passed as is, without the empty-string substitution the log listener
        // applies. Bind shows this icon only when the id is non-empty.
        adapter.callback.scheduleReminder(adapter.context, mi.getRecordId(), adapter.mealIndex, pos1);
        if (adapter.afterAction != null) {
            adapter.afterAction.onAlternateChosen();
        }
    }
}
