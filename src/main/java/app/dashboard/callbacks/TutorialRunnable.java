/*
 * Starts the home tutorial. If the QR check-in tooltip has not been shown yet, it scrolls to the
 * bottom of the checked-in card and runs ShowQrTutorialRunnable after 150 ms. Otherwise it goes
 * straight to the health score tooltip.
 */
package app.dashboard.callbacks;

import android.os.Handler;

import app.util.AppPreferences;

public class TutorialRunnable implements Runnable {
    public final HomeFragment2 fragment;

    public TutorialRunnable(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        HomeFragment2 homeFragment = fragment;
        // The flag defaults to false, so when no flag is stored the QR tooltip comes first.
        if (!AppPreferences.getInstance().getBoolean(AppPreferences.isCheckinTooltipShown, false)) {
            Handler handler = new Handler();
            int bottom = homeFragment.checkedInCard.getBottom();
            homeFragment.scroller.smoothScrollTo(0, bottom);
            // The delay gives the smooth scroll 150 ms to move before the tooltip attaches to its
            // anchor.
            handler.postDelayed(new ShowQrTutorialRunnable(homeFragment), 150L);
        } else {
            homeFragment.showHealthScoreTooltip();
        }
    }
}
