/*
 * Advances the fragment's sponsored feed carousel by one page, moving the page indicator and
 * smooth-scrolling the list. It then posts itself again on the fragment's handler, so the carousel
 * keeps moving every 3000 ms until the fragment removes it.
 */
package app.dashboard.bodypart;

public class AutoScrollRunnable implements Runnable {
    public final FitnessTabFragment fragment;

    @Override
    public void run() {
        this.fragment.currentPosition = this.fragment.currentPosition + 1;
        // Wraps back to the first page. With 3 items, position 2 becomes 3, which equals the
        // count, so it resets to 0.
        if (this.fragment.currentPosition >= this.fragment.sponsoredFeedRecycler.getAdapter().getItemCount()) {
            this.fragment.currentPosition = 0;
        }
        this.fragment.pageIndicator.setSelection(this.fragment.currentPosition);
        this.fragment.sponsoredFeedRecycler.smoothScrollToPosition(this.fragment.currentPosition);
        if (this.fragment.autoScrollRunnable == null) {
            this.fragment.autoScrollRunnable = new AutoScrollRunnable(this.fragment);
        }
        this.fragment.handler.postDelayed(this.fragment.autoScrollRunnable, 3000L);
    }

    public AutoScrollRunnable(FitnessTabFragment fitnessTabFragment) {
        this.fragment = fitnessTabFragment;
    }
}
