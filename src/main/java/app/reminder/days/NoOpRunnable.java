package app.reminder.days;

import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;

/**
 * Runnable that ignores the callback it is given and does nothing when run.
 */
public class NoOpRunnable implements Runnable {
    public NoOpRunnable(WeightListsActivity.WeightListCallback callback) {
    }

    @Override // java.lang.Runnable
    public void run() {
    }
}
