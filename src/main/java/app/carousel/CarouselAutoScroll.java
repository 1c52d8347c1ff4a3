/*
 * Advances the activity's sponsored carousel by one item and schedules the next step three seconds
 * later, wrapping to the first item after the last. The position counter, indicator, list, handler
 * and stored runnable all live on the activity, so every run shares one position.
 */
package app.carousel;

import com.zaldeto.arccustomerapp.view.dashboard.calculators.CalculatorsListingActivity;

public class CarouselAutoScroll implements Runnable {
  public final CalculatorsListingActivity activity;

  @Override public void run() {

    //Slide View
    activity.currentPosition++;

    // Check for last position
    if (activity.currentPosition >= activity.sponsoredRecyclerView.getAdapter().getItemCount()) {
      activity.currentPosition = 0;
    }
    activity.pageIndicator.setSelection(activity.currentPosition);
    activity.sponsoredRecyclerView.smoothScrollToPosition(activity.currentPosition);
    // The activity's stored runnable is reposted, not this instance, and a new one is made only
    // when none is stored.
    if (activity.slideRunnable == null) {
      activity.slideRunnable = new CarouselAutoScroll(activity);
    }
    activity.handler.postDelayed(activity.slideRunnable, 3 * 1000);
  }

  public CarouselAutoScroll(CalculatorsListingActivity activity) {
    this.activity = activity;
  }
}
