/*
 * Routes a tap on a workout plan row to whoever made the plan: plans whose isCreatedByGym value is
 * "1" open FCInfoActivity, and all others open TrainerProfileActivity with the plan's trainer id
 * in the "TrainerId" extra.
 */
package app.fitnesscenter.browse;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

public class PlanClickListener implements View.OnClickListener {

    final PlansActivity.WorkoutPlanAdapter owner;

    public PlanClickListener(PlansActivity.WorkoutPlanAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // A null flag, or any value other than "1", is treated as trainer-made; the null check has
        // to come first so equals is never called on null.
        if(owner.workoutPlans.get(position).getIsCreatedByGym() != null && owner.workoutPlans.get(position).getIsCreatedByGym().equals("1")) {
            Intent intent = new Intent(owner.context, FCInfoActivity.class);
            owner.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.context, TrainerProfileActivity.class);
            intent.putExtra("TrainerId", owner.workoutPlans.get(position).getTrainerId());
            owner.context.startActivity(intent);
        }
    }
}
