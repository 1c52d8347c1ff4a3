/*
 * Posts HideProgressRunnable to the UI thread of the fragment's activity.
 */
package app.dashboard.callbacks;

import app.util.AppLog;

public class HideTitleRunnable implements Runnable {
    public final HomeFragment2 fragment;

    public HideTitleRunnable(HomeFragment2 homeFragment) {
        fragment = homeFragment;
    }

    public void run() {
        try {
            // If the fragment is detached, getActivity() is null; the resulting exception is only
            // logged at debug level and the survey view stays visible.
            this.fragment.getActivity().runOnUiThread(new HideProgressRunnable(this));
        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }
}
