/*
 * Hides the fragment's survey view; HideTitleRunnable posts it to the UI thread, where view
 * changes must run.
 */
package app.dashboard.callbacks;

import app.util.UiHelper;

public class HideProgressRunnable implements Runnable {
    public final HideTitleRunnable task;

    public HideProgressRunnable(HideTitleRunnable hideTitleRunnable) {
        task = hideTitleRunnable;
    }

    public void run() {
        UiHelper.hideViews(task.fragment.surveyView);
    }
}
