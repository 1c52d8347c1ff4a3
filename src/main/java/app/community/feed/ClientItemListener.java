package app.community.feed;

import android.view.View;

import app.util.ItemActionListener;

public class ClientItemListener implements ItemActionListener {
    public final CommunityFragment fragment;

    public ClientItemListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRowAction(View view, int position, String actionType, int actionIndex) {
        CommunityFragment fragment = this.fragment;
        fragment.selectedPosition = position;
        fragment.actionType = actionType;
        // Stores the action index and the tapped client's id, then reuses the other feed state for
        // the request.
        fragment.actionIndex = actionIndex;
        // Position must index clientList, which the search watcher may have just cleared.
        fragment.clientUserId = fragment.clientList.get(position).getClientUserId();
        CommunityFragment fragment2 = this.fragment;
        CommunityFragment.fetchFeed(fragment2, fragment2.actionType, fragment2.pageNumber, fragment2.profileUserId, fragment2.postId, fragment2.userId, fragment2.userType, fragment2.searchQuery, fragment2.likePage, fragment2.actionIndex, fragment2.clientUserId);
    }

    @Override
    public void onRowText(View view, String actionType, String text) {
    }
}
