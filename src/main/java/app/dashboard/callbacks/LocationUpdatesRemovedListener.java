/*
 * Handles completion of the task that removes location updates for the fragment; when the task did
 * not succeed, its exception message is logged through AppLog.
 */
package app.dashboard.callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.AppLog;

/**
 * Completion of stopLocationUpdates: the home screen no longer receives location updates. A
 * failed removal is only logged.
 */
public class LocationUpdatesRemovedListener implements OnCompleteListener<Void> {
    public final HomeFragment2 fragment;

    public LocationUpdatesRemovedListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // A failed task with no exception attached logs nothing.
        if (!task.isSuccessful() && task.getException() != null) {
            AppLog.logError(task.getException().getLocalizedMessage());
        }
    }
}
