/*
 * Runs when a task succeeds. It builds a GoogleApiClient on the activity with the Fit recording
 * and history APIs and the activity write scope, then connects it.
 */
package app.dashboard.steps.fit;

import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.tasks.OnSuccessListener;

import app.util.AppLog;

public class FitPermissionSuccessListener implements OnSuccessListener {

    public final StepCountActivity activity;

    public FitPermissionSuccessListener(StepCountActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(Object result) {
        AppLog.logWtf("Task addOnSuccessListener");

        // Build and connect an API client with the fitness write scope.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this.activity);
        builder.addApi(Fitness.RECORDING_API);
        builder.addApi(Fitness.HISTORY_API);
        Scope scope = new Scope("https://www.googleapis.com/auth/fitness.activity.write");
        builder.addScope(scope);
        // connect() begins an asynchronous connection, and no connection callbacks are registered
        // on this builder.
        builder.build().connect();
    }
}
