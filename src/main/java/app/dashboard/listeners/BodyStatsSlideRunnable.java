/*
 * Self-rescheduling auto-slide step for the body stats carousel. Each run moves the horizontal
 * list and its page indicator one item forward, wrapping at the end, then posts the activity's
 * stored runnable back onto its handler.
 */
package app.dashboard.listeners;

import com.zaldeto.arccustomerapp.view.dashboard.profile.BodyStatsDetailsActivity;

public class BodyStatsSlideRunnable implements Runnable {

    private final BodyStatsDetailsActivity activity;

    public BodyStatsSlideRunnable(BodyStatsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.currentPosition++;
        // Wraps to the start: with 3 items the positions go 1, 2, 0. With an empty adapter the
        // position stays 0.
        if (activity.currentPosition >= activity.horizontalList.getAdapter().getItemCount()) {
            activity.currentPosition = 0;
        }
        activity.pageIndicator.setSelection(activity.currentPosition);
        activity.horizontalList.smoothScrollToPosition(this.activity.currentPosition);
        // The runnable is created lazily and kept on the activity, so each later run reposts that
        // same instance every 3000 ms.
        if (activity.slideRunnable == null) {
            activity.slideRunnable = new BodyStatsSlideRunnable(this.activity);
        }
        activity.slideHandler.postDelayed(activity.slideRunnable, 3000);
    }
}
