/*
 * Runs when the step count reset task finishes, whether it succeeded or failed. It hides the graph
 * and info layouts, shows the Google Fit permission layout, sets the shown total to zero and
 * dismisses the progress indicator.
 */
package app.dashboard.steps.fit;

import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.AppLog;
import app.util.UiHelper;

public class StepCountResetListener implements OnCompleteListener<Void> {

    public final StepCountActivity activity;

    public StepCountResetListener(StepCountActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        AppLog.logWtf("Task completed");
        // The task's outcome is not checked, so the views switch the same way on failure as on
        // success.
        UiHelper.hideViews(activity.graphLayout, activity.infoLayout);
        UiHelper.showViews(activity.gFitPermissionLayout);
        // reset the displayed total
        activity.stepCountText.setText("0");
        UiHelper.dismissProgress(activity);
    }
}
