package app.community.feed;

import androidx.core.widget.NestedScrollView;

import app.common.StringBuilderUtil;

public class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final CommunityFragment fragment;

    public ScrollChangeListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fires only while scrolling down and once the bottom of the last child is reached, e.g.
        // child bottom 2000 minus height 800 needs scrollY of 1200 or more.
        if (StringBuilderUtil.getChild(scrollView, -1) != null && scrollY >= StringBuilderUtil.getChildBottom(scrollView, -1) - scrollView.getMeasuredHeight() && scrollY > oldScrollY) {
            int firstVisibleItem = this.fragment.postLayoutManager.getChildCount();
            int totalItemCount = this.fragment.postLayoutManager.getItemCount();
            int visibleItemCount = this.fragment.postLayoutManager.findFirstVisibleItemPosition();
            CommunityFragment fragment = this.fragment;
            // Loads the next page only when fewer items than totalPages minus one are loaded and
            // the last one is visible.
            if (totalItemCount <= fragment.totalPages - 1 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                fragment.actionType = "showPost";
                // Page number advances before the request, so a failed fetch skips that page.
                fragment.pageNumber++;
                CommunityFragment.fetchFeed(fragment,fragment.actionType, fragment.pageNumber, fragment.profileUserId, fragment.postId, fragment.userId, fragment.userType, fragment.searchQuery, fragment.likePage, fragment.actionIndex, fragment.clientUserId);
            }
        }
    }
}
