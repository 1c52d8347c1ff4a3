/*
 * Drives the promo slideshow in ExercisesActivity. Each run moves promoIndex to the next item,
 * wrapping to 0 after the last. It then selects that item in the page indicator, scrolls the
 * horizontal list to it, and schedules the next step on the activity's handler.
 */
package app.dashboard.bodypart;

import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;

public class ExercisesSlideshowRunnable implements Runnable {
    public final ExercisesActivity activity;

    public ExercisesSlideshowRunnable(ExercisesActivity activity) {
        this.activity = activity;
    }

    public void run() {
        ExercisesActivity current = this.activity;
        current.promoIndex++;
        // With 3 items, an index of 2 becomes 3, which is not below the count, so it wraps to 0.
        // The adapter must be set before the first run.
        if (current.promoIndex >= current.horizontalRecyclerView.getAdapter().getItemCount()) {
            this.activity.promoIndex = 0;
        }
        this.activity.pageIndicator.setSelection(this.activity.promoIndex);
        this.activity.horizontalRecyclerView.smoothScrollToPosition(this.activity.promoIndex);
        // The runnable scheduled every 3000 ms is the activity's slideshowRunnable, created here
        // if it is missing, so the loop continues until it is removed from slideshowHandler.
        if (this.activity.slideshowRunnable == null) {
            ExercisesActivity exercisesActivity = this.activity;
            exercisesActivity.slideshowRunnable = new ExercisesSlideshowRunnable(exercisesActivity);
        }
        this.activity.slideshowHandler.postDelayed(this.activity.slideshowRunnable, 3000);
    }
}
