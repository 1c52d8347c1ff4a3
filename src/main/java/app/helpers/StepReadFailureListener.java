/*
 * Logs a failed step-history read with its exception under the StepCounter tag; the reader it
 * receives is not stored.
 */
package app.helpers;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class StepReadFailureListener implements OnFailureListener {
    public StepReadFailureListener(StepReader stepReader) {
    }

    @Override
    public void onFailure(Exception exc) {
        Log.e("StepCounter", "There was a problem reading the data.", exc);
    }
}
