/*
 * Failure handler for the step history read started by StepCountSuccessListener. It only logs the
 * exception at error level under the StepCounter tag.
 */
package app.dashboard.steps.fit;

import android.util.Log;

import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class ReadDataFailureListener implements OnFailureListener {

    public final StepCountActivity activity;

    public ReadDataFailureListener(StepCountActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("StepCounter", "There was a problem reading the data.", e);
    }
}
