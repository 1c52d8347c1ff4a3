/*
 * Starts day selection for a workout plan: it records the plan's id on PlansActivity as planId,
 * then opens DaysBottomSheet built for the plan's days-per-week count.
 */
package app.fitnesscenter.browse;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;
import ui.workdays.DaysBottomSheet;

public class WorkoutPlanClickListener implements View.OnClickListener{


    final PlansActivity.WorkoutPlanAdapter owner;
    final int position;

    public WorkoutPlanClickListener(PlansActivity.WorkoutPlanAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        int pos = (Integer) v.getTag();

        owner.activity.planId = owner.workoutPlans.get(position).getWorkoutPlanId();
        // The days-per-week value is a string parsed to int, so "4" builds a sheet for 4 days, and
        // a non-numeric value throws NumberFormatException.
        int numOfDays = Integer.parseInt(owner.workoutPlans.get(position).getWorkoutPlanDaysInAWeek());
        DaysBottomSheet sheetFragment = DaysBottomSheet.newInstance(numOfDays);
        sheetFragment.show(owner.activity.getSupportFragmentManager(), "DAYS_SHEET");
    }
}
