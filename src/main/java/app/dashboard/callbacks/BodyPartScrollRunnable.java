/*
 * Resets the activity's data scroll view to the top and, when volume graphs exist and graphPage is
 * 1, smoothly scrolls down to the graph list, then dismisses the progress dialog.
 */
package app.dashboard.callbacks;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.view.dashboard.home.BodyPartAnalysisActivity;

public class BodyPartScrollRunnable implements Runnable {
    public final BodyPartAnalysisActivity activity;

    public BodyPartScrollRunnable(BodyPartAnalysisActivity bodyPartAnalysisActivity) {
        this.activity = bodyPartAnalysisActivity;
    }

    public void run() {
        this.activity.dataLayout.scrollTo(0, 0);
        if (this.activity.workoutVolumeGraph.getVolumeGraphs().size() > 0 && this.activity.graphPage == 1) {
            this.activity.dataLayout.smoothScrollTo(0, this.activity.graphRV.getTop());
        }
        // Progress is dismissed whether or not the scroll happens.
        UiHelper.dismissProgress(this.activity);
    }
}
