/*
 * Loads the next page of clients when the nested scroll view is scrolled down to its bottom.
 */
package app.dashboard.callbacks;

import androidx.core.widget.NestedScrollView;

public class ScrollEndListener implements NestedScrollView.OnScrollChangeListener {
    public final HomeFragment fragment;

    public ScrollEndListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        // i2 is the new vertical offset and i4 the old one; the test holds only when scrolling
        // down and the offset reaches the last child's bottom minus the view height.
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null && i2 >= nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getBottom() - nestedScrollView.getMeasuredHeight() && i2 > i4) {
            int d = this.fragment.clientLayoutManager.getChildCount();
            int g = this.fragment.clientLayoutManager.getItemCount();
            // For example, 5 visible children from index 15 with 20 items loaded gives 20 >= 20,
            // so a page is requested if totalClients is above 20.
            int u = this.fragment.clientLayoutManager.findFirstVisibleItemPosition();
            // A page is loaded only while fewer than totalClients items are loaded, so
            // paging stops at the end of the list.
            if (g < this.fragment.totalClients && d + u >= g) {
                // The page number is advanced before loading, so after page 1 the request is for
                // page 2 with the current search query.
                this.fragment.currentPage++;
                this.fragment.loadClientPage(this.fragment.currentPage, this.fragment.searchQuery);
            }
        }
    }
}
