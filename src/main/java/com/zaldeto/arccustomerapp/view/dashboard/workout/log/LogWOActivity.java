/*
 * Runs the screen where a member logs sets for one exercise, showing the current and previous set
 * logs, an add-set form and a sponsored feed carousel. Setup reads the exercise, check-in and
 * recommendation values from the starting intent, then asks WorkoutManager for the exercise log
 * and HomeService for sponsored feeds. Results come back through the EventBus handlers, which are
 * registered only between onStart and onStop. The ExercisesLogDO handler stores exerciseLog, picks
 * time-only or reps-and-weight mode and rebuilds the lists and unit spinners. Submitting validates
 * the form, maps spinner names to unit values and sends the set; the BaseResponseDO handler then
 * clears the form and reloads the log.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout.log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.model.workout.RecordDO;
import com.zaldeto.arccustomerapp.model.workout.logs.ExercisesLogDO;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textfield.TextInputLayout;
import com.rd.PageIndicatorView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.ArrayList;
import java.util.List;

import app.util.AppLog;
import app.util.IntCallback;
import app.util.UiHelper;
import app.dashboard.adapter.BlogAdapter;
import app.workout.log.DeleteSetClickListener;
import app.workout.log.LogWOAutoScroller;
import app.workout.log.SetLogItemClickListener;
import app.home.remote.HomeService;
import app.workout.api.WorkoutManager;
import app.common.StringBuilderUtil;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LogWOActivity extends AppCompatActivity implements WorkoutManager.WorkoutLogListener {

    public CardView lastLogCard;
    public TextView lastLogTitleTxt;
    public RecyclerView lastLogRV;
    public RecyclerView currentLogRV;
    public LinearLayout currentLogLayout;
    public TextView addSetTitle;
    public TextView currentLogTitleTxt;
    public TextView addNewSetBtn;
    public EditText timeInput;
    public Spinner timeSpinner;
    public EditText repsInput;
    public TextInputLayout repsInputLayout;
    public EditText weightInput;
    public Spinner weightSpinner;
    public EditText caloriesInput;
    public Spinner caloriesSpinner;
    public EditText distanceInput;
    public Spinner distanceSpinner;
    public TextView submitSetBtn;
    public CardView addSetCard;
    public RelativeLayout mainContainer;
    public RelativeLayout horizontalSponsoredFeedLayout;
    public RecyclerView horizontalRV;
    public PageIndicatorView pageIndicator;
    /**
     * Adapter position of the sponsored feed page last seen as first visible; onPause uses it to
     * find the playing video and the scroll listener keeps it in step with the page indicator.
     */
    public int currentPosition = 0;
    public TextView lastLogDateTxt;
    public TextView dismissBtn;
    public LinearLayout viewDetailsLayout;
    public TextView txtViewDetails;
    public boolean canViewDetails;
    public TextView recommendedSetsLabel;
    public LinearLayout repsLayout;
    public LinearLayout setsLayout;
    public TextView workoutTime;
    public TextView workoutReps;
    public TextView workoutSets;
    public CardView recommendedSetsLayout;
    public LinearLayout timeLayout;
    public LinearLayout repsWeightLayout;
    public TextView workoutWeight;
    public LinearLayout performanceLayout;
    public LinearLayout checkInLayout;
    public LinearLayout notCheckedInLayout;
    public ImageView statsQAImg;
    public TextView statsQABtn;
    public ImageView checkInQAImg;
    public TextView checkInQABtn;
    public TextView notCheckedInInfo;
    /**
     * Auto-scroll task for the sponsored carousel, created once and reused; it is removed before
     * every repost and in onDestroy so at most one copy is pending.
     */
    public Runnable scrollRunnable;
    /**
     * Created during construction on the main thread, so the posted auto-scroll task runs on the
     * UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Identifiers sent with every log request and added set; they start empty and onCreate
     * overwrites them from the intent.
     */
    public String exerciseId = "";
    public String checkInId = "";
    public String title = "";
    public ExercisesLogDO exerciseLog;
    /**
     * Reset to empty each time the add-set form is cleared or opened and passed unchanged to
     * addSetData.
     */
    public String checkInSource = "";
    /**
     * Server-side unit values matched from the spinner names at submit time; each is written only
     * when a unit name equals the selected spinner text.
     */
    public String timeUnitValue, distanceUnitValue, caloriesUnitValue;
    public String poundageValue;
    public String logSource = "";
    /**
     * isPersonalized shows the recommended sets card; performanceFlow lets sets be logged and
     * edited without an active check-in.
     */
    public boolean isPersonalized = false, performanceFlow = false;
    /**
     * Recommended values from the intent, shown as text only and never used for validation.
     */
    public String reps = "", sets = "", time = "", weight = "";
    /**
     * True when the loaded log reports "1" for log-only-time; it switches the form and the list
     * columns to time, distance and calories.
     */
    public boolean logOnlyTime = false;
    /**
     * Held as empty rather than null so the log request always gets a string.
     */
    public String customerWorkoutId = "";
    public TextView timeLabel;
    public TextView repsLabel;
    public TextView setsLabel;
    public TextView weightLabel;

    // Requests deletion of a logged set
    public static void startLog(LogWOActivity activity, String sets_id) {
        // Each call builds its own manager; the wait indicator stays up until a
        // progress-dismissing event handler of this activity runs.
        WorkoutManager manager = new WorkoutManager(activity, LogWOActivity.class.getName());
        manager.deleteSet(sets_id);
        UiHelper.showWaitProgress(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings when the app-wide
        // restriction is on.
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        // Every setup step runs inside this try, so an exception is only logged and the views
        // bound after the failing step stay null.
        try {
            setContentView(R.layout.activity_log_wo);
            repsInputLayout = findViewById(R.id.etRepsLayput);
            recommendedSetsLayout = findViewById(R.id.recommendedSetsLayout);
            timeLayout = findViewById(R.id.timeLayout);
            workoutTime = findViewById(R.id.workoutTime);
            timeLabel = findViewById(R.id.timeLabel);
            repsLayout = findViewById(R.id.repsLayout);
            workoutReps = findViewById(R.id.workoutreps);
            repsLabel = findViewById(R.id.repsLabel);
            setsLayout = findViewById(R.id.setsLayout);
            workoutSets = findViewById(R.id.workoutSets);
            setsLabel = findViewById(R.id.setsLabel);
            repsWeightLayout = findViewById(R.id.repsWeight);
            weightLabel = findViewById(R.id.weightLabel);
            workoutWeight = findViewById(R.id.workoutWeight);
            performanceLayout = findViewById(R.id.performanceLayout);
            checkInLayout = findViewById(R.id.checkInLayout);
            notCheckedInLayout = findViewById(R.id.notCheckedInLayout);
            statsQABtn = findViewById(R.id.statsQABtn);
            statsQAImg = findViewById(R.id.statsQAImg);
            checkInQABtn = findViewById(R.id.checkInQABtn);
            checkInQAImg = findViewById(R.id.checkInQAImg);
            notCheckedInInfo = findViewById(R.id.notCheckedInInfoL);
            viewDetailsLayout = findViewById(R.id.viewDetailsLayout);
            txtViewDetails = findViewById(R.id.txtViewDetails);
            horizontalSponsoredFeedLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
            pageIndicator = findViewById(R.id.pageIndicator);
            horizontalRV = findViewById(R.id.horizontalRV);
            lastLogDateTxt = findViewById(R.id.lastLogDateTxt);
            dismissBtn = findViewById(R.id.dismissBtn);
            mainContainer = findViewById(R.id.mainContainer);
            lastLogCard = findViewById(R.id.lastLogCard);
            lastLogRV = findViewById(R.id.lastLogRV);
            lastLogTitleTxt = findViewById(R.id.lastLogTitleTxt);
            currentLogLayout = findViewById(R.id.currentLogLayout);
            addNewSetBtn = findViewById(R.id.addNewSetBtn);
            addSetCard = findViewById(R.id.addSetCard);
            submitSetBtn = findViewById(R.id.btnSubmitSet);
            timeSpinner = findViewById(R.id.spinnerTime);
            timeInput = findViewById(R.id.etTime);
            weightSpinner = findViewById(R.id.spinnerWeight);
            weightInput = findViewById(R.id.etWeight);
            repsInput = findViewById(R.id.etReps);
            addSetTitle = findViewById(R.id.addSetTitle);
            currentLogRV = findViewById(R.id.currentLogRV);
            currentLogTitleTxt = findViewById(R.id.currentLogTitleTxt);
            recommendedSetsLabel = findViewById(R.id.recommendedSetsL);
            distanceInput = findViewById(R.id.etDistance);
            distanceSpinner = findViewById(R.id.spinnerDistance);
            caloriesInput = findViewById(R.id.etCalories);
            caloriesSpinner = findViewById(R.id.spinnerCalories);

            findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Both log lists sit inside a scrolling parent, so nested scrolling is turned off and
            // the parent does all the scrolling.
            currentLogRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            lastLogRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            lastLogRV.setNestedScrollingEnabled(false);
            currentLogRV.setNestedScrollingEnabled(false);
            // Without the extra the details link stays hidden.
            canViewDetails = getIntent().getBooleanExtra("canViewDetails", false);
            if (canViewDetails)
                UiHelper.showViews(viewDetailsLayout);
            else
                UiHelper.hideViews(viewDetailsLayout);
            // The extra key is used exactly as spelled here, and the same key is passed on when
            // opening WorkoutDetailsActivity.
            exerciseId = getIntent().getStringExtra("excerciseId");
            title = getIntent().getStringExtra("title");
            currentLogTitleTxt.setText(title + " Log");
            // A missing extra yields null, which is turned into an empty string so the log request
            // never gets null.
            customerWorkoutId = getIntent().getStringExtra("customerWorkoutId");
            if (customerWorkoutId == null)
                customerWorkoutId = "";
            // getStringExtra returns null for an absent key; that case is handled by the fallback
            // checks below.
            try {
                checkInId = getIntent().getStringExtra("checkInID");
            } catch (Exception e) {
                checkInId = AppApplication.currentCheckInId;
            }
            isPersonalized = getIntent().getBooleanExtra("isPersonalized", false);
            performanceFlow = getIntent().getBooleanExtra("performanceFlow", false);
            // Outside the performance flow an absent check-in id is replaced right away by the
            // app-wide current one.
            if ((checkInId == null || checkInId.equals("")) && !performanceFlow)
                checkInId = AppApplication.currentCheckInId;
            // The recommended values come straight from the intent and are shown only in
            // personalized mode; refreshViews repeats the same card visibility rule on every
            // resume.
            if (isPersonalized) {
                UiHelper.showViews(recommendedSetsLayout);
                sets = getIntent().getStringExtra("sets");
                reps = getIntent().getStringExtra("reps");
                time = getIntent().getStringExtra("time");
                weight = getIntent().getStringExtra("weight");
                workoutSets.setText(sets);
                workoutReps.setText(reps);
                workoutTime.setText(time);
                workoutWeight.setText(weight);
            } else
                UiHelper.hideViews(recommendedSetsLayout);
            // From here on checkInId is always non-empty if currentCheckInId is non-empty. It is sent
            // with every log load and every added set.
            if (checkInId == null || checkInId.equals("")) {
                checkInId = AppApplication.currentCheckInId;
            }
            // Starts with the form hidden and blank; it is shown again near the end of setup once
            // the listeners are in place.
            clearAddSetForm();
            // The previous-log card and the carousel stay hidden until their responses arrive and
            // decide whether they have anything to show.
            UiHelper.hideViews(lastLogCard, horizontalSponsoredFeedLayout);
            // This load is answered through the ExercisesLogDO handler. exerciseLog stays null
            // until it arrives, so submitting before then does nothing.
            loadLastLog();
            applyTextStyles();

            // The same button toggles the form: a visible form is cleared and hidden, a hidden one
            // is blanked and shown.
            addNewSetBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addSetCard.getVisibility() == View.VISIBLE) {
                        clearAddSetForm();
                    } else {
                        openAddSetForm();
                    }
                }
            });
            dismissBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAddSetForm(LogWOActivity.this);
                }
            });

            // Validation runs in order: time in time-only mode, reps as digits, then weight unit,
            // then time unit, before submitLog does its own unit checks.
            submitSetBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (exerciseLog == null)
                        return;
                    if (logOnlyTime && timeInput.getText().toString().trim().equals(""))
                        return;
                    else if (repsInput.getText().equals("") && timeInput.getText().equals("") && weightInput.getText().equals(""))
                        return;

                    // The local time shadows the recommended-time field; both locals stay 0 when
                    // their text is not a number.
                    double poundage = 0d, time = 0d;
                    try {
                        // The Double constructor throws on empty or non-numeric text, so "" and
                        // "abc" leave 0 while "12.5" gives 12.5.
                        poundage = new Double(weightInput.getText().toString());
                    } catch (Exception e) {

                    }
                    try {
                        time = new Double(timeInput.getText().toString());
                    } catch (Exception e) {

                    }
                    // Time-only mode has no visible reps field, so a fixed "1" is written to pass
                    // the digits check below.
                    if (logOnlyTime)
                        repsInput.setText("1");
                    // isDigitsOnly rejects signs and decimals, so "10" passes while "1.5" or "-2"
                    // puts an error on the field and nothing is sent.
                    if (repsInput.getText().toString().isEmpty() || !TextUtils.isDigitsOnly(repsInput.getText().toString())) {
                        repsInput.setError("Enter Reps");
                    } else {
                        // Weight text that parses to 0 or has no unit picked stops the submit in
                        // reps mode; in time-only mode it falls through to submitLog without
                        // looking up a weight unit.
                        if (!TextUtils.isEmpty(weightInput.getText().toString())
                                && (poundage == 0d || StringBuilderUtil.isTextBlank(weightInput) || StringBuilderUtil.selectionEquals(weightSpinner, "Select"))) {
                            if (!logOnlyTime) {
                                UiHelper.showSnackbar(mainContainer, "Select Weight Unit", -1);
                                return;
                            }
                        } else {
                            // Reached only when the weight is empty or has a valid unit; for
                            // example time "30" with spinner on "Select" shows the snackbar and
                            // returns.
                            if (!TextUtils.isEmpty(timeInput.getText().toString())
                                    && (time == 0d || StringBuilderUtil.isTextBlank(timeInput) || StringBuilderUtil.selectionEquals(timeSpinner, "Select"))) {
                                UiHelper.showSnackbar(mainContainer, "Select Time Unit", -1);
                                return;
                            }

                            // Maps the chosen weight name to its unit value, for example "kg" to
                            // the value listed for "kg"; with the spinner on "Select" nothing
                            // matches.
                            for (int i = 0; i < exerciseLog.getPoundageUnits().size(); i++)
                                if (exerciseLog.getPoundageUnits().get(i).getUnitName().equals(weightSpinner.getSelectedItem().toString()))
                                    poundageValue = exerciseLog.getPoundageUnits().get(i).getUnitValue();
                        }
                        submitLog();
                    }
                }
            });
            viewDetailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LogWOActivity.this, WorkoutDetailsActivity.class);
                    intent.putExtra("excerciseId", exerciseId);
                    intent.putExtra("woList", true);
                    startActivity(intent);
                }
            });
            // Request code 9001 ties the scanner result to the check in handling in
            // onActivityResult.
            checkInLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LogWOActivity.this, QRScanner.class);
                    intent.putExtra("from", "LogWO");
                    startActivityForResult(intent, 9001);
                }
            });
            performanceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(LogWOActivity.this, ProfileStatisticsActivity.class));
                }
            });
            // Runs after the listeners exist; the refreshViews call that follows hides the form
            // again when the user is not checked in and not in the performance flow.
            openAddSetForm();
            // The screen name sent here is the one onSuccessEvent checks, so feeds meant for other
            // screens are ignored.
            new HomeService(LogWOActivity.this, LogWOActivity.class.getName()).loadSponsoredFeeds("LogExercise");
            refreshViews();
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // With no feed loaded the adapter is null, and an unlaid-out page gives a null view;
            // either exception is caught and only logged at debug level.
            if (horizontalRV.getAdapter().getItemCount() > 0) {
                PlayerView playerView = horizontalRV
                        .getLayoutManager()
                        .findViewByPosition(currentPosition)
                        .findViewById(R.id.videoView);
                if (playerView.getPlayer() != null) {
                    SimpleExoPlayer videoPlayer = (SimpleExoPlayer) playerView.getPlayer();
                    // Pausing only clears play-when-ready, so the player keeps its position and
                    // stays attached to the page.
                    videoPlayer.setPlayWhenReady(false);
                }
            }
        } catch (Exception ex) {
            AppLog.logDebug(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO responseDO) {
        try {
            // Sponsored feeds for every screen arrive as the same event type, so only the one for
            // this screen is used.
            if (!responseDO.getScreenName().equals("LogExercise"))
                return;
            if (responseDO.getSponsoredFeed() != null && responseDO.getSponsoredFeed().size() > 0) {
                UiHelper.showViews(horizontalSponsoredFeedLayout);
                horizontalRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                // The adapter is built with an empty selection callback, so tapping a page does
                // nothing extra in this activity.
                BlogAdapter adapter = new BlogAdapter(LogWOActivity.this, responseDO.getSponsoredFeed(), true, 0, false, new IntCallback() {
                    @Override
                    public void onSelected(int position) {

                    }
                });
                horizontalRV.setAdapter(adapter);
                // Paging, the indicator and auto-scroll are set up only for two or more items; a
                // single item is shown without them.
                if (responseDO.getSponsoredFeed().size() > 1) {
                    horizontalRV.setItemAnimator(new DefaultItemAnimator());
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(horizontalRV);
                    pageIndicator.setCount(adapter.getItemCount());
                    horizontalRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                                // Page indicator selection follows the first visible item; for
                                // example, after snapping to the third page it becomes 2.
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
                    // A repeated feed event removes the pending task before posting again, so the
                    // 3000 ms delay restarts instead of stacking posts.
                    if (scrollRunnable != null)
                        handler.removeCallbacks(scrollRunnable);
                    if (scrollRunnable == null)
                        scrollRunnable = new LogWOAutoScroller(LogWOActivity.this);
                    handler.postDelayed(scrollRunnable, 3 * 1000);
                }
            } else {
                UiHelper.hideViews(horizontalSponsoredFeedLayout);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    public final void submitLog() {
        // Time-only mode needs time text and a time unit, and distance or calories text needs its
        // own unit; blank distance or calories are allowed.
        if (logOnlyTime) {
            if (timeInput.getText().toString().equals("") || StringBuilderUtil.selectionEquals(timeSpinner, "Select")) {
                UiHelper.showSnackbar(mainContainer, "Select Time Unit", -1);
                return;
            } else if (!distanceInput.getText().toString().equals("") && StringBuilderUtil.selectionEquals(distanceSpinner, "Select")) {
                UiHelper.showSnackbar(mainContainer, "Select Distance Unit", -1);
                return;
            } else if (!caloriesInput.getText().toString().equals("") && StringBuilderUtil.selectionEquals(caloriesSpinner, "Select")) {
                UiHelper.showSnackbar(mainContainer, "Select Calories Unit", -1);
                return;
            }
        }
        // Each unit list is scanned for the name shown in its spinner; a spinner on "Select"
        // matches nothing, so that unit value is not written.
        for (int i = 0; i < exerciseLog.getTimeUnits().size(); i++)
            if (exerciseLog.getTimeUnits().get(i).getUnitName().equals(timeSpinner.getSelectedItem().toString()))
                timeUnitValue = exerciseLog.getTimeUnits().get(i).getUnitValue();
        for (int i = 0; i < exerciseLog.getDistanceUnits().size(); i++)
            if (exerciseLog.getDistanceUnits().get(i).getUnitName().equals(distanceSpinner.getSelectedItem().toString()))
                distanceUnitValue = exerciseLog.getDistanceUnits().get(i).getUnitValue();
        for (int i = 0; i < exerciseLog.getCaloriesUnits().size(); i++)
            if (exerciseLog.getCaloriesUnits().get(i).getUnitName().equals(caloriesSpinner.getSelectedItem().toString()))
                caloriesUnitValue = exerciseLog.getCaloriesUnits().get(i).getUnitValue();
        // Reps, weight, time, distance and calories are sent as raw field text next to the
        // looked-up unit values, followed by the fixed empty strings.
        new WorkoutManager(this, LogWOActivity.class.getName()).addSetData(exerciseId, checkInSource,
                StringBuilderUtil.textOf(repsInput), StringBuilderUtil.textOf(weightInput), StringBuilderUtil.textOf(timeInput), checkInId, logSource, poundageValue, timeUnitValue, StringBuilderUtil.textOf(distanceInput), StringBuilderUtil.textOf(caloriesInput), distanceUnitValue, caloriesUnitValue, "", "", "", "", "", "", "", "", "");
        // The progress is dismissed by the BaseResponseDO handler on success or by the error
        // handler.
        UiHelper.showWaitProgress(this);
    }

    /**
     * Requests the log for the current check-in, exercise and customer workout; it runs on first
     * load and again after every accepted set.
     */
    public final void loadLastLog() {
        WorkoutManager manager = new WorkoutManager(this, LogWOActivity.class.getName());
        manager.logListener = this;
        manager.loadWOLogDetails(checkInId, exerciseId, customerWorkoutId);
        UiHelper.showWaitProgress(this);
    }

    /**
     * Only weight, reps and time are blanked here; distance and calories keep their text and
     * spinners keep their selection.
     */
    public final void clearAddSetForm() {
        UiHelper.hideViews(addSetCard);
        checkInSource = "";
        weightInput.setText("");
        repsInput.setText("");
        timeInput.setText("");
    }

    @Override
    public void onRecordLoaded(RecordDO responseDO) {
    }

    @Override
    public void onExerciseLogLoaded(ExercisesLogDO responseDO) {
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onLogUpdated(BaseResponseDO responseDO) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the check-in QR scanner
        if (requestCode == 9001 && resultCode == 0) {
            AppApplication.isReminderEnabled = true;
            checkInId = AppApplication.currentCheckInId;
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing the progress avoids leaving a dialog tied to this finished activity, and
        // removing the task stops auto-scroll from running afterwards.
        super.onDestroy();
        UiHelper.dismissProgress(LogWOActivity.this);
        if (scrollRunnable != null)
            handler.removeCallbacks(scrollRunnable);
    }

    /**
     * Resets the same fields as clearAddSetForm but leaves the card visible.
     */
    public final void openAddSetForm() {
        checkInSource = "";
        weightInput.setText("");
        repsInput.setText("");
        timeInput.setText("");
        UiHelper.showViews(addSetCard);
    }

    public static void dismissAddSetForm(LogWOActivity activity) {
        activity.clearAddSetForm();
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        UiHelper.dismissProgress(LogWOActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so EventBus does not deliver non-sticky events
        // posted while the screen is stopped.
        EventBus.getDefault().register(LogWOActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(LogWOActivity.this);
    }

    public final void refreshViews() {
        // For example, outside the performance flow with no check-in the form is cleared and
        // hidden, the add button is hidden and the not-checked-in message is shown.
        if (!performanceFlow && !AppApplication.isCheckedIn) {
            clearAddSetForm();
            UiHelper.showViews(notCheckedInLayout);
            UiHelper.hideViews(addNewSetBtn);
        } else {
            UiHelper.hideViews(notCheckedInLayout);
            UiHelper.showViews(addNewSetBtn);
        }
        if (isPersonalized)
            UiHelper.showViews(recommendedSetsLayout);
        else
            UiHelper.hideViews(recommendedSetsLayout);
    }

    @Subscribe
    public void successResponse(ExercisesLogDO responseDO) {
        try {
            UiHelper.dismissProgress(LogWOActivity.this);
            this.exerciseLog = responseDO;
            // Only the exact string "1" selects time-only mode; null or any other value selects
            // reps and weight.
            if (exerciseLog.getLogOnlyTime() != null && exerciseLog.getLogOnlyTime().equals("1")) {
                logOnlyTime = true;
            } else {
                logOnlyTime = false;
            }
            // logOnlyTime must be set first, because the input fields and the adapters built in
            // populateSpinners both read it.
            updateInputFields();
            populateSpinners();
            refreshViews();
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }

    }

    @Subscribe
    public void successResponse(BaseResponseDO responseDO) {
        try {
            UiHelper.dismissProgress(LogWOActivity.this);
            clearAddSetForm();
            loadLastLog();
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    public final void applyTextStyles() {
        UiHelper.applyBoldFont(LogWOActivity.this, currentLogTitleTxt, addSetTitle,
                addNewSetBtn, submitSetBtn, lastLogTitleTxt, workoutReps, workoutSets, workoutTime, workoutWeight);
        UiHelper.applyRegularFont(LogWOActivity.this, lastLogDateTxt, repsInput, timeInput, weightInput, txtViewDetails,
                recommendedSetsLabel, setsLabel, repsLabel, timeLabel, weightLabel);
    }

    public final void populateSpinners() {
        // Rebuilding the adapters on each load also resets every unit spinner to "Select".
        try {
            // Current sets get edit and delete buttons only when the user is checked in or in the
            // performance flow.
            currentLogRV.setAdapter(new SetLogAdapter(this, exerciseLog.getCurrentRecordLogs(),
                    AppApplication.isCheckedIn || performanceFlow, logOnlyTime));
            // The previous-log card appears only when there are earlier sets and the user is
            // checked in.
            if (exerciseLog.getPreviousRecordLogs().size() > 0 && AppApplication.isCheckedIn) {
                lastLogRV.setAdapter(new SetLogAdapter(this, exerciseLog.getPreviousRecordLogs(), false, logOnlyTime));
                UiHelper.showViews(lastLogCard);
                lastLogDateTxt.setText(exerciseLog.getLastDate());
            } else {
                UiHelper.hideViews(lastLogCard);
            }
            List<String> poundageLabels = new ArrayList<String>();
            List<String> timeLabels = new ArrayList<String>();
            List<String> distanceLabels = new ArrayList<String>();
            List<String> caloriesLabels = new ArrayList<String>();
            // "Select" is always item 0 and the default selection; the validators compare against
            // this text, so units [kg, lb] become ["Select", "kg", "lb"].
            poundageLabels.add("Select");
            for (int i = 0; i < exerciseLog.getPoundageUnits().size(); i++) {
                if (exerciseLog.getPoundageUnits().size() != 0) {
                    poundageLabels.add(String.valueOf(exerciseLog.getPoundageUnits().get(i).getUnitName()));
                }
            }
            ArrayAdapter<String> poundageAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, poundageLabels);
            weightSpinner.setAdapter(poundageAdapter);
            timeLabels.add("Select");
            for (int i = 0; i < exerciseLog.getTimeUnits().size(); i++) {
                if (exerciseLog.getTimeUnits().size() != 0) {
                    timeLabels.add(String.valueOf(exerciseLog.getTimeUnits().get(i).getUnitName()));
                }
            }
            ArrayAdapter<String> timeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, timeLabels);
            timeSpinner.setAdapter(timeAdapter);
            distanceLabels.add("Select");
            for (int i = 0; i < exerciseLog.getDistanceUnits().size(); i++) {
                if (exerciseLog.getDistanceUnits().size() != 0) {
                    distanceLabels.add(String.valueOf(exerciseLog.getDistanceUnits().get(i).getUnitName()));
                }
            }
            ArrayAdapter<String> distanceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, distanceLabels);
            distanceSpinner.setAdapter(distanceAdapter);
            caloriesLabels.add("Select");
            for (int i = 0; i < exerciseLog.getCaloriesUnits().size(); i++) {
                if (exerciseLog.getCaloriesUnits().size() != 0) {
                    caloriesLabels.add(String.valueOf(exerciseLog.getCaloriesUnits().get(i).getUnitName()));
                }
            }
            ArrayAdapter<String> caloriesAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, caloriesLabels);
            caloriesSpinner.setAdapter(caloriesAdapter);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    public final void updateInputFields() {
        // Time-only mode swaps reps and weight for distance and calories and sets reps to "1";
        // reps mode empties reps so the user must enter it.
        if (logOnlyTime) {
            UiHelper.hideViews(repsInput, weightInput, weightSpinner, repsInputLayout);
            UiHelper.showViews(distanceInput, distanceSpinner, caloriesInput, caloriesSpinner);
            repsInput.setText("1");
        } else {
            repsInput.setText("");
            UiHelper.showViews(repsInput, weightInput, weightSpinner, repsInputLayout);
            UiHelper.hideViews(distanceInput, distanceSpinner, caloriesInput, caloriesSpinner);
        }
    }

    /**
     * Inner class, so each adapter holds the activity; the activity field exposes it to the row
     * click listeners.
     */
    public class SetLogAdapter extends RecyclerView.Adapter {

        public Context context;
        public List<SetLogDO> sets;
        /**
         * When false, rows are read only and the edit and delete buttons are hidden.
         */
        public boolean isCurrentLog;
        public boolean logOnlyTime;
        public final LogWOActivity activity = LogWOActivity.this;

        public SetLogAdapter(Context context, List<SetLogDO> sets, boolean isCurrentLog, boolean logOnlyTime) {
            this.context = context;
            this.sets = sets;
            this.isCurrentLog = isCurrentLog;
            this.logOnlyTime = logOnlyTime;
        }

        @Override
        public int getItemCount() {
            return sets.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View itemView = StringBuilderUtil.inflate(parent, R.layout.sets_list_item, parent, false);
            return new SetViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SetViewHolder setViewHolder = (SetViewHolder) holder;
            try {
                // Only the first row shows the column header, so the list reads as one table.
                if (position == 0)
                    UiHelper.showViews(setViewHolder.headerLayout);
                else
                    UiHelper.hideViews(setViewHolder.headerLayout);
                if (isCurrentLog) {
                    UiHelper.showViews(setViewHolder.editBtn, setViewHolder.deleteBtn);
                } else {
                    UiHelper.hideViews(setViewHolder.editBtn, setViewHolder.deleteBtn);
                }
                SetLogDO set = sets.get(position);
                // Time-only rows reuse the weight column for distance and the reps column for
                // calories, with the titles renamed to match.
                if (logOnlyTime) {
                    setViewHolder.setNoTitleTxt.setText("Set No.");
                    setViewHolder.weightTitleTxt.setText("Distance");
                    setViewHolder.repsTitleTxt.setText("Calories");
                    setViewHolder.timeTitleTxt.setText("Time");
                    setViewHolder.setNoTxt.setText(Integer.toString(position + 1));
                    // An empty value shows " - "; otherwise value and unit are joined, for example
                    // "5" and "km" give "5 km".
                    setViewHolder.weightTxt.setText(set.getDistance().equals("") ? " - " : (set.getDistance() + " " + set.getDistanceUnit()));
                    setViewHolder.repsTxt.setText(set.getCalories().equals("") ? " - " : (set.getCalories() + " " + set.getCaloriesUnit()));
                    setViewHolder.timeTxt.setText(set.getTime().equals("") ? " - " : (set.getTime() + " " + set.getTimeUnit()));
                } else {
                    setViewHolder.setNoTitleTxt.setText("Set No.");
                    setViewHolder.repsTitleTxt.setText("Reps");
                    setViewHolder.weightTitleTxt.setText("Weight");
                    setViewHolder.timeTitleTxt.setText("Time");
                    // Set numbers are one-based positions in the list, not values from the server.
                    setViewHolder.setNoTxt.setText(Integer.toString(position + 1));
                    setViewHolder.repsTxt.setText(set.getReps());
                    setViewHolder.weightTxt.setText(set.getPoundage().equals("") ? " - " : (set.getPoundage() + " " + set.getPoundageUnit()));
                    setViewHolder.timeTxt.setText(set.getTime().equals("") ? " - " : (set.getTime() + " " + set.getTimeUnit()));
                }
                // The row position is stored as the tag, and each listener is given this adapter,
                // so one listener type serves every row.
                setViewHolder.editBtn.setTag(position);
                setViewHolder.editBtn.setOnClickListener(new SetLogItemClickListener(this));
                setViewHolder.deleteBtn.setTag(position);
                setViewHolder.deleteBtn.setOnClickListener(new DeleteSetClickListener(this));
            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }


        /**
         * Holds the views of one set row, found once per inflated row and reused as rows are
         * recycled.
         */
        public class SetViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout container;
            public ImageView deleteBtn;
            public ImageView editBtn;
            public TextView setNoTxt;
            public TextView weightTxt;
            public TextView repsTxt;
            public TextView timeTxt;
            public LinearLayout headerLayout;
            public TextView timeTitleTxt;
            public TextView repsTitleTxt;
            public TextView weightTitleTxt;
            public TextView setNoTitleTxt;

            public SetViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                deleteBtn = itemView.findViewById(R.id.deleteBtn);
                editBtn = itemView.findViewById(R.id.editBtn);
                timeTxt = itemView.findViewById(R.id.timeTxt);
                repsTxt = itemView.findViewById(R.id.repsTxt);
                weightTxt = itemView.findViewById(R.id.weightTxt);
                setNoTxt = itemView.findViewById(R.id.setNoTxt);
                headerLayout = itemView.findViewById(R.id.headerLayout);
                timeTitleTxt = itemView.findViewById(R.id.timeTitleTxt);
                repsTitleTxt = itemView.findViewById(R.id.repsTitleTxt);
                weightTitleTxt = itemView.findViewById(R.id.weightTitleTxt);
                setNoTitleTxt = itemView.findViewById(R.id.setNoTitleTxt);
            }
        }
    }
}
