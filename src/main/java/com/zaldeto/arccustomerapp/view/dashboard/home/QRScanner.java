/*
 * Scans QR codes with the camera after camera permission is requested, then routes the user
 * according to the check-in result. Each decoded code is passed to ScanResultHandler, which posts
 * a QrResultRunnable to the UI thread. Check-in results arrive as CheckinDO events on EventBus and
 * failures as ErrorResponse events, both only while the activity is started. The "from" extra of
 * the starting intent decides back navigation and part of the routing. Preview state is recorded
 * in onPause and restored in onResume because the scanner's resources are released on pause.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.Result;
import com.ydl.nutrivibes.R;

import java.util.Date;

import app.dashboard.callbacks.CameraPermissionCallbacks;
import app.dashboard.callbacks.QrResultRunnable;
import app.util.Logger;
import app.util.UiHelper;

import com.gun0912.tedpermission.TedPermission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QRScanner extends AppCompatActivity
{

    public CodeScannerView scannerView;
    public RelativeLayout topLayout;
    public CodeScanner codeScanner;

    /**
     * When "from" is "Login", the home page is started; otherwise result code 123 with the home
     * intent is returned to the caller. The starting intent must carry "from", because equals is
     * called on it.
     */
    @Override
    public void onBackPressed()
    {
        Intent homeIntent = new Intent(this, AppHomePageActitvity.class);
        if(getIntent().getStringExtra("from").equals("Login"))
        {
            startActivity(homeIntent);
        }
        else
        {
            setResult(123,homeIntent);
        }
        super.onBackPressed();
        finish();
    }

    /**
     * Stays false until the first pause, so onResume only restarts a preview that was running when
     * the activity was paused.
     */
    private boolean resumePreview;

    @Override
    public void onResume()
    {
        super.onResume();
        if (codeScanner != null && resumePreview)
        {
            codeScanner.startPreview();
        }
    }

    @Override
    public void onPause()
    {
        if (codeScanner != null)
        {
            // The state is read before releasing resources, because releasing stops the preview.
            resumePreview = codeScanner.isPreviewActive();
            codeScanner.releaseResources();
        }
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        try
        {
            topLayout = findViewById(R.id.topLayout);
            scannerView =  findViewById(R.id.scanner_view);
            CodeScannerView scannerView = (CodeScannerView)findViewById(R.id.scanner_view);
            codeScanner = new CodeScanner(this, scannerView);
            codeScanner.setDecodeCallback(new ScanResultHandler(this));
            // Tapping the scanner view starts the preview again if it has stopped.
            scannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    codeScanner.startPreview();
                }
            });
            // Camera permission is requested through TedPermission; grant and denial are handled
            // by CameraPermissionCallbacks, and a denial shows the settings prompt set up here.
            CameraPermissionCallbacks permissionCallbacks = new CameraPermissionCallbacks(QRScanner.this);
            TedPermission.Builder permissionRequest = TedPermission.with(QRScanner.this);
            permissionRequest.setPermissionListener(permissionCallbacks);
            permissionRequest.setDeniedTitle("Permission denied");
            permissionRequest.setDeniedMessage("If you reject this permission,you will be unable to use this service\n\nPlease turn on permissions in Settings");
            permissionRequest.setGotoSettingButtonText("Go To Settings");
            permissionRequest.setPermissions(new String[]{Manifest.permission.CAMERA});
            permissionRequest.check();

        }
        catch (Exception app)
        {

        }
    }



    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            codeScanner.releaseResources();
        }
        catch (Exception ppp)
        {
            Logger.logError(ppp.getLocalizedMessage());
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse)
    {
        // Every ErrorResponse is handled here, whatever its source, with a generic retry message.
        UiHelper.dismissProgress(this);
        UiHelper.showSnackbar(topLayout, "Something went wrong!. Try again.", Snackbar.LENGTH_LONG);
    }

    @Subscribe
    public void onSuccessEvent(CheckinDO response)
    {
        UiHelper.dismissProgress(this);
        // The check-in id and flag are stored app-wide before routing, so they are set whichever
        // screen opens next.
        AppApplication.currentCheckInId = response.getCheckedInId();
        AppApplication.isCheckedIn = true;
        // The redirect link is upper-cased, so matching ignores case; for example,
        // "single_exercise" opens WorkoutDetailsActivity.
        switch (response.getRedirectLink().toUpperCase())
        {
            case "EXERCISES":
                Intent workoutListPage = new Intent(this,ExercisesActivity.class);
                workoutListPage.putExtra("ids", response.getScanBodyPartId());
                workoutListPage.putExtra("makeSilentCall", false);
                workoutListPage.putExtra("checkInID",response.getCheckedInId());
                workoutListPage.putExtra("title", response.getTodaysBodyPartWorkout());
                startActivity(workoutListPage);
                break;
            case "SINGLE_EXERCISE":
                Intent workoutDetailsPage = new Intent(this, WorkoutDetailsActivity.class);
                workoutDetailsPage.putExtra("excerciseId", response.getScanBodyPartId());
                startActivity(workoutDetailsPage);
                break;
            // When started from "Home", the check-in history opens on top. From "LogWO" or any
            // other source, only the sync date is updated and the scanner then closes.
            case "CHECKIN":
                if(getIntent().getStringExtra("from").equalsIgnoreCase("Home"))
                {
                    AppApplication.isCheckedIn = true;
                    AppApplication.lastSyncDate = new Date();
                    Intent checkinHistoryPage = new Intent(QRScanner.this, MyActivitiesActivity.class);
                    startActivity(checkinHistoryPage);
                    // stays open underneath the history page
                    return;
                }
                else if(getIntent().getStringExtra("from").equalsIgnoreCase("LogWO"))
                {
                    AppApplication.isCheckedIn = true;
                    AppApplication.lastSyncDate = new Date();
                }
                else
                {
                    AppApplication.isCheckedIn = true;
                    AppApplication.lastSyncDate = new Date();
                }
                break;
            case "PERSONALIZE":
                // Result 45 with an empty intent goes back to the caller before the scanner
                // closes.
                setResult(45, new Intent());
                break;
            case "SUBSCRIPTION":
                Intent subPage = new Intent(QRScanner.this, UserSubscriptionsActivity.class);
                startActivity(subPage);
                break;
            default:
                // Any unmatched link opens the blog URL in the web view, and the scanner stays
                // open underneath it.
                Intent v = new Intent(QRScanner.this, ArcWebViewActivity.class);
                v.putExtra("url", response.getBlogWebURL());
                startActivity(v);
                return;
        }
        // Reached by every case that ends in break; those that return keep the scanner open.
        finish();
    }

    /**
     * A decoded code is handed to the UI thread, where QrResultRunnable checks the member in.
     */
    public class ScanResultHandler implements DecodeCallback {
        public final QRScanner scanner;

        public ScanResultHandler(QRScanner scanner) {
            this.scanner = scanner;
        }

        @Override
        public void onDecoded(Result result)
        {
            // Work is moved to the UI thread with runOnUiThread because the runnable touches the
            // activity and its views.
            QRScanner.this.runOnUiThread(new QrResultRunnable(this, result));
        }
    }
}
