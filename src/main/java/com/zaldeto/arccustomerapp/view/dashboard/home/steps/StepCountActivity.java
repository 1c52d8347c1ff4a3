package com.zaldeto.arccustomerapp.view.dashboard.home.steps;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.db.chart.animation.Animation;
import com.db.chart.model.LineSet;
import com.db.chart.view.LineChartView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.ydl.nutrivibes.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.dashboard.steps.fit.FitPermissionSuccessListener;
import app.dashboard.steps.fit.StepCountFailureListener;
import app.dashboard.steps.fit.StepCountResetListener;
import app.dashboard.steps.fit.StepCountSuccessListener;
import app.dashboard.steps.fit.TaskFailureListener;
import app.util.AppPreferences;
import app.util.UiHelper;

/**
 * The member's steps from Google Fit: today's total and a chart of the last seven days. Without
 * Fit permission the screen offers to connect; connected, it subscribes to step recording, reads
 * today's total (StepCountSuccessListener) and then the daily buckets of the week
 * (DataReadSuccessListener). "Disconnect" revokes the access and turns the home step card off.
 */
public class StepCountActivity extends AppCompatActivity {

    public static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 4097;

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView navBarTitle;
    public TextView stepCountText, stepCountLabel;
    public LinearLayout gFitPermissionLayout, graphLayout, infoLayout;
    public TextView connectButton, disconnectButton, infoText;
    public LineChartView chart;

    public FitnessOptions fitnessOptions;
    /**
     * The steps of each day of the range, oldest first, filled by handleDataSet.
     */
    public ArrayList<Float> stepValues = new ArrayList<>();
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_step_count);

        mainContainer = findViewById(R.id.mainContainer);
        backButton = findViewById(R.id.backBtn);
        navBarTitle = findViewById(R.id.navBarTitle);
        stepCountText = findViewById(R.id.stepCountTxt);
        stepCountLabel = findViewById(R.id.stepCountLbl);
        gFitPermissionLayout = findViewById(R.id.gFitPermissionLayout);
        graphLayout = findViewById(R.id.graphLayout);
        infoLayout = findViewById(R.id.infoLayout);
        connectButton = findViewById(R.id.btnConnectFit);
        disconnectButton = findViewById(R.id.txtDisconnectFit);
        infoText = findViewById(R.id.txtInfo);
        chart = findViewById(R.id.chart);

        navBarTitle.setText("Step Count");
        UiHelper.applyBoldFont(this, navBarTitle, stepCountText, connectButton);
        UiHelper.applyRegularFont(this, stepCountLabel, disconnectButton, infoText);

        fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA)
                .build();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleSignIn.requestPermissions(StepCountActivity.this, GOOGLE_FIT_PERMISSIONS_REQUEST_CODE,
                        GoogleSignIn.getAccountForExtension(StepCountActivity.this, fitnessOptions), fitnessOptions);
            }
        });
        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disconnectFit();
            }
        });
        stepCountText.setText("0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every return, so the total follows the steps walked meanwhile.
        handler.post(new UiTask(this));
    }

    public final boolean hasFitPermission() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        return account != null && GoogleSignIn.hasPermissions(account, fitnessOptions);
    }

    /**
     * Shows the chart when Fit is connected and switched on, otherwise the connect prompt.
     */
    public final void refresh() {
        if (AppPreferences.getInstance().getBoolean(AppPreferences.gFitIsOn, true) && hasFitPermission()) {
            UiHelper.hideViews(gFitPermissionLayout);
            UiHelper.showViews(graphLayout, infoLayout);
            subscribeAndRead();
        } else {
            UiHelper.hideViews(graphLayout, infoLayout);
            UiHelper.showViews(gFitPermissionLayout);
            stepCountText.setText("0");
        }
    }

    /**
     * Keeps Fit recording steps, then reads today's total; the week follows from its success
     * listener.
     */
    public final void subscribeAndRead() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        Fitness.getRecordingClient(this, account).subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addOnSuccessListener(new FitPermissionSuccessListener(this))
                .addOnFailureListener(new TaskFailureListener(this));
        Fitness.getHistoryClient(this, account).readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
                .addOnSuccessListener(new StepCountSuccessListener(this))
                .addOnFailureListener(new StepCountFailureListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_FIT_PERMISSIONS_REQUEST_CODE && resultCode == RESULT_OK) {
            AppPreferences.getInstance().putBoolean(AppPreferences.gFitIsOn, true);
            refresh();
        }
    }

    /**
     * Revokes the app's Fit access; StepCountResetListener then shows the connect prompt.
     */
    public final void disconnectFit() {
        UiHelper.showWaitProgress(this);
        AppPreferences.getInstance().putBoolean(AppPreferences.gFitIsOn, false);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .addExtension(fitnessOptions).build();
        GoogleSignIn.getClient(this, options).revokeAccess().addOnCompleteListener(new StepCountResetListener(this));
    }

    /**
     * The last seven whole days up to now: index 0 is the start, index 1 the end, both in epoch
     * milliseconds.
     */
    public ArrayList<Long> getDateRangeMillis() {
        Calendar calendar = Calendar.getInstance();
        long end = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        long start = calendar.getTimeInMillis();
        ArrayList<Long> range = new ArrayList<>();
        range.add(start);
        range.add(end);
        return range;
    }

    /**
     * Adds the steps of one day's data set; a day without data points adds 0, so every day of the
     * range keeps its place on the chart.
     */
    public void handleDataSet(DataSet dataSet) {
        DateFormat timeInstance = DateFormat.getTimeInstance();
        float steps = 0f;
        for (DataPoint dataPoint : dataSet.getDataPoints()) {
            Log.i("StepCounter", "\tStart: " + timeInstance.format(dataPoint.getStartTime(TimeUnit.MILLISECONDS)));
            Log.i("StepCounter", "\tEnd: " + timeInstance.format(dataPoint.getEndTime(TimeUnit.MILLISECONDS)));
            steps += dataPoint.getValue(Field.FIELD_STEPS).asInt();
        }
        stepValues.add(steps);
    }

    /**
     * Draws stepValues against the weekday of each day of the range.
     */
    public void updateChart() {
        if (stepValues.size() == 0) {
            UiHelper.hideViews(chart);
            return;
        }
        UiHelper.showViews(chart);
        String[] labels = new String[stepValues.size()];
        float[] values = new float[stepValues.size()];
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(getDateRangeMillis().get(0));
        for (int i = 0; i < stepValues.size(); i++) {
            labels[i] = UiHelper.formatDate(day.getTime(), "EEE");
            values[i] = stepValues.get(i);
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        LineSet dataset = new LineSet(labels, values);
        dataset.setColor(Color.parseColor("#FFFFFF"));
        dataset.setThickness(3);
        if (chart.getData() != null) {
            chart.getData().clear();
            chart.reset();
        }
        chart.addData(dataset);
        chart.show(new Animation());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Brings the screen up to date with the Fit connection and the steps, on the main thread.
     */
    public class UiTask implements Runnable {
        public final StepCountActivity activity;

        public UiTask(StepCountActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (!activity.isFinishing()) {
                activity.refresh();
            }
        }
    }
}
