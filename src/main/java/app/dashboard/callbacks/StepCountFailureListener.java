/*
 * Logs a warning with the exception when reading the step count fails; the fragment argument is
 * not kept.
 */
package app.dashboard.callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class StepCountFailureListener implements OnFailureListener {
    public StepCountFailureListener(HomeFragment homeFragment) {
    }

    @Override
    public void onFailure(Exception exc) {
        Log.w("StepCounter", "There was a problem getting the step count.", exc);
    }
}
