package app.dashboard.callbacks;

/**
 * Holds a fragment together with the date whose steps are read.
 */
public class ScreenArgs {
    public final HomeFragment owner;
    public final String stepDate;

    public ScreenArgs(HomeFragment homeFragment, String args) {
        this.owner = homeFragment;
        this.stepDate = args;
    }
}
