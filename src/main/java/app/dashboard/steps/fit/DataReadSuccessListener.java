/*
 * Handles a Google Fit history read result for the activity. It clears the activity's stepValues,
 * passes every returned DataSet to activity.handleDataSet and then calls updateChart. Bucketed
 * results are flattened bucket by bucket, and the response's top-level data sets are used only
 * when there are no buckets.
 */
package app.dashboard.steps.fit;

import android.util.Log;

import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public class DataReadSuccessListener implements OnSuccessListener {
    public final StepCountActivity activity;

    public DataReadSuccessListener(StepCountActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(Object result) {
        DataReadResponse response = (DataReadResponse) result;

        // The list is cleared first so values from an earlier read do not pile up. If the response
        // has neither buckets nor data sets, updateChart still runs on the empty values.
        activity.stepValues.clear();

        // The aggregate query puts datasets into buckets, so flatten into a single list of datasets
        if (response.getBuckets().size() > 0) {
            Log.i("StepCounter", "Number of Buckets: " + response.getBuckets().size());
            for (int i = 0; i < response.getBuckets().size(); i++) {
                // Under the one-day bucketing that StepCountSuccessListener requests, each bucket
                // index stands for one day of the requested range.
                List<DataSet> dataSets = ((Bucket) response.getBuckets().get(i)).getDataSets();
                Log.i("StepCounter", "Number of datasets for "+ i + "is: "+ dataSets.size());

                for (DataSet dataSet : dataSets) {
                    activity.handleDataSet(dataSet);
                }
            }
        }
        else if (response.getDataSets().size() > 0) {
            Log.i("StepCounter", "Number of returned DataSets is: " + response.getDataSets().size());
            for (DataSet dataSet : response.getDataSets()) {
                activity.handleDataSet(dataSet);
            }
        }
        activity.updateChart();
    }
}
