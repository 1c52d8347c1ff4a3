package app.dashboard.callbacks;

/**
 * Asks for the centre's traffic (current check-ins) again; posted from UiPostRunnable.
 */
public class RefreshRunnable implements Runnable {
    public final UiPostRunnable task;

    public RefreshRunnable(UiPostRunnable uiPostRunnable) {
        task = uiPostRunnable;
    }

    public void run() {
        HomeFragment2.refreshTraffic(task.fragment);
    }
}
