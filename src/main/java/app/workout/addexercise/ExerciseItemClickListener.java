/*
 * Click handler for an exercise row's add button that forwards the row's position to the adapter's
 * add listener, ignoring rows already marked as added.
 */
package app.workout.addexercise;

import android.view.View;

public class ExerciseItemClickListener implements View.OnClickListener {

    public final ExerciseListAdapter adapter;

    public ExerciseItemClickListener(ExerciseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position set in onBindViewHolder.
        int pos = (int) v.getTag();
        if (adapter.exercises.get(pos).getIsAdded() != null && adapter.exercises.get(pos).getIsAdded().equals("1")) {
            return;
        }
        this.adapter.addListener.onItemAddClicked(pos);
    }
}
