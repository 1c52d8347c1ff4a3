package app.dashboard.steps.fit;

import android.util.Log;

import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;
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
import k.m.n.z0.p0;
import k.p.a.c.e.p.r;
import k.p.a.c.e.r.b0;
import k.p.a.c.j.i.o0;

/**
 * Shows today's total, then starts the per-day history read for the activity's date range.
 */
public class StepCountSuccessListener implements OnSuccessListener {

    public final StepCountActivity activity;

    public StepCountSuccessListener(StepCountActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(Object result) {
        DataSet dataSet = (DataSet) result;
        // An empty dataset shows 0; otherwise only the first data point is read.
        long total = dataSet.c.isEmpty()
                ? 0
                : ((DataPoint) dataSet.p().get(0)).a(Field.h).p();

        activity.stepCountText.setText(total+"");

        ArrayList<Long> lastWeek = activity.getDateRangeMillis();

        // The returned value is discarded; the range used below comes straight from the list.
        UiHelper.daysBetween(
                new Timestamp(lastWeek.get(0)),
                new Timestamp(lastWeek.get(1)));
        // Index 0 is the range start and index 1 the end, both in epoch milliseconds.
        long startDate = lastWeek.get(0);
        long endDate = lastWeek.get(1);
        DataReadRequest.Builder builder = new DataReadRequest.Builder();
        builder.a(DataType.f, DataType.B);
        // One-day buckets, so a seven-day range yields seven buckets, each flattened by
        // DataReadSuccessListener.
        builder.a(1, TimeUnit.DAYS);
        // Converting milliseconds to milliseconds leaves the values unchanged.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.f = unit.toMillis(startDate);
        builder.g = unit.toMillis(endDate);
        DataReadRequest readRequest = builder.a();

        r apiClient = Fitness.b(activity,
                p0.a(activity)).g;
        Task dataReadResult = b0.a(
                apiClient.a(new o0(apiClient, readRequest)),
                new DataReadResponse());

        DataReadSuccessListener dataReadSuccessListener = new DataReadSuccessListener(activity);
        // Both callbacks run on the main thread because they touch views.
        dataReadResult.addOnSuccessListener(TaskExecutors.MAIN_THREAD,dataReadSuccessListener);
        ReadDataFailureListener  readFamilure=new ReadDataFailureListener(activity);
        dataReadResult.addOnFailureListener(TaskExecutors.MAIN_THREAD,readFamilure);

        Log.i("StepCounter", "Total steps: " + total);

    }
}
