/*
 * Keeps the video walkthrough's RecyclerView and the activity in step. On every scroll it writes
 * the first visible item's index into the activity's currentPage and page indicator. These are the
 * same fields WalkThroughPageChangeListener updates for the image pager.
 */
package app.starter.walkthrough;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.view.starter.AppWalkThroughActivity;

/**
 * Keeps the page indicator on the video walkthrough's visible page while the list is swiped.
 */
public class WalkThroughScrollListener extends RecyclerView.OnScrollListener {
    public final AppWalkThroughActivity activity;

    public WalkThroughScrollListener(AppWalkThroughActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast needs the list to use a LinearLayoutManager. While two pages are partly on
        // screen, this returns the left one, so the indicator moves on only once the earlier page
        // has fully scrolled out.
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // NO_POSITION (-1) comes while the list has no laid-out child yet.
        if (position >= 0) {
            activity.currentPage = position;
            activity.pageIndicator.setSelection(position);
        }
    }
}
