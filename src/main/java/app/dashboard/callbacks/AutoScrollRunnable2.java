/*
 * Drives an endless slideshow on the check-ins screen. Each run advances the activity's shared
 * currentSlidePosition and wraps it to zero past the last adapter item. It then moves the page
 * indicator and the horizontal list to that slide, and schedules the activity's slideshowRunnable
 * to run again after three seconds.
 */
package app.dashboard.callbacks;

import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;

public class AutoScrollRunnable2 implements Runnable {
    public final TotalCheckInsActivity activity;

    public AutoScrollRunnable2(TotalCheckInsActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        TotalCheckInsActivity totalCheckInsActivity = this.activity;
        // The position is advanced before the bounds check, so with 3 items position 2 becomes 3,
        // which equals the count and resets to 0.
        int i = totalCheckInsActivity.currentSlidePosition + 1;
        totalCheckInsActivity.currentSlidePosition = i;
        if (i >= totalCheckInsActivity.horizontalRecyclerView.getAdapter().getItemCount()) {
            this.activity.currentSlidePosition = 0;
        }
        this.activity.pageIndicator.setSelection(this.activity.currentSlidePosition);
        this.activity.horizontalRecyclerView.smoothScrollToPosition(this.activity.currentSlidePosition);
        TotalCheckInsActivity totalCheckInsActivity2 = this.activity;
        // A missing slideshowRunnable is created here so the repost always has a task; the repost
        // is what keeps the loop going.
        if (totalCheckInsActivity2.slideshowRunnable == null) {
            totalCheckInsActivity2.slideshowRunnable = new AutoScrollRunnable2(totalCheckInsActivity2);
        }
        totalCheckInsActivity2.handler.postDelayed(totalCheckInsActivity2.slideshowRunnable, 3000L);
    }
}
