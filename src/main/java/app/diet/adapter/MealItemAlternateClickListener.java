/*
 * Handles taps on a meal item's alternate link. If the adapter has afterAction, the tap saves the
 * item through the callback and then notifies afterAction. If not, the tap asks the activity
 * listener to show alternates for that meal and item. The tag's row index and the adapter's
 * mealIndex identify the item in both paths.
 */
package app.diet.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity.MealItemCallback;

public class MealItemAlternateClickListener implements View.OnClickListener {
    public final MealItemAdapter adapter;

    public MealItemAlternateClickListener(MealItemAdapter adapter1) {
        adapter = adapter1;
    }

    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag();
        // Same test as the adapter's bind step, which relabels this link "Click here to log" when
        // afterAction is set.
        if (adapter.afterAction != null) {
            CustomerDietPlanDO.DietPlanDO.MealItem mi = adapter.items.get(pos);
            // Unlike the log and name listeners, this passes false in the boolean slot. Null
            // record and master item ids are sent as empty strings.
            adapter.callback.saveFullProfile(adapter.context, adapter.mealId, mi.getItemId(), mi.getQuantity(),
                    mi.getQuantityUnits(), mi.getProtiensInGms(), mi.getFatsInGms(), mi.getCarbsInGms(), mi.getFibersInGms(),
                    mi.getCalories(), (mi.getRecordId() == null ? "" : mi.getRecordId()),
                    (mi.getMasterItemId() == null ? "" : mi.getMasterItemId()), false, adapter.mealIndex, pos);
        } else {
            // With no listener the tap does nothing. afterAction is null in this branch, so
            // returning early skips nothing else.
            if (adapter.listener == null) {
                return;
            }
            // The activity opens the alternate foods sheet for this meal item
            MealItemCallback listener = (MealItemCallback) adapter.listener;
            // Throws ClassCastException if the supplied listener does not implement
            // MealItemCallback.
            listener.onAlternatePressed(adapter.mealIndex, pos);
        }
        // Runs only after the save in the afterAction path, since the other path either returned
        // or left afterAction null.
        if (adapter.afterAction != null) {
            adapter.afterAction.onAlternateChosen();
        }
    }
}
