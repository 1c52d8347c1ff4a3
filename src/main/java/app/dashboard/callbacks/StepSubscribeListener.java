/*
 * Runs after the step-count subscription attempt. On success it reads the day's step total through
 * the Fitness history client for the last signed-in Google account and attaches
 * StepCountSuccessListener and StepCountFailureListener; on failure it only logs a warning with
 * the exception.
 */
package app.dashboard.callbacks;

import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class StepSubscribeListener implements OnCompleteListener<Void> {
    public final HomeFragment fragment;

    public StepSubscribeListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            HomeFragment homeFragment = this.fragment;
            DataType stepType = DataType.TYPE_STEP_COUNT_DELTA;
            // The read is the history client's daily total of the step data type.
            Task<DataSet> readTask = Fitness.getHistoryClient(homeFragment.getActivity(), GoogleSignIn.getLastSignedInAccount(homeFragment.getActivity())).readDailyTotal(stepType);
            StepCountSuccessListener successListener = new StepCountSuccessListener(homeFragment);
            // Both listeners run on the main thread, because the success handler sets fragment
            // views.
            readTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            StepCountFailureListener failureListener = new StepCountFailureListener(homeFragment);
            readTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
            return;
        }
        Log.w("StepCounter", "There was a problem subscribing.", task.getException());
    }
}
