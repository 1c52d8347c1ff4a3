package app.community.feed;

import androidx.core.widget.NestedScrollView;

import app.common.StringBuilderUtil;

public class ClientScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final CommunityFragment fragment;

    public ClientScrollListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Same bottom-reached and downward-scroll test as the post feed, but on the like list.
        if (StringBuilderUtil.getChild(scrollView, -1) != null && scrollY >= StringBuilderUtil.getChildBottom(scrollView, -1) - scrollView.getMeasuredHeight() && scrollY > oldScrollY) {
            int firstVisibleItem = this.fragment.likesLayoutManager.getChildCount();
            int totalItemCount = this.fragment.likesLayoutManager.getItemCount();
            int visibleItemCount = this.fragment.likesLayoutManager.findFirstVisibleItemPosition();
            CommunityFragment fragment = this.fragment;
            // Uses a strict less-than, unlike the post feed's less-or-equal, so it stops one item
            // earlier.
            if (totalItemCount < fragment.totalLikePages - 1 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                fragment.actionType = "postLikeList";
                // likePage moves forward before the fetch; the search watcher resets it to 1.
                fragment.likePage++;
                CommunityFragment.fetchFeed(fragment, fragment.actionType, fragment.pageNumber, fragment.profileUserId, fragment.postId, fragment.userId, fragment.userType, fragment.searchQuery, fragment.likePage, fragment.actionIndex, fragment.clientUserId);
            }
        }
    }
}
