/*
 * Self-rescheduling auto-slide step for the detailed stats carousel. Each run advances the
 * horizontal recycler and page indicator by one page, wraps to page 0 past the last item, and
 * reposts the activity's stored runnable after 3000 ms.
 */
package app.dashboard.listeners;

import com.zaldeto.arccustomerapp.view.dashboard.profile.DetailedStatsActivity;

public class DetailedStatsSlideRunnable implements Runnable {

    private final DetailedStatsActivity activity;

    public DetailedStatsSlideRunnable(DetailedStatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.currentPage++;
        // With 4 items, page 3 goes to 4, which is not below the count, so it resets to 0. An
        // empty adapter also gives 0.
        if (activity.currentPage >= activity.horizontalRecycler.getAdapter().getItemCount()) {
            activity.currentPage = 0;
        }
        activity.pageIndicator.setSelection(activity.currentPage);
        activity.horizontalRecycler.smoothScrollToPosition(this.activity.currentPage);
        // The activity's scroll runnable is made only once. Later runs repost that stored
        // instance, not necessarily this one.
        if (activity.scrollRunnable == null) {
            activity.scrollRunnable = new DetailedStatsSlideRunnable(this.activity);
        }
        activity.handler.postDelayed(activity.scrollRunnable, 3000);
    }
}
