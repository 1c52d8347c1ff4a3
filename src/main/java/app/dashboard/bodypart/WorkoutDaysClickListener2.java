/*
 * Click listener for the fragment's workout plan card. It starts WorkoutDaysActivity from the
 * fragment with a "screenType" extra of fitnessTabFragment, naming the launching screen.
 */
package app.dashboard.bodypart;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;

public class WorkoutDaysClickListener2 implements View.OnClickListener {
    public final FitnessTabFragment fragment;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), WorkoutDaysActivity.class);
        intent.putExtra("screenType", "fitnessTabFragment");
        this.fragment.startActivity(intent);
    }

    public WorkoutDaysClickListener2(FitnessTabFragment fitnessTabFragment) {
        this.fragment = fitnessTabFragment;
    }
}
