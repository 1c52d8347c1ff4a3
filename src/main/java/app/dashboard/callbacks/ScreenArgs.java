package app.dashboard.callbacks;

/**
 * Holds a fragment together with a screen name string.
 */
public class ScreenArgs {
    public final HomeFragment owner;
    public final String screenName;

    public ScreenArgs(HomeFragment homeFragment, String args) {
        this.owner = homeFragment;
        this.screenName = args;
    }
}
