/*
 * Keeps the home fragment's videoPosition and its page indicator matched to the first visible item
 * of the list being scrolled.
 */
package app.dashboard.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollListener2 extends RecyclerView.OnScrollListener {
    public final HomeFragment2 fragment;

    public RecyclerScrollListener2(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the position is set once more when scrolling
        // stops.
        if (i == 0) {
            // The cast requires the list to use a LinearLayoutManager or a subclass of it.
            this.fragment.videoPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            this.fragment.pageIndicator.setSelection(this.fragment.videoPosition);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Updating on every scroll step moves the indicator while the list is still in motion.
        this.fragment.videoPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        this.fragment.pageIndicator.setSelection(this.fragment.videoPosition);
    }
}
