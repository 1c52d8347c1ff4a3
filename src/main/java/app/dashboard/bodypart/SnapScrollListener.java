/*
 * Keeps the fragment's currentPosition and page indicator in step with manual swipes of the
 * sponsored feed, so the next auto-scroll continues from the page the user left.
 */
package app.dashboard.bodypart;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final FitnessTabFragment fragment;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is SCROLL_STATE_IDLE: once the snap settles, the first visible item becomes the
        // current page.
        if (i == 0) {
            this.fragment.currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            this.fragment.pageIndicator.setSelection(this.fragment.currentPosition);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        this.fragment.currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        this.fragment.pageIndicator.setSelection(this.fragment.currentPosition);
    }

    public SnapScrollListener(FitnessTabFragment fitnessTabFragment) {
        this.fragment = fitnessTabFragment;
    }
}
