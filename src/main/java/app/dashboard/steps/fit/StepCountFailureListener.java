/*
 * Failure handler for the step count task. It logs the exception at warning level under the
 * StepCounter tag and changes no view, so the shown total keeps its previous text.
 */
package app.dashboard.steps.fit;

import android.util.Log;

import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class StepCountFailureListener implements OnFailureListener {
    public final StepCountActivity activity;

    public StepCountFailureListener(StepCountActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("StepCounter", "There was a problem getting the step count.", e);
    }
}
