/*
 * Keeps the fragment's scrollCount and page indicator matched to the carousel's first visible
 * item, so manual swipes and auto-scrolling share one position.
 */
package app.carousel.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PageScrollListener extends RecyclerView.OnScrollListener {
    public final TorreRexFragment fragment;

    public PageScrollListener(TorreRexFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Assumes the RecyclerView uses a LinearLayoutManager; any other layout manager fails
            // this cast.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            fragment.scrollCount = linearLayoutManager.findFirstVisibleItemPosition();
            fragment.pageIndicator.setSelection(fragment.scrollCount);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Runs on every scroll step, so the indicator follows a drag live; the idle callback then
        // settles it on the final position.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        fragment.scrollCount = linearLayoutManager.findFirstVisibleItemPosition();
        fragment.pageIndicator.setSelection(fragment.scrollCount);
    }
}
