/*
 * A Runnable whose constructor takes a StepCountActivity.UiTask but keeps nothing from it, and
 * whose run has no effect.
 */
package app.dashboard.steps.fit;

import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;

public class PlaceholderRunnable implements Runnable {
    public PlaceholderRunnable(StepCountActivity.UiTask task) {
    }

    @Override
    public void run() {
        // Does nothing.
    }

}
