/*
 * Abstract holder for the fragment that location callbacks such as LocationCheckRunnable read
 * through.
 */
package app.dashboard.callbacks;

public abstract class LocationListenerBase {
    public HomeFragment2 fragment;
}
