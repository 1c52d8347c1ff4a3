/*
 * Handles taps on a meal item's description text. It sends the same saveFullProfile call as the
 * log icon, then notifies afterAction when present.
 */
package app.diet.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;

public class MealItemNameClickListener implements View.OnClickListener {
    public final MealItemAdapter adapter;

    public MealItemNameClickListener(MealItemAdapter adapter1) {
        adapter = adapter1;
    }

    @Override
    public void onClick(View v) {
        int pos1 = (int) v.getTag();
        CustomerDietPlanDO.DietPlanDO.MealItem mi = adapter.items.get(pos1);
        // The arguments match MealItemLogClickListener exactly, including the true flag, so
        // tapping the name and tapping the log icon lead to the same callback.
        adapter.callback.saveFullProfile(adapter.context, adapter.mealId, mi.getItemId(), mi.getQuantity(),
                mi.getQuantityUnits(), mi.getProtiensInGms(), mi.getFatsInGms(), mi.getCarbsInGms(), mi.getFibersInGms(),
                mi.getCalories(), (mi.getRecordId() == null ? "" : mi.getRecordId()),
                (mi.getMasterItemId() == null ? "" : mi.getMasterItemId()), true, adapter.mealIndex, pos1);

        // Null in the normal mode, so only the second mode gets this extra notification.
        if (adapter.afterAction != null) {
            adapter.afterAction.onAlternateChosen();
        }
    }
}
