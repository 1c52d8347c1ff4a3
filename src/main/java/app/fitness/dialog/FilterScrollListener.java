package app.fitness.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.api.WorkoutManager;

/**
 * Pages through the exercise filter list as the user scrolls.
 */
public class FilterScrollListener extends RecyclerView.OnScrollListener {

    public final ExerciseFilterFragment filterFragment;
    public final LinearLayoutManager layoutManager;

    public FilterScrollListener(ExerciseFilterFragment filterFragment, LinearLayoutManager layoutManager) {

        super();
        this.filterFragment = filterFragment;
        this.layoutManager = layoutManager;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

        // load the next page once the last item is fully visible and no request is running
        if (lastVisiblePosition == (ExerciseFilterFragment.filterList.size() - 1)
                && WorkoutManager.pendingCall == null) {
            // The page is advanced only when no WorkoutManager call is pending, which
            // prevents duplicate page loads.
            filterFragment.page++;
            filterFragment.loadExercises();
        }
    }
}
