/*
 * Advances the carousel one page per run, moves the page indicator with it, and re-posts the
 * fragment's shared runnable after 3000 ms, so the run repeats.
 */
package app.carousel.ui;

public class AutoScrollRunnable implements Runnable {
    public final TorreRexFragment fragment;

    public AutoScrollRunnable(TorreRexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Wraps after the last page: with 4 items, scrollCount 3 becomes 4, which is not below 4,
        // so it resets to 0.
        if (++fragment.scrollCount >= fragment.promotionsRecycler.getAdapter().getItemCount()) {
            fragment.scrollCount = 0;
        }
        fragment.pageIndicator.setSelection(fragment.scrollCount);
        fragment.promotionsRecycler.smoothScrollToPosition(fragment.scrollCount);
        if (fragment.autoScrollRunnable == null) {
            fragment.autoScrollRunnable = new AutoScrollRunnable(fragment);
        }
        fragment.mainHandler.postDelayed(fragment.autoScrollRunnable, 3000);
    }
}
