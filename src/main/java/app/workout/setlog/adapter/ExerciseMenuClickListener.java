/*
 * Opens a popup menu anchored at a row's more-options button. It chooses which menu to inflate
 * from the tapped workout's single-exercise flag. Menu item taps go to
 * ExerciseMenuItemClickListener together with the row position.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.ydl.nutrivibes.R;

public class ExerciseMenuClickListener implements View.OnClickListener {
    public final WorkoutExercisesAdapter adapter;
    public final WorkoutExercisesAdapter.ExerciseViewHolder holder;

    public ExerciseMenuClickListener(WorkoutExercisesAdapter adapter, WorkoutExercisesAdapter.ExerciseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();

        PopupMenu popup = new PopupMenu(adapter.context, holder.moreOptionsButton);

        // Only the exact string "0" selects delete_menu. Null or any other value, such as "1",
        // selects food_item_list_menu.
        int menuId = (adapter.workouts.get(position).getIsSingleExercise() == null
                || !adapter.workouts.get(position).getIsSingleExercise().equals("0"))
                ? R.menu.food_item_list_menu
                : R.menu.delete_menu;

        popup.inflate(menuId);
        // The position is captured now and passed along for the item handler to use later.
        popup.setOnMenuItemClickListener(new ExerciseMenuItemClickListener(this, position));
        popup.show();
    }
}
