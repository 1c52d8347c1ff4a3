package app.fitness.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.exercise.ExerciseListRequest;

/**
 * Pages through the exercise filter list as the user scrolls.
 */
public class FilterScrollListener extends RecyclerView.r {

    public final ExerciseFilterFragment filterFragment;
    public final LinearLayoutManager layoutManager;

    public FilterScrollListener(ExerciseFilterFragment filterFragment, LinearLayoutManager layoutManager) {

        super();
        this.filterFragment = filterFragment;
        this.layoutManager = layoutManager;
    }


    @Override
    public void a(RecyclerView recyclerView, int newState) {
        // Finds the last fully visible child by searching backwards from the last child.
        View lastVisibleView = layoutManager.a(layoutManager.d() - 1, -1, true, false);

        int lastVisiblePosition = lastVisibleView != null
                ? layoutManager.i(lastVisibleView)
                : -1;

        // load the next page once the last item is fully visible and no request is running
        if (lastVisiblePosition == (ExerciseFilterFragment.filterList.size() - 1)
                && ExerciseListRequest.pendingCall == null) {
            // The page is advanced only when no ExerciseListRequest call is pending, which
            // prevents duplicate page loads.
            filterFragment.page++;
            filterFragment.loadExercises();
        }
    }
}
