/*
 * Assigns the tapped diet plan to the user: the clicked view's tag must hold the row index, which
 * picks the plan whose id is passed with the adapter's activity to PlansActivity.assignDietPlan.
 */
package app.fitnesscenter.browse;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;

public class DietPlanClickListener implements View.OnClickListener{

    final PlansActivity.DietPlanAdapter owner;

    public DietPlanClickListener(PlansActivity.DietPlanAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        PlansActivity.assignDietPlan(owner.activity, owner.dietPlans.get(position).getDietPlanId());
    }
}
