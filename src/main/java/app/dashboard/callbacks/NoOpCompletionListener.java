/*
 * A task-completion listener that ignores both the fragment passed in and the task's outcome,
 * failures included.
 */
package app.dashboard.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class NoOpCompletionListener implements OnCompleteListener<Void> {
    public NoOpCompletionListener(HomeFragment2 homeFragment) {
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
