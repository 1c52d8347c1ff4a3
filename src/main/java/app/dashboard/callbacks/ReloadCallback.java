package app.dashboard.callbacks;

import app.util.IntCallback;

/**
 * Reloads the host through its fragment listener whatever value is selected.
 */
public class ReloadCallback implements IntCallback {
    public final HomeFragment host;

    public ReloadCallback(HomeFragment host) {
        this.host = host;
    }

    @Override // app.util.IntCallback
    public void onSelected(int i) {
        this.host.fragmentListener.reload();
    }
}
