/*
 * Logs a meal item when its log icon is tapped, sending its quantity, units, macros, calories and
 * ids to the shared DietPlanActions callback. If the adapter carries afterAction, that is called
 * afterwards.
 */
package app.diet.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;

public class MealItemLogClickListener implements View.OnClickListener {
    public final MealItemAdapter adapter;

    public MealItemLogClickListener(MealItemAdapter adapter1) {
        adapter = adapter1;
    }

    @Override
    public void onClick(View v) {
        int pos1 = (int) v.getTag();
        CustomerDietPlanDO.DietPlanDO.MealItem mi = adapter.items.get(pos1);
        // Null record and master item ids become empty strings; true and the meal and item indexes
        // complete the call. The same call is made by the name listener.
        adapter.callback.saveFullProfile(adapter.context, adapter.mealId, mi.getItemId(), mi.getQuantity(),
                mi.getQuantityUnits(), mi.getProtiensInGms(), mi.getFatsInGms(), mi.getCarbsInGms(),
                mi.getFibersInGms(), mi.getCalories(), (mi.getRecordId() == null ? "" : mi.getRecordId()),
                (mi.getMasterItemId() == null ? "" : mi.getMasterItemId()), true, adapter.mealIndex, pos1);
        // The save is requested before this notification.
        if (adapter.afterAction != null) {
            adapter.afterAction.onAlternateChosen();
        }
    }
}
