package app.community.feed;

import android.view.View;

import app.util.ItemActionListener;

/**
 * Row action handler for the client list. It records the clicked position, action type and action
 * index on CommunityFragment, looks up that client's user id, and sends all of the fragment's
 * request fields through CommunityFragment.dispatchRequest.
 */
public class ClientItemListener implements ItemActionListener {
    public final CommunityFragment fragment;

    public ClientItemListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRowAction(View view, int position, String actionType, int actionIndex) {
        CommunityFragment fragment = this.fragment;
        fragment.clickedPosition = position;
        fragment.currentAction = actionType;
        // actionIndex is kept in requestsPageNo and reaches dispatchRequest in that argument slot.
        fragment.requestsPageNo = actionIndex;
        // Position must index clients, which the search watcher may have just cleared.
        fragment.userName = fragment.clients.get(position).getClientUserId();
        CommunityFragment fragment2 = this.fragment;
        // Only the fields set above change; postId, page and the rest keep whatever earlier
        // handlers stored.
        CommunityFragment.dispatchRequest(fragment2, fragment2.currentAction, fragment2.page, fragment2.filterValue, fragment2.postId, fragment2.userId, fragment2.status, fragment2.searchText, fragment2.likesPageNo, fragment2.requestsPageNo, fragment2.userName);
    }

    @Override
    public void onRowText(View view, String actionType, String text) {
    }
}
