/*
 * Runnable that steps the workout log's horizontal feed to the next item, wrapping back to the
 * first. It then syncs the page indicator and reposts the activity's scrollRunnable on its handler
 * after 3000 ms.
 */
package app.workout.log;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.LogWOActivity;

public class LogWOAutoScroller implements Runnable {
    public final LogWOActivity activity;

    public LogWOAutoScroller(LogWOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.currentPosition++;
        // With an empty feed the position is reset to 0 on every run, since 1 is not below a count
        // of 0.
        if (this.activity.currentPosition >= this.activity.horizontalRV.getAdapter().getItemCount()) {
            this.activity.currentPosition = 0;
        }
        // Update the page indicator
        activity.pageIndicator.setSelection(this.activity.currentPosition);
        // Move the feed to the current page
        this.activity.horizontalRV.smoothScrollToPosition(this.activity.currentPosition);
        // Repeat this process in the next delay
        if (this.activity.scrollRunnable == null) {
            // The activity's scrollRunnable is what gets reposted, so removing it from
            // activity.handler ends the cycle.
            this.activity.scrollRunnable = new LogWOAutoScroller(this.activity);
        }
        this.activity.handler.postDelayed(this.activity.scrollRunnable, 3000);
    }
}
