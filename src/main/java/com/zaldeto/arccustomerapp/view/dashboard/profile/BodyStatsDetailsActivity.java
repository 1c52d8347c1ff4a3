/*
 * Shows workout-session counts (total, this week, this month, last week, last month) for one body
 * part or workout category, and opens TotalCheckInsActivity for the period the user taps. onCreate
 * either renders a BodyPartStatsDO passed as JSON in the "data" extra or, when that extra is
 * absent, requests the stats through loadWoStats; both routes end in showBodyPartStats. Stats,
 * errors and the sponsored feed arrive as EventBus events, which reach the screen only between
 * onStart and onStop. The sponsored feed becomes a horizontal carousel with a page indicator and a
 * delayed slide runnable. The scroll listener keeps currentPosition up to date, and onPause uses
 * it to pause the visible video.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.model.profile.BodyPartStatsDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.IntCallback;
import app.util.UiHelper;
import app.home.remote.HomeService;
import app.network.callback.BodyPartStatsCallback;
import app.network.callback.ProfileRepository;
import app.dashboard.adapter.BlogAdapter;
import app.dashboard.listeners.BodyStatsSlideRunnable;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BodyStatsDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    public RelativeLayout mainContainer, sponsoredFeedLayout;
    public LinearLayout navBarLayout, lastMonthLayout, lastWeekLayout, thisMonthLayout, thisWeekLayout, totalSessionLayout;

    public TextView totalLabel, totalValue, thisWeekLabel, thisWeekValue, thisMonthLabel,
            thisMonthValue, lastWeekLabel, lastWeekValue, lastMonthLabel, lastMonthValue,
            moreDetailsButton, navBarTitleView, bodyPartName, navBarTitle;

    public ImageButton backButton;
    public RecyclerView horizontalList;
    public PageIndicatorView pageIndicator;
    /**
     * Set only from the "data" extra in onCreate. Stats fetched over the network are shown but
     * never stored here, so openTotalCheckIns tells the two routes apart by whether this field is
     * null.
     */
    public BodyPartStatsDO bodyPartStatsDO;
    /**
     * type and catId decide what loadWoStats asks for. displayTitle is sent on as the next
     * screen's display name, and showBodyPartStats replaces it with the upper-cased body part name
     * when one is present.
     */
    public String bodyPartId, type, catId, displayTitle = "";
    /**
     * Index of the first visible sponsored card; the carousel's scroll listener updates it and
     * onPause reads it to find the playing video.
     */
    public int currentPosition = 0;


    /**
     * Created once and then reused; onDestroy needs both this runnable and the handler to cancel a
     * pending slide.
     */
    public Runnable slideRunnable;
    public Handler slideHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app-wide flag is on, FLAG_SECURE keeps this window out of screenshots and
        // screen recordings.
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_body_stats_details);
        try {
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
            navBarTitleView = (TextView) findViewById(R.id.navBarTitle);
            totalLabel = (TextView) findViewById(R.id.totalL);
            totalValue = (TextView) findViewById(R.id.total);
            moreDetailsButton = (TextView) findViewById(R.id.moreDetailsBtn);
            lastMonthLabel = (TextView) findViewById(R.id.lastMonthL);
            lastMonthValue = (TextView) findViewById(R.id.lastMonth);
            lastWeekLabel = (TextView) findViewById(R.id.lastWeekL);
            lastWeekValue = (TextView) findViewById(R.id.lastWeek);
            thisMonthLabel = (TextView) findViewById(R.id.thisMonthL);
            thisMonthValue = (TextView) findViewById(R.id.thisMonth);
            thisWeekLabel = (TextView) findViewById(R.id.thisWeekL);
            thisWeekValue = (TextView) findViewById(R.id.thisWeek);
            bodyPartName = (TextView) findViewById(R.id.bodyPart);

            backButton = (ImageButton) findViewById(R.id.backBtn);
            // navBarTitleView and navBarTitle both bind R.id.navBarTitle, so they refer to the
            // same view.
            navBarTitle = (TextView) findViewById(R.id.navBarTitle);
            sponsoredFeedLayout = (RelativeLayout) findViewById(R.id.horizontalSponsoredFeedLayout);
            pageIndicator = (PageIndicatorView) findViewById(R.id.pageIndicator);
            horizontalList = (RecyclerView) findViewById(R.id.horizontalRV);

            lastMonthLayout = (LinearLayout) findViewById(R.id.lastMonthLayout);
            lastWeekLayout = (LinearLayout) findViewById(R.id.lastWeekLayout);
            thisMonthLayout = (LinearLayout) findViewById(R.id.thisMonthLayout);
            thisWeekLayout = (LinearLayout) findViewById(R.id.thisWeekLayout);
            totalSessionLayout = (LinearLayout) findViewById(R.id.totalSessionLayout);

            navBarTitle.setText("");

            // Every value, label and row shares this one listener. onClick maps their ids to a
            // period, and any other id, such as the total row or the more-details button, falls
            // back to "All".
            backButton.setOnClickListener(this);
            moreDetailsButton.setOnClickListener(this);

            totalValue.setOnClickListener(this);
            totalLabel.setOnClickListener(this);

            thisMonthValue.setOnClickListener(this);
            thisMonthLabel.setOnClickListener(this);

            thisWeekValue.setOnClickListener(this);
            thisWeekLabel.setOnClickListener(this);

            lastMonthValue.setOnClickListener(this);
            lastMonthLabel.setOnClickListener(this);

            lastWeekValue.setOnClickListener(this);
            lastWeekLabel.setOnClickListener(this);

            totalSessionLayout.setOnClickListener(this);
            thisWeekLayout.setOnClickListener(this);
            thisMonthLayout.setOnClickListener(this);
            lastWeekLayout.setOnClickListener(this);
            lastMonthLayout.setOnClickListener(this);


            type = getIntent().getStringExtra("type");
            displayTitle = getIntent().getStringExtra("title");
            // A missing "title" extra is derived from type. For example, type "MISSED_WORKOUTS"
            // gives "Missed Workouts" and any unknown type gives "Total Check-Ins". If neither
            // extra is present, displayTitle stays null unless showBodyPartStats later sets it.
            if (displayTitle == null && type != null) {
                switch (type) {
                    case "RECORDED_WORKOUTS":
                        displayTitle = "Recorded Workouts";
                        break;
                    case "MISSED_WORKOUTS":
                        displayTitle = "Missed Workouts";
                        break;
                    default:
                        displayTitle = "Total Check-Ins";
                        break;
                }
            }
            Gson gson = new Gson();
            String data = getIntent().getStringExtra("data");
            bodyPartId = getIntent().getStringExtra("bodyPartId");
            // Preloaded stats skip the network. The parsed object's own id replaces any
            // "bodyPartId" extra.
            if (data != null) {
                bodyPartStatsDO = gson.fromJson(data, BodyPartStatsDO.class);
                bodyPartId = bodyPartStatsDO.getBodyPartId();
                showBodyPartStats(bodyPartStatsDO);
            } else {

                // Without preloaded data, the request is keyed either by type with catId blank, or
                // by category with type blank. For example, an intent carrying only catId "7"
                // sends type "" and catId "7".
                if (type != null)
                    catId = "";
                else {
                    type = "";
                    catId = getIntent().getStringExtra("catId");
                }
                loadWoStats();
            }

            // Fonts are applied whichever route filled in the values.
            refreshViews();

            // The class name passed here is the same value onErrorEvent matches. The screen name
            // "StatsPrimaryScreen" is the one successResponse checks before it uses a feed.
            HomeService homeService = new HomeService(this, BodyStatsDetailsActivity.class.getName());
            homeService.loadSponsoredFeeds("StatsPrimaryScreen");

        } catch (Exception e) {
            // Any failure during setup is only logged, and the screen stays as far as setup got.
            AppLog.logDebug(e.getLocalizedMessage());
        }


    }

    /**
     * Ignores feeds for other screens. A null or empty list hides the whole sponsored block. A
     * single card is shown without indicator, snapping or auto-slide. Two or more cards get
     * one-card paging, an indicator sized to the adapter count, and a slide scheduled 3000 ms
     * later.
     */
    @Subscribe
    public void successResponse(SponsoredFeedDO sponsoredFeedDO) {
        try {

            if (sponsoredFeedDO.getScreenName().equals("StatsPrimaryScreen")) {
                if (sponsoredFeedDO.getSponsoredFeed() != null && sponsoredFeedDO.getSponsoredFeed().size() > 0) {
                    UiHelper.showViews(sponsoredFeedLayout);
                    horizontalList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

                    BlogAdapter adapter = new BlogAdapter(this, sponsoredFeedDO.getSponsoredFeed(), true, 0, false, new IntCallback() {
                        @Override
                        public void onSelected(int pos) {

                        }
                    });
                    horizontalList.setAdapter(adapter);

                    if (sponsoredFeedDO.getSponsoredFeed().size() > 1) {
                        UiHelper.showViews(pageIndicator);
                        horizontalList.setItemAnimator(new DefaultItemAnimator());


                        // PagerSnapHelper stops scrolling on a single card, so the position read
                        // in the listener below matches one indicator dot.
                        PagerSnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(horizontalList);
                        pageIndicator.setCount(adapter.getItemCount());

                        // Both callbacks read the first visible item. For example, settling on the
                        // third card sets currentPosition to 2 and selects dot 2.
                        horizontalList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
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

                        // Cancelling first stops a repeated feed event from queueing the runnable
                        // twice. The instance is created only once and then re-posted.
                        if (slideRunnable != null)
                            slideHandler.removeCallbacks(slideRunnable);

                        if (slideRunnable == null)
                            slideRunnable = new BodyStatsSlideRunnable(this);
                        slideHandler.postDelayed(slideRunnable, 3000);
                    } else {
                        UiHelper.hideViews(pageIndicator);
                    }

                } else
                    UiHelper.hideViews(sponsoredFeedLayout);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Writes the five counts as plain integers and names the body part. A null name falls back to
     * displayTitle. A name such as "Chest" is shown as "CHEST" and also becomes displayTitle,
     * which openTotalCheckIns passes on.
     */
    public final void showBodyPartStats(BodyPartStatsDO bodyPartStatsDO) {
        try {
            totalValue.setText(Integer.toString(bodyPartStatsDO.getCustomerSessions()));
            thisWeekValue.setText(Integer.toString(bodyPartStatsDO.getCurrentWeekCustomerSessions()));
            thisMonthValue.setText(Integer.toString(bodyPartStatsDO.getCurrentMonthCustomerSessions()));
            lastWeekValue.setText(Integer.toString(bodyPartStatsDO.getLastWeekCustomerSessions()));
            lastMonthValue.setText(Integer.toString(bodyPartStatsDO.getLasttMonthCustomerSessions()));

            if (bodyPartStatsDO.getBodyPartName() != null) {
                bodyPartName.setText(bodyPartStatsDO.getBodyPartName().toUpperCase());
                displayTitle = bodyPartStatsDO.getBodyPartName().toUpperCase();
            } else {
                bodyPartName.setText(displayTitle);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }


    /**
     * Requests stats for the stored user id (default "0"), a fixed "ALL" argument, and the current
     * type and catId. It hands the reply to BodyPartStatsCallback and shows a progress dialog,
     * which onSuccessEvent or a matching onErrorEvent dismisses.
     */
    public final void loadWoStats() {
        ProfileRepository profileRepository = new ProfileRepository(this);
        String valueType = type;
        String catIdValue = catId;

        String id = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        ProfileRepository.profileApi.getWOStats(AppConstants.currentUrl, "application/x-www-form-urlencoded", id, "ALL", valueType, catIdValue)
                .enqueue(new BodyPartStatsCallback(profileRepository));
        UiHelper.showProgress(this, "Please wait...", true);
    }


    /**
     * With bundled stats, only bodyPartId is passed; otherwise type and catId are passed.
     * statsParam names the period, and displayTitle supplies the heading.
     */
    public final void openTotalCheckIns(String statsParam) {
        Intent intent = new Intent(this, TotalCheckInsActivity.class);
        if (bodyPartStatsDO == null) {
            intent.putExtra("type", type);
            intent.putExtra("catId", catId);
        } else
            intent.putExtra("bodyPartId", bodyPartId);
        intent.putExtra("StatsParam", statsParam);
        intent.putExtra("displayName", displayTitle);
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        // Each period has three targets (value, label and row) that map to the same key. For
        // example, tapping thisWeekL opens "CurrentWeek".
        switch (v.getId()) {
            case R.id.thisWeek:
            case R.id.thisWeekL:
            case R.id.thisWeekLayout:
                openTotalCheckIns("CurrentWeek");
                break;
            case R.id.thisMonth:
            case R.id.thisMonthL:
            case R.id.thisMonthLayout:
                openTotalCheckIns("CurrentMonth");
                break;
            case R.id.lastWeek:
            case R.id.lastWeekL:
            case R.id.lastWeekLayout:
                openTotalCheckIns("LastWeek");
                break;
            case R.id.lastMonth:
            case R.id.lastMonthL:
            case R.id.lastMonthLayout:
                openTotalCheckIns("LastMonth");
                break;
            case R.id.backBtn:
                finish();
                break;
            default:
                openTotalCheckIns("All");
        }
    }

    /**
     * Dismissing the dialog keeps it from outliving the window, and removing the slide callback
     * stops the runnable from running after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
        if (slideRunnable != null)
            slideHandler.removeCallbacks(slideRunnable);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events for other screens travel on the same bus, so only those naming this class
        // close the dialog and show the message.
        if (errorResponse.getClassName().equals(BodyStatsDetailsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Pauses the video in the card at currentPosition so playback stops when the screen leaves the
     * foreground. If any lookup fails, for example before a feed has loaded, execution lands in
     * the catch and the error is only logged.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (horizontalList.getAdapter().getItemCount() > 0) {
                PlayerView playerView = (PlayerView) horizontalList.getLayoutManager().findViewByPosition(
                        currentPosition).findViewById(R.id.videoView);
                if (playerView.getPlayer() != null) {
                    ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(false);
                }
            }
        } catch (Exception e) {

            AppLog.logDebug(e.getLocalizedMessage());
        }
    }

    /**
     * Completes the loadWoStats round trip: closes its dialog and renders the counts without
     * storing them in bodyPartStatsDO.
     */
    @Subscribe
    public void onSuccessEvent(BodyPartStatsDO bodyPartStatsDO) {
        UiHelper.dismissProgress(this);
        showBodyPartStats(bodyPartStatsDO);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events posted while the screen is stopped
        // do not reach it.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the counts and the body part name in bold, and their labels in regular weight.
     */
    public final void refreshViews() {
        UiHelper.applyBoldFont(this, new View[]{
                thisWeekValue,
                thisMonthValue,
                lastWeekValue,
                lastMonthValue,
                totalValue,
                bodyPartName
        });

        UiHelper.applyRegularFont(this, new View[]{
                thisWeekLabel,
                thisMonthLabel,
                lastWeekLabel,
                lastMonthLabel,
                totalLabel
        });
    }
}
