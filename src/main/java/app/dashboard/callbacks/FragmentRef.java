/*
 * Wraps a HomeFragment so dialog listeners can reach it as their host.
 */
package app.dashboard.callbacks;

public class FragmentRef {
    public final HomeFragment host;

    public FragmentRef(HomeFragment homeFragment) {
        this.host = homeFragment;
    }
}
