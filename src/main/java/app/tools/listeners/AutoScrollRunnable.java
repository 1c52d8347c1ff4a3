/*
 * Advances the sponsored carousel by one page and wraps to the first page after the last one. It
 * then reposts itself on the activity's handler with a 3000 ms delay, so each run schedules the
 * next.
 */
package app.tools.listeners;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

public class AutoScrollRunnable implements Runnable {
    public final ToolActivity activity;

    public AutoScrollRunnable(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Auto scroll sponsored viewPager after every 3sec
        if (++activity.currentPage >= activity.sponsoredRecyclerView.getAdapter().getItemCount())
            activity.currentPage = 0;
        // The indicator and the list move to the same index. For example, with 4 items and
        // currentPage 3, the increment gives 4, which is not below the count, so the page becomes
        // 0.
        activity.pageIndicator.setSelection(activity.currentPage);
        activity.sponsoredRecyclerView.smoothScrollToPosition(activity.currentPage);
        // The stored runnable is reused, and a new one is created only when none exists yet.
        if (activity.autoScrollRunnable == null)
            activity.autoScrollRunnable = new AutoScrollRunnable(activity);
        activity.handler.postDelayed(activity.autoScrollRunnable, 3000);
    }
}
