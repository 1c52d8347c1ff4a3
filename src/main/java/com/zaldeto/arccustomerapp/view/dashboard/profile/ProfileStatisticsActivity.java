/*
 * Shows a customer's fitness statistics. onCreate binds the views, hides both the data and empty
 * layouts, shows a progress indicator, requests stats for the stored user id and asks HomeService
 * for sponsored feeds. Results arrive through EventBus subscriber methods, registered in onStart
 * and unregistered in onDestroy: a CustomerStatsDO fills the counters, day list, session list and
 * body-part bar chart; a SponsoredFeedDO fills a sliding carousel; a matching ErrorResponse
 * switches to the empty layout. The stored customerStats and the filter in selectedSortIndex let
 * the context menu rebuild the chart for another period without a new request.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.remote.HomeService;
import app.network.callback.CustomerStatsCallback;
import app.network.callback.ProfileRepository;
import app.dashboard.adapter.BlogAdapter;
import app.dashboard.listeners.EmptyStatisticsRunnable;
import app.dashboard.listeners.ProfileStatsSlideRunnable;
import app.dashboard.listeners.SessionStatsClickListener;
import app.dashboard.listeners.measurement.StatsDayAdapter;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.IntCallback;
import app.util.UiHelper;
import app.common.StringBuilderUtil;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.model.profile.BodyPartStatsDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerStatsDO;
import com.zaldeto.arccustomerapp.model.profile.SessionStatsDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.db.chart.view.HorizontalBarChartView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.ydl.nutrivibes.R;

import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.db.chart.animation.Animation;
import com.db.chart.listener.OnEntryClickListener;
import com.db.chart.model.Bar;
import com.db.chart.model.BarSet;
import com.db.chart.model.ChartEntry;
import com.db.chart.model.ChartSet;
import com.google.android.exoplayer2.SimpleExoPlayer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements View.OnClickListener so one onClick handles the back button and the six counter
 * views; the sort button gets its own listener instead.
 */
public class ProfileStatisticsActivity extends AppCompatActivity implements View.OnClickListener {

    public CardView statsHeader;
    public HorizontalBarChartView barChart;
    public Button sortButton;
    public RelativeLayout sponsoredFeedLayout;
    public PageIndicatorView pageIndicator;
    public RecyclerView horizontalList;
    /**
     * Index of the first visible carousel item, kept up to date by the scroll listener and read by
     * onPause to find the video to pause; 0 means the first item.
     */
    public int currentPosition = 0;
    public LinearLayout newBodyPartLayout;
    public RecyclerView bodyPartsList;
    public TextView bodyPartsHeader;
    public TextView sessionsCountLabel;
    public RecyclerView sessionsList;
    public TextView missedWorkoutsTitle;
    public TextView missedWorkouts;
    public TextView recordedWOTitle;
    public TextView recordedWO;
    public TextView lastMonthCheckinsTitle;
    public TextView lastMonthCheckins;
    public TextView currentCheckinsTitle;
    public TextView currentCheckins;
    public TextView checkinsHeader;
    public TextView competitiveInfo;
    public TextView avgWorkoutTimeLabel;
    public TextView avgWorkoutTime;
    public RelativeLayout bodyPartLayout;
    public TextView thisWeekDaysLabel;
    public RecyclerView statsDaysList;
    public TextView continousDaysTitle;
    public TextView continousDays;
    public ImageView headerImage;
    public TextView workoutHrs;
    public RelativeLayout mainContainer;
    public TextView pageDescription;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public LinearLayout emptyLayout;
    public NestedScrollView dataLayout;
    public RelativeLayout headerLayout;
    public LinearLayout statsView;
    public TextView skippedDaysTitle;
    public TextView skippedDays;
    public TextView totalCheckinsTitle;
    public TextView totalCheckins;
    public TextView workoutHrsLabel;
    /**
     * Last stats result, kept so buildBarChart and the bar click listener can read body-part data
     * again when the filter changes; null until the first CustomerStatsDO arrives.
     */
    public CustomerStatsDO customerStats;
    /**
     * Filter labels whose order defines the indexes 0 to 4 that buildBarChart switches on, so
     * reordering or adding a label needs a matching case there.
     */
    public List<String> sortOptions = new ArrayList<>();
    /**
     * Index into sortOptions of the active filter; 0 means all-time totals.
     */
    public int selectedSortIndex = 0;
    /**
     * Created with no looper argument, so it posts to the thread that builds the activity; it
     * schedules and cancels the carousel slide runnable.
     */
    public Handler handler = new Handler();
    /**
     * Created on the first feed with two or more items and reused after that, so removeCallbacks
     * can cancel the pending post by identity.
     */
    public Runnable slideRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_statistics);

        statsHeader = findViewById(R.id.statsHeader);
        barChart = findViewById(R.id.horizontalBarChart);
        sortButton = findViewById(R.id.btnSort);
        sponsoredFeedLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
        pageIndicator = findViewById(R.id.pageIndicator);
        horizontalList = findViewById(R.id.horizontalRV);
        newBodyPartLayout = findViewById(R.id.newBodyPartLayout);
        bodyPartsList = findViewById(R.id.bodyPartsRV);
        bodyPartsHeader = findViewById(R.id.newbodyPartLayoutHeader);
        sessionsCountLabel = findViewById(R.id.sessionsCountL);
        sessionsList = findViewById(R.id.sessionsRV);
        missedWorkoutsTitle = findViewById(R.id.missedWorkoutsTitle);
        missedWorkouts = findViewById(R.id.missedWorkouts);
        recordedWOTitle = findViewById(R.id.recordedWOTitle);
        recordedWO = findViewById(R.id.recordedWO);
        lastMonthCheckinsTitle = findViewById(R.id.lastMonthCheckinsTitle);
        lastMonthCheckins = findViewById(R.id.lastMonthCheckins);
        currentCheckinsTitle = findViewById(R.id.currentCheckinsTitle);
        currentCheckins = findViewById(R.id.currentCheckins);
        checkinsHeader = findViewById(R.id.checkinsHeader);
        competitiveInfo = findViewById(R.id.competitiveInfo);
        avgWorkoutTimeLabel = findViewById(R.id.avgWOTimeLabel);
        avgWorkoutTime = findViewById(R.id.avgWOTime);
        bodyPartLayout = findViewById(R.id.bodyPartLayout);
        thisWeekDaysLabel = findViewById(R.id.thisWeekWODaysL);
        statsDaysList = findViewById(R.id.statsDaysRV);
        continousDaysTitle = findViewById(R.id.continousDaysTitle);
        continousDays = findViewById(R.id.continousDays);
        headerImage = findViewById(R.id.screenheaderImg);
        workoutHrs = findViewById(R.id.workoutHrs);
        mainContainer = findViewById(R.id.mainContainer);
        pageDescription = findViewById(R.id.pageDescrptn);
        navBarLayout = findViewById(R.id.navBarLayout);
        backButton = findViewById(R.id.backBtn);
        emptyLayout = findViewById(R.id.emptyLayout);
        dataLayout = findViewById(R.id.dataLayout);
        statsView = findViewById(R.id.statsView);
        skippedDaysTitle = findViewById(R.id.skippedDaysTitle);
        skippedDays = findViewById(R.id.skippedDays);
        totalCheckinsTitle = findViewById(R.id.totalCheckinsTitle);
        totalCheckins = findViewById(R.id.totalCheckins);
        headerLayout = findViewById(R.id.headerLayout);
        workoutHrsLabel = findViewById(R.id.workoutHrsLabel);

        // Body parts are laid out three per row, and nested scrolling is off so the grid does not
        // scroll on its own.
        bodyPartsList.setHasFixedSize(true);
        bodyPartsList.setLayoutManager(new GridLayoutManager(this, 3));
        bodyPartsList.setNestedScrollingEnabled(false);

        UiHelper.hideViews(sponsoredFeedLayout);

        // When the caller passes BodyPartsOnly as true, only the body-part layout is shown;
        // otherwise the summary header and stats view are shown. A missing extra counts as false.
        boolean showBodyParts = getIntent().getBooleanExtra("BodyPartsOnly", false);
        if (showBodyParts) {
            UiHelper.hideViews(statsHeader, statsView);
            UiHelper.showViews(newBodyPartLayout);
        } else {
            UiHelper.showViews(statsHeader, statsView);
            UiHelper.hideViews(newBodyPartLayout);
        }

        ProfileRepository profileRepo = new ProfileRepository(this);
        // Falls back to "0" when no user id is stored, and the request is still sent with that
        // value.
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // The call runs asynchronously through CustomerStatsCallback; this screen updates in the
        // EventBus subscriber methods below.
        ProfileRepository.profileApi.getStats(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId)
                .enqueue(new CustomerStatsCallback(profileRepo));

        // The progress indicator stays up until onSuccessEvent(CustomerStatsDO), onErrorEvent or
        // onDestroy dismisses it.
        UiHelper.showWaitProgress(this);
        UiHelper.applyBoldFont(this, totalCheckins, skippedDays, workoutHrs, thisWeekDaysLabel, sortButton);
        UiHelper.applyRegularFont(this, totalCheckinsTitle, missedWorkoutsTitle, recordedWOTitle, skippedDaysTitle);
        UiHelper.applyFont(this, pageDescription, workoutHrsLabel);

        backButton.setOnClickListener(this);

        // Each value and its title open the same detail screen; onClick matches them in pairs.
        totalCheckins.setOnClickListener(this);
        recordedWO.setOnClickListener(this);
        missedWorkouts.setOnClickListener(this);
        totalCheckinsTitle.setOnClickListener(this);
        recordedWOTitle.setOnClickListener(this);
        missedWorkoutsTitle.setOnClickListener(this);

        // Neither the data nor the empty layout is visible until a stats result or an error
        // arrives, so only the progress indicator shows meanwhile.
        UiHelper.hideViews(dataLayout, emptyLayout, pageDescription, competitiveInfo);

        sortOptions.add("Total");
        sortOptions.add("This Week");
        sortOptions.add("This Month");
        sortOptions.add("Last Week");
        sortOptions.add("Last Month");

        // The context menu opens on a normal tap rather than a long press; its items are built in
        // onCreateContextMenu.
        registerForContextMenu(sortButton);
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openContextMenu(sortButton);
            }
        });


        // The class name passed here is the one onErrorEvent compares against, and
        // "PerformanceMain" is the screen name the sponsored-feed subscriber accepts.
        HomeService homeService = new HomeService(this, ProfileStatisticsActivity.class.getName());
        homeService.loadSponsoredFeeds("PerformanceMain");
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only the item at currentPosition is paused. If no adapter has been set yet, the item
        // view is not laid out or it has no player, the exception is caught and logged so it does
        // not escape onPause.
        try {
            if (horizontalList.getAdapter().getItemCount() > 0) {
                // Pause the video of the currently shown sponsored item
                PlayerView simpleExoPlayerView = horizontalList.getLayoutManager().findViewByPosition(currentPosition).findViewById(R.id.videoView);
                if (simpleExoPlayerView.getPlayer() != null) {
                    ((SimpleExoPlayer) simpleExoPlayerView.getPlayer()).setPlayWhenReady(false);
                }
            }
        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO sponsoredFeedDO) {
        try {
            // Only feeds tagged with this screen's name are used; any other SponsoredFeedDO posted
            // on the bus is ignored.
            if (!sponsoredFeedDO.getScreenName().equals("PerformanceMain"))
                return;

            if (sponsoredFeedDO.getSponsoredFeed() != null && sponsoredFeedDO.getSponsoredFeed().size() > 0) {
                UiHelper.showViews(sponsoredFeedLayout);

                horizontalList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                // The IntCallback is empty, so selecting a carousel item triggers nothing in this
                // activity.
                BlogAdapter adapter = new BlogAdapter(this, sponsoredFeedDO.getSponsoredFeed(), true, 0, false, new IntCallback() {
                    @Override
                    public void onSelected(int pos) {
                    }
                });
                horizontalList.setAdapter(adapter);

                // Paging controls and auto-sliding apply only with two or more items; a single
                // item hides the indicator.
                if (sponsoredFeedDO.getSponsoredFeed().size() > 1) {
                    UiHelper.showViews(pageIndicator);
                    RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                    horizontalList.setItemAnimator(itemAnimator);
                    // PagerSnapHelper makes each fling settle on one item, so
                    // findFirstVisibleItemPosition matches the page on screen.
                    new PagerSnapHelper().attachToRecyclerView(horizontalList);

                    pageIndicator.setCount(adapter.getItemCount());

                    horizontalList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the indicator is set
                            // again once scrolling settles, on top of the updates made in
                            // onScrolled.
                            if (newState == 0) {
                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                currentPosition = layoutManager.findFirstVisibleItemPosition();
                                pageIndicator.setSelection(currentPosition);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            currentPosition = layoutManager.findFirstVisibleItemPosition();
                            pageIndicator.setSelection(currentPosition);
                        }
                    });

                    // Any pending slide is cancelled before posting, so a repeated feed event
                    // leaves one pending post rather than two.
                    if (slideRunnable != null) {
                        handler.removeCallbacks(slideRunnable);
                    }
                    if (slideRunnable == null) {
                        slideRunnable = new ProfileStatsSlideRunnable(this);
                    }
                    // The first slide is scheduled 3000 ms later; onDestroy cancels it if still
                    // pending.
                    handler.postDelayed(slideRunnable, 3000);
                } else {
                    UiHelper.hideViews(pageIndicator);
                }
            } else {
                UiHelper.hideViews(sponsoredFeedLayout);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Rebuilds the bar chart from customerStats for the filter in selectedSortIndex, one bar per
     * body part in list order. Requires customerStats with a non-null body-part list. Example:
     * with selectedSortIndex 2 and a body part whose current-month sessions are 7, its bar shows 7
     * and the sort button reads This Month.
     */
    public final void buildBarChart() {
        ChartSet dataSet = new BarSet();
        ChartEntry bar;

        List<BodyPartStatsDO> bodyPartList = customerStats.getBodyPartSessions();
        for (int i = 0; i < bodyPartList.size(); i++) {
            // This default is replaced by the switch for each index 0 to 4, so it only stands if
            // selectedSortIndex is outside that range.
            bar = new Bar(bodyPartList.get(i).getBodyPartName(), bodyPartList.get(i).getCustomerSessions());

            switch (selectedSortIndex) {
                case 0: {
                    bar = new Bar(bodyPartList.get(i).getBodyPartName(), bodyPartList.get(i).getCustomerSessions());
                    // Index 0 uses all-time totals, but the button shows FILTER instead of the
                    // Total label.
                    sortButton.setText("FILTER");
                    break;
                }
                case 1: {
                    bar = new Bar(bodyPartList.get(i).getBodyPartName(), bodyPartList.get(i).getCurrentWeekCustomerSessions());
                    sortButton.setText("This Week");
                    break;
                }
                case 2: {
                    bar = new Bar(bodyPartList.get(i).getBodyPartName(), bodyPartList.get(i).getCurrentMonthCustomerSessions());
                    sortButton.setText("This Month");
                    break;
                }
                case 3: {
                    bar = new Bar(bodyPartList.get(i).getBodyPartName(), bodyPartList.get(i).getLastWeekCustomerSessions());
                    sortButton.setText("Last Week");
                    break;
                }
                case 4: {
                    bar = new Bar(bodyPartList.get(i).getBodyPartName(), bodyPartList.get(i).getLasttMonthCustomerSessions());
                    sortButton.setText("Last Month");
                    break;
                }
            }
            // The first ten bars get a fixed color by position; any bar from index 10 on keeps
            // this default.
            String color = "#66a97a";

            switch (i) {
                case 0: {
                    color = "#77c63d";
                    break;
                }
                case 1: {
                    color = "#27ae60";
                    break;
                }
                case 2: {
                    color = "#47bac1";
                    break;
                }
                case 3: {
                    color = "#16a085";
                    break;
                }
                case 4: {
                    color = "#3498db";
                    break;
                }
                case 5: {
                    color = "#675432";
                    break;
                }
                case 6: {
                    color = "#887766";
                    break;
                }
                case 7: {
                    color = "#db093c";
                    break;
                }
                case 8: {
                    color = "#349800";
                    break;
                }
                case 9: {
                    color = "#0998db";
                    break;
                }
            }
            bar.setColor(Color.parseColor(color));

            dataSet.addEntry(bar);
        }

        // Clearing existing sets first makes a filter change replace the chart data instead of
        // adding a second set beside it.
        barChart.getData().clear();
        barChart.addData(dataSet);

        barChart.setOnEntryClickListener(new OnEntryClickListener() {
            @Override
            public void onClick(int setIndex, int entryIndex, Rect rect) {

                // entryIndex maps straight into the body-part list because bars were added in that
                // same order; the chosen item is sent as JSON under the data extra.
                BodyPartStatsDO stat = customerStats.getBodyPartSessions().get(entryIndex);
                Gson gson = new Gson();

                Intent intent = new Intent(ProfileStatisticsActivity.this, BodyStatsDetailsActivity.class);
                intent.putExtra("data", gson.toJson(stat));
                startActivity(intent);
            }
        });

        Animation animation = new Animation();
        // When the show animation ends, delayedStatsRunnable runs, which posts
        // EmptyStatisticsRunnable 500 ms later.
        animation.setEndAction(delayedStatsRunnable);
        barChart.show(animation);
    }

    /**
     * Created once with the activity, so every chart rebuild reuses the same end action.
     */
    public final Runnable delayedStatsRunnable = new EmptyStateHandler(this);

    /**
     * Every step runs inside one try block. If one fails, for example when getCompetitiveStats()
     * is empty at get(0), the steps after it are skipped and, if dataLayout is still hidden, the
     * empty layout is shown instead.
     */
    @Subscribe
    public void onSuccessEvent(CustomerStatsDO customerStatsDO) {
        // Progress is dismissed before anything else, so it goes away even when a later step
        // fails.
        UiHelper.dismissProgress(this);
        this.customerStats = customerStatsDO;

        try {
            // A total of exactly "0" hides the session label and list; if sessionCounts is
            // non-empty further down, the list is shown again while the label stays hidden.
            if (customerStatsDO.getTotalCheckins().equals("0")) {
                UiHelper.hideViews(sessionsCountLabel, sessionsList);
            }

            workoutHrs.setText(customerStats.getFormattedWorkoutHrs());

            // When the flag is "1", both hour labels switch to fitness-activity wording; otherwise
            // the layout's text stays.
            if (customerStats.getIsOtherFitness().equals("1")) {
                workoutHrsLabel.setText("Total Hours of Fitness Activity");
                avgWorkoutTimeLabel.setText("Average Fitness Activity Time");
            }

            totalCheckins.setText(customerStats.getTotalCheckins());
            missedWorkouts.setText(customerStats.getMissedWO());
            recordedWO.setText(customerStats.getRecordedWO());

            pageDescription.setText("* The above analysis are since you started your fitness journey with our App on " + customerStatsDO.getWorkoutStartDate());

            statsDaysList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            StatsDayAdapter adapter = new StatsDayAdapter(this, true, customerStats.getLastWeekActivity());
            statsDaysList.setAdapter(adapter);

            avgWorkoutTime.setText(customerStats.getAvgWorkoutHRs());

            // Only the first competitive stat's analysis is used here.
            competitiveInfo.setText(customerStats.getCompetitiveStats().get(0).getAnalysis());


            lastMonthCheckins.setText(customerStats.getLastMonthCheckins());
            currentCheckins.setText(customerStats.getCurrentMonthCheckins());

            // The chart and sort button appear only with at least one body part; buildBarChart
            // relies on this check for its non-null list.
            if (customerStats.getBodyPartSessions() != null && customerStats.getBodyPartSessions().size() > 0) {
                UiHelper.showViews(sortButton);
                buildBarChart();
            } else {
                UiHelper.hideViews(sortButton);
            }

            // From here dataLayout is visible, so a failure in the session-count step below is
            // only logged and does not switch to the empty layout.
            UiHelper.showViews(pageDescription, dataLayout);

            if (customerStats.getSessionCounts() != null && customerStats.getSessionCounts().size() > 0) {
                UiHelper.showViews(sessionsList);
                sessionsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                SessionCountAdapter sessionAdapter = new SessionCountAdapter(this, customerStats.getSessionCounts());
                sessionsList.setAdapter(sessionAdapter);
            } else {
                UiHelper.hideViews(sessionsList);
            }
        } catch (Exception ex) {
            AppLog.logDebug(ex.getLocalizedMessage());
            // Along with the empty layout, the nav bar is shown and the back icon switched to its
            // black drawable, the same switch onErrorEvent makes.
            if (dataLayout.getVisibility() != View.VISIBLE) {
                UiHelper.showViews(emptyLayout, navBarLayout);
                backButton.setImageResource(R.drawable.back_black);
                UiHelper.hideViews(pageDescription, dataLayout);
            }
        }


    }


    /**
     * Opens the check-in list screen: type selects the list, catId is empty in every call from
     * this activity, and screenTitle becomes the displayName extra.
     */
    public final void openTotalCheckIns(String type, String catId, String screenTitle) {
        Intent intent = new Intent(this, TotalCheckInsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("catId", catId);
        intent.putExtra("displayName", screenTitle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        String screenTitle = "";
        String type = "";

        // Each value view and its title share a case, so tapping either opens the same list titled
        // with the title view's current text.
        switch (v.getId()) {
            case R.id.backBtn: {
                finish();
                break;
            }

            case R.id.missedWorkouts:
            case R.id.missedWorkoutsTitle: {
                screenTitle = missedWorkoutsTitle.getText().toString();
                type = "MISSED_WORKOUTS";
                openTotalCheckIns(type, "", screenTitle);
                break;
            }

            case R.id.recordedWO:
            case R.id.recordedWOTitle: {
                screenTitle = recordedWOTitle.getText().toString();
                type = "RECORDED_WORKOUTS";
                openTotalCheckIns(type, "", screenTitle);
                break;
            }

            case R.id.totalCheckins:
            case R.id.totalCheckinsTitle: {
                screenTitle = totalCheckinsTitle.getText().toString();
                type = "TOTAL_CHECKINS";
                openTotalCheckIns(type, "", screenTitle);
                break;
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The item is matched by its title against sortOptions, since onCreateContextMenu built
        // each item from those labels. Example: tapping Last Week gives position 3, which becomes
        // selectedSortIndex and rebuilds the chart from last-week counts.
        String title = (String) item.getTitle();
        int position = Arrays.asList(sortOptions.toArray()).indexOf(title);

        if (position == -1)
            return false;

        // Choosing the filter that is already active returns false without rebuilding the chart.
        if (selectedSortIndex == position) {
            return false;
        } else {
            selectedSortIndex = position == -1 ? 0 : position;
            buildBarChart();
        }
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Select an option");
        // Items get ids 0 to 4 in sortOptions order, though the handler above matches them by
        // title rather than by id.
        for (int i = 0; i < sortOptions.size(); i++) {
            menu.add(Menu.NONE, i, Menu.NONE, sortOptions.get(i));
        }
    }


    /**
     * Horizontal adapter with one row per SessionStatsDO; the list must be non-null because
     * getItemCount reads its size, and onSuccessEvent only builds it for a non-empty list.
     */
    public class SessionCountAdapter extends RecyclerView.Adapter {

        public Context context;
        public List<SessionStatsDO> sessions;
        public final ProfileStatisticsActivity activity = ProfileStatisticsActivity.this;

        public SessionCountAdapter(Context con, List<SessionStatsDO> sessions) {
            this.sessions = sessions;
            this.context = con;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = StringBuilderUtil.inflate(parent, R.layout.session_count_list_item, parent, false);
            return new SessionCountAdapter.SessionCountViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            SessionCountAdapter.SessionCountViewHolder holder = (SessionCountAdapter.SessionCountViewHolder) viewHolder;

            try {
                // Any failure while binding a row is logged, leaving that row with whatever
                // content it already had.
                holder.title.setText(sessions.get(position).getTitle());
                holder.count.setText(sessions.get(position).getCount());
                // The row's position is stored as the container's tag, so it can be read back from
                // the clicked view by the listener built with this adapter.
                holder.container.setTag(position);
                holder.container.setOnClickListener(new SessionStatsClickListener(this));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return sessions.size();
        }

        public class SessionCountViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public TextView count;
            public LinearLayout container;

            /**
             * Fonts are set once when the holder is created, using the adapter's context, rather
             * than on every bind.
             */
            public SessionCountViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(com.ydl.nutrivibes.R.id.title);
                count = (TextView) itemView.findViewById(R.id.count);
                container = (LinearLayout) itemView.findViewById(R.id.container);

                UiHelper.applyBoldFont(context, count);
                UiHelper.applyRegularFont(context, title);
            }
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Only errors whose class name equals this activity's class name are handled; others on
        // the bus are ignored.
        if (response.getClassName().equals(ProfileStatisticsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            // The snackbar text is fixed, whatever the error response holds.
            UiHelper.showSnackbar(mainContainer, "No data found", 0);
            UiHelper.showViews(emptyLayout, navBarLayout);
            backButton.setImageResource(R.drawable.back_black);
            UiHelper.hideViews(pageDescription, dataLayout);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
        // Unregistering pairs with the registration in onStart, and removing the slide callback
        // cancels any pending auto-slide once the activity is gone.
        EventBus.getDefault().unregister(this);
        if (slideRunnable != null) {
            handler.removeCallbacks(slideRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in the activity's life while onDestroy unregisters once, so
        // the check stops EventBus from throwing on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs when the chart animation ends.
     */
    public class EmptyStateHandler implements Runnable {
        /**
         * The screen this end action belongs to, set once in the constructor.
         */
        public final ProfileStatisticsActivity activity;

        public EmptyStateHandler(ProfileStatisticsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Waits another 500 ms on a new Handler before EmptyStatisticsRunnable runs; that
            // runnable is given this object, whose activity field holds the screen.
            new Handler().postDelayed(new EmptyStatisticsRunnable(this), 500);
        }
    }
}
