/*
 * Opens the exercise log screen for the tapped row, sending the exercise id and title. The
 * check-in id is added only when the adapter has one.
 */
package app.workout.setlog.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.LogWOActivity;

public class LogWorkoutClickListener implements View.OnClickListener {
    public final ExerciseListAdapter adapter;

    public LogWorkoutClickListener(ExerciseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The row index comes from the Integer tag set during binding.
        int position = (int) view.getTag();
        Intent intent = new Intent(adapter.context, LogWOActivity.class);
        intent.putExtra("excerciseId", adapter.exercises.get(position).getCustomerWorkoutExerciseId());
        intent.putExtra("title", adapter.exercises.get(position).getCustomerWorkoutExercise());
        // Null means the adapter was built without a check-in id, so the extra is left out rather
        // than sent as null.
        if (adapter.checkInId != null) {
            intent.putExtra("checkInID", adapter.checkInId);
        }
        adapter.context.startActivity(intent);
    }
}
