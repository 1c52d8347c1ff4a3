/*
 * Page callback for the sponsored feed adapter that ignores every selected index.
 */
package app.dashboard.bodypart;

import app.util.IntCallback;

public class FeedPageCallback implements IntCallback {

    @Override
    public void onSelected(int i) {
    }

    public FeedPageCallback(FitnessTabFragment fitnessTabFragment) {
    }
}
