/*
 * Handles a button of the dialog raised by the workout web view client on an SSL error. Whatever
 * the button, the pending load is cancelled through the stored SslErrorHandler.
 */
package app.dashboard.bodypart;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity.WorkoutWebViewClient;

public class SslProceedListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public SslProceedListener(WorkoutWebViewClient client, SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.handler.cancel();
    }
}
