package app.dashboard.callbacks;

import app.util.IntCallback;

/**
 * Opens the community tab through the host's fragment listener whatever value is selected.
 */
public class ReloadCallback implements IntCallback {
    public final HomeFragment host;

    public ReloadCallback(HomeFragment host) {
        this.host = host;
    }

    @Override // app.util.IntCallback
    public void onSelected(int i) {
        this.host.fragmentListener.openCommunityTab();
    }
}
