/*
 * Shows a month calendar that marks days with recorded or missed session logs, a list of the logs
 * for one chosen day, and a carousel of sponsored items. onCreate reads the intent extras, wires
 * the listeners and calls loadSessionLogs, which sends one of three stats requests through
 * ProfileRepository and shows a progress indicator. Results come back as EventBus events
 * (DetailedStatsDO, SponsoredFeedDO, ErrorResponse), which this activity receives only between
 * onStart and onStop. The calendar listener and onSuccessEvent both filter detailedStats into
 * dayLogs, the very list SessionLogAdapter reads. Log dates are text in the pattern "EEEE dd MMM
 * yyyy hh:mm a" and are compared by their yyyy-MM-dd form, so time of day is ignored.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.model.profile.DetailedStatsDO;
import app.home.remote.HomeService;
import app.network.callback.ProfileRepository;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import app.util.AppLog;
import app.util.IntCallback;
import app.util.UiHelper;
import app.dashboard.adapter.BlogAdapter;
import app.dashboard.callbacks.AutoScrollRunnable2;
import app.dashboard.callbacks.CheckInItemClickListener;
import app.dashboard.callbacks.DateFilterListener;
import app.dashboard.callbacks.DismissDialogListener;
import com.google.android.exoplayer2.ui.PlayerView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.rd.PageIndicatorView;
import com.ydl.nutrivibes.R;

import androidx.recyclerview.widget.PagerSnapHelper;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TotalCheckInsActivity extends AppCompatActivity {

    /**
     * These pick which stats request loadSessionLogs sends: bodyPartId wins when present, then a
     * non-empty categoryId, else sessionType.
     */
    public String sessionType, bodyPartId, categoryId;
    public DetailedStatsDO detailedStats;
    public TextView navBarTitle,navTitleText,dateSelectedText,sessionLogLabel,noDataLabel;
    public ImageView infoImage, dateImage, titleImage;
    public TextView workoutMissedInfoLabel, workoutRecordedInfoLabel,infoLabel;
    public View missedWorkoutBackground, recordedWorkoutBackground;
    public LinearLayout mainContainer;
    public MaterialCalendarView calendarView;
    public ImageButton backButton;
    public RecyclerView checkInRecyclerView;
    /**
     * Sent with every stats request; the shown code never changes it from "All".
     */
    public String selectedFilter = "All";
    public RelativeLayout navBarLayout;
    /**
     * Emptied and refilled on each stats response, and copied into the calendar decorators as each
     * log is read.
     */
    public ArrayList<CalendarDay> recordedDates = new ArrayList<>();
    public ArrayList<CalendarDay> missedDates = new ArrayList<>();
    /**
     * The same list object is handed to SessionLogAdapter, so it is always cleared and refilled in
     * place and never reassigned; otherwise the adapter would keep showing a stale list.
     */
    public ArrayList<DetailedStatsDO.BodyPartSessionsLog> dayLogs = new ArrayList<>();
    /**
     * Defaults to true when the extra is absent. It is reset after the first response so that
     * later reloads from onResume keep the day the user picked.
     */
    public boolean goToLastRecordDate = false;
    public SessionLogAdapter sessionLogAdapter;
    public RelativeLayout sponsoredFeedLayout;
    public RecyclerView horizontalRecyclerView;
    public PageIndicatorView pageIndicator;
    /**
     * Index of the first visible carousel item, kept current by the scroll listener; onPause uses
     * it to find the video to pause.
     */
    public int currentSlidePosition = 0;
    /**
     * Created without a Looper argument, so it posts to the thread that builds the activity, which
     * is the main thread.
     */
    public Handler handler = new Handler();
    public Runnable slideshowRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of this window when the app-wide flag
        // is on.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_total_check_ins);

        // All setup runs inside one try block. If any step throws, the error is logged and the
        // remaining steps are skipped, which can leave the screen partly wired.
        try {
            sponsoredFeedLayout = (RelativeLayout)findViewById(R.id.horizontalSponsoredFeedLayout);
            pageIndicator = (PageIndicatorView)findViewById(R.id.pageIndicator);
            horizontalRecyclerView = (RecyclerView)findViewById(R.id.horizontalRV);
            navTitleText = (TextView)findViewById(R.id.navTitleTxt);
            dateSelectedText = (TextView)findViewById(R.id.dateSelectedTxt);
            navBarTitle = (TextView)findViewById(R.id.navBarTitle);
            dateImage = (ImageView)findViewById(R.id.dateImg);
            titleImage = (ImageView)findViewById(R.id.titleImg);
            navBarLayout = (RelativeLayout)findViewById(R.id.navBarLayout);
            backButton = (ImageButton)findViewById(R.id.backBtn);
            infoImage = (ImageView)findViewById(R.id.infoImg);
            mainContainer = (LinearLayout)findViewById(R.id.mainContainer);
            calendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
            sessionLogLabel = (TextView)findViewById(R.id.sessionLogLbl);
            checkInRecyclerView = (RecyclerView)findViewById(R.id.checkInRV);
            noDataLabel = (TextView)findViewById(R.id.noDataLbl);

            sessionType = getIntent().getStringExtra("type");
            goToLastRecordDate = getIntent().getBooleanExtra("goToLastRecordDate",true);

            // Starting state: the label and the date text are shown, and the no-data label stays
            // hidden until a response or a date selection decides it.
            UiHelper.showViews(sessionLogLabel, dateSelectedText);
            UiHelper.hideViews(noDataLabel);
            UiHelper.applyBoldFont(this,sessionLogLabel,navTitleText);
            UiHelper.applyRegularFont(this,noDataLabel);
            UiHelper.applyMediumFont(this,dateSelectedText);

            // The adapter is built over dayLogs now, but it is attached to the RecyclerView only
            // once some day has logs.
            sessionLogAdapter = new SessionLogAdapter(dayLogs,this);

            //Go back to previous page on pressing back button
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            //Opening the info dialog on pressing the info button
            infoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showColorCodeDialog(TotalCheckInsActivity.this);
                }
            });

            //Filter the list by a date selected
            dateImage.setOnClickListener(new CalendarHolder(this));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Calendar c1 = Calendar.getInstance();
                calendarView.setSelected(true);
            }

            //Display the list based on the selected date
            calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                    // Cleared first so that a day with no matching logs ends up with an empty list
                    // and the no-data state.
                    dayLogs.clear();
                    Date selectedDate = Date.valueOf(date.getDate().toString());
                    String reqDate = UiHelper.formatDate(selectedDate, "yyyy-MM-dd");
                    String displayDate = UiHelper.formatDate(selectedDate, "dd MMM yyyy");
                    dateSelectedText.setText(displayDate);
                    // Each log date is parsed and then reformatted as yyyy-MM-dd. For example, a
                    // log stamped 07:30 PM on the tapped day yields the same string as reqDate and
                    // is kept, whatever its time.
                    if (detailedStats != null && detailedStats.getBodyPartSessionsLog().size()>0) {
                        for (int i = 0; i < detailedStats.getBodyPartSessionsLog().size(); i++) {
                            if(detailedStats.getBodyPartSessionsLog().get(i).getLogDate().trim() != null) {
                                java.util.Date logDate = UiHelper.parseDate(detailedStats.getBodyPartSessionsLog().get(i).getLogDate(), "EEEE dd MMM yyyy hh:mm a");
                                String logValue = UiHelper.formatDate(logDate, "yyyy-MM-dd");
                                if (logValue.equals(reqDate)) {
                                    dayLogs.add(detailedStats.getBodyPartSessionsLog().get(i));
                                }
                            }
                        }
                    }
                    // The layout manager and adapter are set again on every selection. Nested
                    // scrolling is turned off so the list moves with the outer scrolling container
                    // instead of scrolling on its own.
                    if(dayLogs.size()>0) {
                        UiHelper.hideViews(noDataLabel);
                        UiHelper.showViews(sessionLogLabel,checkInRecyclerView,dateSelectedText);
                        checkInRecyclerView.setLayoutManager(new LinearLayoutManager(TotalCheckInsActivity.this));
                        checkInRecyclerView.setAdapter(sessionLogAdapter);
                        checkInRecyclerView.setNestedScrollingEnabled(false);
                    } else {
                        UiHelper.hideViews(checkInRecyclerView);
                        UiHelper.showViews(sessionLogLabel,noDataLabel,dateSelectedText);
                    }
                }
            });

            // Without a bodyPartId, the type and catId extras decide between workout stats and
            // category stats.
            bodyPartId = getIntent().getStringExtra("bodyPartId");
            if(bodyPartId == null) {
                sessionType = getIntent().getStringExtra("type");
                categoryId = getIntent().getStringExtra("catId");
            }
			// API call to load sessions
            loadSessionLogs();
            // Call for Sponsored Feed
            new HomeService(this, TotalCheckInsActivity.class.getName()).loadSponsoredFeeds("StatsSecondaryScreen");
        } catch(Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses the ExoPlayer of the carousel item currently shown. If the adapter is not set
            // yet, the item is not laid out, or the item has no videoView, the call throws; the
            // exception is caught and logged at debug level.
            if(horizontalRecyclerView.getAdapter().getItemCount() > 0) {
                RecyclerView.LayoutManager mLayoutManager = horizontalRecyclerView.getLayoutManager();
                View vv = mLayoutManager.findViewByPosition(currentSlidePosition);
                PlayerView videoView = vv.findViewById(R.id.videoView);
                if(videoView.getPlayer() != null) {
                    ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
                }
            }
        } catch(Exception ex) {
            AppLog.logDebug(ex.getLocalizedMessage());
        }
    }

    //Display the success response
    @ Subscribe
    public void onSuccessEvent(DetailedStatsDO detailedStatsResponse) {
        this.detailedStats = detailedStatsResponse;
        // Both date lists are emptied before refilling, so reloads from onResume do not pile up
        // duplicate days.
        recordedDates.clear();
        missedDates.clear();
        // Add recorded and missed dates to the calendar
        if (this.detailedStats.getBodyPartSessionsLog().size()>0){
            for (int i = 0; i < this.detailedStats.getBodyPartSessionsLog().size(); i++) {
                if(this.detailedStats.getBodyPartSessionsLog().get(i).getLogDate().trim() != null) {
                    java.util.Date logDate = UiHelper.parseDate(this.detailedStats.getBodyPartSessionsLog().get(i).getLogDate(), "EEEE dd MMM yyyy hh:mm a");
                    CalendarDay day = null;
                    // Calendar.MONTH counts from zero while CalendarDay.from takes months 1–12,
                    // hence the +1; March gives 2 and is passed as 3.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Calendar c = Calendar.getInstance();
                        c.setTime(logDate);
                        int year = c.get(Calendar.YEAR);
                        int month = c.get(Calendar.MONTH) + 1;
                        int dayNum = c.get(Calendar.DAY_OF_MONTH);
                        day = CalendarDay.from(year, month, dayNum);
                    }

                    // A log with an empty title counts as a missed day and any other log as a
                    // recorded day. Each log adds a decorator that copies the dates gathered up to
                    // that point.
                    if (!this.detailedStats.getBodyPartSessionsLog().get(i).getTitle().equals("")) {
                        recordedDates.add(day);
                        calendarView.addDecorator(new RecordedDayDecorator(recordedDates, TotalCheckInsActivity.this, R.color.white));
                    } else {
                        missedDates.add(day);
                        calendarView.addDecorator(new MissedDayDecorator(missedDates, TotalCheckInsActivity.this, R.color.white));
                    }
                }
            }
        }

        // If a day's logs were already on screen, that day is rebuilt from the new data. It is
        // taken from the date of the first entry currently in dayLogs.
        if (dayLogs.size() > 0) {
            String reqDay = UiHelper.formatDate(UiHelper.parseDate(dayLogs.get(0).getLogDate(), "EEEE dd MMM yyyy hh:mm a"), "yyyy-MM-dd");
            dayLogs.clear();
            for (int i = 0; i < this.detailedStats.getBodyPartSessionsLog().size(); i++) {
                java.util.Date logDay = UiHelper.parseDate(this.detailedStats.getBodyPartSessionsLog().get(i).getLogDate(), "EEEE dd MMM yyyy hh:mm a");
                if (UiHelper.formatDate(logDay, "yyyy-MM-dd").equals(reqDay)) {
                    dayLogs.add(this.detailedStats.getBodyPartSessionsLog().get(i));
                }
            }
        }
        // notifyDataSetChanged is needed because the adapter reads dayLogs by reference and the
        // list was just refilled in place.
        if (dayLogs.size() > 0) {
            UiHelper.hideViews(noDataLabel);
            UiHelper.showViews(sessionLogLabel, checkInRecyclerView);
            sessionLogAdapter.notifyDataSetChanged();
        } else {
            UiHelper.hideViews(checkInRecyclerView);
            UiHelper.showViews(sessionLogLabel, noDataLabel);
        }
        // Closes the progress indicator opened by loadSessionLogs.
        UiHelper.dismissProgress(this);

        // Takes the date of entry 0 in the log list, shows it, refilters dayLogs to that day, and
        // then moves the calendar there.
        if (goToLastRecordDate) {
            //Finding the last working out date and moving the calendar date to it by default
            if (this.detailedStats.getBodyPartSessionsLog().size() > 0) {
                java.util.Date logDate = UiHelper.parseDate(this.detailedStats.getBodyPartSessionsLog().get(0).getLogDate(), "EEEE dd MMM yyyy hh:mm a");
                String reqDate = UiHelper.formatDate(logDate, "yyyy-MM-dd");
                String displayDate = UiHelper.formatDate(logDate, "dd MMM yyyy");
                dateSelectedText.setText(displayDate);
                Calendar c = Calendar.getInstance();
                c.setTime(logDate);
                dayLogs.clear();
                if (this.detailedStats.getBodyPartSessionsLog().size() > 0) {
                    for (int i = 0; i < this.detailedStats.getBodyPartSessionsLog().size(); i++) {
                        if (this.detailedStats.getBodyPartSessionsLog().get(i).getLogDate().trim() != null) {
                            java.util.Date logDate1 = UiHelper.parseDate(this.detailedStats.getBodyPartSessionsLog().get(i).getLogDate(), "EEEE dd MMM yyyy hh:mm a");
                            String logValue = UiHelper.formatDate(logDate1, "yyyy-MM-dd");
                            if (logValue.equals(reqDate)) {
                                dayLogs.add(this.detailedStats.getBodyPartSessionsLog().get(i));
                            }
                        }
                    }
                }
                sessionLogAdapter.notifyDataSetChanged();
                if (dayLogs.size() > 0) {
                    UiHelper.hideViews(noDataLabel);
                    UiHelper.showViews(sessionLogLabel);
                    UiHelper.showViews(sessionLogLabel, checkInRecyclerView, dateSelectedText);
                    checkInRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    checkInRecyclerView.setAdapter(sessionLogAdapter);
                    checkInRecyclerView.setNestedScrollingEnabled(false);
                } else {
                    UiHelper.hideViews(checkInRecyclerView);
                    UiHelper.showViews(sessionLogLabel, noDataLabel, dateSelectedText);
                }
                calendarView.setSelected(true);
                // setSelectedDate highlights the day, and setCurrentDate scrolls the calendar to
                // the month that contains it.
                calendarView.setSelectedDate(CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
                calendarView.setCurrentDate(CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
            }
            goToLastRecordDate = false;
        }
    }

    // API call to load sessions
    public final void loadSessionLogs() {
        // A new repository is made for each call. Its result arrives later as a DetailedStatsDO
        // event, handled by onSuccessEvent, or as an ErrorResponse.
        ProfileRepository profileRepository=new ProfileRepository(TotalCheckInsActivity.this);
        if(bodyPartId!=null){
            profileRepository.loadDetailedStats(bodyPartId, selectedFilter);
        }else{
            // A null categoryId and an empty one both fall back to the workout stats request keyed
            // by sessionType.
            if(categoryId==null || categoryId.isEmpty()){
                profileRepository.loadDetailedWorkoutStats(sessionType,selectedFilter);
            }else{
                profileRepository.loadCategoryStats(categoryId,selectedFilter);
            }
        }
        UiHelper.showProgress(this,"Please wait...",true);
    }

    // Response of Sponsored Feed
    @ Subscribe
    public void successResponse(SponsoredFeedDO sponsoredFeedResponse) {
        try {
            if (!sponsoredFeedResponse.getScreenName().equals("StatsSecondaryScreen")) {
                return;
            }else {
                // A null or empty feed hides the whole sponsored section.
                if(sponsoredFeedResponse.getSponsoredFeed()!=null && sponsoredFeedResponse.getSponsoredFeed().size() >0) {
                    UiHelper.showViews(sponsoredFeedLayout);
                    horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    // The item-selection callback passed to BlogAdapter does nothing here.
                    BlogAdapter blogAdapter = new BlogAdapter(this, sponsoredFeedResponse.getSponsoredFeed(),true,0,false,new IntCallback() {
                        @Override
                        public void onSelected(int position) {

                        }
                    });
                    horizontalRecyclerView.setAdapter(blogAdapter);
                    // Paging is set up only when there is more than one item. PagerSnapHelper
                    // snaps to one item per page, and the indicator count matches the adapter's
                    // item count.
                    if(sponsoredFeedResponse.getSponsoredFeed().size() > 1) {
                        UiHelper.showViews(pageIndicator);
                        horizontalRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        PagerSnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(horizontalRecyclerView);
                        pageIndicator.setCount(blogAdapter.getItemCount());
                        horizontalRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                // Both callbacks read the first visible position, so the indicator
                                // follows drags as well as the settled page.
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    currentSlidePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                    pageIndicator.setSelection(currentSlidePosition);
                                }
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                currentSlidePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                pageIndicator.setSelection(currentSlidePosition);
                            }
                        });
                        // Any pending post of the runnable is removed before posting again. This
                        // keeps repeated feed responses from stacking several timers. The runnable
                        // is created once and then reused, with each post delayed 3000 ms.
                        if(slideshowRunnable != null) {
                            handler.removeCallbacks(slideshowRunnable);
                        }

                        if (slideshowRunnable == null) {
                            slideshowRunnable = new AutoScrollRunnable2(this);
                        }
                        handler.postDelayed(slideshowRunnable,3000);
                    } else {
                        UiHelper.hideViews(pageIndicator);
                    }
                } else {
                    UiHelper.hideViews(sponsoredFeedLayout);
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress indicator still open so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only handle errors raised for this screen
        if (errorResponse.getClassName().equals(TotalCheckInsActivity.class.getName())) {
            // Ends the waiting state started by loadSessionLogs and tells the user the load
            // failed.
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after data has arrived once. On the first resume, detailedStats is still
        // null, so the request already made in onCreate is not sent twice.
        if(detailedStats!=null) {
            loadSessionLogs();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events posted while the activity is
        // stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    //Recorded day decorator class
    public class RecordedDayDecorator implements DayViewDecorator {

        /**
         * A HashSet copy of the dates given, so later changes to recordedDates do not alter this
         * decorator. contains relies on CalendarDay's equality by year, month and day.
         */
        public final HashSet<CalendarDay> selectedDates;
        public final Drawable markerDrawable;

        public RecordedDayDecorator(Collection<CalendarDay> dates, Context context, int color) {
            selectedDates = new HashSet<>(dates);
            markerDrawable = ContextCompat.getDrawable(context, R.drawable.recorded_wo_calendar_day);
            Drawable selectedMarkerDrawable = context.getDrawable(R.drawable.calendar_selected_day);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return selectedDates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(Color.WHITE)); // change the color of date number on the picker
            // Every matching day gets the recorded-workout drawable as its background.
            view.setBackgroundDrawable(markerDrawable);
        }
    }

    //Missed day decorator class
    public class MissedDayDecorator  implements DayViewDecorator {

        /**
         * Same lookup as RecordedDayDecorator: a HashSet copy of the dates passed in.
         */
        public final HashSet<CalendarDay> selectedDates;
        public final Drawable markerDrawable;

        public MissedDayDecorator(Collection<CalendarDay> dates, Context context, int color) {
            selectedDates = new HashSet<>(dates);
            markerDrawable = ContextCompat.getDrawable(context, R.drawable.missed_wo_calendar_day);
            Drawable selectedMarkerDrawable = context.getDrawable(R.drawable.calendar_selected_day);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return selectedDates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(Color.WHITE)); // change the color of date number on the picker
            // Every matching day gets the missed-workout drawable as its background.
            view.setBackgroundDrawable(markerDrawable);
        }
    }

    // Adapter class to display the working out logs
    public class SessionLogAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * This is the activity's dayLogs list, held by reference, so getItemCount and binding
         * always reflect its current contents.
         */
        public List<DetailedStatsDO.BodyPartSessionsLog> logs;
        public Context context;
        public final TotalCheckInsActivity activity = TotalCheckInsActivity.this;

        public SessionLogAdapter(List<DetailedStatsDO.BodyPartSessionsLog> logs, Context context) {
            this.logs = logs;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detailed_stats_list_item, parent, false);
            return new SessionLogViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder creates only SessionLogViewHolder, so this cast holds for every
            // row. Any exception during binding is logged and leaves the row partly filled.
            SessionLogViewHolder sessionLogViewHolder = (SessionLogViewHolder) holder;
            try {
                // When a log has no description, its raw log date text is shown in that place.
                if(!logs.get(position).getDescription().isEmpty()) {
                    sessionLogViewHolder.descriptionView.setText(logs.get(position).getDescription());
                } else {
                    sessionLogViewHolder.descriptionView.setText(logs.get(position).getLogDate());
                }
                // An empty title marks a missed day: the row shows a prompt to record a workout
                // and hides the image.
                if(!logs.get(position).getTitle().isEmpty()) {
                    sessionLogViewHolder.titleView.setText(logs.get(position).getTitle());
                    UiHelper.showViews(sessionLogViewHolder.titleView);
                    UiHelper.showViews(sessionLogViewHolder.imageView);
                } else {
                    UiHelper.showViews(sessionLogViewHolder.titleView);
                    sessionLogViewHolder.titleView.setText("Record your workout now");
                    UiHelper.hideViews(sessionLogViewHolder.imageView);
                }
                // The row position is stored as the container's tag. A new
                // CheckInItemClickListener built on this adapter is set on each bind.
                sessionLogViewHolder.containerLayout.setTag(position);
                sessionLogViewHolder.containerLayout.setOnClickListener(new CheckInItemClickListener(this));
            }catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }

        public class SessionLogViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView, descriptionView;
            public RelativeLayout containerLayout;
            public ImageView imageView;

            /**
             * Views are looked up once per holder and fonts applied once; the adapter's context is
             * the activity.
             */
            public SessionLogViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title);
                descriptionView = itemView.findViewById(R.id.description);
                containerLayout = itemView.findViewById(R.id.container);
                imageView = itemView.findViewById(R.id.img);
                UiHelper.applyBoldFont(context, titleView);
                UiHelper.applyRegularFont(context, descriptionView);
            }
        }
    }

    //Open the info dialog
    public static void showColorCodeDialog(final TotalCheckInsActivity totalCheckInsActivity) {
        // Builds a full-screen translucent dialog that closes on back or on an outside touch. The
        // dialog's views are stored in the activity's fields, and they are replaced each time the
        // dialog opens.
        final Dialog dialog = new Dialog(totalCheckInsActivity, android.R.style.Theme_Translucent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.color_code_dialog_layout);
        totalCheckInsActivity.workoutMissedInfoLabel = (TextView) dialog.findViewById(R.id.workoutMissedInfoL);
        totalCheckInsActivity.missedWorkoutBackground = dialog.findViewById(R.id.missedWOBg);
        totalCheckInsActivity.workoutRecordedInfoLabel = (TextView) dialog.findViewById(R.id.workoutRecordedInfoL);
        totalCheckInsActivity.recordedWorkoutBackground = dialog.findViewById(R.id.recordedWOBg);
        totalCheckInsActivity.infoLabel = (TextView) dialog.findViewById(R.id.infoL);

        // A tap anywhere on the container goes to DismissDialogListener, which is given both the
        // activity and this dialog.
        View dailogContainer = dialog.findViewById(R.id.dailogContainer);
        dailogContainer.setOnClickListener(new DismissDialogListener(totalCheckInsActivity, dialog));

        UiHelper.showSemiBoldFont(totalCheckInsActivity, totalCheckInsActivity.workoutMissedInfoLabel, totalCheckInsActivity.workoutRecordedInfoLabel);
        UiHelper.showSemiBoldFont(totalCheckInsActivity, totalCheckInsActivity.infoLabel);
        dialog.show();
    }

    /**
     * The date icon: a picker up to today whose day DateFilterListener shows the logs of.
     */
    public class CalendarHolder implements View.OnClickListener {
        public final TotalCheckInsActivity activity;

        public CalendarHolder(TotalCheckInsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The picker opens only on API 24 and above, and starts on today. The max date is set
            // to the current time, so no later day can be chosen. DateFilterListener receives this
            // holder and the calendar c1.
            long now = System.currentTimeMillis();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Calendar c1;
                c1 = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(TotalCheckInsActivity.this, R.style.CustomDatePickerDialogTheme, new DateFilterListener(this, c1), c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(now);
                datePickerDialog.show();
            }
        }
    }
}
