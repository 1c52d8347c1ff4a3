/*
 * Advances the fragment's sponsored video carousel by one page, wrapping back to the first, keeps
 * the page indicator in step, and reposts itself every 7000 ms through the fragment's handler.
 */
package app.dashboard.callbacks;

public class AutoSlideRunnable implements Runnable {
    public final HomeFragment2 fragment;

    public AutoSlideRunnable(HomeFragment2 homeFragment) {
        this.fragment = homeFragment;
    }

    public void run() {
        HomeFragment2 homeFragment = this.fragment;
        homeFragment.videoPosition++;
        // Wraps after the last item: with 3 videos, position 2 becomes 3, which is not below 3, so
        // it resets to 0.
        if (homeFragment.videoPosition >= homeFragment.horizontalRV.getAdapter().getItemCount()) {
            this.fragment.videoPosition = 0;
        }
        HomeFragment2 homeFragment2 = this.fragment;
        homeFragment2.pageIndicator.setSelection(homeFragment2.videoPosition);
        HomeFragment2 homeFragment3 = this.fragment;
        homeFragment3.horizontalRV.smoothScrollToPosition(homeFragment3.videoPosition);
        HomeFragment2 homeFragment4 = this.fragment;
        // The fragment's one stored runnable is reposted each time, so removing that instance from
        // the handler stops the loop.
        if (homeFragment4.sponsoredScrollRunnable == null) {
            homeFragment4.sponsoredScrollRunnable = new AutoSlideRunnable(homeFragment4);
        }
        homeFragment4.handler.postDelayed(homeFragment4.sponsoredScrollRunnable, 7000);
    }
}
