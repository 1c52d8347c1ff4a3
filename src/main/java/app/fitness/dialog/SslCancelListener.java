/*
 * Dialog button handler for an SSL error in the web view screen. It refuses the certificate and
 * closes the activity.
 */
package app.fitness.dialog;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

public class SslCancelListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;
    public final ArcWebViewActivity.SslDialogOwner owner;

    public SslCancelListener(ArcWebViewActivity.SslDialogOwner owner, SslErrorHandler sslErrorHandler) {
        this.owner = owner;
        this.handler = sslErrorHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Cancelling the handler stops the WebView from loading the page before the screen itself
        // is finished.
        this.handler.cancel();
        this.owner.activity.finish();
    }
}
