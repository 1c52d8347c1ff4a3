/*
 * Reads step counts from Google Fit history for a date range and passes the total on to the app.
 * readSteps builds an aggregated step-count request bucketed by day, sends it with the last
 * signed-in account, and attaches success and failure listeners on the main thread. The success
 * listener calls back into collectBucketSteps to fill dailySteps, which it then sums. The recorder
 * supplies the context and step date used when that total is sent.
 */
package app.helpers;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.dashboard.callbacks.ScreenArgs;
import app.util.UiHelper;

public class StepReader {
    public Context context;
    public ScreenArgs recorder;
    public String startDate = "";
    public String endDate = "";
    /**
     * Holds one float per field of each returned data point, or a single 0 for a data set with no
     * points; it is refilled on each successful read.
     */
    public ArrayList<Float> dailySteps = new ArrayList<>();

    public StepReader(Context context, String str, String str2, ScreenArgs screenArgs) {
        this.context = context;
        this.startDate = str;
        this.endDate = str2;
        this.recorder = screenArgs;
    }

    /**
     * Logs each point's type, start and end times and field values, and appends every field value
     * as a float in arrival order.
     */
    public final void collectBucketSteps(DataSet dataSet) {
        Log.i("StepCounter", "Data returned for Data type: " + dataSet.getDataSource().getDataType().getName());
        DateFormat timeInstance = DateFormat.getTimeInstance();
        for (DataPoint next : dataSet.getDataPoints()) {
            Log.i("StepCounter", "Data point:");
            Log.i("StepCounter", "\tType: " + next.getDataSource().getDataType().getName());
            Log.i("StepCounter", "\tStart: " + timeInstance.format(Long.valueOf(next.getStartTime(TimeUnit.MILLISECONDS))));
            Log.i("StepCounter", "\tEnd: " + timeInstance.format(Long.valueOf(next.getEndTime(TimeUnit.MILLISECONDS))));
            for (Field field : next.getDataSource().getDataType().getFields()) {
                Log.i("StepCounter", "\tField: " + field.getName() + " Value: " + next.getValue(field));
                this.dailySteps.add(Float.valueOf(next.getValue(field).asFloat()));
            }
        }
        // An empty data set still adds an entry, which leaves the sum unchanged.
        if (dataSet.getDataPoints().size() == 0) {
            this.dailySteps.add(Float.valueOf(0.0f));
        }
    }

    public Task<DataReadResponse> readSteps() {
        ArrayList<Long> timeStampsInListForODOMETER = new ArrayList<>();
        long timeInMillis;
        long timeInMillis2;
        // Dates are expected as yyyy-MM-dd strings; when both are empty, the default range is
        // used.
        if (this.startDate.equalsIgnoreCase("") && this.endDate.equalsIgnoreCase("")) {
            // Default range: the whole previous day
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, and 6 below is
            // DAY_OF_YEAR. At 14:30 on day D, the end becomes D 00:00:00 and the start becomes D-1
            // 00:00:00.
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            timeInMillis = calendar.getTimeInMillis();
            calendar.add(6, -1);
            timeInMillis2 = calendar.getTimeInMillis();
        } else {
            timeInMillis2 = UiHelper.parseDate(this.startDate, "yyyy-MM-dd").getTime();
            timeInMillis = UiHelper.parseDate(this.endDate, "yyyy-MM-dd").getTime();
        }
        DateFormat dateInstance = DateFormat.getDateInstance();
        Log.i("StepCounter", "Range Start: " + dateInstance.format(Long.valueOf(timeInMillis2)));
        Log.i("StepCounter", "Range End: " + dateInstance.format(Long.valueOf(timeInMillis)));
        // Index 0 must hold the start and index 1 the end, because the lines below read them back
        // in that order.
        timeStampsInListForODOMETER.add(Long.valueOf(timeInMillis2));
        timeStampsInListForODOMETER.add(Long.valueOf(timeInMillis));
        UiHelper.daysBetween(new Timestamp(timeStampsInListForODOMETER.get(0).longValue()), new Timestamp(timeStampsInListForODOMETER.get(1).longValue()));
        long rangeStart = timeStampsInListForODOMETER.get(0);
        long rangeEnd = timeStampsInListForODOMETER.get(1);
        DataReadRequest.Builder requestBuilder = new DataReadRequest.Builder();
        requestBuilder.aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA);
        // One-day buckets give one bucket per day of the range, each holding that day's aggregated
        // steps.
        requestBuilder.bucketByTime(1, TimeUnit.DAYS);
        requestBuilder.setTimeRange(rangeStart, rangeEnd, TimeUnit.MILLISECONDS);
        DataReadRequest readRequest = requestBuilder.build();
        Context context = this.context;
        Task<DataReadResponse> task = Fitness.getHistoryClient(context, GoogleSignIn.getLastSignedInAccount(context)).readData(readRequest);
        StepReadSuccessListener stepReadSuccessListener = new StepReadSuccessListener(this);
        // Both listeners run on the main thread, so the success path updates dailySteps on that
        // thread.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, stepReadSuccessListener);
        StepReadFailureListener stepReadFailureListener = new StepReadFailureListener(this);
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, stepReadFailureListener);
        // The task is returned so callers can attach further listeners.
        return task;
    }
}
