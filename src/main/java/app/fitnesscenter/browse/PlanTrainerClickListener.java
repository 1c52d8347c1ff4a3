/*
 * Routes a tap on a diet plan row to its creator, reading the row index from the view's tag: a
 * gym-made plan (isCreatedByGym equal to "1") opens FCInfoActivity, any other opens
 * TrainerProfileActivity for the plan's trainer.
 */
package app.fitnesscenter.browse;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

public class PlanTrainerClickListener implements View.OnClickListener {


    final PlansActivity.DietPlanAdapter owner;

    public PlanTrainerClickListener(PlansActivity.DietPlanAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // FCInfoActivity is started with no extras and from the adapter's activity, while the
        // trainer branch starts from the adapter's context and passes "TrainerId".
        if(owner.dietPlans.get(position).getIsCreatedByGym() != null && owner.dietPlans.get(position).getIsCreatedByGym().equals("1")) {
            Intent intent = new Intent(owner.context, FCInfoActivity.class);
            owner.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.context, TrainerProfileActivity.class);
            intent.putExtra("TrainerId", owner.dietPlans.get(position).getTrainerId());
            owner.context.startActivity(intent);
        }
    }
}
