package app.community.feed;

import androidx.core.widget.NestedScrollView;

import app.common.StringBuilderUtil;

/**
 * Endless-scroll trigger for the main post feed: when a downward scroll reaches the end of the
 * NestedScrollView content, it advances page and sends a showPost request through dispatchRequest.
 * Counts come from the fragment's layoutManager, and totalCount bounds the loading.
 */
public class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final CommunityFragment fragment;

    public ScrollChangeListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (StringBuilderUtil.getChild(scrollView, -1) != null && scrollY >= StringBuilderUtil.getChildBottom(scrollView, -1) - scrollView.getMeasuredHeight() && scrollY > oldScrollY) {
            int firstVisibleItem = this.fragment.layoutManager.getChildCount();
            int totalItemCount = this.fragment.layoutManager.getItemCount();
            int visibleItemCount = this.fragment.layoutManager.findFirstVisibleItemPosition();
            CommunityFragment fragment = this.fragment;
            // Loads the next page only when fewer items than totalCount minus one are loaded and
            // the last one is visible.
            if (totalItemCount <= fragment.totalCount - 1 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                fragment.currentAction = "showPost";
                fragment.page++;
                CommunityFragment.dispatchRequest(fragment,fragment.currentAction, fragment.page, fragment.filterValue, fragment.postId, fragment.userId, fragment.status, fragment.searchText, fragment.likesPageNo, fragment.requestsPageNo, fragment.userName);
            }
        }
    }
}
