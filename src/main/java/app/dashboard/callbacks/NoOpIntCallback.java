/*
 * An IntCallback that ignores every selected value.
 */
package app.dashboard.callbacks;

import app.util.IntCallback;

public class NoOpIntCallback implements IntCallback {
    public NoOpIntCallback(HomeFragment2 homeFragment) {
    }

    public void onSelected(int i) {
    }
}
