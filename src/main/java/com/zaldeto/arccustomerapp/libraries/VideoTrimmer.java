/*
 * Screen that loads a video into a K4LVideoTrimmer view, limits the trimmed clip to a number of
 * seconds given by the caller, and hands the trimmed clip's location back as an activity result.
 * The caller passes the source path, the optional limit and an isFromOtherApp flag in the
 * launching intent. The trimmer view calls back into this activity as its listener. getResult sets
 * RESULT_OK with the clip's location and cancelAction sets RESULT_CANCELED, and both finish the
 * activity.
 */
package com.zaldeto.arccustomerapp.libraries;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.ydl.nutrivibes.R;

import app.util.UiHelper;

import androidx.appcompat.app.AppCompatActivity;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class VideoTrimmer extends AppCompatActivity implements OnTrimVideoListener {
    public K4LVideoTrimmer videoTrimmer;
    /**
     * Holds the same key that onCreate and getResult use as a literal, for both the input path and
     * the returned path.
     */
    public static String EXTRA_VIDEO_PATH = "VIDEO_PATH";
    static public int REQUEST_CODE = 8976;
    public TextView titleText, subTitleText;
    public LinearLayout topLayout;
    public String videoPath = "";
    public boolean isFromOtherApp = false;
    public int maxDuration;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        setContentView(R.layout.activity_video_trimmer);
        videoTrimmer = findViewById(R.id.videoTrimmer);
        topLayout = findViewById(R.id.topLayout);
        subTitleText = findViewById(R.id.subTitleTxt);
        titleText = findViewById(R.id.titleTxt);
        // The path is parsed with Uri.parse, so it can be either a plain path or a full URI
        // string.
        videoPath = getIntent().getStringExtra("VIDEO_PATH");
        isFromOtherApp = getIntent().getBooleanExtra("isFromOtherApp",false);
        // When the caller sends no "VIDEO_SECONDS", the limit falls back to
        // AppApplication.sessionTimeoutSeconds.
        maxDuration = getIntent().getIntExtra("VIDEO_SECONDS", AppApplication.sessionTimeoutSeconds);
        subTitleText.setText("* Video can be a maximum of " + maxDuration + " seconds");
        // The limit is set before the video is loaded, and the on-screen note above shows the same
        // number.
        videoTrimmer.setMaxDuration(maxDuration);
        videoTrimmer.setOnTrimVideoListener(this);
        if (videoTrimmer != null) {
            videoTrimmer.setVideoURI(Uri.parse(videoPath));
        }

        UiHelper.applyBoldFont(VideoTrimmer.this, titleText);
        UiHelper.hideKeyboard(VideoTrimmer.this, subTitleText);
    }

    @Override
    public void getResult(Uri uri) {
        Intent returnIntent = new Intent();
        if (isFromOtherApp){
            returnIntent.putExtra("VIDEO_PATH", String.valueOf(uri));
            setResult(RESULT_OK, returnIntent);
            finish();
        }else {
            returnIntent.putExtra("VIDEO_PATH", uri.getPath());
            setResult(RESULT_OK, returnIntent);
            finish();
        }

    }

    @Override
    public void cancelAction() {
        // An empty intent is still attached, so the caller receives a non-null data intent that
        // holds no path.
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }
}
