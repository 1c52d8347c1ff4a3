/*
 * Shows the calculators in a two-column grid above a sponsored carousel that loads asynchronously.
 * onCreate asks HomeService for the "Calculators" feed and shows a progress dialog. The result
 * comes back as an EventBus event, received only between onStart and onStop, and either handler
 * dismisses the dialog. A feed with more than one item gets paging, an indicator and a timed
 * CarouselAutoScroll on the shared handler. currentPosition is kept up to date by the scroll
 * listener and read by onPause to pause the visible video.
 */
package com.zaldeto.arccustomerapp.view.dashboard.calculators;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rd.PageIndicatorView;
import com.ydl.nutrivibes.R;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.home.remote.HomeService;
import app.carousel.CarouselAutoScroll;
import app.carousel.calculator.CalculatorListAdapter;
import app.dashboard.adapter.BlogAdapter;
import app.util.Logger;
import app.util.UiHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CalculatorsListingActivity extends AppCompatActivity {

    public RecyclerView sponsoredRecyclerView;
    public PageIndicatorView pageIndicator;
    public RelativeLayout sponsoredLayout;

    /**
     * Created once and reused, so removeCallbacks in showSponsoredFeed and in onDestroy can cancel
     * its pending post.
     */
    public Runnable slideRunnable;
    public Handler handler = new Handler();

    /**
     * The index of the first visible carousel item; it is updated on every scroll and read by
     * onPause.
     */
    public int currentPosition = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppApplication.isScreenshotRestricted) {
            // Disable screenshots
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_calculators_listing);

        sponsoredLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
        pageIndicator = findViewById(R.id.pageIndicator);
        sponsoredRecyclerView = findViewById(R.id.horizontalRV);


        findViewById(R.id.backBtn).setOnClickListener(view -> {
            finish();
        });

        UiHelper.applyBoldFont(this, findViewById(R.id.screenTitle));

        RecyclerView rvCalculators  = findViewById(R.id.rvCalculators);
        rvCalculators.setHasFixedSize(true);
        // Two columns per row.
        rvCalculators.setLayoutManager(new GridLayoutManager(this, 2));
        CalculatorListAdapter adapterCal = new CalculatorListAdapter(this);
        rvCalculators.setAdapter(adapterCal);

        // The sponsored section stays hidden until a non-empty feed arrives.
        UiHelper.hideViews(sponsoredLayout);
        // The request is tagged with this class name and screen "Calculators"; its outcome arrives
        // through EventBus at successResponse or onErrorEvent.
        new HomeService(this, CalculatorsListingActivity.class.getName()).loadSponsoredFeeds("Calculators");
        // Dismissed by successResponse, by onErrorEvent or by onDestroy.
        UiHelper.showProgress(CalculatorsListingActivity.this, "Please wait...", true);

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // If the feed has not arrived, getAdapter returns null; if the item at currentPosition
            // is not laid out, findViewByPosition returns null. Both cases throw inside the try,
            // and the exception is only logged.
            if (sponsoredRecyclerView.getAdapter().getItemCount() > 0) {
                PlayerView playerView = sponsoredRecyclerView.getLayoutManager().findViewByPosition(currentPosition).findViewById(R.id.videoView);
                if (playerView.getPlayer() != null)
                    ((SimpleExoPlayer) (playerView.getPlayer())).setPlayWhenReady(false);
            }
        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Removing the pending callback stops auto-scroll from posting after the screen is gone.
        super.onDestroy();
        UiHelper.dismissProgress(this);
        if (slideRunnable != null)
            handler.removeCallbacks(slideRunnable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the screen is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void successResponse(SponsoredFeedDO sfdo) {
        try {
            // Feed events for other screens share this type and are ignored here, so they leave
            // the progress dialog showing.
            if (!sfdo.getScreenName().equals("Calculators"))
                return;
            UiHelper.dismissProgress(this);
            showSponsoredFeed(sfdo);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void showSponsoredFeed(SponsoredFeedDO sfdo) {
        // A null or empty feed keeps the whole section hidden.
        if (sfdo.getSponsoredFeed() != null && sfdo.getSponsoredFeed().size() > 0) {
            UiHelper.showViews(sponsoredLayout);
            sponsoredRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            BlogAdapter blogAdapter = new BlogAdapter(this, sfdo.getSponsoredFeed(), true, 0, false,
                    selection -> {
                    });
            sponsoredRecyclerView.setAdapter(blogAdapter);

            // Snapping, the indicator and auto-scroll apply only with two or more items; a single
            // item hides the indicator.
            if (sfdo.getSponsoredFeed().size() > 1) {
                UiHelper.showViews(pageIndicator);
                sponsoredRecyclerView.setItemAnimator(new DefaultItemAnimator());
                new PagerSnapHelper().attachToRecyclerView(sponsoredRecyclerView);
                pageIndicator.setCount(blogAdapter.getItemCount());

                sponsoredRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // With PagerSnapHelper one page fills the view, so the first visible
                            // position is the current page.
                            currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            pageIndicator.setSelection(currentPosition);
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        pageIndicator.setSelection(currentPosition);
                    }
                });

                // Removes any pending post before the repost below, so a repeated feed event does
                // not leave two timers running.
                if (slideRunnable != null) {
                    handler.removeCallbacks(slideRunnable);
                }
                if (slideRunnable == null) {
                    slideRunnable = new CarouselAutoScroll(this);
                }
                // The first automatic slide comes 3000 ms after the feed is shown.
                handler.postDelayed(slideRunnable, 3000);
            } else {
                UiHelper.hideViews(pageIndicator);
            }
        } else {
            UiHelper.hideViews(sponsoredLayout);
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // The sponsored section stays hidden after an error.
        UiHelper.dismissProgress(this);
    }
}
