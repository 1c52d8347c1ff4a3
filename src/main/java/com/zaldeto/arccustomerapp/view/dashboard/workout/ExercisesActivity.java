/*
 * Lists the exercises for a body part, a workout day or a past check-in, and lets the user check
 * in, check out and log or edit sets. loadExercises picks one of four server requests from the
 * performanceFlow, isLogMoreFlow and isPersonalized intent flags. Replies arrive over EventBus,
 * which is registered only between onStart and onStop, and are kept in exercisesData. They are
 * then bound either as a horizontal pager with a promotion card or as a vertical list. Filter
 * changes, terms acceptance, check-in and check-out, and plan edits all feed back into
 * loadExercises or the adapters. Check-in state lives in static AppApplication fields that other
 * screens share, and a handler-posted ElapsedTimeTask drives the workout timer.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.PromotionalDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.terms.TermsDO;
import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.CheckoutDO;
import com.zaldeto.arccustomerapp.model.workout.ExercisesDO;
import com.zaldeto.arccustomerapp.model.workout.RecordDO;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.create.AddExercisePlainDO;
import com.zaldeto.arccustomerapp.model.workout.create.ExercisesListDO;
import com.zaldeto.arccustomerapp.model.workout.create.WeightTimeRoundListDO;
import com.zaldeto.arccustomerapp.model.workout.logs.ExercisesLogDO;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.workout.create.SearchExercisesActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rd.PageIndicatorView;
import com.ydl.nutrivibes.R;

import androidx.recyclerview.widget.PagerSnapHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.DietPlanActions;
import app.util.UiHelper;
import app.fitness.dialog.ExerciseFilterFragment;
import app.fitness.dialog.GenericAlertDialogFragment;
import app.dashboard.bodypart.ExercisesDialogListener;
import app.dashboard.bodypart.ExercisesPositiveListener;
import app.dashboard.bodypart.ExercisesSlideshowRunnable;
import app.dashboard.bodypart.ElapsedTimeUpdater2;
import app.workout.setlog.adapter.ExerciseListAdapter;
import app.workout.setlog.adapter.PromotionalAdapter;
import app.workout.setlog.adapter.WorkoutExercisesAdapter;
import app.workout.setlog.adapter.WorkoutLogAdapter;
import app.workout.addexercise.AddExerciseSheet;
import app.fitness.callback.FitnessCenterService;
import app.workout.api.ExercisesCallback;
import app.workout.api.ExercisesToLogCallback;
import app.workout.api.LoggedExercisesCallback;
import app.workout.api.PersonalizedExercisesCallback;
import app.workout.api.RecordExerciseCallback;
import app.workout.api.DeleteSingleWorkoutCallback;
import app.workout.api.WorkoutManager;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements six listener interfaces so that the filter sheet, the terms dialog, WorkoutManager
 * replies, row actions from WorkoutExercisesAdapter and the add-exercise sheet all call back into
 * this one activity. Those callbacks share the fields below with each other.
 */
public class ExercisesActivity extends AppCompatActivity implements ExerciseFilterFragment.SelectionListener, GenericAlertDialogFragment.GenericAlertListener, WorkoutManager.WorkoutLogListener, WorkoutExercisesAdapter.ExerciseActionListener, WorkoutManager.WorkoutListener, AddExerciseSheet.AddExerciseListener {

    public LinearLayout level1Layout;
    public LinearLayout backButtonLayout;
    public ImageButton backButton;
    public TextView navBarTitle;
    public TextView checkOutButton;
    public TextView workoutTimeText;
    public RecyclerView exercisesRecyclerView;
    public TextView workoutTimeInfoLabel;
    /**
     * Holds the latest ExercisesDO received in onSuccess. Almost every binding and callback method
     * reads it directly, so they may run only after the first load has completed.
     */
    public ExercisesDO exercisesData;
    public LinearLayout promoTextLayout;
    public TextView promoButton;
    public TextView promoInfoText;
    public TextView promoTitleText;
    public TextView promoSubtitle;
    public ImageView promoImage;
    public ImageView promoterPic;
    public CardView promoLayout;
    public CardView checkOutCard;
    public TextView noLogsLabel;
    public CardView noLogsLayout;
    public TextView logMoreButton;
    public TextView exercisesTitle;
    public CardView verticalExercisesLayout;
    public RecyclerView verticalRecyclerView;
    public RecyclerView horizontalRecyclerView;
    public PageIndicatorView pageIndicator;
    public RelativeLayout horizontalSponsoredLayout;
    public RelativeLayout startWorkoutLayout;
    public TextView startWorkoutButton;
    /**
     * Created during construction on the main thread, so the promotion slideshow runnable posted
     * to it runs on the main looper.
     */
    public Handler slideshowHandler = new Handler();
    public Runnable slideshowRunnable;
    public NestedScrollView scrollView;
    public FloatingActionButton addExerciseFab;
    /**
     * Comma-separated body-part ids taken from the "ids" extra. When it is still empty after a
     * load on a checked-in or personalized screen, it is rebuilt from the loaded workouts and then
     * kept for later requests.
     */
    public String bodyPartIds = "";
    public String dayValue = "";
    public String categoryId = "";
    public String checkInId = "";
    /**
     * True when this screen shows exercises already logged for a check-in. Such screens skip the
     * load in onCreate and load in onResume instead.
     */
    public boolean performanceFlow = false;
    public boolean isPersonalized = false;
    /**
     * Index of the first visible page of the horizontal exercise pager. It selects which promotion
     * bindPromotion shows.
     */
    public int promoPosition = 0;
    /**
     * Delay in seconds before ElapsedTimeTask runs: 0 when updateCheckoutState is called from
     * onResume, 60 otherwise.
     */
    public int countdownSeconds = 0;
    public boolean isReady;
    public TermsDO termsData;
    public LinearLayout noteLayout;
    public TextView noteTitle;
    public TextView noteText;
    /**
     * Comma-separated general filter titles. They are sent with every load request and replaced by
     * the filter sheet callbacks or by the values the server reports as applied.
     */
    public String appliedFilters = "";
    /**
     * Comma-separated body-part filter ids, sent with every load request alongside appliedFilters.
     */
    public String appliedBodyPartFilters = "";
    public ArrayList<ExercisesLogDO> exerciseLogs = new ArrayList<>();
    public ArrayList<WorkoutDO> workouts = new ArrayList<>();
    public WorkoutLogAdapter workoutLogAdapter;
    public ImageView filterImage;
    /**
     * Set by the "logMoreExerciseFlow" extra. Together with performanceFlow it makes loadExercises
     * ask for exercises that can still be logged rather than those already logged.
     */
    public boolean isLogMoreFlow = false;
    /**
     * Workout row index of the set being saved or deleted. The reply handlers onRecordLoaded and
     * onLogUpdated use it to find the set and then reset it to 0.
     */
    public int editRoundIndex = 0;
    /**
     * Index of that set within the row's current record logs. It is paired with editRoundIndex and
     * reset the same way.
     */
    public int editSetIndex = 0;
    public String dayId = "";
    /**
     * Comma-separated exercise ids already in the personalized day, passed to
     * SearchExercisesActivity.
     */
    public String exerciseIds = "";
    /**
     * Weight, time and round unit lists needed by the add-exercise sheet. They are loaded lazily
     * on the first row click and then kept for the life of the activity.
     */
    public WeightTimeRoundListDO weightTimeRounds;

    /**
     * Posts ElapsedTimeTask for the workout timer. startWorkout replaces it with a fresh Handler
     * on the calling thread.
     */
    public Handler handler = new Handler();

    /**
     * Shows the filter hint at most once, since the preference flag is written as soon as the
     * tooltip is shown and checked before showing.
     */
    public final void showFilterTooltip() {
        boolean isTooltipShown = AppPreferences.getInstance().getBoolean(AppPreferences.isWoFilterTooltipShown, false);
        if (!isTooltipShown) {
            SimpleTooltip.Builder builder = new SimpleTooltip.Builder(this);
            builder.anchorView(filterImage);
            builder.text("Click to filter exercises");
            builder.gravity(80);
            builder.overlayMatchParent(true);
            builder.animated(true);
            builder.backgroundColor(Color.parseColor("#00A4FF"));
            builder.arrowColor(Color.parseColor("#00A4FF"));
            builder.textColor(Color.WHITE);
            builder.transparentOverlay(false);
            tooltip = builder.build();
            tooltip.show();
            AppPreferences.getInstance().putBoolean(AppPreferences.isWoFilterTooltipShown, true);
        }
    }

    /**
     * Builds the list handed to ExerciseFilterFragment. Body-part entries come first, but only
     * when the server sent more than one body-part filter. They are marked selected when their id
     * appears in exercisesData's applied body-part string. General options follow, one per
     * comma-separated title, marked selected when found in this activity's appliedFilters.
     * Example: body-part filters {Chest id 3, Legs id 4} with applied "4", filters "Beginner,Home"
     * and appliedFilters "Home" give Chest, Legs (selected), Beginner, Home (selected).
     */
    public static List buildFilterList(ExercisesActivity activity) {
        List<AppFilterDO> filters = new ArrayList<>();
        if (activity.exercisesData.getBodyPartFilters() != null && activity.exercisesData.getBodyPartFilters().size() > 1) {
            List<String> selectedList = Arrays.asList(activity.exercisesData.getAppliedBodyPartFilters().split(","));
            for (int i = 0; i < activity.exercisesData.getBodyPartFilters().size(); i++) {
                AppFilterDO fdo = new AppFilterDO(activity.exercisesData.getBodyPartFilters().get(i).getBodyPartName(),
                        false, activity.exercisesData.getBodyPartFilters().get(i).getBodyPartId(), true);
                if (selectedList.contains(activity.exercisesData.getBodyPartFilters().get(i).getBodyPartId())) {
                    fdo.setSelected(true);
                }
                filters.add(fdo);
            }
        }
        // String.split on an empty filter string returns a one-element array holding "", so that
        // case still adds one entry with an empty title.
        String[] options = activity.exercisesData.getFilters().split(",");
        List<String> selectedList = Arrays.asList(activity.appliedFilters.split(","));
        for (int i = 0; i < options.length; i++) {
            AppFilterDO fdo = new AppFilterDO(options[i], false);
            if (selectedList.contains(fdo.getTitle()))
                fdo.setSelected(true);
            filters.add(fdo);
        }
        return filters;
    }

    /**
     * Shows a blocking progress dialog and asks FitnessCenterService to check the user in.
     * onSuccessEvent(CheckinDO) in this class dismisses that progress and records the check-in.
     */
    public static void startWorkout(ExercisesActivity activity) {
        activity.handler = new Handler();
        UiHelper.showProgress(activity, "Please wait...", true);
        new FitnessCenterService(activity).autoCheckin();
    }

    /**
     * Called when the user accepts the terms sheet opened from onSuccess(TermsDO), so termsData is
     * already set here. It sends the acceptance for the "WORKOUT" module and shows the terms'
     * positive message.
     */
    @Override
    public void onSubmitted() {
        new FitnessCenterService(this).acceptTerms("WORKOUT", "1");
        UiHelper.showAlert(this, termsData.getAlertPositive(), "");
    }

    /**
     * The whole setup runs inside one try block. Any exception is only logged, which can leave
     * views unbound and listeners unattached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_exercises);
        try {
            promoLayout = findViewById(R.id.promoLayout);
            promoterPic = findViewById(R.id.promoterPic);
            promoTextLayout = findViewById(R.id.upgradeTxtLayout);
            promoButton = findViewById(R.id.promoBtn);
            promoInfoText = findViewById(R.id.promoTxtInfo);
            promoTitleText = findViewById(R.id.promoTxtTitle);
            promoSubtitle = findViewById(R.id.promoTxtSubtitle);
            promoImage = findViewById(R.id.promoImage);
            checkOutCard = findViewById(R.id.checkOutCard);
            checkOutButton = findViewById(R.id.checkOutBtn);
            workoutTimeText = findViewById(R.id.txtWorkoutTime);
            workoutTimeInfoLabel = findViewById(R.id.woTimeInfoL);
            level1Layout = findViewById(R.id.level1);
            exercisesRecyclerView = findViewById(R.id.exercisesRV);
            backButtonLayout = findViewById(R.id.backBtnLayout);
            navBarTitle = findViewById(R.id.navBarTitle);
            backButton = findViewById(R.id.backBtn);
            filterImage = findViewById(R.id.btnFilter);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            noLogsLayout = findViewById(R.id.noLogsLayout);
            noLogsLabel = findViewById(R.id.txtNoLogsLabel);
            logMoreButton = findViewById(R.id.btnLogMoreExercise);
            verticalRecyclerView = findViewById(R.id.verticalExercisesRV);
            horizontalSponsoredLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
            pageIndicator = findViewById(R.id.pageIndicator);
            horizontalRecyclerView = findViewById(R.id.horizontalRV);
            verticalExercisesLayout = findViewById(R.id.verticalExercisesLayout);
            exercisesTitle = findViewById(R.id.txtExercisesTitle);
            startWorkoutLayout = findViewById(R.id.startWorkoutLayout);
            startWorkoutButton = findViewById(R.id.startWorkoutBtn);
            scrollView = findViewById(com.ydl.nutrivibes.R.id.scrollView);
            addExerciseFab = findViewById(R.id.fabAddExercise);
            noteLayout = findViewById(R.id.noteLayout);
            noteTitle = findViewById(R.id.lblNoteTitle);
            noteText = findViewById(R.id.lblNote);

            String title = "";
            if (getIntent().getStringExtra("title") != null) {
                title = getIntent().getStringExtra("title");
            }

            // dayId is read only when a dayValue extra is present, so a screen without a day keeps
            // dayId at "".
            if (getIntent().getStringExtra("dayValue") != null) {
                dayValue = getIntent().getStringExtra("dayValue");
                dayId = getIntent().getStringExtra("dayId");
            }
            if (getIntent().getStringExtra("ids") != null)
                bodyPartIds = getIntent().getStringExtra("ids");

            // Falls back to the global current check-in id when the caller passed none.
            checkInId = getIntent().getStringExtra("checkInID") != null ? getIntent().getStringExtra("checkInID") : AppApplication.currentCheckInId;
            performanceFlow = getIntent().getBooleanExtra("performanceFlow", false);
            isPersonalized = getIntent().getBooleanExtra("isPersonalized", false);
            boolean isAutoFlow = getIntent().getBooleanExtra("makeSilentCall", false);
            if (getIntent().getStringExtra("categoryId") != null)
                categoryId = getIntent().getStringExtra("categoryId");
            String categoryType = "";
            if (getIntent().getStringExtra("categoryType") != null)
                categoryType = getIntent().getStringExtra("categoryType");
            isLogMoreFlow = getIntent().getBooleanExtra("logMoreExerciseFlow", false);
            // Hides every optional section up front. The bind methods and check-in handlers later
            // show only the sections that apply to the data.
            UiHelper.hideViews(promoLayout, checkOutCard, filterImage, noLogsLayout, horizontalSponsoredLayout, verticalExercisesLayout, startWorkoutLayout);
            // The add-exercise button appears only on a personalized day, outside exercise log
            // mode, and when plan creation is allowed.
            if (isPersonalized && (!AppApplication.isExerciseLogMode && AppApplication.canCreateWorkoutPlan)) {
                UiHelper.showViews(addExerciseFab);
            } else UiHelper.hideViews(addExerciseFab);

            checkOutButton.setOnClickListener(new CheckoutPrompt(this));

            filterImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The filter list and the applied flag reach the fragment through its static
                    // fields, so they must be set before show() is called.
                    ExerciseFilterFragment.filterList = buildFilterList(ExercisesActivity.this);
                    ExerciseFilterFragment.isFilterApplied = true;
                    new ExerciseFilterFragment().show(getSupportFragmentManager(), "FILTER_SHEET");
                }
            });
            logMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a second instance of this activity in log-more mode. It carries
                    // performanceFlow true, so that instance skips the load in onCreate and
                    // fetches loggable exercises from onResume.
                    Intent intent = new Intent(ExercisesActivity.this, ExercisesActivity.class);
                    intent.putExtra("logMoreExerciseFlow", true);
                    intent.putExtra("performanceFlow", true);
                    intent.putExtra("checkInID", checkInId);
                    intent.putExtra("ids", bodyPartIds);
                    startActivity(intent);
                }
            });
            startWorkoutLayout.setOnClickListener(new ExitPrompt(this));
            addExerciseFab.setOnClickListener(new View .OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ExercisesActivity.this, SearchExercisesActivity.class);
                    intent.putExtra("dayId", dayId);
                    intent.putExtra("dayValue", dayValue);
                    intent.putExtra("exerciseIds", exerciseIds);
                    // Request code 123 is the one onActivityResult checks to reload after an
                    // exercise was added.
                    startActivityForResult(intent, 123);
                }
            });
            // Performance screens are loaded by onResume, which always follows onCreate, so
            // loading here as well would send the request twice.
            if (!performanceFlow)
                loadExercises();
            // The start-workout bar is offered only when logging or workout start is enabled and
            // this is not a performance screen.
            if ((AppApplication.isExerciseLogMode || AppApplication.isWorkoutStartEnabled) && !performanceFlow)
                UiHelper.showViews(startWorkoutLayout);
            // One build, identified by its package name, never shows the start-workout bar.
            if (AppApplication.packageName.equals("com.ydl.ydlacademyapp"))
                UiHelper.hideViews(startWorkoutLayout);
            // The terms reply arrives as a TermsDO event in onSuccess(TermsDO), which opens the
            // acceptance sheet if the server sent text for it.
            new FitnessCenterService(this).getTerms("WORKOUT");
            UiHelper.applyBoldFont(this, navBarTitle, checkOutButton, workoutTimeText, logMoreButton, exercisesTitle, noteTitle);
            UiHelper.applyRegularFont(this, noLogsLabel);
            UiHelper.applySemiBoldFont(this, workoutTimeInfoLabel, noteText);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Shows progress and sends one of four requests, chosen by the flags. performanceFlow with
     * isLogMoreFlow fetches exercises still to log. performanceFlow alone fetches exercises logged
     * under checkInId. A personalized screen fetches the plan for dayValue. Anything else fetches
     * exercises for bodyPartIds. Each request carries the current user id, with "0" when none is
     * stored, and both filter strings. Each callback receives its own new WorkoutManager.
     */
    public final void loadExercises() {
        UiHelper.showProgress(this, "Please wait...", true);
        WorkoutManager manager = new WorkoutManager(this);
        if (performanceFlow) {
            AppLog.logError("Data Called");
            if (isLogMoreFlow) {
                AppLog.logError("Data1 Called");
                getExerciseToLog(manager);
            } else {
                AppLog.logError("Data2 Called");
                getLoggedExercises(manager);
            }
        } else {
            if (isPersonalized) {
                AppLog.logError("Data3 Called");
                getPersonalizedExercise(manager);
            } else {
                AppLog.logError("Data4 Called");
                getExercises(manager);
            }
        }
    }


    /**
     * Loggable exercises for the body parts in bodyPartIds, filtered by the current filters. No
     * check-in id is sent.
     */
    private void getExerciseToLog(WorkoutManager manager) {
        WorkoutManager.api.getExercisesToLog(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"), bodyPartIds,
                appliedFilters, appliedBodyPartFilters)
                .enqueue(new ExercisesToLogCallback(manager));
    }

    /**
     * Personalized plan for the day in dayValue. It also sends checkInId, but not bodyPartIds.
     */
    private void getPersonalizedExercise(WorkoutManager manager) {
        WorkoutManager.api.getPersonlizedExercises(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"), dayValue, checkInId, appliedFilters, appliedBodyPartFilters)
                .enqueue(new PersonalizedExercisesCallback(manager));
    }

    /**
     * Exercises for the body parts in bodyPartIds, used by ordinary, non-personalized screens.
     */
    private void getExercises(WorkoutManager manager) {
        WorkoutManager.api.getWorkouts(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"), bodyPartIds,
                appliedFilters, appliedBodyPartFilters)
                .enqueue(new ExercisesCallback(manager));
    }

    /**
     * Exercises already logged under checkInId for the given body parts.
     */
    private void getLoggedExercises(WorkoutManager manager) {
        WorkoutManager.api.getExercises(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"), bodyPartIds, checkInId, appliedFilters, appliedBodyPartFilters)
                .enqueue(new LoggedExercisesCallback(manager));
    }

    /**
     * Steps through the workouts one at a time using workoutIndex. Each call requests log details
     * for the current workout, and onExerciseLogLoaded increments the index and calls back here,
     * so each request waits for the previous reply. When the index passes the end, the
     * WorkoutLogAdapter is built from the filled-in workouts. Example: with three workouts, three
     * detail requests go out in turn, and the fourth call installs the adapter.
     */
    public final void logNextWorkout() {
        if (workoutIndex < exercisesData.getWorkouts().size()) {
            UiHelper.showWaitProgress(this);
            WorkoutManager manager = new WorkoutManager(this, ExercisesActivity.class.getName());
            manager.logListener = this;
            manager.loadWOLogDetails(checkInId, exercisesData.getWorkouts().get(workoutIndex).getCustomerWorkoutExerciseId(), exercisesData.getWorkouts().get(workoutIndex).getCustomerWorkoutId());
        } else {
            // The anonymous DietPlanActions is reused as the edit callback. saveProfileFields saves
            // a set's values, and scheduleReminder deletes a set. The other two methods are left
            // empty.
            workoutLogAdapter = new WorkoutLogAdapter(this, exercisesData.getWorkouts() == null ? new ArrayList<WorkoutDO>() : exercisesData.getWorkouts(), (!performanceFlow && !isLogMoreFlow) ? AppApplication.currentCheckInId : checkInId, exercisesData.getCanViewExerciseDetails() == null ? false : exercisesData.getCanViewExerciseDetails().equals("1"), isPersonalized, performanceFlow, exercisesData.getExerciseRoundInfoList(), new DietPlanActions() {
                @Override
                public void saveFullProfile(Context context, String addRecord, String weight, String reps, String size, String unit, String time, String comment, String skipExercise, String value1, String field1, String field2, boolean fieldsChanged, int roundIndex, int index) {

                }

                @Override
                public void saveProfileFields(Context context, String weight, String weightUnit, String reps, String naan, String time, String roundId, int roundIndex, int index) {
                    // Records which set is being saved so that onRecordLoaded can attach the
                    // returned record id to it.
                    editRoundIndex = roundIndex;
                    editSetIndex = index;
                    // The set's weight, reps and unit are changed in memory before the request
                    // goes out, so the list already holds the new values when the row is redrawn.
                    SetLogDO log = exercisesData.getWorkouts().get(roundIndex).getCurrentRecordLogs().get(index);
                    log.setPoundage(weight);
                    log.setReps(reps);
                    log.setPoundageUnit(weightUnit);
                    exercisesData.getWorkouts().get(roundIndex).getCurrentRecordLogs().set(index, log);
                    String currentCheckInId = checkInId;
                    String setId = exercisesData.getWorkouts().get(roundIndex).getCurrentRecordLogs().get(index).getSetId();
                    WorkoutManager manager = new WorkoutManager(ExercisesActivity.this, ExercisesActivity.class.getName());
                    manager.logListener = ExercisesActivity.this;
                    // Only the round id, the naan value, reps, weight, check-in id, weight unit
                    // and set id are filled in; every other form field is sent blank. The
                    // callback's manager has this activity as logListener, so the reply is handled
                    // by this class's WorkoutLogListener methods.
                    WorkoutManager.api.addSetData(AppConstants.currentUrl, "application/x-www-form-urlencoded", AppPreferences.getInstance().getString(AppPreferences.userId, "0"),
                            roundId, naan, reps, weight, "", currentCheckInId, "", weightUnit, "", "", "",
                            "", "", setId, "",
                            "", "", "", "", "", "", "")
                            .enqueue(new RecordExerciseCallback(manager));
                }

                @Override
                public void scheduleReminder(Context context, String setId, int roundIndex, int index) {
                    // Records the set's position so that onLogUpdated can remove that set from the
                    // in-memory list once the server confirms.
                    editRoundIndex = roundIndex;
                    editSetIndex = index;
                    WorkoutManager manager = new WorkoutManager(ExercisesActivity.this, ExercisesActivity.class.getName());
                    manager.logListener = ExercisesActivity.this;
                    manager.deleteSet(setId);
                    UiHelper.showWaitProgress(ExercisesActivity.this);
                }

                @Override
                public void showDietPlan(Context context, String notes, DietList dietList) {

                }
            });
            verticalRecyclerView.setAdapter(workoutLogAdapter);
        }
    }

    /**
     * Rebuilds both lists after the check-in state changes. The horizontal list keeps its adapter,
     * but its recycled view pool is cleared and the adapter swapped back in, so every row is
     * created and bound again. The vertical list gets a new WorkoutExercisesAdapter built from the
     * current data. This replaces any WorkoutLogAdapter that was installed there.
     */
    public final void refreshAdapters() {
        try {
            if (exercisesRecyclerView != null && exercisesRecyclerView.getAdapter() != null) {
                ExerciseListAdapter adapter1 = (ExerciseListAdapter) this.exercisesRecyclerView.getAdapter();
                RecyclerView.LayoutManager mLayoutManager1 = this.exercisesRecyclerView.getLayoutManager();
                this.exercisesRecyclerView.getRecycledViewPool().clear();
                this.exercisesRecyclerView.swapAdapter(adapter1, false);
                this.exercisesRecyclerView.setLayoutManager(mLayoutManager1);
                adapter1.notifyDataSetChanged();
            }
            if (verticalRecyclerView != null && verticalRecyclerView.getAdapter() != null) {
                // Normal screens pass the global current check-in id; performance and log-more
                // screens pass their own checkInId. The details flag is true only when the server
                // sent "1".
                WorkoutExercisesAdapter exercisesAdapter = new WorkoutExercisesAdapter(this, exercisesData.getWorkouts() == null ? new ArrayList<WorkoutDO>() : exercisesData.getWorkouts(), (!performanceFlow && !isLogMoreFlow) ? AppApplication.currentCheckInId : checkInId, exercisesData.getCanViewExerciseDetails() == null ? false : exercisesData.getCanViewExerciseDetails().equals("1"), isPersonalized, performanceFlow, exercisesData.getExerciseRoundInfoList(), this);
                verticalRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                verticalRecyclerView.setHasFixedSize(true);
                verticalRecyclerView.setNestedScrollingEnabled(false);
                verticalRecyclerView.setAdapter(exercisesAdapter);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a vertical-type response. It first sets up the promotion carousel, then on
     * personalized screens reorders workouts into round groups and shows the day notes. It then
     * updates the filter and log panels and finally chooses what fills the vertical list, based on
     * check-in state and exercise log mode.
     */
    public final void bindExercises() {
        try {
            if (exercisesData.getPromotions() != null && exercisesData.getPromotions().size() > 0) {
                UiHelper.showViews(horizontalSponsoredLayout);
                horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                PromotionalAdapter promoAdapter = new PromotionalAdapter(this, exercisesData.getPromotions());
                horizontalRecyclerView.setAdapter(promoAdapter);
                if (exercisesData.getPromotions().size() > 1) {
                    UiHelper.showViews(pageIndicator);
                    horizontalRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
                    // OnFlingListener. The listener is cleared first so that rebinding after a
                    // reload does not fail.
                    horizontalRecyclerView.setOnFlingListener(null);
                    snapHelper.attachToRecyclerView(horizontalRecyclerView);
                    pageIndicator.setCount(promoAdapter.getItemCount());
                    // Keeps the page indicator in step with the first visible promotion while the
                    // carousel is dragged and when it comes to rest.
                    horizontalRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                                promoIndex = layoutManager.findFirstVisibleItemPosition();
                                pageIndicator.setSelection(promoIndex);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                            promoIndex = layoutManager.findFirstVisibleItemPosition();
                            pageIndicator.setSelection(promoIndex);
                        }
                    });
                    // Any pending slideshow step is removed before a new one is posted, so reloads
                    // do not leave several timers advancing the carousel.
                    if (slideshowRunnable != null) {
                        slideshowHandler.removeCallbacks(slideshowRunnable);
                    }
                    if (slideshowRunnable == null) {
                        slideshowRunnable = new ExercisesSlideshowRunnable(this);
                    }
                    // The first automatic slide is scheduled three seconds after binding.
                    slideshowHandler.postDelayed(slideshowRunnable, 3000L);
                } else {
                    UiHelper.hideViews(pageIndicator);
                }
            } else {
                UiHelper.hideViews(horizontalSponsoredLayout);
            }
            UiHelper.hideViews(horizontalSponsoredLayout);
            if (isPersonalized) {
                ArrayList<WorkoutDO> newList = new ArrayList<>();
                // Round grouping runs only when the server lists more than one round. With one
                // round or none, the workout order is left as received.
                if (exercisesData.getExerciseRoundInfoList() != null && exercisesData.getExerciseRoundInfoList().size() > 1) {
                    // Sorts rounds by name using case-sensitive String order, and then the loop
                    // below moves the first "Warm Up" round, matched ignoring case, to the front.
                    // Example: "Round 2", "Warm Up", "Round 1" sorts to "Round 1", "Round 2",
                    // "Warm Up" and ends as "Warm Up", "Round 1", "Round 2".
                    Collections.sort(exercisesData.getExerciseRoundInfoList(), new Comparator() {
                        public int compare(Object obj1, Object obj2) {
                            return ((ExercisesDO.RoundInfo) obj1).getRoundName().compareTo(((ExercisesDO.RoundInfo) obj2).getRoundName());
                        }
                    });

                    for (int i = 0; i < exercisesData.getExerciseRoundInfoList().size(); i++) {
                        if (exercisesData.getExerciseRoundInfoList().get(i).getRoundName() != null && exercisesData.getExerciseRoundInfoList().get(i).getRoundName().equalsIgnoreCase("Warm Up")) {
                            ExercisesDO.RoundInfo roundInfo = exercisesData.getExerciseRoundInfoList().get(i);
                            exercisesData.getExerciseRoundInfoList().remove(exercisesData.getExerciseRoundInfoList().get(i));
                            exercisesData.getExerciseRoundInfoList().add(0, roundInfo);
                            break;
                        }
                    }

                    // Builds a new workout list round by round. The first workout of each round is
                    // flagged as a header. A workout is kept only when its round unit exactly
                    // equals a trimmed round name, so workouts matching no round are dropped.
                    // Example: A (Round 1), B (Warm Up), C (Round 1) becomes B as header, A as
                    // header, then C.
                    for (int j = 0; j < exercisesData.getExerciseRoundInfoList().size(); j++) {
                        String currentRound = exercisesData.getExerciseRoundInfoList().get(j).getRoundName().trim();
                        boolean isFirst = true;
                        for (int k = 0; k < exercisesData.getWorkouts().size(); k++) {
                            // A round unit made only of spaces is reset to "", so it can match
                            // only a round whose trimmed name is empty.
                            if (exercisesData.getWorkouts().get(k).getCustomerRoundUnit().trim().equalsIgnoreCase("")) {
                                exercisesData.getWorkouts().get(k).setCustomerRoundUnit("");
                            }
                            if (currentRound.equals(exercisesData.getWorkouts().get(k).getCustomerRoundUnit())) {
                                if (isFirst) {
                                    exercisesData.getWorkouts().get(k).setHeader(true);
                                    isFirst = false;
                                }
                                newList.add(exercisesData.getWorkouts().get(k));
                            }
                        }
                    }
                    exercisesData.setWorkouts(newList);
                }
            }
            // Day notes are shown only on personalized screens and only when non-empty. Other
            // screens always hide the note panel.
            if(isPersonalized){
                if (exercisesData.getDayNotes()!=null && !exercisesData.getDayNotes().equalsIgnoreCase("")) {
                    UiHelper.showViews(noteLayout);
                    noteText.setText(exercisesData.getDayNotes());
                }
            }
            else{
                UiHelper.hideViews(noteLayout);
            }

            // The vertical section is shown only when there is at least one workout.
            if (exercisesData.getWorkouts().size() > 0) {
                UiHelper.showViews(verticalExercisesLayout);
            } else {
                UiHelper.hideViews(verticalExercisesLayout);
            }
            UiHelper.hideViews(exercisesRecyclerView);
            verticalRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            verticalRecyclerView.setNestedScrollingEnabled(false);
            updateFilterAndLogViews();
            WorkoutExercisesAdapter exercisesAdapter;
            // When not checked in: in log mode with a known check-in id, the sequential log chain
            // starts from index 0 and the WorkoutLogAdapter replaces the normal list. Otherwise
            // the ordinary exercise adapter is used.
            if (!AppApplication.isCheckedIn) {
                if (AppApplication.isExerciseLogMode && (checkInId != null && !checkInId.equalsIgnoreCase(""))) {
                    if (exercisesData.getWorkouts() != null && exercisesData.getWorkouts().size() > 0) {
                        workoutIndex = 0;
                        logNextWorkout();
                    }
                    return;
                }
                if (AppApplication.isExerciseLogMode && (checkInId == null || checkInId.equalsIgnoreCase(""))) {
                    exercisesAdapter = new WorkoutExercisesAdapter(this, exercisesData.getWorkouts() == null ? new ArrayList<WorkoutDO>() : exercisesData.getWorkouts(), (!performanceFlow && !isLogMoreFlow) ? AppApplication.currentCheckInId : checkInId, exercisesData.getCanViewExerciseDetails() == null ? false : exercisesData.getCanViewExerciseDetails().equals("1"), isPersonalized, performanceFlow, exercisesData.getExerciseRoundInfoList(), this);
                } else
                    exercisesAdapter = new WorkoutExercisesAdapter(this, exercisesData.getWorkouts() == null ? new ArrayList<WorkoutDO>() : exercisesData.getWorkouts(), (!performanceFlow && !isLogMoreFlow) ? AppApplication.currentCheckInId : checkInId, exercisesData.getCanViewExerciseDetails() == null ? false : exercisesData.getCanViewExerciseDetails().equals("1"), isPersonalized, performanceFlow, exercisesData.getExerciseRoundInfoList(), this);
            } else {
                // When checked in and in log mode, log details for all workouts are requested at
                // once, and the method returns without setting an adapter. Each reply still passes
                // through onExerciseLogLoaded, which advances workoutIndex and calls
                // logNextWorkout. A workout with no exercise id ends the loop, so later workouts
                // get no request.
                if (AppApplication.isExerciseLogMode) {
                    if (exercisesData.getWorkouts() != null && exercisesData.getWorkouts().size() > 0) {
                        for (int j = 0; j < exercisesData.getWorkouts().size(); j++) {
                            WorkoutManager manager = new WorkoutManager(this, getClass().getName());
                            manager.logListener = this;
                            AppLog.logDebug("R:// log call array index" + j);
                            String customerWorkoutExerciseId = exercisesData.getWorkouts().get(j).getCustomerWorkoutExerciseId();
                            if (customerWorkoutExerciseId == null)
                                return;
                            manager.loadWOLogDetails(checkInId.equals("") ? AppApplication.currentCheckInId : checkInId,
                                    customerWorkoutExerciseId,
                                    exercisesData.getWorkouts().get(j).getCustomerWorkoutId());
                            UiHelper.showWaitProgress(this);
                        }
                    }
                    return;
                }
                exercisesAdapter = new WorkoutExercisesAdapter(this, exercisesData.getWorkouts() == null ? new ArrayList<>() : exercisesData.getWorkouts(), (!performanceFlow && !isLogMoreFlow) ? AppApplication.currentCheckInId : checkInId, exercisesData.getCanViewExerciseDetails() == null ? false : exercisesData.getCanViewExerciseDetails().equals("1"), isPersonalized, performanceFlow, exercisesData.getExerciseRoundInfoList(), this);
            }
            verticalRecyclerView.setAdapter(exercisesAdapter);
        } catch (Exception ex) {
            AppLog.logError("R:// " + ex.getLocalizedMessage());
        }
    }

    /**
     * Events are received only while the activity is started. A reply posted after onStop does not
     * reach this screen.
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
     * Handles every ExercisesDO posted on the bus, whichever of the four requests produced it. It
     * stores the data and binds it as a horizontal pager or a vertical list according to the view
     * type. On checked-in normal screens, or on personalized screens, it derives the id lists when
     * bodyPartIds is empty. It then logs the workout visit, but only when checked in on a normal
     * screen.
     */
    @Subscribe
    public void onSuccess(ExercisesDO data) {
        try {
            UiHelper.dismissProgress(this);
            exercisesData = data;
            if (exercisesData.getExerciseViewType().equals("HORIZONTAL"))
                bindHorizontalExercises();
            else
                bindExercises();
            if ((AppApplication.isCheckedIn && !performanceFlow) || isPersonalized) {
                if (bodyPartIds.equals("")) {
                    ArrayList<String> idArray = new ArrayList<>();
                    ArrayList<String> idArray1 = new ArrayList<>();
                    for (int l = 0; l < exercisesData.getWorkouts().size(); l++) {
                        idArray.add(exercisesData.getWorkouts().get(l).getCustomerWorkoutExerciseBodyPartId());
                        idArray1.add(exercisesData.getWorkouts().get(l).getCustomerWorkoutExerciseId());
                    }
                    // Duplicates are removed through a HashSet, whose toString gives "[a, b]"; the
                    // brackets are then stripped. Example: body-part ids 5, 5, 7 give "5, 7", with
                    // a space after each comma and in no guaranteed order.
                    HashSet<String> hashSet = new HashSet<>(idArray);
                    HashSet<String> hashSet1 = new HashSet<>(idArray1);
                    bodyPartIds = hashSet.toString().replaceAll("\\[|\\]", "").replaceAll(",", ",");
                    exerciseIds = hashSet1.toString().replaceAll("\\[|\\]", "").replaceAll(",", ",");
                }
                if (AppApplication.isCheckedIn && !performanceFlow) {
                    WorkoutManager manager = new WorkoutManager(this);
                    manager.logWO(checkInId.equals("") ? AppApplication.currentCheckInId : checkInId,
                            bodyPartIds, categoryId);
                    UiHelper.showWaitProgress(this);
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Dismisses the progress for any BaseResponseDO posted on the bus; a successful status is only
     * logged.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO responseDO) {
        UiHelper.dismissProgress(this);
        if (responseDO.getStatus().equals("success")) {
            AppLog.logError("WO Logged!");
        }
    }

    /**
     * Starts the workout timer when the user is checked in on a normal screen. Shows the filter
     * button only when the server offers general or body-part filters, and copies any
     * server-applied filters into the fields so later loads reuse them. Then sets up the "no logs"
     * panel for the current screen type.
     */
    public final void updateFilterAndLogViews() {
        try {
            if (!performanceFlow && AppApplication.isCheckedIn) {
                updateCheckoutState(true);
            }
            if ((TextUtils.isEmpty(exercisesData.getFilters()) && exercisesData.getBodyPartFilters().size() <= 0)) {
                UiHelper.hideViews(filterImage);
            } else {
                UiHelper.showViews(filterImage);
                if (TextUtils.isEmpty(exercisesData.getAppliedFilters()) && TextUtils.isEmpty(exercisesData.getAppliedBodyPartFilters())) {
                    filterImage.setImageResource(R.drawable.filter_not_applied);
                } else {
                    appliedFilters = exercisesData.getAppliedFilters();
                    appliedBodyPartFilters = exercisesData.getAppliedBodyPartFilters();
                    filterImage.setImageResource(R.drawable.filter_applied);
                }
                showFilterTooltip();
            }
            // On a performance screen that is not in log-more mode, the panel with the log-more
            // button is always shown. Only its texts change with whether any logs exist.
            if (performanceFlow && !isLogMoreFlow) {
                if (exercisesData.getWorkouts() != null && exercisesData.getWorkouts().size() == 0) {
                    UiHelper.showViews(noLogsLayout);
                    UiHelper.showViews(noLogsLabel);
                    noLogsLabel.setText("No log data available");
                    logMoreButton.setText("Log Exercises Now");
                } else {
                    UiHelper.showViews(noLogsLayout);
                    UiHelper.hideViews(noLogsLabel);
                    logMoreButton.setText("Log More Exercises Now");
                }
            } else {
                // On other screens, an empty or missing list shows "No exercises found" without
                // the log-more button. The vertical section is toggled only for the "VERTICAL"
                // view type.
                if (exercisesData.getWorkouts() == null || (exercisesData.getWorkouts() != null && exercisesData.getWorkouts().size() == 0)) {
                    UiHelper.showViews(noLogsLayout, noLogsLabel);
                    noLogsLabel.setText("No exercises found");
                    UiHelper.hideViews(logMoreButton);
                    if (exercisesData.getExerciseViewType().equals("VERTICAL"))
                        UiHelper.hideViews(verticalExercisesLayout);
                } else {
                    UiHelper.hideViews(noLogsLayout);
                    if (exercisesData.getExerciseViewType().equals("VERTICAL"))
                        UiHelper.showViews(verticalExercisesLayout);
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Only the general filters change here. appliedBodyPartFilters keeps its value and is sent
     * with the reload.
     */
    @Override
    public void onSingleSelected(String selectedEntities) {
        appliedFilters = selectedEntities;
        if (TextUtils.isEmpty(selectedEntities)) {
            filterImage.setImageResource(R.drawable.filter_not_applied);
        } else {
            filterImage.setImageResource(R.drawable.filter_applied);
        }
        loadExercises();
    }

    /**
     * The second argument is stored as the body-part filter string. The icon shows as applied when
     * either string is non-empty, and the list reloads with both.
     */
    @Override
    public void onSelectionMade(String selectedEntities, String workoutCapacity) {
        appliedFilters = selectedEntities;
        appliedBodyPartFilters = workoutCapacity;

        if (TextUtils.isEmpty(selectedEntities) && TextUtils.isEmpty(appliedBodyPartFilters)) {
            filterImage.setImageResource(R.drawable.filter_not_applied);
        } else {
            filterImage.setImageResource(R.drawable.filter_applied);
        }
        loadExercises();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * A posted ExercisesLogDO only closes the progress dialog; its content is not used here.
     */
    @Subscribe
    public void onSuccessEvent(ExercisesLogDO exercise) {
        UiHelper.dismissProgress(this);
    }

    /**
     * Binds a horizontal-type response as a paging list, one exercise per snap. The screen width
     * in pixels is passed to ExerciseListAdapter. Rows get the button label "Log Exercise" on a
     * checked-in normal screen and "View Logs" otherwise. The promotion card shows promotion 0
     * first and then the promotion for whichever page the list comes to rest on.
     */
    public final void bindHorizontalExercises() {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(metrics);
            int width = metrics.widthPixels;
            UiHelper.hideViews(verticalExercisesLayout);
            UiHelper.showViews(exercisesRecyclerView);
            exercisesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            exercisesRecyclerView.setAdapter(new ExerciseListAdapter(this, exercisesData.getWorkouts() == null ? new ArrayList<WorkoutDO>() : exercisesData.getWorkouts(), width, isPersonalized, (AppApplication.isCheckedIn || performanceFlow), (AppApplication.isCheckedIn && !performanceFlow) ? "Log Exercise" : "View Logs", (!performanceFlow && !isLogMoreFlow) ? AppApplication.currentCheckInId : checkInId));
            exercisesRecyclerView.setItemAnimator(new DefaultItemAnimator());
            exercisesRecyclerView.scrollToPosition(0);
            // The fling listener is cleared for the same reason as in bindExercises: attaching a
            // snap helper fails if one is already set.
            exercisesRecyclerView.setOnFlingListener(null);
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(exercisesRecyclerView);
            bindPromotion(0);
            promoPosition = 0;
            exercisesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                        promoPosition = layoutManager.findFirstVisibleItemPosition();
                        bindPromotion(promoPosition);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    promoPosition = layoutManager.findFirstVisibleItemPosition();
                }
            });
            updateFilterAndLogViews();
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Shows the promotion for a page index, clamped to the promotion list. Example with three
     * promotions: index 1 is used as is, index 3 becomes 2, and index 5 becomes 0. An empty list
     * returns without touching the card, and a null list hides it.
     */
    public final void bindPromotion(int position) {
        try {
            if (exercisesData.getPromotions() != null && exercisesData.getPromotions().size() == 0)
                return;
            else if (exercisesData.getPromotions() != null && exercisesData.getPromotions().size() > position) {
            } else if (exercisesData.getPromotions() != null && exercisesData.getPromotions().size() < position) {
                position = 0;
            } else if (exercisesData.getPromotions() != null && exercisesData.getPromotions().size() == position) {
                position--;
            } else {
                UiHelper.hideViews(promoLayout);
                return;
            }
            UiHelper.showViews(promoLayout);
            final PromotionalDO promotion = exercisesData.getPromotions().get(position);
            // A promotion with no title, description or image hides the card rather than showing
            // an empty one.
            if (promotion.getTitle().equals("") && promotion.getDescription().equals("") && promotion.getImageUrl().equals("")) {
                UiHelper.hideViews(promoLayout);
                return;
            }
            UiHelper.showViews(promoLayout);
            if (promotion.getActionTitle().equals(""))
                UiHelper.hideViews(promoButton);
            else
                UiHelper.showViews(promoButton);
            promoButton.setText(promotion.getActionTitle());
            UiHelper.loadImage(this, promoImage, promotion.getImageUrl());
            promoTitleText.setText(promotion.getTitle());
            promoSubtitle.setText(promotion.getSubTitle());
            promoInfoText.setText(promotion.getDescription());
            if (promotion.getSmallPic().equals(""))
                UiHelper.hideViews(promoterPic);
            else {
                UiHelper.showViews(promoterPic);
                UiHelper.loadImageWithPlaceholder(this, promoterPic, promotion.getSmallPic());
            }
            // A click listener is attached only when the promotion has a link.
            if(!promotion.getLink().equals(""))
            {
                promoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String link = promotion.getLink();
                        if (link != null && !link.equalsIgnoreCase("")) {
                            WebLinkDO linkDo = new WebLinkDO();
                            // "COMMUNITY_TAB" and any link type other than "WEB" pass an empty
                            // WebLinkDO. "WEB" fills it with the promotion's web and blog fields.
                            // UiHelper.getScreenIntent chooses the target screen, and a null
                            // intent means nothing opens.
                            if (link.equalsIgnoreCase("COMMUNITY_TAB")) {

                            } else if (link.equalsIgnoreCase("WEB")) {
                                linkDo.setBlogId(promotion.getId());
                                linkDo.setWebURL(promotion.getWebURL());
                                linkDo.setBlogBody(promotion.getBlogBody());
                                linkDo.setBlogTitle(promotion.getTitle());
                                linkDo.setBlogSubTitle(promotion.getSubTitle());
                                linkDo.setAppendData(promotion.getAppendData());
                                linkDo.setIsExternalLink(promotion.getIsExternalLink());
                            }
                            Intent intent = UiHelper.getScreenIntent(ExercisesActivity.this, link, promotion.getTrainerId(), promotion.getCategoryId(), promotion.getCustomerUserType(), linkDo);
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Error reply from a WorkoutManager request; it only closes the progress dialog.
     */
    @Override
    public void onError(String error) {
        UiHelper.dismissProgress(this);
    }

    /**
     * Reply to deleteSet. It removes the set at the stored row and set indexes from the in-memory
     * list, redraws that row, and resets both indexes.
     */
    @Override
    public void onLogUpdated(BaseResponseDO response) {
        exercisesData.getWorkouts().get(editRoundIndex).getCurrentRecordLogs().remove(editSetIndex);
        workoutLogAdapter.notifyItemChanged(editRoundIndex);
        editRoundIndex = 0;
        editSetIndex = 0;
    }

    @Override
    public void onWorkoutLoaded(BaseWorkoutDO workout) {
    }

    /**
     * Reply to addSetData. It stores the server's record id on the edited set so later edits refer
     * to the saved record, then redraws the row and resets the indexes.
     */
    @Override
    public void onRecordLoaded(RecordDO record) {
        exercisesData.getWorkouts().get(editRoundIndex).getCurrentRecordLogs().get(editSetIndex).setRecordId(record.getRecordId());
        workoutLogAdapter.notifyItemChanged(editRoundIndex);
        editRoundIndex = 0;
        editSetIndex = 0;
    }

    /**
     * Once the unit lists arrive, a row click that was waiting for them is replayed.
     * weightTimeRounds is now set, so that click opens the sheet.
     */
    @Override
    public void onWeightTimeRoundsLoaded(WeightTimeRoundListDO wdo) {
        weightTimeRounds = wdo;
        if (pendingExerciseIndex != -1) {
            onItemClicked(pendingExerciseIndex);
        }
    }

    /**
     * A WorkoutManager operation finished; the list reloads only when it asks for a refresh.
     */
    @Override
    public void onCompleted(boolean refresh, int moduleId) {
        if(refresh)
        {
            loadExercises();
        }
    }

    /**
     * Matches the reply to a workout by customer workout exercise id, ignoring case, and copies in
     * its weight units and set logs. When the reply has no logs, the row's list is cleared and
     * given one blank SetLogDO so there is a row to fill in. Either way it advances workoutIndex
     * and continues the sequential chain.
     */
    @Override
    public void onExerciseLogLoaded(ExercisesLogDO response) {
        try
        {
            UiHelper.dismissProgress(this);
            if(exercisesData.getWorkouts()!=null && exercisesData.getWorkouts().size()>0)
            {
                for(int i=0;i<exercisesData.getWorkouts().size();i++)
                {
                    if(exercisesData.getWorkouts().get(i).getCustomerWorkoutExerciseId().equalsIgnoreCase(response.getExerciseDetails().getCustomerWorkoutExerciseId()))
                    {
                        exercisesData.getWorkouts().get(i).setPoundageUnits(response.getPoundageUnits());
                        if(response.getCurrentRecordLogs()!=null && response.getCurrentRecordLogs().size()>0)
                        {
                            exercisesData.getWorkouts().get(i).setCurrentRecordLogs(response.getCurrentRecordLogs());
                        }
                        else
                        {
                            exercisesData.getWorkouts().get(i).getCurrentRecordLogs().clear();
                            exercisesData.getWorkouts().get(i).getCurrentRecordLogs().add(new SetLogDO());
                        }
                        exercisesData.getWorkouts().get(i).setAddRecord(true);
                        break;
                    }
                }
            }
            workoutIndex++;
            logNextWorkout();
        }
        catch (Exception ex)
        {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onExercisesLoaded(ExercisesListDO response) {
    }

    /**
     * Stores the terms for the acceptance callbacks. The acceptance sheet opens only when both
     * title and description are non-empty; accepting calls onSubmitted and declining calls
     * onCancelled.
     */
    @Subscribe
    public void onSuccess(TermsDO tdo) {
        try {
            termsData = tdo;
            if (!termsData.getAlertTitle().isEmpty() && !termsData.getAlertDescription().isEmpty()) {
                GenericAlertDialogFragment.newInstance(termsData.getAlertTitle(), termsData.getAlertDescription(), termsData.getAlertButtonText()).show(getSupportFragmentManager(), "ALERT_SHEET");
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Declining the terms shows a second prompt. "View & Accept" reopens the terms sheet, and any
     * other choice closes this screen, so it cannot be used without accepting.
     */
    @Override
    public void onCancelled() {
        UiHelper.showOptionsConfirmDialog(this, termsData.getAlertnegative(), "Alert", "View & Accept", "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    GenericAlertDialogFragment.newInstance(termsData.getAlertTitle(), termsData.getAlertDescription(), termsData.getAlertButtonText()).show(getSupportFragmentManager(), "ALERT_SHEET");
                } else finish();
            }
        }, true, false);
    }

    /**
     * After SearchExercisesActivity returns RESULT_OK under request code 123, the list reloads
     * only when the result says an exercise was added.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 123 && resultCode == RESULT_OK)
        {
            boolean addedExercise = data.getBooleanExtra("exerciseAdded", false);
            if(addedExercise)
            {
                loadExercises();
            }
        }
    }

    /**
     * Records a successful check-in both here and in the shared AppApplication state. It resets
     * the timer text, swaps the start bar for the check-out card, and rebuilds the lists so rows
     * carry the new check-in id. It may then launch auto-play, logs the workout visit and, in log
     * mode, starts the sequential log chain from the first workout.
     */
    @Subscribe
    public void onSuccessEvent(CheckinDO checkinDO) {
        try {
            UiHelper.dismissProgress(this);
            UiHelper.hideViews(startWorkoutLayout);
            checkInId = checkinDO.getCheckedInId();
            AppApplication.currentCheckInId = checkinDO.getCheckedInId();
            AppApplication.isCheckedIn = true;
            AppApplication.lastSyncDate = new Date();
            workoutTimeText.setText("0 mins");
            UiHelper.showViews(checkOutCard);
            // A HIDE_EXERCISE_WORKOUT_TIME string resource of "0" hides the elapsed-time text; any
            // other value shows it.
            if (getResources().getString(R.string.HIDE_EXERCISE_WORKOUT_TIME).equalsIgnoreCase("0")) {
                UiHelper.hideViews(workoutTimeText);
            } else UiHelper.showViews(workoutTimeText);
            if (verticalRecyclerView != null && verticalRecyclerView.getAdapter() != null) {
                refreshAdapters();
            }
            if (exercisesData.getCanAutoPlay() != null && exercisesData.getCanAutoPlay().equalsIgnoreCase("1")) {
                Intent autoPlayIntent = new Intent(this, AutoPlayExerciseScreenActivity.class);
                // The cast succeeds only when the runtime list implements Serializable. Its
                // WorkoutDO elements must also be serializable for the Intent to be delivered.
                autoPlayIntent.putExtra("exerciseList", (Serializable) exercisesData.getWorkouts());
                autoPlayIntent.putExtra("checkInId", checkinDO.getCheckedInId() == null ? "" : checkinDO.getCheckedInId());
                autoPlayIntent.putExtra("canAutoPlay", true);
                startActivity(autoPlayIntent);
            }
            // Builds bodyPartIds from the loaded workouts, as onSuccess does, when the caller gave
            // none. Example: ids 2, 9, 2 give "2, 9" in no fixed order.
            if (bodyPartIds.equals("")) {
                ArrayList<String> idArray = new ArrayList<>();
                for (int l = 0; l < exercisesData.getWorkouts().size(); l++) {
                    idArray.add(exercisesData.getWorkouts().get(l).getCustomerWorkoutExerciseBodyPartId());
                }
                HashSet<String> hashSet = new HashSet<>(idArray);
                bodyPartIds = hashSet.toString().replaceAll("\\[|\\]", "").replaceAll(",", ",");
            }
            WorkoutManager manager = new WorkoutManager(this);
            manager.logWO(checkInId.equals("") ? AppApplication.currentCheckInId : checkInId,
                    bodyPartIds, categoryId);
            UiHelper.showWaitProgress(this);
            if (AppApplication.isExerciseLogMode) {
                if (exercisesData.getWorkouts() != null && exercisesData.getWorkouts().size() > 0) {
                    workoutIndex = 0;
                    logNextWorkout();
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Clears the shared check-in state and the local checkInId, restores the start bar where
     * starting is enabled, and rebuilds the lists without a check-in id. It then opens
     * CheckoutActivity, passing rules and tips each joined with newlines, and adds each extra only
     * when its list is non-empty. Example: rules "Stretch" and "Hydrate" become
     * "Stretch\nHydrate".
     */
    @Subscribe
    public void onCheckout(CheckoutDO response) {
        UiHelper.dismissProgress(this);
        try {
            AppApplication.isCheckedIn = false;
            AppApplication.lastSyncDate = null;
            UiHelper.hideViews(checkOutCard);
            AppApplication.isLoadingInProgress = false;
            AppApplication.selectedCenterId = "";
            AppApplication.selectedUserId = response.getSessionRecorded();
            checkInId = "";
            AppApplication.currentCheckInId = "";
            if (AppApplication.isExerciseLogMode || AppApplication.isWorkoutStartEnabled)
                UiHelper.showViews(startWorkoutLayout);
            refreshAdapters();
            Intent intent = new Intent(this, CheckoutActivity.class);
            intent.putExtra("checkInID", response.getCheckInId());
            String rulesText = "";
            for (String item : response.getRules()) {
                rulesText += (rulesText != "" ? "\n" + item : item);
            }
            String tipsText = "";
            for (String item : response.getTips()) {
                tipsText += (tipsText != "" ? "\n" + item : item);
            }
            if (response.getRules().size() > 0)
                intent.putExtra("rules", rulesText);
            if (response.getTips().size() > 0)
                intent.putExtra("tips", tipsText);

            startActivity(intent);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Removes the pending slideshow step so the carousel runnable does not keep firing after the
     * activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
        if (slideshowRunnable != null) {
            slideshowHandler.removeCallbacks(slideshowRunnable);
        }
    }

    /**
     * Server error posted on the bus; the message is only logged after the progress dialog closes.
     */
    @Subscribe
    public void onError(ErrorResponse response) {
        UiHelper.dismissProgress(this);
        AppLog.logError(response.getMessage());
    }

    /**
     * On every resume: the timer update is posted with no delay when checked in on a normal
     * screen. Performance screens reload, as does any screen when the shared reminder flag is set,
     * which is cleared here so only one screen consumes it. Personalized screens switch between
     * the start bar and the check-out card. Checked-in normal screens log the workout visit again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!performanceFlow && AppApplication.isCheckedIn) {
            updateCheckoutState(true);
        }
        if (performanceFlow || AppApplication.isReminderEnabled) {
            AppApplication.isReminderEnabled = false;
            loadExercises();
        }
        if(isPersonalized)
        {
            if (!AppApplication.isCheckedIn) {
                UiHelper.hideViews(checkOutCard);
                UiHelper.showViews(startWorkoutLayout);
            } else {
                UiHelper.hideViews(startWorkoutLayout);
                UiHelper.showViews(checkOutCard);
                if (getResources().getString(R.string.HIDE_EXERCISE_WORKOUT_TIME).equalsIgnoreCase("0")) {
                    UiHelper.hideViews(workoutTimeText);
                } else UiHelper.showViews(workoutTimeText);
            }
        }
        if (AppApplication.isCheckedIn && !performanceFlow) {
            WorkoutManager manager = new WorkoutManager(this);
            manager.logWO(checkInId.equals("") ? AppApplication.currentCheckInId : checkInId,
                    bodyPartIds, categoryId);
            UiHelper.showWaitProgress(this);
        }
    }

    /**
     * Shows the check-out card and timer text when checked in and schedules ElapsedTimeTask;
     * otherwise it hides the card and shows the start bar where starting is enabled. The delay is
     * 0 seconds when isFromOnResume is true and 60 seconds when false. The calls in this class
     * pass true, so the task is posted with no delay.
     */
    public final void updateCheckoutState(boolean isFromOnResume) {
        try {
            if (AppApplication.isCheckedIn) {
                UiHelper.showViews(checkOutCard);
                if (AppApplication.isExerciseLogMode || AppApplication.isWorkoutStartEnabled) {
                    UiHelper.hideViews(startWorkoutLayout);
                }
                if (getResources().getString(R.string.HIDE_EXERCISE_WORKOUT_TIME).equalsIgnoreCase("0"))
                    UiHelper.hideViews(workoutTimeText);
                else UiHelper.showViews(workoutTimeText);
            }
            if (!isFromOnResume) countdownSeconds = 60;
            else countdownSeconds = 0;
            if (AppApplication.isCheckedIn) {
                handler.postDelayed(
                        new ElapsedTimeTask(this), countdownSeconds * 1000);
            } else if (!AppApplication.isCheckedIn) {
                UiHelper.hideViews(checkOutCard);
                if (AppApplication.isExerciseLogMode || AppApplication.isWorkoutStartEnabled) {
                    UiHelper.showViews(startWorkoutLayout);
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * The filter hint built by showFilterTooltip.
     */
    public SimpleTooltip tooltip;
    /**
     * First visible page of the promotion carousel in the vertical layout, kept in step with the
     * page indicator.
     */
    public int promoIndex = 0;
    /**
     * Position in the sequential log chain between logNextWorkout and onExerciseLogLoaded. Bind
     * paths and check-in reset it to 0 before starting.
     */
    public int workoutIndex = 0;
    /**
     * Row whose edit sheet is waiting for unit lists to load; -1 means no click is pending.
     */
    public int pendingExerciseIndex = -1;

    /**
     * Opens the edit sheet for a personalized plan row. On the first click the unit lists are not
     * loaded yet, so the index is saved and a load is started. onWeightTimeRoundsLoaded then calls
     * this again, and the sheet opens with the row's current sets, reps and weights, and the
     * pending index is cleared.
     */
    @Override
    public void onItemClicked(int index) {
        pendingExerciseIndex = index;
        if (weightTimeRounds == null) {
            WorkoutManager manager = new WorkoutManager(this);
            manager.listener = this;
            manager.loadWeightTimeRoundUnits();
        } else {
            WorkoutDO workout = exercisesData.getWorkouts().get(index);
            AddExercisePlainDO plainDO = new AddExercisePlainDO(
                    workout.getCustomerWorkoutExercise(),
                    workout.getCustomerWorkoutExerciseSets(),
                    workout.getCustomerWorkoutExerciseReps(),
                    workout.getCustomerWorkoutExerciseMaxReps(),
                    workout.getCustomerMinWeight(),
                    workout.getCustomerMaxWeight(),
                    workout.getCustomerWeightUnit()
            );
            AddExerciseSheet sheet = AddExerciseSheet.newInstance(plainDO, weightTimeRounds, index);
            sheet.show(getSupportFragmentManager(), "FILTER_SHEET");
            pendingExerciseIndex = -1;
        }
    }

    /**
     * Result of removing an exercise from the plan. On success a toast is shown and the list
     * reloads; otherwise only an error toast is shown.
     */
    @Override
    public void onStatusChanged(boolean isRemoved, int position) {
        if (isRemoved) {
            UiHelper.showToast(this, "Exercise has been removed", Toast.LENGTH_LONG, getResources().getColor(R.color.openColor));
            loadExercises();
        } else
            UiHelper.showToast(this, "Something went wrong", Toast.LENGTH_LONG, getResources().getColor(R.color.openColor));
    }

    /**
     * Shows progress and removes the plan entry identified by the row's customer workout id.
     */
    @Override
    public void onItemDeleted(int index) {
        UiHelper.showWaitProgress(this);
        WorkoutManager manager = new WorkoutManager(this);
        manager.listener = this;
        String customerWorkoutId = exercisesData.getWorkouts().get(index).getCustomerWorkoutId();
        // The reply goes to DeleteSingleWorkoutCallback with the row index, which ends in
        // onStatusChanged.
        WorkoutManager.api.removeExercise(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"), customerWorkoutId)
                .enqueue(new DeleteSingleWorkoutCallback(manager, index));
    }

    /**
     * Saves the edited values from AddExerciseSheet onto the existing entry at that row, keeping
     * its workout and exercise ids and the current day. The manager reports back through this
     * activity's WorkoutListener methods.
     */
    @Override
    public void onExerciseAdded(AddExercisePlainDO plainExercise, int position) {
        WorkoutManager manager = new WorkoutManager(this);
        manager.listener = this;
        manager.addExerciseInDay(
                exercisesData.getWorkouts().get(position).getCustomerWorkoutId(),
                exercisesData.getWorkouts().get(position).getCustomerWorkoutExerciseId(),
                dayValue,
                dayId,
                plainExercise.getMinReps(),
                plainExercise.getSets(),
                "",
                "",
                "1",
                plainExercise.getMaxReps(),
                plainExercise.getMinWeight(),
                plainExercise.getMaxWeight(),
                plainExercise.getWeightUnit(),
                "",
                position
        );
        UiHelper.showWaitProgress(this);
    }

    /**
     * The check-out button: asks first, then ExercisesDialogListener checks out.
     */
    public class CheckoutPrompt implements View.OnClickListener {
        public final ExercisesActivity activity;

        public CheckoutPrompt(ExercisesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            UiHelper.showConfirmDialog(ExercisesActivity.this, ExercisesActivity.this.getResources().getString(R.string.lbl_checkout_record_workout_plan), "Check Out", "Yes", "No", new ExercisesDialogListener(this));
        }
    }

    /**
     * The start-workout button: checks in, after asking in one build (ExercisesPositiveListener).
     */
    public class ExitPrompt implements View.OnClickListener {
        public final ExercisesActivity activity;

        public ExitPrompt(ExercisesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (getPackageName().equalsIgnoreCase("com.ydl.runwithaman")) {
                UiHelper.showOptionsConfirmDialog(ExercisesActivity.this, "Are you going for workout?", "Alert", "Yes", "No", new ExercisesPositiveListener(this), true, true);
            }
            else startWorkout(ExercisesActivity.this);
        }
    }

    /**
     * Brings the workout timer up to date on the UI thread (ElapsedTimeUpdater2).
     */
    public class ElapsedTimeTask implements Runnable {
        public final ExercisesActivity activity;

        public ElapsedTimeTask(ExercisesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The handler was created on the main thread, so this already runs there, and
            // runOnUiThread then runs ElapsedTimeUpdater2 at once instead of queuing it.
            runOnUiThread(new ElapsedTimeUpdater2(this));
        }
    }
}
