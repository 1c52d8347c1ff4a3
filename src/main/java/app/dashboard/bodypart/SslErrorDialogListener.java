/*
 * Handles the SSL-error dialog of the workout details web view. Whichever button is pressed, the
 * pending load is cancelled through SslErrorHandler.cancel and the details activity is finished.
 */
package app.dashboard.bodypart;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class SslErrorDialogListener implements DialogInterface.OnClickListener {
    public final WorkoutDetailsActivity.WorkoutWebViewClient detailsHolder;
    public final SslErrorHandler sslHandler;

    public SslErrorDialogListener(WorkoutDetailsActivity.WorkoutWebViewClient webViewClient, SslErrorHandler sslHandler) {
        this.detailsHolder = webViewClient;
        this.sslHandler = sslHandler;
    }

    /**
     * which is not read, so every button has the same result.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.sslHandler.cancel();
        this.detailsHolder.activity.finish();
    }
}
