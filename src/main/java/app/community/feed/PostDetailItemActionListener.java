package app.community.feed;

import android.view.View;

import app.util.ItemActionListener;

/**
 * Row action handler for the post list. It stores the clicked position and action on
 * CommunityFragment, copies that post's id, user id and user type into postId, userId and status,
 * and dispatches the action with all of the fragment's request fields.
 */
public class PostDetailItemActionListener implements ItemActionListener {
    public final CommunityFragment fragment;

    public PostDetailItemActionListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRowAction(View view, int position, String actionType, int actionIndex) {
        CommunityFragment fragment = this.fragment;
        // The selected post's id, user id and user type all come from the same position, so
        // position must be valid in posts.
        fragment.clickedPosition = position;
        fragment.currentAction = actionType;
        fragment.postId = fragment.posts.get(position).getPostId();
        CommunityFragment fragment2 = this.fragment;
        fragment2.userId = fragment2.posts.get(fragment2.clickedPosition).getUserId();
        CommunityFragment fragment3 = this.fragment;
        fragment3.status = fragment3.posts.get(fragment3.clickedPosition).getUserType();
        // For postLikeList the client search box is emptied first. If PostDetailSearchWatcher
        // watches that box, this clears clients, sets likesPageNo to 1 and sends a postLikeList
        // request before the one below.
        if (this.fragment.currentAction.equalsIgnoreCase("postLikeList")) {
            this.fragment.clientSearchEditText.setText("");
        }
        CommunityFragment fragment4 = this.fragment;
        CommunityFragment.dispatchRequest(fragment4, fragment4.currentAction, fragment4.page, fragment4.filterValue, fragment4.postId, fragment4.userId, fragment4.status, fragment4.searchText, fragment4.likesPageNo, fragment4.requestsPageNo, fragment4.userName);
    }

    @Override
    public void onRowText(View view, String actionType, String text) {
    }
}
