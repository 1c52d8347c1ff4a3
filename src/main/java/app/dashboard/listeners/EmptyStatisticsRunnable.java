/*
 * Runnable that does nothing when run. Its constructor takes an empty-state handler but keeps no
 * reference to it.
 */
package app.dashboard.listeners;

import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;

public class EmptyStatisticsRunnable implements Runnable {


    public EmptyStatisticsRunnable(ProfileStatisticsActivity.EmptyStateHandler owner) {

    }

    @Override
    public void run() {
        // Intentionally does nothing.
    }
}
