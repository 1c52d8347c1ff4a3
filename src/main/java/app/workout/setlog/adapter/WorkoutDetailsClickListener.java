/*
 * Opens the workout details screen for the tapped exercise card, sending its exercise id and a
 * woList flag set to true.
 */
package app.workout.setlog.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class WorkoutDetailsClickListener implements View.OnClickListener {
    public final ExerciseListAdapter adapter;

    public WorkoutDetailsClickListener(ExerciseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The row index is the Integer tag set during binding, and it must still match a position
        // in the adapter's list.
        int position = (int) view.getTag();
        Intent intent = new Intent(adapter.context, WorkoutDetailsActivity.class);
        intent.putExtra("excerciseId", adapter.exercises.get(position).getCustomerWorkoutExerciseId());
        intent.putExtra("woList", true);
        adapter.context.startActivity(intent);
    }
}
