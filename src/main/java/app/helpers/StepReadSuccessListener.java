/*
 * Turns a finished Google Fit read into one total. It empties the reader's dailySteps, refills it
 * through collectBucketSteps, sums the entries and sends the sum through HomeService for the
 * recorder's step date.
 */
package app.helpers;

import android.util.Log;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import app.dashboard.callbacks.ScreenArgs;
import app.home.remote.HomeService;
import app.util.Logger;

public class StepReadSuccessListener implements OnSuccessListener<DataReadResponse> {
    public final StepReader reader;

    public StepReadSuccessListener(StepReader stepReader) {
        this.reader = stepReader;
    }

    @Override
    public void onSuccess(DataReadResponse response) {
        StepReader stepReader = this.reader;
        // Clearing first keeps entries from earlier reads out of this total.
        stepReader.dailySteps.clear();
        // Bucketed results are used when present; the top-level data sets are read only when there
        // are no buckets.
        if (response.getBuckets().size() > 0) {
            Log.i("StepCounter", "Number of Buckets: " + response.getBuckets().size());
            for (int i = 0; i < response.getBuckets().size(); i++) {
                List<DataSet> list = response.getBuckets().get(i).getDataSets();
                Log.i("StepCounter", "Number of datasets for " + i + "is: " + list.size());
                for (DataSet dataSet : list) {
                    stepReader.collectBucketSteps(dataSet);
                }
            }
        } else if (response.getDataSets().size() > 0) {
            Log.i("StepCounter", "Number of returned DataSets is: " + response.getDataSets().size());
            for (int i2 = 0; i2 < response.getDataSets().size(); i2++) {
                stepReader.collectBucketSteps(response.getDataSets().get(i2));
            }
        }
        float totalSteps = 0.0f;
        for (int i3 = 0; i3 < stepReader.dailySteps.size(); i3++) {
            totalSteps += stepReader.dailySteps.get(i3).floatValue();
        }
        Logger.logError("Data12 " + totalSteps);
        ScreenArgs screenArgs = stepReader.recorder;
        // The float total becomes text with a decimal part, so 1234 steps are sent as "1234.0".
        String str = "" + totalSteps;
        if (str != null && !str.equalsIgnoreCase("")) {
            // The service is built from the recorder's owner context each time a result arrives.
            new HomeService(screenArgs.owner.getContext()).loadStepCount(screenArgs.stepDate, str);
        }
    }
}
