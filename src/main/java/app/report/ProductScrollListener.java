/*
 * Keeps the product screen's image index and page indicator matched to the first visible item of
 * its image list. The update runs on every scroll step and again when scrolling stops. Both paths
 * cast the layout manager to LinearLayoutManager, so the list must use one.
 */
package app.report;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.view.dashboard.campaign.ProductDetailsActivity;

public class ProductScrollListener extends RecyclerView.OnScrollListener {
  public final ProductDetailsActivity activity;

  @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
      // findFirstVisibleItemPosition returns -1 (NO_POSITION) when no item is shown, and that
      // value is passed on unchanged.
      activity.imageIndex = manager.findFirstVisibleItemPosition();
      activity.pageIndicator.setSelection(activity.imageIndex);
    }
  }

  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    activity.imageIndex = layoutManager.findFirstVisibleItemPosition();
    activity.pageIndicator.setSelection(activity.imageIndex);
  }

  public ProductScrollListener(ProductDetailsActivity activity) {
    this.activity = activity;
  }
}
