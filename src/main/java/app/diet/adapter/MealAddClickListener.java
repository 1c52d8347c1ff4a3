/*
 * Starts the food item list screen for a meal when its add link is tapped. The meal id and the
 * adapter's record date go along as extras.
 */
package app.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;
import com.zaldeto.arccustomerapp.view.dashboard.diet.FoodItemListActivity;

public class MealAddClickListener implements View.OnClickListener {

    public final DietPlanAdapter adapter;

    public MealAddClickListener(DietPlanAdapter adapter1) {
        adapter = adapter1;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the row index set at bind time, which selects the meal plan.
        int position = (int) v.getTag();
        CustomerDietPlanDO.DietPlanDO planDO = adapter.plans.get(position);
        Intent intent = new Intent(adapter.context, FoodItemListActivity.class);
        // The extra keys "mealId" and "recordDate" must match the keys the receiving activity
        // reads.
        intent.putExtra("mealId", planDO.getMealId());
        intent.putExtra("recordDate", adapter.recordDate);
        adapter.context.startActivity(intent);
    }
}
