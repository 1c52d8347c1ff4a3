/*
 * Shows either a web page or an HTML string in a WebView, chosen from the intent extras url, body,
 * contentType and isCalculator. onCreate reads the extras, shows a progress indicator and hands
 * page events to the inner SslDialogOwner client. That client dismisses the progress when a page
 * finishes, toasts and logs failed loads, and shows a dialog on certificate errors. A url takes
 * priority over body. When both are missing, only a failure message is shown and the WebView is
 * never set up.
 */
package com.zaldeto.arccustomerapp.view.dashboard.general;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.util.Logger;
import app.util.UiHelper;
import app.fitness.dialog.SslCancelListener;

public class ArcWebViewActivity extends AppCompatActivity {

    public WebView webView;
    public RelativeLayout container;
    /**
     * Each holds its intent extra, or null when the extra is absent.
     */
    public String url, body, contentType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_arc_web_view);
        container = (RelativeLayout) findViewById(R.id.container);
        webView = (WebView) findViewById(R.id.webView);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = findViewById(R.id.navBarTitle);
        title.setText("");
        // The ternary gives the same value as reading the extra directly: the string, or null.
        url = (getIntent().getStringExtra("url") != null
                ? getIntent().getStringExtra("url") : null);
        body = (getIntent().getStringExtra("body") != null
                ? getIntent().getStringExtra("body") : null);
        contentType = (getIntent().getStringExtra("contentType") != null
                ? getIntent().getStringExtra("contentType") : null);
        // An isCalculator value of exactly "1" discards any url, so the screen renders body
        // instead. With no body, it stops at the failure message.
        String isCalculated = getIntent().getStringExtra("isCalculator");
        if (isCalculated != null && isCalculated.equals("1")) {
            url = null;
            webView.getSettings().setJavaScriptEnabled(true);
        }
        // Returning here happens before the progress is shown, so no progress is left open.
        if (body == null && url == null) {
            UiHelper.showMessage(container, "Failed to load", 0);
            return;
        }
        // This progress closes only in the client's onPageFinished, so it stays up until a page
        // finishes.
        UiHelper.showProgress(this, "Please wait...", true);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is an inner class, so besides the passed activity it also reaches the
        // enclosing instance directly.
        webView.setWebViewClient(new SslDialogOwner(this));
        webView.setVisibility(View.VISIBLE);
        // A PDF url is wrapped in the Drive viewer unless it already points at Drive; the url is
        // appended encoded as a single parameter value.
        if (url != null && !url.equals(""))
            if (contentType != null && contentType.equals("application/pdf") && !url.contains("https://drive.google.com"))
                webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url));
            else webView.loadUrl(url);
        else
            webView.loadDataWithBaseURL("", body, "text/html", "utf-8", null);


    }

    /**
     * The page client: reports a certificate error and closes the screen through SslCancelListener,
     * closes the progress when the page finishes and reports failed loads.
     */
    public class SslDialogOwner extends WebViewClient {
        public final ArcWebViewActivity activity;

        public SslDialogOwner(ArcWebViewActivity activity) {
            this.activity = activity;
        }

        /**
         * The dialog offers only a close button. The handler goes to SslCancelListener, which
         * decides what happens to the blocked load when close is tapped.
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ArcWebViewActivity.this);
            builder.setMessage("SSL Error. The page cannot be loaded securely.");
            SslCancelListener sslCancelListener = new SslCancelListener(this, handler);
            builder.setNegativeButton("close", sslCancelListener);
            builder.create().show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            UiHelper.dismissProgress(ArcWebViewActivity.this);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This callback runs for every failed resource, not only the main page. One page with
            // broken images or frames can therefore raise several toasts.
            super.onReceivedError(view, request, error);
            Toast.makeText(ArcWebViewActivity.this, "Failed to load" + error, Toast.LENGTH_LONG).show();
            Logger.logError(error.toString());

        }

        /**
         * Returning the default result keeps link navigation inside this WebView instead of
         * handing links to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
