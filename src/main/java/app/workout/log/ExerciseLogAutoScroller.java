/*
 * Runnable that advances the exercise log's horizontal feed by one page, wrapping back to the
 * start. It then updates the page indicator and reposts the activity's stored runnable on
 * sponsoredHandler after 3000 ms.
 */
package app.workout.log;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class ExerciseLogAutoScroller implements Runnable {

    public final ExerciseLogActivity activity;

    public ExerciseLogAutoScroller(ExerciseLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.currentPage++;
        // Wraps past the last item: with 3 items the page goes 0, 1, 2, 0.
        if (activity.currentPage >= activity.horizontalRV.getAdapter().getItemCount()) {
            activity.currentPage = 0;
        }
        // Update the page indicator
        activity.pageIndicator.setSelection(activity.currentPage);
        // Move the feed to the current page
        activity.horizontalRV.smoothScrollToPosition(activity.currentPage);
        // Repeat this process in the next delay
        if (activity.sponsoredFeedRunnable == null) {
            // Because the single stored runnable is reposted each time, removing it from
            // sponsoredHandler stops the loop.
            activity.sponsoredFeedRunnable = new ExerciseLogAutoScroller(activity);
        }
        activity.sponsoredHandler.postDelayed(activity.sponsoredFeedRunnable, 3000);
    }
}
