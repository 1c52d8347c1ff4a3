package app.community.feed;

import android.view.View;

/**
 * Button handler that re-sends the request CommunityFragment is currently set up for. It passes
 * currentAction and every other stored request field to dispatchRequest unchanged.
 */
public class PostDetailSubmitClickListener implements View.OnClickListener {
    public final CommunityFragment fragment;

    public PostDetailSubmitClickListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CommunityFragment fragment = this.fragment;
        CommunityFragment.dispatchRequest(fragment, fragment.currentAction, fragment.page, fragment.filterValue, fragment.postId, fragment.userId, fragment.status, fragment.searchText, fragment.likesPageNo, fragment.requestsPageNo, fragment.userName);
    }
}
