/*
 * Failure handler that writes a fixed message through AppLog.logWtf, without the exception's
 * details.
 */
package app.dashboard.steps.fit;

import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;
import com.google.android.gms.tasks.OnFailureListener;

import app.util.AppLog;

public class TaskFailureListener implements OnFailureListener {
    public final StepCountActivity activity;

    public TaskFailureListener(StepCountActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onFailure(Exception e) {
        AppLog.logWtf("Task addOnFailureListener");
    }
}
