package app.dashboard.callbacks;

import android.util.Log;

/**
 * Logs a failed step-count read; the fragment it is given is not kept.
 */
public class StepCountFailureListener implements k.p.a.c.p.d {
    public StepCountFailureListener(HomeFragment homeFragment) {
    }

    @Override
    public void a(Exception exc) {
        Log.w("StepCounter", "There was a problem getting the step count.", exc);
    }
}
