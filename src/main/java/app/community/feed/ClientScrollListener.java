package app.community.feed;

import androidx.core.widget.NestedScrollView;

import app.common.StringBuilderUtil;

/**
 * Endless-scroll trigger for the client (likes) list inside a NestedScrollView: when the user
 * scrolls down to the end of the content, it asks for the next postLikeList page. All state lives
 * on CommunityFragment: clientLayoutManager supplies the counts, totalClients is the upper bound
 * and likesPageNo is the page cursor.
 */
public class ClientScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final CommunityFragment fragment;

    public ClientScrollListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fires only on a downward move that reaches the helper's child bottom minus the view's
        // measured height, that is, once the end of the content is on screen.
        if (StringBuilderUtil.getChild(scrollView, -1) != null && scrollY >= StringBuilderUtil.getChildBottom(scrollView, -1) - scrollView.getMeasuredHeight() && scrollY > oldScrollY) {
            // getChildCount plus findFirstVisibleItemPosition reaching getItemCount means the last
            // loaded row is laid out; for example, 8 + 12 >= 20 with 20 items loaded.
            int firstVisibleItem = this.fragment.clientLayoutManager.getChildCount();
            int totalItemCount = this.fragment.clientLayoutManager.getItemCount();
            int visibleItemCount = this.fragment.clientLayoutManager.findFirstVisibleItemPosition();
            CommunityFragment fragment = this.fragment;
            // A page is loaded only while fewer than totalClients items are loaded.
            if (totalItemCount < fragment.totalClients && firstVisibleItem + visibleItemCount >= totalItemCount) {
                fragment.currentAction = "postLikeList";
                // likesPageNo moves forward before the fetch; the search watcher resets it to 1.
                fragment.likesPageNo++;
                CommunityFragment.dispatchRequest(fragment, fragment.currentAction, fragment.page, fragment.filterValue, fragment.postId, fragment.userId, fragment.status, fragment.searchText, fragment.likesPageNo, fragment.requestsPageNo, fragment.userName);
            }
        }
    }
}
