/*
 * Shows a list of logged sessions for one body part, one category or one workout type, narrowed by
 * a time filter, plus an optional carousel of sponsored feed items. Intent extras set the target
 * and the starting filter in onCreate. onResume and each context-menu choice call loadStats, which
 * asks ProfileRepository for data and shows a progress dialog. Results arrive as EventBus events
 * while the activity is between onStart and onStop: a DetailedStatsDO rebuilds the session list, a
 * SponsoredFeedDO fills the carousel, and an ErrorResponse for this class shows a failure
 * snackbar. currentPage is kept current by the carousel's scroll listener and tells onPause which
 * page's video to pause.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.model.profile.DetailedStatsDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rd.PageIndicatorView;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dashboard.adapter.BlogAdapter;
import app.dashboard.listeners.DetailedStatsItemClickListener;
import app.dashboard.listeners.DetailedStatsSlideRunnable;
import app.network.callback.ProfileRepository;
import app.util.IntCallback;
import app.util.Logger;
import app.util.UiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetailedStatsActivity extends AppCompatActivity {

    public RecyclerView sessionsRecyclerView, horizontalRecycler;
    public RelativeLayout mainContainer, sponsoredFeedLayout;
    /**
     * Latest stats from onSuccessEvent; null until the first DetailedStatsDO arrives.
     */
    public DetailedStatsDO detailedStats;
    public PageIndicatorView pageIndicator;
    public TextView logDetailsLabel, emptyText, checkInLabel, logTypeText;
    public LinearLayout logLayout;
    public Button changeButton;
    /**
     * Posted on handler 3000 ms after a multi-item carousel is filled; kept so that onDestroy and
     * later refills can remove a pending post.
     */
    public Runnable scrollRunnable;
    /**
     * Labels for the filter context menu. Their order matches selectedFilterIndex, so index 0 is
     * All Sessions and index 4 is Last Month.
     */
    public List<String> filterOptions = new ArrayList<>();
    /**
     * Index into filterOptions of the filter now in use; picking the same option again is skipped
     * without reloading.
     */
    public int selectedFilterIndex = 0;
    public ImageButton backButton;
    /**
     * statsParam holds the filter value passed to the repository (All, CurrentWeek, CurrentMonth,
     * LastWeek or LastMonth). bodyPartId, type and categoryId come from intent extras and decide
     * which repository call loadStats makes.
     */
    public String statsParam = "All", bodyPartId, type, categoryId;
    /**
     * Adapter position of the first visible carousel item, updated while scrolling.
     */
    public int currentPage = 0;
    /**
     * Created during activity construction on the main thread, so its posted runnables run on the
     * UI thread.
     */
    public Handler handler = new Handler();
    public LinearLayout checkInCalendarLayout;

    /**
     * Pauses the sponsored video on the current carousel page when the activity leaves the
     * foreground. Any failure, such as a missing adapter or a page view that is not laid out,
     * throws and is only logged.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (horizontalRecycler.getAdapter().getItemCount() > 0) {

                PlayerView videoView =
                        horizontalRecycler.getLayoutManager().findViewByPosition(currentPage).findViewById(R.id.videoView);

                // setPlayWhenReady(false) pauses playback and does not release the player.
                if (videoView.getPlayer() != null) {
                    ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
                }
            }
        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }
    }

    /**
     * Dismisses the progress dialog shown by loadStats and rebuilds the session list on each
     * successful load, replacing any earlier adapter. It then switches to the empty text when the
     * log has no entries.
     */
    @Subscribe
    public void onSuccessEvent(DetailedStatsDO response) {
        UiHelper.dismissProgress(this);
        detailedStats = response;
        sessionsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        SessionLogAdapter sessionLogAdapter = new SessionLogAdapter(detailedStats.getBodyPartSessionsLog(), this);
        sessionsRecyclerView.setAdapter(sessionLogAdapter);
        // The list scrolls with its parent rather than on its own.
        sessionsRecyclerView.setNestedScrollingEnabled(false);
        UiHelper.showViews(sessionsRecyclerView);
        UiHelper.hideViews(emptyText);

        // Views were reset to list-visible just above, so an earlier empty state does not stay
        // after a reload that returns items.
        if (detailedStats.getBodyPartSessionsLog().size() == 0) {
            UiHelper.hideViews(sessionsRecyclerView);
            UiHelper.showViews(emptyText);
        }
    }

    /**
     * Chooses the request by which extra was given. bodyPartId comes first, then a non-empty
     * categoryId, otherwise the workout type, which may be null. Each call passes statsParam, so
     * setting a new filter before the call reloads the same target for a new period. The result
     * arrives later as a DetailedStatsDO or an ErrorResponse event.
     */
    public final void loadStats() {
        ProfileRepository profileRepository = new ProfileRepository(this);
        if (bodyPartId != null) {
            profileRepository.loadDetailedStats(bodyPartId, statsParam);
        } else if (categoryId != null && !categoryId.isEmpty()) {
            profileRepository.loadCategoryStats(categoryId, statsParam);
        } else {
            profileRepository.loadDetailedWorkoutStats(type, statsParam);
        }

        UiHelper.showProgress(this, "Please wait...", true);
    }

    /**
     * Receives sponsored feed events for any screen and keeps only those tagged
     * StatsSecondaryScreen.
     */
    @Subscribe
    public void successResponse(SponsoredFeedDO sponsoredFeedDO) {
        try {
            if (!sponsoredFeedDO.getScreenName().equals("StatsSecondaryScreen")) {
                return;
            }
            // A null or empty feed hides the whole carousel section.
            if (sponsoredFeedDO.getSponsoredFeed() != null && sponsoredFeedDO.getSponsoredFeed().size() > 0) {
                UiHelper.showViews(sponsoredFeedLayout);
                horizontalRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                BlogAdapter blogAdapter = new BlogAdapter(this, sponsoredFeedDO.getSponsoredFeed(), true, 0, false,
                        new IntCallback() {
                            @Override
                            public void onSelected(int value) {
                            }
                        });
                horizontalRecycler.setAdapter(blogAdapter);
                // Snap paging, the indicator dots and the timed runnable are set up only for two
                // or more items; a single item is shown without an indicator.
                if (sponsoredFeedDO.getSponsoredFeed().size() > 1) {
                    UiHelper.showViews(pageIndicator);
                    horizontalRecycler.setItemAnimator(new DefaultItemAnimator());
                    // Each swipe snaps to one whole item, so findFirstVisibleItemPosition matches
                    // the page on screen.
                    new PagerSnapHelper().attachToRecyclerView(horizontalRecycler);
                    pageIndicator.setCount(blogAdapter.getItemCount());
                    horizontalRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // When scrolling stops, the first visible position becomes the current
                            // page. For example, after a swipe from item 0 to item 1, currentPage
                            // is 1 and the second dot is selected.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager())
                                        .findFirstVisibleItemPosition();
                                pageIndicator.setSelection(currentPage);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager())
                                    .findFirstVisibleItemPosition();
                            pageIndicator.setSelection(currentPage);
                        }
                    });
                    // Any pending post is cleared before reposting, so only one runnable stays
                    // queued when the feed arrives more than once. The same runnable instance is
                    // reused.
                    if (scrollRunnable != null) {
                        handler.removeCallbacks(scrollRunnable);
                    }
                    if (scrollRunnable == null) {
                        scrollRunnable = new DetailedStatsSlideRunnable(this);
                    }
                    handler.postDelayed(scrollRunnable, 3000L);
                } else {
                    UiHelper.hideViews(pageIndicator);
                }
            } else {
                UiHelper.hideViews(sponsoredFeedLayout);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds views and reads the intent extras. The first load starts in onResume, not here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Blocks screenshots and screen recording
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_detailed_stats);
        try {
            checkInCalendarLayout = findViewById(R.id.checkInCalendarV);
            emptyText = findViewById(R.id.emptyText);
            mainContainer = findViewById(R.id.mainContainer);
            sessionsRecyclerView = findViewById(R.id.recyclerView);
            logLayout = findViewById(R.id.logLayout);
            changeButton = findViewById(R.id.changeBtn);
            logTypeText=findViewById(R.id.logType);
            checkInLabel=findViewById(R.id.lblCheckIn);
            sponsoredFeedLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
            pageIndicator = findViewById(R.id.pageIndicator);
            horizontalRecycler = findViewById(R.id.horizontalRV);
            backButton = findViewById(R.id.backBtn);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The change button opens the filter list, which is registered as its context menu
            // further down.
            changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openContextMenu(changeButton);
                }
            });
            logDetailsLabel = findViewById(R.id.logDetailsL);
            filterOptions.add("All Sessions");
            filterOptions.add("This Week");
            filterOptions.add("This Month");
            filterOptions.add("Last Week");
            filterOptions.add("Last Month");

            // When bodyPartId is given, the type and catId extras are not read.
            bodyPartId = getIntent().getStringExtra("bodyPartId");

            if (bodyPartId == null) {
                type = getIntent().getStringExtra("type");
                categoryId = getIntent().getStringExtra("catId");
            }

            Logger.logError("123 " + getIntent().getStringExtra("displayName"));

            // The heading appears only when a displayName extra is present.
            if (getIntent().getStringExtra("displayName") != null) {
                logDetailsLabel.setText("Viewing logs of  " + getIntent().getStringExtra("displayName"));
                UiHelper.showViews(logDetailsLabel);
            } else {
                UiHelper.hideViews(logDetailsLabel);
            }

            try {
                // Maps the StatsParam extra to its menu index; All or any other value keeps index
                // 0. If the extra is missing, the switch on null throws and the catch sets
                // statsParam to All.
                statsParam = getIntent().getStringExtra("StatsParam");
                switch (statsParam) {
                    case "CurrentWeek":
                        selectedFilterIndex = 1;
                        break;
                    case "CurrentMonth":
                        selectedFilterIndex = 2;
                        break;
                    case "LastWeek":
                        selectedFilterIndex = 3;
                        break;
                    case "LastMonth":
                        selectedFilterIndex = 4;
                        break;
                }

            } catch (Exception ex) {
                statsParam = "All";
                Logger.logError(ex.getLocalizedMessage());
            }


            // openContextMenu on changeButton needs this registration to show the menu.
            registerForContextMenu(changeButton);
            UiHelper.applyBoldFont(this, logTypeText);
            UiHelper.applySemiBoldFont(this, changeButton);
            UiHelper.applyLightFont(this, logDetailsLabel);
            UiHelper.applyRegularFont(this, checkInLabel);

            // Opens TotalCheckInsActivity. With no body part it passes type TOTAL_CHECKINS;
            // otherwise it passes the body part id and display name from this activity's intent.
            checkInCalendarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(DetailedStatsActivity.this,TotalCheckInsActivity.class);
                    if(bodyPartId==null || bodyPartId.equals("")){
                       intent.putExtra("type","TOTAL_CHECKINS");
                    }
                    else{
                        intent.putExtra("bodyPartId",getIntent().getStringExtra("bodyPartId"));
                        intent.putExtra("displayName",getIntent().getStringExtra("displayName"));
                    }

                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Adds one item per filter label and uses its index as the item id, so Last Week gets id 3.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Select An Option");
        for (int i = 0; i < filterOptions.size(); i++) {
            menu.add(Menu.NONE, i, Menu.NONE, filterOptions.get(i));
        }
    }

    /**
     * Finds the chosen label's index in filterOptions and returns false for an unknown label or
     * for the filter already in use. Otherwise it turns the label into the repository value and
     * reloads. Example: Last Month gives index 4, selectedFilter 3 and statsParam LastMonth. All
     * Sessions matches no case, so selectedFilter stays -1 and statsParam becomes All.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {

        String selectedSession = (String) item.getTitle();
        int indexIfExist = -1;
        indexIfExist = Arrays.asList(filterOptions.toArray()).indexOf(selectedSession);

        if (indexIfExist == -1) return false;

        if (selectedFilterIndex == indexIfExist) {
            return false;
        }

        selectedFilterIndex = (indexIfExist == -1) ? 0 : indexIfExist;
        String selectedSessionFilterType = filterOptions.get(selectedFilterIndex);
        int selectedFilter = -1;
        switch (selectedSessionFilterType) {
            case "This Week":
                selectedFilter = 0;
                break;
            case "This Month":
                selectedFilter = 1;
                break;
            case "Last Week":
                selectedFilter = 2;
                break;
            case "Last Month":
                selectedFilter = 3;
                break;
        }

        String calType;
        switch (selectedFilter) {
            case 0:
                calType = "CurrentWeek";
                break;
            case 1:
                calType = "CurrentMonth";
                break;
            case 2:
                calType = "LastWeek";
                break;
            case 3:
                calType = "LastMonth";
                break;
            case -1:
            default:
                calType = "All";
        }
        statsParam = calType;
        // The button shows the chosen label.
        changeButton.setText(selectedSessionFilterType);
        loadStats();

        return true;
    }

    /**
     * Reloads each time the activity returns to the front, after onStart has registered for
     * events.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadStats();
    }

    /**
     * Closes any open progress dialog and removes a pending carousel runnable so it does not run
     * after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
        if (scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
        }
    }

    /**
     * Error events are shared, so only those tagged with this class name are acted on here.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(DetailedStatsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }

    /**
     * Events are received only between onStart and onStop; results posted while unregistered are
     * not delivered to this activity.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Shows one row per BodyPartSessionsLog entry. As an inner class, its activity field points at
     * the enclosing activity.
     */
    public class SessionLogAdapter extends RecyclerView.Adapter<SessionLogAdapter.LogViewHolder> {
        public List<DetailedStatsDO.BodyPartSessionsLog> sessions;
        public Context context;
        public final DetailedStatsActivity activity = DetailedStatsActivity.this;

        public SessionLogAdapter(List<DetailedStatsDO.BodyPartSessionsLog> sessions, Context context) {
            this.sessions = sessions;
            this.context = context;
        }

        @Override
        public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.detailed_stats_list_item, parent, false);
            return new LogViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DetailedStatsActivity.SessionLogAdapter.LogViewHolder holder, int position) {
            try {
                // A row with an empty description shows its log date instead.
                if (!sessions.get(position).getDescription().isEmpty()) {
                    holder.descriptionText.setText(sessions.get(position).getDescription());
                } else {
                    holder.descriptionText.setText(sessions.get(position).getLogDate());
                }

                // An empty title shows a prompt text and hides the row image.
                if (!sessions.get(position).getTitle().isEmpty()) {
                    holder.titleText.setText(sessions.get(position).getTitle());
                    UiHelper.showViews(holder.titleText);
                    UiHelper.showViews(holder.imageView);

                } else {
                    UiHelper.showViews(holder.titleText);
                    holder.titleText.setText("Record your workout now");
                    UiHelper.hideViews(holder.imageView);

                }

                // Stores the position as the row's tag and gives each row a new
                // DetailedStatsItemClickListener built with this adapter.
                holder.containerLayout.setTag(position);
                holder.containerLayout.setOnClickListener(new DetailedStatsItemClickListener(this));
            } catch (Exception err) {
                Logger.logError(err.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return sessions.size();
        }

        /**
         * Looks up the row views once and applies fonts using the adapter's context.
         */
        public class LogViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText, descriptionText;
            public RelativeLayout containerLayout;
            public ImageView imageView;

            public LogViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.title);
                descriptionText = itemView.findViewById(R.id.description);
                containerLayout = itemView.findViewById(R.id.container);
                imageView = itemView.findViewById(R.id.img);

                UiHelper.applyBoldFont(context, titleText);
                UiHelper.applyRegularFont(context, descriptionText);
            }
        }

    }

}
