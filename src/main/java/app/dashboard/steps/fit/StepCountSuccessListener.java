/*
 * Handles a step count result. It shows the total from the first data point, then requests step
 * history over the activity's date range in one-day buckets. DataReadSuccessListener and
 * ReadDataFailureListener handle that read on the main thread. The read uses the last signed-in
 * Google account. It expects getDateRangeMillis to return the start and end in milliseconds at
 * indexes 0 and 1.
 */
package app.dashboard.steps.fit;

import android.util.Log;

import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.util.UiHelper;

public class StepCountSuccessListener implements OnSuccessListener {

    public final StepCountActivity activity;

    public StepCountSuccessListener(StepCountActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(Object result) {
        DataSet dataSet = (DataSet) result;
        // An empty data set gives 0. Otherwise only the first data point is read, and its int
        // steps field widens to long.
        long total = dataSet.isEmpty()
                ? 0
                : ((DataPoint) dataSet.getDataPoints().get(0)).getValue(Field.FIELD_STEPS).asInt();

        // Concatenating with an empty string turns the number into text, so 4213 is shown as
        // "4213".
        activity.stepCountText.setText(total+"");

        ArrayList<Long> lastWeek = activity.getDateRangeMillis();

        UiHelper.daysBetween(
                new Timestamp(lastWeek.get(0)),
                new Timestamp(lastWeek.get(1)));
        long startDate = lastWeek.get(0);
        long endDate = lastWeek.get(1);
        DataReadRequest.Builder builder = new DataReadRequest.Builder();
        // Raw step count deltas are summed into one aggregate step count per bucket.
        builder.aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA);
        // For example, a range from midnight to midnight three days later is split into three
        // one-day buckets, which DataReadSuccessListener walks in order.
        builder.bucketByTime(1, TimeUnit.DAYS);
        builder.setTimeRange(startDate, endDate, TimeUnit.MILLISECONDS);
        DataReadRequest readRequest = builder.build();

        Task dataReadResult = Fitness.getHistoryClient(activity,
                GoogleSignIn.getLastSignedInAccount(activity)).readData(readRequest);

        DataReadSuccessListener dataReadSuccessListener = new DataReadSuccessListener(activity);
        // Both listeners run on the main thread because the success path updates the activity's
        // step list and chart.
        dataReadResult.addOnSuccessListener(TaskExecutors.MAIN_THREAD,dataReadSuccessListener);
        ReadDataFailureListener  readFamilure=new ReadDataFailureListener(activity);
        dataReadResult.addOnFailureListener(TaskExecutors.MAIN_THREAD,readFamilure);

        Log.i("StepCounter", "Total steps: " + total);

    }
}
