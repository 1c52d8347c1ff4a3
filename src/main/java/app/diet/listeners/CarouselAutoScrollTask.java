package app.diet.listeners;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity;

/**
 * Moves the carousel forward one page every 3 seconds, wrapping back to the first page.
 */
public class CarouselAutoScrollTask implements Runnable{

	public final DietPlanActivity activity;

	public CarouselAutoScrollTask(DietPlanActivity activity){
		this.activity=activity;
	}

	@Override
	public void run(){
		// Increment currentPage and loop back to 0 if it exceeds the number of items
		activity.currentPage++;
		// Wraparound example: with 4 items the pages run 0, 1, 2, 3 and then return to 0.
		if(activity.currentPage>=activity.horizontalRecycler.getAdapter().getItemCount()){
			activity.currentPage=0;
		}

		// Update the page indicator
		activity.pageIndicator.setSelection(activity.currentPage);

		// Scroll to the current item
		activity.horizontalRecycler.smoothScrollToPosition(activity.currentPage);

		// Schedule the next scroll
		if(activity.hideSponsoredRunnable==null){
			// A single runnable is created once and reused, so removing it from the handler stops
			// the loop.
			activity.hideSponsoredRunnable=new CarouselAutoScrollTask(activity);
		}
		activity.handler.postDelayed(activity.hideSponsoredRunnable, 3000); // Scroll every 3 seconds
	}
}
