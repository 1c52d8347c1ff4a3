/*
 * Advances the fragment's advertisement carousel by one page, wrapping back to the first, keeps
 * the page indicator in step, and reposts itself every 5000 ms through the fragment's handler.
 */
package app.dashboard.callbacks;

public class AutoScrollRunnable implements Runnable {
    public final HomeFragment fragment;

    public AutoScrollRunnable(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public void run() {
        HomeFragment homeFragment = this.fragment;
        homeFragment.adPosition++;
        // Wraps after the last item: with 4 ads, position 3 becomes 4, which is not below 4, so it
        // resets to 0.
        if (homeFragment.adPosition >= homeFragment.advertisementList.getAdapter().getItemCount()) {
            this.fragment.adPosition = 0;
        }
        HomeFragment homeFragment2 = this.fragment;
        homeFragment2.pageIndicator.setSelection(homeFragment2.adPosition);
        HomeFragment homeFragment3 = this.fragment;
        homeFragment3.advertisementList.smoothScrollToPosition(homeFragment3.adPosition);
        HomeFragment homeFragment4 = this.fragment;
        // The fragment's one stored runnable is reposted each time, so removing that instance from
        // the handler stops the loop.
        if (homeFragment4.autoScrollRunnable == null) {
            homeFragment4.autoScrollRunnable = new AutoScrollRunnable(homeFragment4);
        }
        homeFragment4.handler.postDelayed(homeFragment4.autoScrollRunnable, 5000);
    }
}
