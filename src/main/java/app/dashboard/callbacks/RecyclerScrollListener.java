/*
 * Keeps the fragment's adPosition and page indicator matched to the first visible advertisement as
 * the list scrolls, so the auto-scroll continues from what the user sees.
 */
package app.dashboard.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragment fragment;

    public RecyclerScrollListener(HomeFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE; the position is read again once scrolling settles.
        if (i == 0) {
            this.fragment.adPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            this.fragment.pageIndicator.setSelection(this.fragment.adPosition);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // The layout manager must be a LinearLayoutManager, or this cast throws.
        this.fragment.adPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        HomeFragment homeFragment = this.fragment;
        homeFragment.pageIndicator.setSelection(homeFragment.adPosition);
    }
}
