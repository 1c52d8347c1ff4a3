package app.dashboard.callbacks;

import app.util.AppLog;

/**
 * Moves the traffic refresh onto the UI thread, logging an error if the activity is
 * detached.
 */
public class UiPostRunnable implements Runnable {
    public final HomeFragment2 fragment;

    public UiPostRunnable(HomeFragment2 homeFragment) {
        fragment = homeFragment;
    }

    public void run() {
        try {
            this.fragment.getActivity().runOnUiThread(new RefreshRunnable(this));
        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }
}
