/*
 * Shows one image full screen in a zoomable view loaded from the "url" extra, with a back button
 * that finishes the screen. When the app-wide bundled-image switch and the bodyFat extra are both
 * true, the zoomable view is hidden and a plain view shows a bundled drawable instead.
 */
package com.zaldeto.arccustomerapp.view.dashboard.general;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.ortiz.touchview.TouchImageView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.UiHelper;

public class ZoomImageActivity extends AppCompatActivity {
    public RelativeLayout container;
    public TouchImageView touchImage;
    public ImageView plainImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_zoom_image);
        container = (RelativeLayout) findViewById(R.id.container);
        touchImage = (TouchImageView) findViewById(R.id.imageContainer);
        plainImage = (ImageView) findViewById(R.id.plainImageV);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra("url");
        // bodyFat defaults to false, so callers that omit it always get the zoomable image from
        // the url.
        boolean isBodyFat = getIntent().getBooleanExtra("bodyFat", false);
        // The url image is requested even when the bundled drawable then replaces it. The url goes
        // to the loader as received, null included.
        UiHelper.loadZoomableImage(ZoomImageActivity.this, touchImage, url);
        if (AppApplication.useBundledBodyFatImage && isBodyFat) {
            UiHelper.hideView(touchImage);
            UiHelper.showView(plainImage);
            plainImage.setImageResource(R.drawable.bleedfit_bodyfat);
        }
    }
}
