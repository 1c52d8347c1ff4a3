/*
 * Opens WorkoutDetailsActivity for a tapped exercise. The row index in the view tag selects a
 * workout from the adapter, and that workout's exercise id plus a true woList flag go into the
 * intent.
 */
package app.workout.setlog.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class OpenWorkoutDetailsClickListener implements View.OnClickListener {
    public final WorkoutExercisesAdapter adapter;

    public OpenWorkoutDetailsClickListener(WorkoutExercisesAdapter e) {
        adapter = e;
    }

    @Override
    public void onClick(View view) {
        int position;
        position = (int) view.getTag();
        Intent detailsIntent = new Intent(adapter.context,
                WorkoutDetailsActivity.class);
        // Intent extras are looked up by exact key string, so the key spelling "excerciseId" must
        // stay as it is.
        detailsIntent.putExtra("excerciseId", adapter.workouts.get(position)
                .getCustomerWorkoutExerciseId());
        detailsIntent.putExtra("woList", true);
        adapter.context.startActivity(detailsIntent);
    }
}
