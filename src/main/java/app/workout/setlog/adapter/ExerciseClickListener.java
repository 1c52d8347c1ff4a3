/*
 * Opens a screen for the exercise in the tapped row, using the view tag as an index into
 * adapter.workouts. When AppApplication.isDetailViewEnabled is set, it starts
 * WorkoutDetailsActivity with the exercise id. Otherwise it starts ExerciseLogActivity with the
 * exercise id, title and workout id, the adapter's edit, logging and expanded flags, and the set
 * type.
 */
package app.workout.setlog.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class ExerciseClickListener implements View.OnClickListener {
    public final WorkoutLogAdapter adapter;
    public final WorkoutDO workout;
    public final WorkoutLogAdapter.LogViewHolder holder;

    public ExerciseClickListener(WorkoutLogAdapter adapter, WorkoutDO workout, WorkoutLogAdapter.LogViewHolder holder) {
        this.adapter = adapter;
        this.workout = workout;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        if (AppApplication.isDetailViewEnabled) {
            // This branch stores the intent in the adapter's launchIntent field, so any earlier
            // one there is replaced. The other branch builds a local intent instead.
            adapter.launchIntent = new Intent(adapter.context, WorkoutDetailsActivity.class);
            adapter.launchIntent.putExtra("excerciseId", adapter.workouts.get(pos).getCustomerWorkoutExerciseId());
            adapter.launchIntent.putExtra("woList", true);
            adapter.context.startActivity(adapter.launchIntent);
        } else {
            Intent intent = new Intent(adapter.context, ExerciseLogActivity.class);
            intent.putExtra("excerciseId", adapter.workouts.get(pos).getCustomerWorkoutExerciseId());
            intent.putExtra("title", adapter.workouts.get(pos).getCustomerWorkoutExercise());
            intent.putExtra("isPersonalized", adapter.editMode);
            intent.putExtra("performanceFlow", adapter.loggingEnabled);
            intent.putExtra("customerWorkoutId", adapter.workouts.get(pos).getCustomerWorkoutId());

            // In edit mode, reps and weight come from the row's current text, trimmed. Sets and
            // time come from the workout object held by this listener, not from the tapped
            // position.
            if (adapter.editMode) {
                intent.putExtra("sets", workout.getCustomerWorkoutExerciseSets());
                intent.putExtra("reps", holder.repsText.getText().toString().trim());
                intent.putExtra("weight", holder.weightText.getText().toString().trim());
                intent.putExtra("time", workout.getCustomerWorkoutExerciseTime());
            }
            // The check-in id extra is added only when the adapter has a workout key.
            if (adapter.workoutKey != null)
                intent.putExtra("checkInID", adapter.workoutKey);
            intent.putExtra("canViewDetails", adapter.expanded);
            intent.putExtra("setType", adapter.workouts.get(pos).getSetType());
            adapter.context.startActivity(intent);
        }
    }
}
