/*
 * Dialog button handler for an SSL error. It cancels the pending SslErrorHandler so the WebView
 * does not load the page, but unlike SslCancelListener it leaves the activity open.
 */
package app.fitness.dialog;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

public class SslProceedListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public SslProceedListener(ArcWebViewActivity.SslDialogOwner sslDialogOwner, SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.handler.cancel();
    }
}
