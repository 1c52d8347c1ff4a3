/*
 * Receives the daily step total read by StepSubscribeListener, shows it in the fragment, uploads
 * it with today's date through HomeService, then calls the fragment's showDatePicker. An empty
 * data set counts as 0 steps.
 */
package app.dashboard.callbacks;

import android.util.Log;

import app.home.remote.HomeService;
import app.util.AppLog;
import app.util.UiHelper;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Date;

public class StepCountSuccessListener implements OnSuccessListener {
    public final HomeFragment fragment;

    public StepCountSuccessListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(Object obj) {
        DataSet dataSet = (DataSet) obj;
        // Only the first data point's step field is used.
        long steps = dataSet.isEmpty() ? 0 : ((DataPoint) dataSet.getDataPoints().get(0)).getValue(Field.FIELD_STEPS).asInt();
        HomeFragment homeFragment = this.fragment;
        if (homeFragment != null) {
            try {
                homeFragment.stepCountText.setText("" + steps);
                // The upload has its own try, so a failure there is logged and showDatePicker
                // still runs.
                try {
                    // Today's date is formatted as day/month/four-digit year, the form passed to
                    // loadStepCount.
                    String today = UiHelper.formatDate(new Date(), "dd/MM/yyyy");
                    if (steps >= 0) {
                        new HomeService(homeFragment.getContext()).loadStepCount(today, String.valueOf(steps));
                    }
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }
                homeFragment.showDatePicker();
            } catch (Exception e2) {
                AppLog.logError(e2.getLocalizedMessage());
            }
        } else {
            throw null;
        }
        // The total is logged after the UI work, even when that work failed and was logged.
        Log.i("StepCounter", "Total steps: " + steps);
    }
}
