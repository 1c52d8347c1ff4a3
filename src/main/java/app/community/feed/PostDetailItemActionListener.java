package app.community.feed;

import android.view.View;

import app.util.ItemActionListener;

public class PostDetailItemActionListener implements ItemActionListener {
    public final CommunityFragment fragment;

    public PostDetailItemActionListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRowAction(View view, int position, String actionType, int actionIndex) {
        CommunityFragment fragment = this.fragment;
        // The selected post's id, user id and user type all come from the same position, so
        // position must be valid in postList.
        fragment.selectedPosition = position;
        fragment.actionType = actionType;
        fragment.postId = fragment.postList.get(position).getPostId();
        CommunityFragment fragment2 = this.fragment;
        fragment2.userId = fragment2.postList.get(fragment2.selectedPosition).getUserId();
        CommunityFragment fragment3 = this.fragment;
        fragment3.userType = fragment3.postList.get(fragment3.selectedPosition).getUserType();
        // Opening a like list resets the search box, which through its watcher also clears the
        // client list.
        if (this.fragment.actionType.equalsIgnoreCase("postLikeList")) {
            this.fragment.searchInput.setText("");
        }
        CommunityFragment fragment4 = this.fragment;
        // Other paging and search fields are sent unchanged from the fragment's current state.
        CommunityFragment.fetchFeed(fragment4, fragment4.actionType, fragment4.pageNumber, fragment4.profileUserId, fragment4.postId, fragment4.userId, fragment4.userType, fragment4.searchQuery, fragment4.likePage, fragment4.actionIndex, fragment4.clientUserId);
    }

    @Override
    public void onRowText(View view, String actionType, String text) {
    }
}
