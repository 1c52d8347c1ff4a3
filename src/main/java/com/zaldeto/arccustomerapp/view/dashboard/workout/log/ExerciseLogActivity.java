/*
 * Shows and edits the log of one exercise's sets. It requests the log for the resolved check-in,
 * exercise and customer workout, then builds the screen in successResponse from the ExercisesLogDO
 * delivered on EventBus. The set type comes from the intent or from the first current row that
 * carries one; through showFieldsForSetType it decides which header, unit spinners and row views
 * appear, and setupSetList hands the current rows to SetLogAdapter. A row save goes through
 * ExerciseLogConfirmHandler, which copies the row into the activity's pending fields and calls
 * saveLog, or, with no check-in id, shows a start-workout dialog and lets the CheckinDO event
 * finish the save from those fields. Each BaseResponseDO received while the activity is started
 * reloads the log, a multi-exercise mode swaps the set list for one log-or-delete row, and
 * sponsored cards fill a snapping carousel with a page indicator.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout.log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.model.workout.RecordDO;
import com.zaldeto.arccustomerapp.model.workout.logs.ExercisesLogDO;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner;
import com.zaldeto.arccustomerapp.view.dashboard.personalRecords.PersonalRecordsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rd.PageIndicatorView;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.Date;

import app.util.AppPreferences;
import app.util.IntCallback;
import app.util.AppLog;
import app.util.UiHelper;
import app.dashboard.adapter.BlogAdapter;
import app.workout.setlog.adapter.SetLogAdapter;
import app.workout.log.CardioSelectUnitSheet;
import app.workout.log.ConfirmDialogClickListener;
import app.workout.log.PrimarySpinnerListener;
import app.workout.log.SecondarySpinnerListener;
import app.workout.log.TertiarySpinnerListener;
import app.workout.log.ExerciseLogAutoScroller;
import app.workout.log.ExerciseLogSaveListener;
import app.workout.log.ExerciseLogResetListener;
import app.fitness.callback.FitnessCenterService;
import app.home.remote.HomeService;
import app.workout.api.WorkoutManager;
import app.workout.previouslog.adapter.PreviousSetLogAdapter;
import app.workout.setlog.repository.RecordRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExerciseLogActivity extends AppCompatActivity implements CardioSelectUnitSheet.UnitSelectListener, WorkoutManager.WorkoutLogListener
{

    /**
     * Read only by the addNewSetBtn click handler: true reveals cardioExerciseLogHeader and false
     * reveals wtExerciseLogHeader once a row exists.
     */
    public boolean isEditingSets = false;
    public LinearLayout repsWeight;
    public LinearLayout setsLayout;
    public LinearLayout repsLayout;
    public LinearLayout timeLayout;
    public RelativeLayout horizontalSponsoredFeedLayout;

    public CardView lastLogCard;
    public RecyclerView lastLogRV;
    public TextView lastLogDateTxt;
    public TextView lastLogTitleTxt;
    public RelativeLayout mainContainer;
    public RelativeLayout notCheckedInLayout;
    public LinearLayout viewDetailsLayout;
    public TextView txtViewDetails;
    public ImageView exerciseInfoBtn;
    public ImageView scanImg;
    /**
     * Copied from the "canViewDetails" extra (false when absent) and used once in onCreate to show
     * or hide viewDetailsLayout.
     */
    public boolean canViewDetails;
    public boolean isPersonalized = false;
    /**
     * From the "performanceFlow" extra. When true, updateLogVisibility shows the log list without
     * a check-in, and the first check-in fallback in onCreate is skipped.
     */
    public boolean performanceFlow = false;
    /**
     * excerciseId and title are overwritten from intent extras and become null when those extras
     * are missing. checkInId is resolved in onCreate and later replaced by the scanner result or a
     * CheckinDO event; it is the key both for loading the log and for saveLog.
     */
    public String excerciseId = "", checkInId = "", title = "";
    public TextView weightLbl;
    public TextView weightUnitLbl;
    public ImageView prImg;
    public TextView prLbl;
    public TextView viewPrLbl;
    public TextView currentLogTitleTxt;
    public LinearLayout prLayout;
    public TextView weightTxt;
    public TextView prDateTxt;
    public TextView prWeightLbl;
    public LinearLayout lastLogLayout;
    public TextView txtLastLogDetails;
    public TextView workoutSets;
    public LinearLayout cardioExerciseLogHeader;
    public TextView excNameLbl;
    public TextView excTimeLbl;
    public TextView excTimeAddLbl;
    public TextView timeLbl;
    public TextView caloriesLbl;
    public TextView distanceLbl;
    public TextView prInfo;
    public TextView cardioAddUpdateLbl;
    public LinearLayout exerciseRepsHeader;
    public TextView exerciseNameLbl;
    public TextView exerciseRepsLbl;
    public TextView exerciseRepsAddLbl;
    public LinearLayout exerciseTimeHeader;
    public LinearLayout onlyRepsHeader;
    public TextView onlyRepsLbl;
    public TextView onlyRepsSetLbl;
    public TextView onlyRepsAddLbl;
    public LinearLayout exerciseRepsTimeHeader;
    public TextView excNameRTLbl;
    public TextView excRepsTLbl;
    public TextView excTimeRLbl;
    public TextView excRTAddLbl;
    public LinearLayout onlyTimeHeader;
    public TextView onlyTimeUnitLbl;
    public TextView onlyTimeLbl;
    public TextView onlyTimeAddLbl;
    public CardView setTypeLayout;
    public TextView txtSelectedType;
    public LinearLayout weightRepsHeader;
    public TextView setLbl;
    public TextView setWeightLbl;
    public TextView setWeightUnitLbl;
    public TextView setRepsLbl;
    public LinearLayout timeDistanceHeader;
    public TextView setTimeLbl;
    public TextView setDistanceLbl;
    /**
     * Sent with each load request and read by saveLog's callers; onCreate turns a missing extra
     * into "".
     */
    public String customerWorkoutId;
    public ImageView selectCardioUnitImg;
    public TextView weightRepsLbl;
    public LinearLayout defaultUnitLayout;
    public TextView lblUnit;
    public Spinner spTime;
    public Spinner spDistance;
    public Spinner spCalories;
    public TextView setsLabel;
    public TextView repsLabel;
    public TextView workoutReps;
    public TextView weightLabel;
    public TextView workoutWeight;
    public TextView timeLabel;
    public TextView workoutTime;
    public TextView calorieLbl;
    public TextView timeDistanceAddLbl;
    public TextView addUpdateLbl;
    public LinearLayout wtExerciseLogHeader;
    public TextView repsLbl;
    /**
     * Index of the first visible sponsored card, kept current by the carousel's scroll listener;
     * onPause uses it to find the card whose video should stop.
     */
    public int currentPage = 0;
    /**
     * Pending values for the next addSetData call, written by ExerciseLogConfirmHandler.saveSetLog
     * and cleared by resetLogFields. saveLog leaves them as they are, so a save deferred until a
     * check-in arrives sends exactly what the last row save stored.
     */
    public String weightValue = "", repsValue = "", distanceValue = "", timeValue = "";
    public String pendingSets = "", pendingTimeUnit = "", timeUnitValue = "";
    public String distanceUnitValue = "", distanceUnit = "";
    public String calorieUnit = "", pendingExerciseName = "";
    /**
     * recordedTime, recordedDistance and recordedCalories hold the last choices from the cardio
     * unit sheet; onUnitsSelected writes them and puts the non-empty ones into the cardio header
     * labels.
     */
    public String calorieUnitValue = "", recordedTime = "", recordedDistance = "";
    public String recordedCalories = "", secondaryTimeUnit = "", secondaryDistanceUnit = "";
    public String speedUnit = "", paceUnit = "", paceValue = "";
    public String speedValue = "", pendingCustomerWorkoutId = "";
    /**
     * Parallel name and value lists, aligned by index. fillUnitOptions rebuilds them on every load
     * with a placeholder name and an empty value at index 0, so index 1 is the first unit sent
     * with the log.
     */
    public ArrayList<String> poundageUnitNames = new ArrayList<>();
    public ArrayList<String> poundageUnitValues = new ArrayList<>();
    public ArrayList<String> timeUnitNames = new ArrayList<>();
    public ArrayList<String> timeUnitValues = new ArrayList<>();
    public ArrayList<String> distanceUnitNames = new ArrayList<>();
    public ArrayList<String> distanceUnitValues = new ArrayList<>();
    public ArrayList<String> calorieUnitNames = new ArrayList<>();
    public ArrayList<String> calorieUnitValues = new ArrayList<>();
    /**
     * Filled once in onCreate, with a prompt entry first, then handed to every SetLogAdapter that
     * setupSetList creates.
     */
    public ArrayList<String> speedOptions = new ArrayList<>();
    /**
     * Defaults to true when the "isSingleExercise" extra is missing; false makes successResponse
     * show the multi-exercise row instead of the set list.
     */
    public boolean isSingleExercise = true;
    public LinearLayout singleExerciseLay;
    public LinearLayout multiExerciseLogLay;
    public RelativeLayout multiExerciseChildLayout;
    public TextView multiExerciseLogTxt;
    public ImageView multiExerciseLogBtn;
    public TextView multiExerciseLogInfoLbl;
    /**
     * Record id of the first current row in multi-exercise mode, or "" when that row has none.
     * ExerciseLogSaveHandler offers a delete when it is non-empty and a save otherwise.
     */
    public String loggedRecordId = "";
    /**
     * Raw set type id: the "setType" extra when non-empty, otherwise derived from the rows in
     * successResponse. The value "0" forces the multi-exercise row even for a single exercise, and
     * PreviousSetLogAdapter receives it too.
     */
    public String setTypeExtra = "";
    /**
     * Set only when setTypeExtra matches an id in setTypeIds. It decides the row padding in
     * setupSetList, the unit spinner setup and the checks in saveSetLog, and it is the set type
     * passed by saveLog.
     */
    public String selectedSetType = "";
    public TextView setsLbl;
    public LinearLayout distancePaceSetsHeader;
    public TextView timeDistanceLbl;
    public TextView paceLbl;
    public TextView setsPaceLbl;
    public TextView distanceTimeLbl;
    public TextView timePaceLbl;
    public TextView combinationAddLbl;
    public LinearLayout combinationHeader;
    /**
     * Null until the first successResponse. The add-row handlers, setupSetList,
     * setupSetTypeSpinner and showFieldsForSetType all read it, so they depend on a log having
     * arrived first.
     */
    public ExercisesLogDO exercisesLog;
    public TextView prRepsLbl;
    public TextView prRmTxt;
    public LinearLayout distanceDistanceSpeedSetsHeader;
    public TextView priDistanceLbl;
    public TextView secDistanceLbl;
    /**
     * Units chosen by setupUnitSpinners and passed into each new SetLogAdapter; a type 2 save is
     * refused while selectedDistanceUnitValue is empty.
     */
    public String selectedTimeUnit = "";
    public String selectedTimeUnitValue = "";
    public String selectedDistanceUnit = "";
    public String selectedDistanceUnitValue = "";
    public String selectedCaloriesUnit = "";
    public String selectedCaloriesUnitValue = "";
    /**
     * Parallel lists matched by index. They are appended each time setupSetTypeSpinner runs and
     * never cleared, so every reload adds the whole table again after the earlier copies.
     */
    public ArrayList<String> setTypeNames = new ArrayList<>();
    public ArrayList<String> setTypeIds = new ArrayList<>();
    public TextView recommendedSetsLbl;
    public CardView recommendedSetsLayout;
    public TextView singleLbl;
    public LinearLayout singleHeader;
    public TextView singleAddLbl;
    public View navDiv;
    public RecyclerView rvSetDef;
    /**
     * Null until setupSetList finds rows; each setupSetList call replaces it with a new adapter.
     */
    public SetLogAdapter setLogAdapter;
    public TextView txtAddSet;
    public TextView noSetFound;
    /**
     * Built on the first sponsored feed with more than one card and reused afterwards, so a later
     * feed re-posts the same runnable.
     */
    public Runnable sponsoredFeedRunnable;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so posted runnables run on the UI thread.
     */
    public Handler sponsoredHandler = new Handler();
    public PageIndicatorView pageIndicator;
    public RecyclerView horizontalRV;
    public TextView addNewSetBtn;
    public RecyclerView currentLogRV;

    /**
     * Binds every view, reads the intent extras that fix the exercise, check-in and mode, wires
     * the click handlers, and starts two requests: the exercise log and the sponsored feed.
     * Everything that depends on the log itself waits for successResponse.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings while
        // AppApplication.isYogaApp is set.
        if (AppApplication.isYogaApp)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

        // Must come before the findViewById calls below, which need the inflated layout.
        setContentView(R.layout.activity_exercise_log);

        multiExerciseLogLay = findViewById(R.id.multiExerciseLogLay);
        multiExerciseLogInfoLbl = findViewById(R.id.multiExerciseLogInfoL);
        multiExerciseLogBtn = findViewById(R.id.multiExerciseLogBtn);
        multiExerciseLogTxt = findViewById(R.id.multiExerciseLogTxt);
        singleExerciseLay = findViewById(R.id.singleExerciseLay);
        multiExerciseChildLayout = findViewById(R.id.multiExerciseChildLayout);
        prInfo = findViewById(R.id.prInfo);
        navDiv = findViewById(R.id.navDiv);
        prRepsLbl = findViewById(R.id.prRepsLbl);
        timeLayout = findViewById(R.id.timeLayout);
        repsWeight = findViewById(R.id.repsWeight);
        repsLayout = findViewById(R.id.repsLayout);
        setsLayout = findViewById(R.id.setsLayout);
        horizontalSponsoredFeedLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
        pageIndicator = findViewById(R.id.pageIndicator);
        horizontalRV = findViewById(R.id.horizontalRV);
        notCheckedInLayout = findViewById(R.id.notCheckedInLayout);
//Last log
        lastLogCard = findViewById(R.id.lastLogCard);
        lastLogRV = findViewById(R.id.lastLogRV);
        lastLogDateTxt = findViewById(R.id.lastLogDateTxt);
        lastLogTitleTxt = findViewById(R.id.lastLogTitleTxt);
        mainContainer = findViewById(R.id.mainContainer);
        viewDetailsLayout = findViewById(R.id.viewDetailsLayout);
        txtViewDetails = findViewById(R.id.txtViewDetails);
        addNewSetBtn = findViewById(R.id.addNewSetBtn);
        currentLogRV = findViewById(R.id.currentLogRV);
        scanImg = findViewById(R.id.scanImg);
        currentLogTitleTxt = findViewById(R.id.currentLogTitleTxt);
        wtExerciseLogHeader = findViewById(R.id.wtExerciseLogHeader);
        weightLbl = findViewById(R.id.weightLbl);
        weightUnitLbl = findViewById(R.id.weightUnitLbl);
        repsLbl = findViewById(R.id.repsLbl);
        addUpdateLbl = findViewById(R.id.addUpdateLbl);
        selectCardioUnitImg = findViewById(R.id.selctCardioUnitImg);
        cardioExerciseLogHeader = findViewById(R.id.cardioExerciseLogHeader);
        timeLbl = findViewById(R.id.timeLbl);
        caloriesLbl = findViewById(R.id.caloriesLbl);
        distanceLbl = findViewById(R.id.distanceLbl);
        cardioAddUpdateLbl = findViewById(R.id.cardioAddUpdateLbl);
//Performance data
        recommendedSetsLayout = findViewById(R.id.recommendedSetsLayout);
        recommendedSetsLbl = findViewById(R.id.recommendedSetsL);
        setsLabel = findViewById(R.id.setsLabel);
        workoutSets = findViewById(R.id.workoutSets);
        repsLabel = findViewById(R.id.repsLabel);
        workoutReps = findViewById(R.id.workoutreps);
        weightLabel = findViewById(R.id.weightLabel);
        workoutWeight = findViewById(R.id.workoutWeight);
        timeLabel = findViewById(R.id.timeLabel);
        workoutTime = findViewById(R.id.workoutTime);
        //PR Layout
        prLayout = findViewById(R.id.prLayout);
        prImg = findViewById(R.id.prImg);
        prLbl = findViewById(R.id.prLbl);
        viewPrLbl = findViewById(R.id.viewPrLbl);
        prDateTxt = findViewById(R.id.prDateTxt);
        prRmTxt = findViewById(R.id.prRmTxt);
        prWeightLbl = findViewById(R.id.prWeightLbl);
        weightTxt = findViewById(R.id.weightTxt);
        lastLogLayout = findViewById(R.id.lastLogLayout);
        txtLastLogDetails = findViewById(R.id.txtLastLogDetails);
        exerciseInfoBtn = findViewById(R.id.exerciseInfoBtn);

        // The PR block and the last-log details text stay hidden until setupSetTypeSpinner finds
        // data for them.
        UiHelper.hideViews(prLayout, txtLastLogDetails);
        currentLogRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lastLogRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off on both lists so they pass scroll gestures to their
        // parent rather than scrolling on their own.
        lastLogRV.setNestedScrollingEnabled(false);
        currentLogRV.setNestedScrollingEnabled(false);
        //Set type layout
        setTypeLayout = findViewById(R.id.setTypeLayout);
        txtSelectedType = findViewById(R.id.txtSelectedType);
        weightRepsHeader = findViewById(R.id.weightRepsHeader);
        setLbl = findViewById(R.id.setLbl);
        setWeightLbl = findViewById(R.id.setWeightLbl);
        setWeightUnitLbl = findViewById(R.id.setWeightUnitLbl);
        setRepsLbl = findViewById(R.id.setRepsLbl);
        weightRepsLbl = findViewById(R.id.weightRepsLbl);
        defaultUnitLayout = findViewById(R.id.defaultUnitLayout);
        lblUnit = findViewById(R.id.lblUnit);
        spTime = findViewById(R.id.spTime);
        spDistance = findViewById(R.id.spDistance);
        spCalories = findViewById(R.id.spCalories);
        timeDistanceHeader = findViewById(R.id.timeDistanceHeader);
        setTimeLbl = findViewById(R.id.setTimeLbl);
        setDistanceLbl = findViewById(R.id.setDistanceLbl);
        calorieLbl = findViewById(R.id.calorieLbl);
        timeDistanceAddLbl = findViewById(R.id.timeDistanceAddLbl);
        onlyRepsHeader = findViewById(R.id.onlyRepsHeader);
        onlyRepsSetLbl = findViewById(R.id.onlyRepsSetLbl);
        onlyRepsLbl = findViewById(R.id.onlyRepsLbl);
        onlyRepsAddLbl = findViewById(R.id.onlyRepsAddLbl);
        onlyTimeHeader = findViewById(R.id.onlyTimeHeader);
        onlyTimeLbl = findViewById(R.id.onlyTimeLbl);
        onlyTimeUnitLbl = findViewById(R.id.onlyTimeUnitLbl);
        onlyTimeAddLbl = findViewById(R.id.onlyTimeAddLbl);
        exerciseRepsHeader = findViewById(R.id.exerciseRepsHeader);
        exerciseNameLbl = findViewById(R.id.exerciseNameLbl);
        exerciseRepsLbl = findViewById(R.id.exerciseRepsLbl);
        exerciseRepsAddLbl = findViewById(R.id.exerciseRepsAddLbl);
        exerciseTimeHeader = findViewById(R.id.exerciseTimeHeader);
        excNameLbl = findViewById(R.id.excNameLbl);
        excTimeLbl = findViewById(R.id.excTimeLbl);
        excTimeAddLbl = findViewById(R.id.excTimeAddLbl);
        exerciseRepsTimeHeader = findViewById(R.id.exerciseRepsTimeHeader);
        excNameRTLbl = findViewById(R.id.excNameRTLbl);
        excRepsTLbl = findViewById(R.id.excRepsTLbl);
        excTimeRLbl = findViewById(R.id.excTimeRLbl);
        excRTAddLbl = findViewById(R.id.excRTAddLbl);
        distanceDistanceSpeedSetsHeader = findViewById(R.id.distanceDistanceSpeedSetsHeader);
        priDistanceLbl = findViewById(R.id.priDistanceLbl);
        secDistanceLbl = findViewById(R.id.secDistanceLbl);
        setsLbl = findViewById(R.id.setsLbl);
        distancePaceSetsHeader = findViewById(R.id.distancePaceSetsHeader);
        timeDistanceLbl = findViewById(R.id.timeDistanceLbl);
        paceLbl = findViewById(R.id.paceLbl);
        setsPaceLbl = findViewById(R.id.setsPaceLbl);
        combinationHeader = findViewById(R.id.combinationHeader);
        distanceTimeLbl = findViewById(R.id.distanceTimeLbl);
        timePaceLbl = findViewById(R.id.timePaceLbl);
        combinationAddLbl = findViewById(R.id.combinationAddLbl);
        singleHeader = findViewById(R.id.singleHeader);
        singleLbl = findViewById(R.id.singleLbl);
        singleAddLbl = findViewById(R.id.singleAddLbl);
        rvSetDef = findViewById(R.id.rvSetDef);
        txtAddSet = findViewById(R.id.txtAddSet);
        noSetFound = findViewById(R.id.noSetFound);

        // Every set-type-specific header, the unit row and the add-set link start hidden;
        // showFieldsForSetType reveals the subset for the set type once the log arrives.
        UiHelper.hideViews(defaultUnitLayout, lastLogLayout, txtSelectedType, txtAddSet, weightRepsHeader, timeDistanceHeader,
                onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader);
        UiHelper.hideViews(setTypeLayout, distanceDistanceSpeedSetsHeader, combinationHeader, singleHeader, noSetFound);

        // Adds one blank row to the current set list. It reads exercisesLog, so it needs a loaded
        // log.
        txtAddSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows yet, a first blank row is added without any check.
                if(exercisesLog.getCurrentRecordLogs().size() == 0)
                    exercisesLog.getCurrentRecordLogs().add(new SetLogDO());
                else {
                    // Otherwise a new row is added only when the last row has a record id, that
                    // is, once it has been saved. Example: rows [saved, blank] leave the last
                    // row's id null or "", so the toast shows and the list stays at two rows.
                    int size = exercisesLog.getCurrentRecordLogs().size() - 1;
                    if (exercisesLog.getCurrentRecordLogs().get(size).getRecordId() == null ||
                            exercisesLog.getCurrentRecordLogs().get(size).getRecordId().equalsIgnoreCase("")) {
                        Toast.makeText(ExerciseLogActivity.this, "Please record the existing set before adding a new set", Toast.LENGTH_SHORT).show();
                        return;
                    } else
                        exercisesLog.getCurrentRecordLogs().add(new SetLogDO());
                }

                // Redraws the rows through the adapter that setupSetList created.
                setLogAdapter.notifyDataSetChanged();
            }
        });

        // Kept at "" unless the extra is non-empty, which lets successResponse derive the set type
        // from the logged rows instead.
        if (getIntent().getStringExtra("setType") != null && !getIntent().getStringExtra("setType").equalsIgnoreCase("")) {
            setTypeExtra = getIntent().getStringExtra("setType");
        }
        canViewDetails = getIntent().getBooleanExtra("canViewDetails", false);
        if (canViewDetails)
            UiHelper.showViews(viewDetailsLayout);
        else
            UiHelper.hideViews(viewDetailsLayout);

        excerciseId = getIntent().getStringExtra("excerciseId");
        this.title = getIntent().getStringExtra("title");
        // A missing "title" extra yields the header "null Log", since Java string concatenation
        // prints null as text.
        currentLogTitleTxt.setText(title + " Log");

        customerWorkoutId = getIntent().getStringExtra("customerWorkoutId");
        // Normalised to "" so the load request and the log line carry an empty id rather than
        // null.
        if (customerWorkoutId == null) {
            customerWorkoutId = "";
        }

        // If reading the extra throws, the current check-in id kept in
        // AppApplication.currentCheckInId is used instead.
        try {
            checkInId = getIntent().getStringExtra("checkInID");
        } catch (Exception e) {
            checkInId = AppApplication.currentCheckInId;
        }
        // Defaults when the extras are absent: not personalized, not the performance flow, single
        // exercise.
        isPersonalized = getIntent().getBooleanExtra("isPersonalized", false);
        performanceFlow = getIntent().getBooleanExtra("performanceFlow", false);
        isSingleExercise = getIntent().getBooleanExtra("isSingleExercise", true);

        if ((checkInId == null || checkInId.equals("")) && !performanceFlow)
            checkInId = AppApplication.currentCheckInId;

        // Personalized workouts fill the recommended sets, reps, time and weight texts from the
        // matching extras.
        if (isPersonalized) {
            UiHelper.hideViews(recommendedSetsLayout);
            workoutSets.setText(getIntent().getStringExtra("sets"));
            workoutReps.setText(getIntent().getStringExtra("reps"));
            workoutTime.setText(getIntent().getStringExtra("time"));
            workoutWeight.setText(getIntent().getStringExtra("weight"));
        } else {
            UiHelper.hideViews(recommendedSetsLayout);
        }
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This row and exerciseInfoBtn both open the same details screen, keyed by excerciseId
        // with "woList" set.
        viewDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent workoutDetails = new Intent(ExerciseLogActivity.this, WorkoutDetailsActivity.class);
                workoutDetails.putExtra("excerciseId", excerciseId);
                workoutDetails.putExtra("woList", true);
                startActivity(workoutDetails);
            }
        });
        // Starts the QR scanner with request code 9001; onActivityResult reloads the log when that
        // request returns.
        notCheckedInLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent scanner = new Intent(ExerciseLogActivity.this, QRScanner.class);
                scanner.putExtra("from", "LogWO");
                startActivityForResult(scanner, 9001);
            }
        });
        // Makes sure at least one row exists and, when the last row is already saved, appends a
        // blank one, then reveals the header picked by isEditingSets. The two branches differ only
        // in that header.
        addNewSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditingSets) {
                    UiHelper.showViews(currentLogRV);
                    // Example: an empty list gains one blank row here; that row has no record id,
                    // so the check below adds nothing and the list ends with one row.
                    if(exercisesLog.getCurrentRecordLogs().size() == 0) {
                        exercisesLog.getCurrentRecordLogs().add(new SetLogDO());
                        if (setLogAdapter != null) setLogAdapter.notifyDataSetChanged();
                    }
                    // Example: with rows [saved, saved] the last row has a record id, so a third
                    // blank row is appended.
                    int last = exercisesLog.getCurrentRecordLogs().size() - 1;
                    if (exercisesLog.getCurrentRecordLogs().get(last).getRecordId() != null &&
                            !exercisesLog.getCurrentRecordLogs().get(last).getRecordId().equalsIgnoreCase("")) {
                        exercisesLog.getCurrentRecordLogs().add(new SetLogDO());
                        if (setLogAdapter != null) setLogAdapter.notifyDataSetChanged();
                    }
                    if (exercisesLog.getCurrentRecordLogs().size() > 0)
                        UiHelper.showViews(cardioExerciseLogHeader);
                    else
                        UiHelper.hideViews(wtExerciseLogHeader, cardioExerciseLogHeader);
                } else {
                    UiHelper.showViews(currentLogRV);
                    if(exercisesLog.getCurrentRecordLogs().size() == 0) {
                        exercisesLog.getCurrentRecordLogs().add(new SetLogDO());
                        if (setLogAdapter != null) setLogAdapter.notifyDataSetChanged();
                    }
                    int last = exercisesLog.getCurrentRecordLogs().size() - 1;
                    if (exercisesLog.getCurrentRecordLogs().get(last).getRecordId() != null &&
                            !exercisesLog.getCurrentRecordLogs().get(last).getRecordId().equalsIgnoreCase("")) {
                        exercisesLog.getCurrentRecordLogs().add(new SetLogDO());
                        if (setLogAdapter != null) setLogAdapter.notifyDataSetChanged();
                    }

                    if (exercisesLog.getCurrentRecordLogs().size() > 0)
                        UiHelper.showViews(wtExerciseLogHeader);
                    else
                        UiHelper.hideViews(wtExerciseLogHeader, cardioExerciseLogHeader);
                }
            }
        });
        // Hands the current unit name lists to the sheet through its static fields before showing
        // it, including the placeholder that fillUnitOptions puts at index 0; before the first
        // load the lists are empty. This activity implements the sheet's UnitSelectListener, whose
        // onUnitsSelected updates the cardio labels.
        selectCardioUnitImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> timeUnitNames = ExerciseLogActivity.this.timeUnitNames;
                ArrayList<String> distanceUnitNames = ExerciseLogActivity.this.distanceUnitNames;
                ArrayList<String> calorieUnitNames = ExerciseLogActivity.this.calorieUnitNames;
                CardioSelectUnitSheet.timeUnits = timeUnitNames;
                CardioSelectUnitSheet.distanceUnits = distanceUnitNames;
                CardioSelectUnitSheet.calorieUnits = calorieUnitNames;
                CardioSelectUnitSheet cardioSelectUnitSheet = new CardioSelectUnitSheet();
                cardioSelectUnitSheet.show(getSupportFragmentManager(), "FILTER_SHEET");
            }
        });
        viewPrLbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent prRecords = new Intent(ExerciseLogActivity.this, PersonalRecordsActivity.class);
                startActivity(prRecords);
            }
        });
        // Toggles the last-log card and swaps the chevron icon for an up arrow while the card is
        // open.
        lastLogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lastLogCard.getVisibility() == View.VISIBLE) {
                    txtLastLogDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.chevron_right_black, 0);
                    UiHelper.hideViews(lastLogCard);
                } else {

                    txtLastLogDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
                    UiHelper.showViews(lastLogCard);
                }
            }
        });
        // In multi-exercise mode this row either deletes the logged record or saves a new one;
        // ExerciseLogSaveHandler decides by loggedRecordId.
        multiExerciseChildLayout.setOnClickListener(new ExerciseLogSaveHandler(this));
        exerciseInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent workoutDetails = new Intent(ExerciseLogActivity.this, WorkoutDetailsActivity.class);
                workoutDetails.putExtra("excerciseId", excerciseId);
                workoutDetails.putExtra("woList", true);
                startActivity(workoutDetails);
            }
        });

        // From here on, an empty or null check-in id always falls back to
        // AppApplication.currentCheckInId, the performance flow included.
        if (checkInId == null || checkInId.equals(""))
            checkInId = AppApplication.currentCheckInId;
        // The last-log card starts collapsed; the lastLogLayout toggle opens it.
        UiHelper.hideViews(lastLogCard);
        AppLog.logError("ExerciseLog CheckInId: " + checkInId + " ExerciseId: " + excerciseId + " CustomerWorkoutId: " + customerWorkoutId);

        // Speed choices for the row spinners, with the prompt at index 0.
        speedOptions.add("Select Speed");
        speedOptions.add("Fast");
        speedOptions.add("Slow");
        speedOptions.add("Walk");
        speedOptions.add("Rest");
        speedOptions.add("Easy");
        // Runs after the check-in fallback above, so the request uses the final checkInId.
        requestExerciseLog();

        // The screen name "LogExercise" is how onSuccessEvent(SponsoredFeedDO) picks the answer to
        // this request out of feeds posted for other screens.
        new HomeService(this, ExerciseLogActivity.class.getName()).loadSponsoredFeeds("LogExercise");

        // Shows either the log views or the not-checked-in prompt before any data arrives.
        updateLogVisibility();

        UiHelper.applySemiBoldFont(this, weightLbl, weightUnitLbl, repsLbl, addUpdateLbl, timeLbl, caloriesLbl, distanceLbl,
                cardioAddUpdateLbl, prRmTxt, weightTxt, viewPrLbl, lastLogTitleTxt, prLbl);
        UiHelper.applyBoldFont(this, workoutSets, workoutReps, workoutWeight, workoutTime, prInfo);
        UiHelper.applyRegularFont(this, recommendedSetsLbl, setsLabel, repsLabel, weightLabel, timeLabel);
        UiHelper.applyMediumFont(this, prDateTxt, prWeightLbl, prRepsLbl, lastLogDateTxt);
        UiHelper.applyRegularFont(this, txtSelectedType);
        UiHelper.applyBoldFont(this, txtAddSet);
        UiHelper.applySemiBoldFont(this, lblUnit, setLbl, setWeightLbl, setWeightUnitLbl, setRepsLbl, setTimeLbl, setDistanceLbl,
                calorieLbl, onlyRepsSetLbl, onlyRepsLbl, onlyTimeLbl, onlyTimeUnitLbl);
    }

    /**
     * Stops the video in the sponsored card at currentPage so it does not keep playing while the
     * activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            // Before any feed arrives getAdapter() is null, and a card that is not laid out makes
            // findViewByPosition return null. Both throw here and are only logged, so no player is
            // paused in those cases.
            if (horizontalRV.getAdapter().getItemCount() > 0) {
                PlayerView view = horizontalRV.getLayoutManager().findViewByPosition(currentPage).findViewById(R.id.videoView);
                if (view.getPlayer() != null)
                    ((SimpleExoPlayer) view.getPlayer()).setPlayWhenReady(false);
            }
        } catch (Exception ex) {
            AppLog.logDebug(ex.getLocalizedMessage());
        }
    }

    /**
     * Builds the sponsored carousel for feeds tagged with this screen's name. Any exception is
     * logged and leaves the layout as it was.
     */
    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO response) {
        try {
            // EventBus delivers every SponsoredFeedDO to every registered subscriber, so feeds for
            // other screens are ignored here.
            if (!response.getScreenName().equals("LogExercise"))
                return;
            // A null or empty feed hides the whole carousel block.
            if (response.getSponsoredFeed() != null && response.getSponsoredFeed().size() > 0) {
                UiHelper.showViews(horizontalSponsoredFeedLayout);
                horizontalRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                BlogAdapter sponsoredGridAdapter = new BlogAdapter(this, response.getSponsoredFeed(), true, 0, false, new IntCallback() {
                    @Override
                    public void onSelected(int position) {
                    }
                });
                horizontalRV.setAdapter(sponsoredGridAdapter);
                // Snapping, the page indicator and the timed runnable apply only with two or more
                // cards; a single card is shown as it is.
                if (response.getSponsoredFeed().size() > 1) {
                    horizontalRV.setItemAnimator(new DefaultItemAnimator());
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(horizontalRV);
                    pageIndicator.setCount(sponsoredGridAdapter.getItemCount());
                    horizontalRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the indicator settles
                            // on the page the list stopped on.
                            if (newState == 0) {
                                currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                pageIndicator.setSelection(currentPage);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // Also tracks the page during scrolling so the indicator moves with
                            // the swipe.
                            currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            pageIndicator.setSelection(currentPage);
                        }
                    });
                    // Removing any pending post before posting again keeps at most one timer
                    // queued when a second feed arrives. The runnable is created on the first
                    // multi-card feed and then reused.
                    if (sponsoredFeedRunnable != null)
                        sponsoredHandler.removeCallbacks(sponsoredFeedRunnable);
                    if (sponsoredFeedRunnable == null)
                        sponsoredFeedRunnable = new ExerciseLogAutoScroller(this);
                    // The runnable first runs 3000 ms after the feed is shown.
                    sponsoredHandler.postDelayed(sponsoredFeedRunnable, 3000);
                }
            } else
                UiHelper.hideViews(horizontalSponsoredFeedLayout);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Asks WorkoutManager for the log of checkInId, excerciseId and customerWorkoutId. The screen
     * is built when successResponse(ExercisesLogDO) receives the log, and that method dismisses
     * the progress shown here.
     */
    public final void requestExerciseLog() {
        WorkoutManager workoutManager = new WorkoutManager(this, ExerciseLogActivity.class.getName());
        workoutManager.logListener = this;
        workoutManager.loadWOLogDetails(checkInId, excerciseId, customerWorkoutId);
        // Progress is shown only for the first load; reloads after a save or delete rely on the
        // progress their caller already showed.
        if (exercisesLog == null)
            UiHelper.showWaitProgress(this);
    }

    /**
     * Optionally pads the current rows to three, then binds them to a new SetLogAdapter, or shows
     * "No sets found" when there are none. Exceptions, such as a null exercisesLog, are only
     * logged.
     */
    public final void setupSetList() {
        try {
            // Padding is on when the APPEND_EXERCISE_LOG_LIST string resource is "1"; any other
            // value leaves the rows as loaded.
            if (getResources().getString(R.string.APPEND_EXERCISE_LOG_LIST).equalsIgnoreCase("1")) {
                if (exercisesLog.getCurrentRecordLogs() != null && exercisesLog.getCurrentRecordLogs().size() == 0) {
                    // Types 5, 6 and 7 are never padded, so with no logged rows they end up in the
                    // "No sets found" branch.
                    if(!selectedSetType.equalsIgnoreCase("5") && !selectedSetType.equalsIgnoreCase("6") && !selectedSetType.equalsIgnoreCase("7")) {
                        for (int i = 0; i < 3; i++)
                            exercisesLog.getCurrentRecordLogs().add(new SetLogDO());
                    }
                } else if (exercisesLog.getCurrentRecordLogs().size() < 3) {
                    // Example: one logged row gets two blank rows appended, giving three. Three or
                    // more rows are left alone, so repeated calls never grow the list past three.
                    if(!selectedSetType.equalsIgnoreCase("5") && !selectedSetType.equalsIgnoreCase("6") && !selectedSetType.equalsIgnoreCase("7")) {
                        for (int i = exercisesLog.getCurrentRecordLogs().size(); i < 3; i++)
                            exercisesLog.getCurrentRecordLogs().add(new SetLogDO());
                    }
                }
            }
            // The adapter takes the unit lists, the selected set type, the stored user id ("" when
            // none) and the currently selected units, so it must be rebuilt after those change;
            // setupUnitSpinners calls this method last for that reason.
            if (exercisesLog.getCurrentRecordLogs() != null && exercisesLog.getCurrentRecordLogs().size() > 0) {
                rvSetDef.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                rvSetDef.setNestedScrollingEnabled(false);
                rvSetDef.setHasFixedSize(true);
                // ExerciseLogConfirmHandler is the adapter's route back for row saves and deletes.
                setLogAdapter = new SetLogAdapter(this, exercisesLog.getCurrentRecordLogs(), poundageUnitNames, poundageUnitValues,
                        timeUnitNames, timeUnitValues, selectedSetType, AppPreferences.getInstance().getString(AppPreferences.userId, ""),
                        selectedTimeUnit, selectedTimeUnitValue, selectedDistanceUnit, selectedDistanceUnitValue, selectedCaloriesUnit,
                        selectedCaloriesUnitValue, new ExerciseLogConfirmHandler(this), speedOptions);
                rvSetDef.setAdapter(setLogAdapter);
            } else {
                // With no rows every set header and the row list are hidden, and only the "No sets
                // found" text remains.
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        exerciseTimeHeader, exerciseRepsTimeHeader, rvSetDef, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader,
                        combinationHeader, singleHeader);
                UiHelper.showViews(noSetFound);
                noSetFound.setText("No sets found");
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Builds the set type id and name table and applies setTypeExtra. It prepares the unit
     * spinners for time-based types and fills the PR block and the previous-log list. It is called
     * from successResponse after fillUnitOptions.
     */
    public final void setupSetTypeSpinner() {
        //Set type layout
        setTypeNames.add("Select Exercise Type");
        setTypeIds.add("");
        setTypeNames.add("Weight & Reps");
        setTypeIds.add("1");
        setTypeNames.add("Time & Distance");
        setTypeIds.add("2");
        setTypeNames.add("Only Reps");
        setTypeIds.add("3");
        setTypeNames.add("Only Time");
        setTypeIds.add("4");
        setTypeNames.add("Exercise Name & Reps");
        setTypeIds.add("5");
        setTypeNames.add("Exercise Name & Time");
        setTypeIds.add("6");
        setTypeNames.add("Exercise Name, Reps & Time");
        setTypeIds.add("7");
        setTypeNames.add("No set applicable");
        setTypeIds.add("8");
        setTypeNames.add("Distance, Distance, Speed & Sets");
        setTypeIds.add("9");
        setTypeNames.add("Time, Time, Speed & Sets");
        setTypeIds.add("10");
        setTypeNames.add("Distance, Time, Speed & Sets");
        setTypeIds.add("11");
        setTypeNames.add("Distance, Pace & Sets");
        setTypeIds.add("12");
        setTypeNames.add("Time, Pace & Sets");
        setTypeIds.add("13");
        setTypeNames.add("Distance & Speed");
        setTypeIds.add("14");
        setTypeNames.add("Time & Speed");
        // Id 18 sits before id 15 in the lists. Lookups go through indexOf on the id list, so an
        // entry's position does not have to follow its id.
        setTypeIds.add("18");
        setTypeNames.add("Distance & Time");
        setTypeIds.add("15");
        setTypeNames.add("Distance & Pace");
        setTypeIds.add("16");
        setTypeNames.add("Time & Pace");
        setTypeIds.add("17");
        setTypeNames.add("Only Distance");
        setTypeIds.add("19");
        // With no set type the set fields stay hidden and setupSetList is not called here.
        if (setTypeExtra != null && !setTypeExtra.equalsIgnoreCase("")) {
            // An id outside the table leaves selectedSetType unchanged ("" on the first load), yet
            // showFieldsForSetType still runs with the raw id and falls into its hide-all branch.
            if (setTypeIds.contains(setTypeExtra)) {
                selectedSetType = setTypeExtra;
                // After a reload the table holds duplicates; indexOf returns the first match, so
                // the name found is the same.
                int setTypeIndex = setTypeIds.indexOf(selectedSetType);
                txtSelectedType.setText("Set Type: " + setTypeNames.get(setTypeIndex));
                // The label text is filled, but the label itself is hidden.
                UiHelper.hideViews(txtSelectedType);
            }
            // showFieldsForSetType runs first because, for types 2, 6 and 7, it picks the units
            // through setupUnitSpinners that setupSetList passes to the adapter; setupSetList then
            // rebuilds the adapter once more.
            showFieldsForSetType(setTypeExtra);
            setupSetList();
        }

        // For the time-based types the spinners are set up again and listeners are attached, so
        // the adapter is rebuilt a further time. Padding stops at three rows, so these repeats add
        // no rows.
        if (selectedSetType.equalsIgnoreCase("2") || selectedSetType.equalsIgnoreCase("6") || selectedSetType.equalsIgnoreCase("7")) {
            setupUnitSpinners();
            try {
                spTime.setOnItemSelectedListener(new PrimarySpinnerListener(ExerciseLogActivity.this));
                spDistance.setOnItemSelectedListener(new SecondarySpinnerListener(ExerciseLogActivity.this));
                spCalories.setOnItemSelectedListener(new TertiarySpinnerListener(ExerciseLogActivity.this));
            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }

        // The PR block needs both a recorded date and a total RM; if either is missing, the block
        // is hidden. Example: RM "5" and weight "80" make the summary "5 X 80".
        if (exercisesLog.getRecordedDate() != null && !exercisesLog.getRecordedDate().equalsIgnoreCase("")
                && exercisesLog.getTotalRM() != null && !exercisesLog.getTotalRM().equalsIgnoreCase("")) {
            UiHelper.showViews(prLayout);
            prDateTxt.setText("Recorded on " + exercisesLog.getRecordedDate());
            prRmTxt.setText(exercisesLog.getTotalRM());
            weightTxt.setText(exercisesLog.getTotalWeight());
            prInfo.setText(exercisesLog.getTotalRM() + " X " + exercisesLog.getTotalWeight());
        } else
            UiHelper.hideViews(prLayout);

        // Previous logs appear only while AppApplication.isCheckedIn is true and the app package is
        // not "com.ydl.runwithaman".
        if (exercisesLog.getPreviousRecordLogs().size() > 0 && AppApplication.isCheckedIn && !AppApplication.packageName.equals("com.ydl.runwithaman")) {
            // The previous rows are drawn with setTypeExtra, and the header shows the log's last
            // date.
            lastLogRV.setAdapter(new PreviousSetLogAdapter(ExerciseLogActivity.this, exercisesLog.getPreviousRecordLogs(), setTypeExtra));
            UiHelper.showViews(lastLogLayout,txtLastLogDetails);
            lastLogDateTxt.setText(exercisesLog.getLastDate());
        } else
            UiHelper.hideViews(lastLogLayout,txtLastLogDetails);
    }

    /**
     * Points each unit spinner, with its selected name and value, at the units used by the current
     * rows, or at the first real unit, then rebuilds the row adapter. fillUnitOptions must have
     * filled the lists first.
     */
    public final void setupUnitSpinners() {
        if (exercisesLog.getCurrentRecordLogs() != null && exercisesLog.getCurrentRecordLogs().size() > 0) {
            // Every row overwrites the selection, so the last row decides. Example: with time
            // names [Select Time Unit, A, B] and a last row whose time unit is B, spTime selects
            // index 2 and selectedTimeUnitValue becomes timeUnitValues[2].
            for (int i = 0; i < exercisesLog.getCurrentRecordLogs().size(); i++) {
                if (exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit() != null &&
                        timeUnitNames.contains(exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit())) {
                    selectedTimeUnit = exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit();
                    spTime.setSelection(timeUnitNames.indexOf(exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit()));
                    selectedTimeUnitValue = timeUnitValues.get(timeUnitNames.indexOf(exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit()));
                } else {
                    // A unit missing from the list falls back to index 1, the first real unit.
                    // With no real units get(1) throws, and the exception reaches the catch in
                    // showFieldsForSetType or successResponse and is logged, leaving the selection
                    // partly set.
                    spTime.setSelection(1);
                    selectedTimeUnit = timeUnitNames.get(1);
                    selectedTimeUnitValue = timeUnitValues.get(1);
                }

                if (exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null &&
                        distanceUnitNames.contains(exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit())) {
                    selectedDistanceUnit = exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit();
                    spDistance.setSelection(distanceUnitNames.indexOf(exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit()));
                    selectedDistanceUnitValue = distanceUnitValues.get(distanceUnitNames.indexOf(exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit()));
                } else {
                    spDistance.setSelection(1);
                    selectedDistanceUnit = distanceUnitNames.get(1);
                    selectedDistanceUnitValue = distanceUnitValues.get(1);
                }

                if (exercisesLog.getCurrentRecordLogs().get(i).getCaloriesUnit() != null &&
                        calorieUnitNames.contains(exercisesLog.getCurrentRecordLogs().get(i).getCaloriesUnit())) {
                    selectedCaloriesUnit = exercisesLog.getCurrentRecordLogs().get(i).getCaloriesUnit();
                    spCalories.setSelection(calorieUnitNames.indexOf(exercisesLog.getCurrentRecordLogs().get(i).getCaloriesUnit()));
                    selectedCaloriesUnitValue = calorieUnitValues.get(calorieUnitNames.indexOf(exercisesLog.getCurrentRecordLogs().get(i).getCaloriesUnit()));
                } else {
                    spCalories.setSelection(1);
                    selectedCaloriesUnit = calorieUnitNames.get(1);
                    selectedCaloriesUnitValue = calorieUnitValues.get(1);
                }
            }
        } else {
            // With no rows, every spinner starts on its first real unit.
            spTime.setSelection(1);
            spDistance.setSelection(1);
            spCalories.setSelection(1);

            selectedDistanceUnit = distanceUnitNames.get(1);
            selectedDistanceUnitValue = distanceUnitValues.get(1);
            selectedTimeUnit = timeUnitNames.get(1);
            selectedTimeUnitValue = timeUnitValues.get(1);
            selectedCaloriesUnit = calorieUnitNames.get(1);
            selectedCaloriesUnitValue = calorieUnitValues.get(1);
        }
        // Rebuilds the adapter so it receives the units just chosen.
        setupSetList();
    }

    /**
     * All values come from the fields filled in saveSetLog or cleared by resetLogFields. Only the
     * customer workout id is passed in.
     */
    public final void saveLog(String customerWorkoutId) {
        // checkInId and selectedSetType are read at call time, which is why the CheckinDO
        // subscriber stores the new check-in id before calling this.
        WorkoutManager workoutManager = new WorkoutManager(this, ExerciseLogActivity.class.getName());
        // In the interface's field order: the row's weight (held in distanceValue), its unit value
        // (pendingSets), reps, ..., calories (held in distanceUnitValue), time unit, time,
        // distance (held in timeUnitValue), distance unit.
        workoutManager.addSetData(excerciseId, distanceValue, pendingSets, "", repsValue, checkInId, pendingExerciseName, distanceUnitValue, pendingTimeUnit,
                timeValue, timeUnitValue, distanceUnit, calorieUnit, customerWorkoutId, calorieUnitValue, secondaryTimeUnit,
                secondaryDistanceUnit, speedUnit, paceUnit, paceValue, speedValue, selectedSetType);
    }

    /**
     * Shows the header and unit controls for one set type and hides the rest. The parameter
     * shadows the field of the same name, and callers pass the raw setTypeExtra. Exceptions, such
     * as a null exercisesLog, are only logged.
     */
    public final void showFieldsForSetType(String selectedSetType) {
        try {
            if (selectedSetType.equalsIgnoreCase("1")) {
                UiHelper.resetAll();
                UiHelper.showViews(setTypeLayout, weightRepsHeader, rvSetDef, txtAddSet);
                UiHelper.hideViews(defaultUnitLayout, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        exerciseTimeHeader, exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader,
                        combinationHeader, singleHeader, noSetFound);
            } else if (selectedSetType.equalsIgnoreCase("2")) {
                // Type 2 shows the unit row with the distance and calorie spinners too, then
                // selects units from the rows.
                UiHelper.showViews(setTypeLayout, defaultUnitLayout, timeDistanceHeader, spDistance, spCalories, rvSetDef, txtAddSet);
                UiHelper.hideViews(weightRepsHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        exerciseTimeHeader, exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader, noSetFound);
                setupUnitSpinners();
            } else if (selectedSetType.equalsIgnoreCase("3")) {
                UiHelper.showViews(setTypeLayout, onlyRepsHeader, rvSetDef, txtAddSet);
                UiHelper.hideViews(defaultUnitLayout, weightRepsHeader, timeDistanceHeader, onlyTimeHeader, exerciseRepsHeader,
                        exerciseTimeHeader, exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader, noSetFound);
            } else if (selectedSetType.equalsIgnoreCase("4")) {
                UiHelper.showViews(setTypeLayout, onlyTimeHeader, rvSetDef, txtAddSet);
                UiHelper.hideViews(defaultUnitLayout, weightRepsHeader, timeDistanceHeader, onlyRepsHeader, exerciseRepsHeader,
                        exerciseTimeHeader, exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader, noSetFound);
            } else if (selectedSetType.equalsIgnoreCase("5")) {
                // Type 5 offers no add-set link and is not padded by setupSetList, so only logged
                // rows appear.
                UiHelper.showViews(setTypeLayout, exerciseRepsHeader, rvSetDef);
                UiHelper.hideViews(defaultUnitLayout, weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                        exerciseTimeHeader, exerciseRepsTimeHeader, txtAddSet, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader, noSetFound);
            } else if (selectedSetType.equalsIgnoreCase("6")) {
                // Types 6 and 7 keep the unit row but hide the distance and calorie spinners,
                // leaving only the time unit.
                UiHelper.showViews(setTypeLayout, exerciseTimeHeader, defaultUnitLayout, rvSetDef);
                UiHelper.hideViews(weightRepsHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        spDistance, spCalories, timeDistanceHeader, exerciseRepsTimeHeader, txtAddSet, distanceDistanceSpeedSetsHeader,
                        distancePaceSetsHeader, combinationHeader, singleHeader, noSetFound);
                setupUnitSpinners();
            } else if (selectedSetType.equalsIgnoreCase("7")) {
                UiHelper.showViews(setTypeLayout, defaultUnitLayout, exerciseRepsTimeHeader, rvSetDef);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                        exerciseRepsHeader, spDistance, spCalories, timeDistanceHeader, exerciseTimeHeader, txtAddSet, distanceDistanceSpeedSetsHeader,
                        distancePaceSetsHeader, combinationHeader, singleHeader, noSetFound);
                setupUnitSpinners();
            }else if (selectedSetType.equalsIgnoreCase("8")) {
                // Type 8 hides every set view, including the row list; setupSetList still builds
                // an adapter for it, but the list stays hidden.
                UiHelper.hideViews(setTypeLayout, weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                        exerciseRepsHeader, spDistance, spCalories, timeDistanceHeader,
                        exerciseTimeHeader,txtAddSet, defaultUnitLayout, exerciseRepsTimeHeader, rvSetDef,
                        distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader, noSetFound);
            } else if (selectedSetType.equalsIgnoreCase("9")) { // 2 distances
                // Types 9 and 10 share distanceDistanceSpeedSetsHeader, labelled for distances or
                // for times. Each row rewrites the labels, so the last row decides them. Example:
                // a last row with distance unit "mi", secondary unit "km" and speed "Slow" gives
                // "Distance (mi)\nSpeed (Fast)" and "Distance (km)\nSpeed (Slow)".
                if (exercisesLog.getCurrentRecordLogs() != null && exercisesLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exercisesLog.getCurrentRecordLogs().size(); i++) {
                        if (exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null &&
                                !exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
                            priDistanceLbl.setText("Distance (" + exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")\nSpeed (Fast)");
                        } else
                            priDistanceLbl.setText("Distance (km)\nSpeed (Fast)");
                        StringBuilder secDistanceText = new StringBuilder();
                        if (exercisesLog.getCurrentRecordLogs().get(i).getSecondaryDistanceUnits() != null &&
                                !exercisesLog.getCurrentRecordLogs().get(i).getSecondaryDistanceUnits().equalsIgnoreCase("")) {
                            secDistanceText.append("Distance (" + exercisesLog.getCurrentRecordLogs().get(i).getSecondaryDistanceUnits() + ")");
                        } else
                            secDistanceText.append("Distance (km)");

                        // Appends the row's speed value, or "Speed(Fast)" when the row has none.
                        secDistanceText.append(secDistanceText.length() > 0 ? (exercisesLog.getCurrentRecordLogs().get(i).getSpeedValue() != null && !exercisesLog.getCurrentRecordLogs().get(i).getSpeedValue().equalsIgnoreCase("")) ? "\nSpeed (" + exercisesLog.getCurrentRecordLogs().get(i).getSpeedValue() + ")" : "\nSpeed(Fast)" : "Distance (km)\nSpeed (Fast)");

                        secDistanceLbl.setText(secDistanceText.toString());
                    }
                } else {
                    // With no rows, both labels fall back to kilometres at fast speed.
                    priDistanceLbl.setText("Distance (km) \nSpeed (Fast)");
                    secDistanceLbl.setText("Distance (km) \nSpeed (Fast)");
                }
                UiHelper.showViews(setTypeLayout, distanceDistanceSpeedSetsHeader, rvSetDef);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, spDistance, spCalories, timeDistanceHeader, exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader, distancePaceSetsHeader, combinationHeader, singleHeader, noSetFound,txtAddSet);
            } else if (selectedSetType.equalsIgnoreCase("10")) {// 2 times
                // Type 10 follows type 9 with the primary and secondary time units, with "mins" as
                // the fallback unit.
                if (exercisesLog.getCurrentRecordLogs() != null && exercisesLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exercisesLog.getCurrentRecordLogs().size(); i++) {
                        if (exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit() != null &&
                                !exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("")) {
                            priDistanceLbl.setText("Time (" + exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit() + ")\nSpeed (Fast)");
                        } else
                            priDistanceLbl.setText("Time (mins)\nSpeed (Fast)");
                        StringBuilder secDistanceText = new StringBuilder();
                        if (exercisesLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits() != null &&
                                !exercisesLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits().equalsIgnoreCase("")) {
                            secDistanceText.append("Time (" + exercisesLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits() + ")");
                        } else
                            secDistanceText.append("Time (mins)");

                        secDistanceText.append(secDistanceText.length() > 0 ? (exercisesLog.getCurrentRecordLogs().get(i).getSpeedValue() != null && !exercisesLog.getCurrentRecordLogs().get(i).getSpeedValue().equalsIgnoreCase("")) ? "\nSpeed (" + exercisesLog.getCurrentRecordLogs().get(i).getSpeedValue() + ")" : "\nSpeed(Fast)" : "Distance (km)\nSpeed (Fast)");

                        secDistanceLbl.setText(secDistanceText.toString());
                    }
                } else {
                    priDistanceLbl.setText("Time (mins) \nSpeed (Fast)");
                    secDistanceLbl.setText("Time (mins) \nSpeed (Fast)");
                }
                UiHelper.showViews(setTypeLayout, distanceDistanceSpeedSetsHeader, rvSetDef);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, spDistance, spCalories, timeDistanceHeader, exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader, distancePaceSetsHeader, combinationHeader, singleHeader, noSetFound,txtAddSet);
            } else if (selectedSetType.equalsIgnoreCase("11")) { // distance + time
                // Type 11 uses distancePaceSetsHeader: the first label takes the last row's
                // distance unit, and the second takes its secondary time unit plus its speed.
                if (exercisesLog.getCurrentRecordLogs() != null && exercisesLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exercisesLog.getCurrentRecordLogs().size(); i++) {
                        if (exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null &&
                                !exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
                            timeDistanceLbl.setText("Distance (" + exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ") \nSpeed (Fast)");
                        } else
                            timeDistanceLbl.setText("Distance (km) \nSpeed (Fast)");
                        StringBuilder secDistanceText = new StringBuilder();
                        if (exercisesLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits() != null &&
                                !exercisesLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits().equalsIgnoreCase("")) {
                            secDistanceText.append("Time (" + exercisesLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits() + ")");
                        } else
                            secDistanceText.append("Time (mins)");

                        secDistanceText.append(secDistanceText.length() > 0 ? (exercisesLog.getCurrentRecordLogs().get(i).getSpeedValue() != null && !exercisesLog.getCurrentRecordLogs().get(i).getSpeedValue().equalsIgnoreCase("")) ? "\nSpeed (" + exercisesLog.getCurrentRecordLogs().get(i).getSpeedValue() + ")" : "\nSpeed(Fast)" : "Time (mins)\nSpeed (Fast)");

                        paceLbl.setText(secDistanceText.toString());
                    }
                } else {
                    timeDistanceLbl.setText("Distance (km) \nSpeed (Fast)");
                    paceLbl.setText("Time (mins) \nSpeed (Fast)");
                }
                UiHelper.showViews(setTypeLayout, distancePaceSetsHeader, rvSetDef);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, spDistance, spCalories,
                        timeDistanceHeader, exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, combinationHeader, singleHeader, noSetFound,txtAddSet);
            } else if (selectedSetType.equalsIgnoreCase("12")) { // distance + pace
                // Types 12 and 13 set only the first label of distancePaceSetsHeader; paceLbl
                // keeps whatever text it already had.
                if (exercisesLog.getCurrentRecordLogs() != null && exercisesLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exercisesLog.getCurrentRecordLogs().size(); i++) {
                        if (exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null &&
                                !exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
                            timeDistanceLbl.setText("Distance (" + exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")");
                        } else
                            timeDistanceLbl.setText("Distance (km)");
                    }
                } else {
                    timeDistanceLbl.setText("Distance (km)");
                }
                UiHelper.showViews(setTypeLayout, distancePaceSetsHeader, rvSetDef);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, spDistance, spCalories, timeDistanceHeader,
                        exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, combinationHeader, singleHeader, noSetFound,txtAddSet);
            } else if (selectedSetType.equalsIgnoreCase("13")) { // time + pace
                if (exercisesLog.getCurrentRecordLogs() != null && exercisesLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exercisesLog.getCurrentRecordLogs().size(); i++) {
                        if (exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit() != null &&
                                !exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("")) {
                            timeDistanceLbl.setText("Time (" + exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit() + ")");
                        } else
                            timeDistanceLbl.setText("Time (mins)");
                    }
                } else {
                    timeDistanceLbl.setText("Distance (mins)");
                }
                UiHelper.showViews(setTypeLayout, distancePaceSetsHeader, rvSetDef);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, spDistance, spCalories, timeDistanceHeader,
                        exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, combinationHeader, singleHeader, noSetFound,txtAddSet);
            } else if (selectedSetType.equalsIgnoreCase("14")) {
                // Types 14 to 18 share combinationHeader. The first label follows the last row's
                // distance or time unit, and the second shows speed, time or pace. Type 14 pairs
                // distance with a fixed "Speed" label.
                if (exercisesLog.getCurrentRecordLogs() != null && exercisesLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exercisesLog.getCurrentRecordLogs().size(); i++) {
                        if (exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null &&
                                !exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
                            distanceTimeLbl.setText("Distance (" + exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")");
                        } else
                            distanceTimeLbl.setText("Distance (km)");
                    }
                    timePaceLbl.setText("Speed");

                } else {
                    distanceTimeLbl.setText("Distance (km)");
                    timePaceLbl.setText("Speed");
                }
                UiHelper.showViews(setTypeLayout, combinationHeader, rvSetDef);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, spDistance, spCalories, timeDistanceHeader,
                        exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, singleHeader, noSetFound,txtAddSet);
            } else if (selectedSetType.equalsIgnoreCase("15")) { // distance + time
                // Type 15 takes both labels from the last row, its distance unit and its time
                // unit, with km and mins as fallbacks.
                if (exercisesLog.getCurrentRecordLogs() != null && exercisesLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exercisesLog.getCurrentRecordLogs().size(); i++) {
                        if (exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null &&
                                !exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
                            distanceTimeLbl.setText("Distance (" + exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")");
                        } else
                            distanceTimeLbl.setText("Distance (km)");
                        if (exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit() != null &&
                                !exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("")) {
                            timePaceLbl.setText("Time (" + exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit() + ")");
                        } else
                            timePaceLbl.setText("Time (mins)");
                    }
                } else {
                    distanceTimeLbl.setText("Distance (km)");
                    timePaceLbl.setText("Time (mins)");
                }
                UiHelper.showViews(setTypeLayout, combinationHeader, rvSetDef);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, spDistance, spCalories, timeDistanceHeader,
                        exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, singleHeader, noSetFound,txtAddSet);
            } else if (selectedSetType.equalsIgnoreCase("16")) { // distance + pace
                // Type 16 takes the distance unit from the rows and shows pace as mm:ss.
                if (exercisesLog.getCurrentRecordLogs() != null && exercisesLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exercisesLog.getCurrentRecordLogs().size(); i++) {
                        if (exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null &&
                                !exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
                            distanceTimeLbl.setText("Distance (" + exercisesLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")");
                        } else
                            distanceTimeLbl.setText("Distance (km)");
                    }
                    timePaceLbl.setText("Pace (mm:ss)");
                } else {
                    distanceTimeLbl.setText("Distance (km)");
                    timePaceLbl.setText("Pace (mm:ss)");
                }
                UiHelper.showViews(setTypeLayout, combinationHeader, rvSetDef);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, spDistance, spCalories, timeDistanceHeader,
                        exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, singleHeader, noSetFound,txtAddSet);
            } else if (selectedSetType.equalsIgnoreCase("17")) { // time + pace
                // Type 17 takes the time unit from the rows and shows pace as mm:ss.
                if (exercisesLog.getCurrentRecordLogs() != null && exercisesLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exercisesLog.getCurrentRecordLogs().size(); i++) {
                        if (exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit() != null &&
                                !exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("")) {
                            distanceTimeLbl.setText("Time (" + exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit() + ")");
                        } else
                            distanceTimeLbl.setText("Time (mins)");
                    }
                    timePaceLbl.setText("Pace (mm:ss)");
                } else {
                    distanceTimeLbl.setText("Time (mins)");
                    timePaceLbl.setText("Pace (mm:ss)");
                }
                UiHelper.showViews(setTypeLayout, combinationHeader, rvSetDef);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, spDistance, spCalories, timeDistanceHeader,
                        exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, singleHeader, noSetFound,txtAddSet);

            } else if (selectedSetType.equalsIgnoreCase("18")) {
                // Type 18 takes the time unit from the rows, with a fixed "Speed" label.
                if (exercisesLog.getCurrentRecordLogs() != null && exercisesLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exercisesLog.getCurrentRecordLogs().size(); i++) {
                        if (exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit() != null &&
                                !exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("")) {
                            distanceTimeLbl.setText("Time (" + exercisesLog.getCurrentRecordLogs().get(i).getTimeUnit() + ")");
                        } else
                            distanceTimeLbl.setText("Time (mins)");
                    }
                    timePaceLbl.setText("Speed");

                } else {
                    distanceTimeLbl.setText("Time (mins)");
                    timePaceLbl.setText("Speed");
                }
                UiHelper.showViews(setTypeLayout, combinationHeader, rvSetDef);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, spDistance, spCalories, timeDistanceHeader,
                        exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, singleHeader, noSetFound,txtAddSet);

            }else if (selectedSetType.equalsIgnoreCase("19")) {
                // Type 19 shows a single fixed distance column.
                singleLbl.setText("Distance (Km)");
                UiHelper.showViews(setTypeLayout, singleHeader, rvSetDef);
                UiHelper.hideViews(defaultUnitLayout,weightRepsHeader, timeDistanceHeader,onlyTimeHeader, exerciseRepsHeader,
                        exerciseTimeHeader, exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader,
                        onlyRepsHeader, noSetFound,txtAddSet);
            }else {
                // Unknown ids, "" included, hide the set headers and the row list.
                UiHelper.hideViews(setTypeLayout, weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        exerciseTimeHeader, exerciseRepsTimeHeader, rvSetDef, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader, noSetFound);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Shows progress and starts an automatic check-in. The CheckinDO subscriber dismisses the
     * progress, stores the new check-in and completes the pending save.
     */
    public static void loadSetLogs(ExerciseLogActivity activity) {
        UiHelper.showProgress(activity, "Please wait...", true);
        FitnessCenterService fitnessCenterService = new FitnessCenterService(activity);
        fitnessCenterService.autoCheckin();
    }

    /**
     * Deletes one saved set by record id and shows progress; the BaseResponseDO subscriber then
     * reloads the log.
     */
    public static void submitLog(ExerciseLogActivity activity, String recordId) {
        WorkoutManager workoutManager = new WorkoutManager(activity, ExerciseLogActivity.class.getName());
        workoutManager.deleteSet(recordId);
        UiHelper.showWaitProgress(activity);
    }

    /**
     * Clears every pending save value, pendingCustomerWorkoutId included, so a save made
     * afterwards, for example by the CheckinDO subscriber, sends empty values.
     */
    public static void resetLogFields(ExerciseLogActivity activity) {
        activity.weightValue = "";
        activity.repsValue = "";
        activity.distanceValue = "";
        activity.timeValue = "";
        activity.pendingExerciseName = "";
        activity.pendingSets = "";
        activity.pendingTimeUnit = "";
        activity.timeUnitValue = "";
        activity.distanceUnitValue = "";
        activity.distanceUnit = "";
        activity.calorieUnit = "";
        activity.calorieUnitValue = "";
        activity.calorieUnitValue = "";
        activity.secondaryTimeUnit = "";
        activity.secondaryDistanceUnit = "";
        activity.speedUnit = "";
        activity.paceUnit = "";
        activity.paceValue = "";
        activity.speedValue = "";
        activity.pendingCustomerWorkoutId = "";
    }

    @Override
    public void onRecordLoaded(RecordDO record) {

    }

    /**
     * Left empty: the screen is built from the ExercisesLogDO received by successResponse instead.
     */
    @Override
    public void onExerciseLogLoaded(ExercisesLogDO exercisesLog) {
    }

    /**
     * Left empty; onErrorEvent handles ErrorResponse events by dismissing progress.
     */
    @Override
    public void onError(String errorMessage) {
    }

    /**
     * Updates only the cardio header labels whose unit is non-empty; an empty unit keeps the
     * previous label. Example: ("mins", "", "kcal") sets "Time (mins)" and "Calories (kcal)" and
     * leaves the distance label alone. Arguments must not be null, since equalsIgnoreCase is
     * called on each.
     */
    @Override
    public void onUnitsSelected(String timeUnits, String distanceUnits, String calories) {
        recordedTime = timeUnits;
        recordedDistance = distanceUnits;
        recordedCalories = calories;
        if (!recordedTime.equalsIgnoreCase("") || !recordedDistance.equalsIgnoreCase("") || !recordedCalories.equalsIgnoreCase("")) {
            if (!recordedTime.equalsIgnoreCase(""))
                timeLbl.setText("Time (" + recordedTime + ")");
            if (!recordedCalories.equalsIgnoreCase(""))
                caloriesLbl.setText("Calories (" + recordedCalories + ")");
            if (!recordedDistance.equalsIgnoreCase(""))
                distanceLbl.setText("Distance (" + recordedDistance + ")");
        }
    }

    @Override
    public void onLogUpdated(BaseResponseDO saveUpdateResponse) {

    }


    /**
     * When the scanner request 9001 returns with result code 0, reminders are enabled, the
     * app-wide current check-in id is taken and the log reloads. Other codes leave the screen
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            if (resultCode == 0) {
                AppApplication.isReminderEnabled = true;
                checkInId = AppApplication.currentCheckInId;
                requestExerciseLog();
            }
        }
    }

    /**
     * Dismissing here keeps a progress dialog from outliving the activity's window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    /**
     * Any ErrorResponse received while started only dismisses progress; no message is shown here.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        UiHelper.dismissProgress(this);
    }

    /**
     * The check-in flag is app-wide and may change while another screen is in front, so visibility
     * is recomputed on each return.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateLogVisibility();
    }

    /**
     * Registration is paired with onStop's unregister, so events posted while the activity is
     * stopped are not delivered to it.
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
     * Records the new check-in both on this screen and app-wide, then performs the save that
     * saveSetLog deferred, using the pending fields and pendingCustomerWorkoutId.
     */
    @Subscribe
    public void onSuccessEvent(CheckinDO response) {
        try {
            UiHelper.dismissProgress(this);
            checkInId = response.getCheckedInId();
            AppApplication.currentCheckInId = response.getCheckedInId();
            AppApplication.isCheckedIn = true;
            AppApplication.lastSyncDate = new Date();
            // checkInId was assigned just above, so this save is filed under the new check-in.
            saveLog(pendingCustomerWorkoutId);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Rebuilds the four unit lists from the loaded log and gives the time, distance and calorie
     * spinners new adapters; poundage units are only passed on to SetLogAdapter. Example: time
     * units A and B give names [Select Time Unit, A, B] and values ["", value of A, value of B].
     */
    public final void fillUnitOptions() {
        poundageUnitNames.clear();
        poundageUnitValues.clear();
        timeUnitNames.clear();
        timeUnitValues.clear();
        distanceUnitNames.clear();
        distanceUnitValues.clear();
        calorieUnitNames.clear();
        calorieUnitValues.clear();

        // Each list starts with a placeholder whose value is "", which keeps names and values
        // aligned by index. String.valueOf turns a null unit name or value into the text "null".
        poundageUnitNames.add("Select");
        poundageUnitValues.add("");

        for (int i = 0; i < exercisesLog.getPoundageUnits().size(); i++) {
            if (exercisesLog.getPoundageUnits().size() == 0)
                continue;
            poundageUnitNames.add(String.valueOf(exercisesLog.getPoundageUnits().get(i).getUnitName()));
            poundageUnitValues.add(String.valueOf(exercisesLog.getPoundageUnits().get(i).getUnitValue()));
        }

        timeUnitNames.add("Select Time Unit");
        timeUnitValues.add("");
        for (int i = 0; i < exercisesLog.getTimeUnits().size(); i++) {
            if (exercisesLog.getTimeUnits().size() == 0)
                continue;
            timeUnitNames.add(String.valueOf(exercisesLog.getTimeUnits().get(i).getUnitName()));
            timeUnitValues.add(String.valueOf(exercisesLog.getTimeUnits().get(i).getUnitValue()));
        }
        // Spinner positions line up with the indexes of timeUnitValues, which setupUnitSpinners
        // relies on when it maps a selection to a value.
        ArrayAdapter timeDataAdapter = new ArrayAdapter<String>(ExerciseLogActivity.this, android.R.layout.simple_spinner_dropdown_item, timeUnitNames);
        spTime.setAdapter(timeDataAdapter);

        distanceUnitNames.add("Select Distance Unit");
        distanceUnitValues.add("");
        for (int i = 0; i < exercisesLog.getDistanceUnits().size(); i++) {
            if (exercisesLog.getDistanceUnits().size() == 0)
                continue;
            distanceUnitNames.add(String.valueOf(exercisesLog.getDistanceUnits().get(i).getUnitName()));
            distanceUnitValues.add(String.valueOf(exercisesLog.getDistanceUnits().get(i).getUnitValue()));
        }
        ArrayAdapter distanceDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, distanceUnitNames);
        spDistance.setAdapter(distanceDataAdapter);
        calorieUnitNames.add("Select Calories Unit");
        calorieUnitValues.add("");
        for (int i = 0; i < exercisesLog.getCaloriesUnits().size(); i++) {
            if (exercisesLog.getCaloriesUnits().size() == 0)
                continue;
            calorieUnitNames.add(String.valueOf(exercisesLog.getCaloriesUnits().get(i).getUnitName()));
            calorieUnitValues.add(String.valueOf(exercisesLog.getCaloriesUnits().get(i).getUnitValue()));
        }

        ArrayAdapter calorieDataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, calorieUnitNames);
        spCalories.setAdapter(calorieDataAdapter);

    }

    /**
     * Shows the current log and the multi-exercise row when the user is checked in or in the
     * performance flow. Otherwise it shows the scan-to-check-in prompt and hides the log, the set
     * type block and the multi row.
     */
    public final void updateLogVisibility() {
        if (performanceFlow || AppApplication.isCheckedIn) {
            UiHelper.hideViews(notCheckedInLayout);
            UiHelper.showViews(currentLogRV, multiExerciseChildLayout);
        } else {
            UiHelper.showViews(notCheckedInLayout);
            UiHelper.hideViews(currentLogRV, setTypeLayout, multiExerciseChildLayout);
        }
    }

    /**
     * Main render path: stores the log, rebuilds the unit lists, then picks the multi-exercise row
     * or the set list. Exceptions are only logged, which can leave a partly built screen.
     */
    @Subscribe
    public void successResponse(ExercisesLogDO response) {
        try {
            UiHelper.dismissProgress(this);
            exercisesLog = response;
            // Runs before everything else because setupSetTypeSpinner and setupUnitSpinners read
            // the unit lists.
            fillUnitOptions();
            // Multi-exercise mode: the exercise counts as logged when its first row has a
            // non-empty record id, and a null id there throws into the catch below.
            if (!isSingleExercise) {
                UiHelper.hideViews(singleExerciseLay, setTypeLayout);
                UiHelper.showViews(multiExerciseLogLay);
                if (response.getCurrentRecordLogs().size() > 0 && !response.getCurrentRecordLogs().get(0).getRecordId().equals("")) {
                    multiExerciseLogTxt.setText("This exercise has been logged");
                    multiExerciseLogBtn.setColorFilter(ContextCompat.getColor(this, R.color.appGreen));
                    loggedRecordId = response.getCurrentRecordLogs().get(0).getRecordId();
                } else {
                    loggedRecordId = "";
                    multiExerciseLogTxt.setText("Click here to log exercise");
                    multiExerciseLogBtn.setColorFilter(ContextCompat.getColor(this, R.color.gray));
                }
            } else {
                // For a single exercise, any set type except "0" shows the set list; "0" falls to
                // the multi-exercise row below.
                if (setTypeExtra == null || !setTypeExtra.equalsIgnoreCase("0")) {
                    UiHelper.hideViews(singleExerciseLay, multiExerciseLogLay);
                    // Example: rows with set types "" and "2" set "1" for the first, then "2", and
                    // the loop stops. Rows with no set type at all leave "1", and no rows leave
                    // "", so no set fields are shown.
                    if (setTypeExtra == null || setTypeExtra.equalsIgnoreCase("")) {
                        if (exercisesLog.getCurrentRecordLogs() != null && exercisesLog.getCurrentRecordLogs().size() > 0) {
                            for (int i = 0; i < exercisesLog.getCurrentRecordLogs().size(); i++) {
                                if (exercisesLog.getCurrentRecordLogs().get(i).getSetType() != null &&
                                        !exercisesLog.getCurrentRecordLogs().get(i).getSetType().equalsIgnoreCase("")) {
                                    setTypeExtra = exercisesLog.getCurrentRecordLogs().get(i).getSetType();
                                    break;
                                } else
                                    setTypeExtra = "1";
                            }
                        }
                    }
                    // Applies the set type, unit spinners, rows, PR block and previous logs.
                    setupSetTypeSpinner();
                } else {
                    UiHelper.hideViews(singleExerciseLay, setTypeLayout);
                    UiHelper.showViews(multiExerciseLogLay);
                    if (response.getCurrentRecordLogs().size() > 0 && !response.getCurrentRecordLogs().get(0).getRecordId().equals("")) {
                        multiExerciseLogTxt.setText("This exercise has been logged");
                        multiExerciseLogBtn.setColorFilter(ContextCompat.getColor(this, R.color.appGreen));
                        loggedRecordId = response.getCurrentRecordLogs().get(0).getRecordId();
                    } else {
                        loggedRecordId = "";
                        multiExerciseLogTxt.setText("Click here to log exercise");
                        multiExerciseLogBtn.setColorFilter(ContextCompat.getColor(this, R.color.gray));
                    }
                }
            }
            // Reapplied last because the branches above show or hide views that this method also
            // controls.
            updateLogVisibility();
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Dismisses progress and reloads the log on every BaseResponseDO received while the activity
     * is started.
     */
    @Subscribe
    public void successResponse(BaseResponseDO response) {
        try {
            UiHelper.dismissProgress(this);
            requestExerciseLog();
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * The logged-exercise row: a logged exercise offers to delete its log (ExerciseLogSaveListener); an
     * unlogged one is saved, or asks to start a workout first (ExerciseLogResetListener).
     */
    public class ExerciseLogSaveHandler implements View.OnClickListener {
        public final ExerciseLogActivity activity;

        public ExerciseLogSaveHandler(ExerciseLogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // A logged exercise asks for delete confirmation, and ExerciseLogSaveListener receives
            // this handler to act on the answer.
            if (loggedRecordId != null && !loggedRecordId.equals("")) {
                UiHelper.showOptionsConfirmDialog(ExerciseLogActivity.this, "Are you sure about deleting this log?", "Alert",
                        "Yes", "No", new ExerciseLogSaveListener(this));
            } else {
                // With a check-in it saves right away, with an empty customer workout id and
                // whatever the pending fields hold, then shows wait progress that the response
                // subscribers dismiss.
                if (checkInId != null && !checkInId.equalsIgnoreCase("")) {
                    saveLog("");
                    UiHelper.showWaitProgress(ExerciseLogActivity.this);
                } else
                    UiHelper.showOptionsConfirmDialog(ExerciseLogActivity.this, getResources().getString(R.string.lbl_want_to_start_workout), "Alert",
                            "Yes", "No", new ExerciseLogResetListener(this), true, false);
            }
        }
    }

    /**
     * The set rows save and delete through this. Without a check-in, a save asks to start a workout
     * first (ConfirmDialogClickListener) and is finished once the check-in arrives.
     */
    public class ExerciseLogConfirmHandler implements RecordRepository {
        public final ExerciseLogActivity activity;

        public ExerciseLogConfirmHandler(ExerciseLogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void saveSetLog(Context context, int position, String WeightValue, String speedValue, String CustomerWorkoutID, String DistanceValue, String TimeValue,
                              String RepsValue, String Sets, String secondTimeUnitValue, String SecondDistanceValue, String SecondColValue, String SecondUnitValue,
                              String Cancel, String timesLabel, String timesValue, String RepetitionTime, String repetitionTimeUnit, String key,
                              String distanceUnit, String distanceUnitValue, String calUnitColValue, String speedSpiColValue,
                              String SecondDistanceColValue, String pacemmColValue, String pacemmUnitValue, String CalculatedPaceValue) {

            // Checks the units a time-based row needs before anything is stored, so a refused row
            // changes no pending field.
            if (selectedSetType.equalsIgnoreCase("2")) {
                if (SecondColValue.equalsIgnoreCase("")) {
                    UiHelper.showShortSuccessToast(ExerciseLogActivity.this, "Select valid time Unit");
                    return;
                }
                if (selectedDistanceUnitValue.equalsIgnoreCase("")) {
                    UiHelper.showShortSuccessToast(ExerciseLogActivity.this, "Select valid distance Unit");
                    return;
                }
                // Example: a non-empty RepetitionTime with an empty repetitionTimeUnit is refused
                // with the calorie unit message, while an empty RepetitionTime needs no unit.
                if (!RepetitionTime.equalsIgnoreCase("") && repetitionTimeUnit.equalsIgnoreCase("")) {
                    UiHelper.showShortSuccessToast(ExerciseLogActivity.this, "Select valid calorie Unit");
                    return;
                }
            } else if (selectedSetType.equalsIgnoreCase("6") || selectedSetType.equalsIgnoreCase("7")) {
                // Types 6 and 7 only need a time unit.
                if (SecondColValue.equalsIgnoreCase("")) {
                    UiHelper.showToast(ExerciseLogActivity.this, "Select valid time Unit", Toast.LENGTH_SHORT,
                            context.getResources().getColor(R.color.closeColor));
                    return;
                }
            }
            ExerciseLogActivity activity = ExerciseLogActivity.this;
            // Parameters land in fields with other names: secondTimeUnitValue goes to timeValue,
            // SecondColValue to pendingTimeUnit, timesValue to distanceUnitValue and distanceUnit
            // to secondaryTimeUnit. The argument order in saveLog, not the field names, decides
            // what addSetData receives. key fills both pendingExerciseName and calorieUnitValue.
            activity.weightValue = WeightValue;
            activity.repsValue = RepsValue;
            activity.distanceValue = DistanceValue;
            activity.timeValue = secondTimeUnitValue;
            activity.pendingExerciseName = key;
            activity.pendingSets = Sets;
            activity.pendingTimeUnit = SecondColValue;
            activity.timeUnitValue = SecondUnitValue;
            activity.distanceUnitValue = timesValue;
            activity.distanceUnit = timesLabel;
            activity.calorieUnit = repetitionTimeUnit;
            activity.calorieUnitValue = key;
            activity.secondaryTimeUnit = distanceUnit;
            activity.secondaryDistanceUnit = calUnitColValue;
            activity.speedUnit = speedSpiColValue;
            activity.paceUnit = pacemmColValue;
            activity.paceValue = pacemmUnitValue;
            activity.speedValue = CalculatedPaceValue;
            activity.pendingCustomerWorkoutId = CustomerWorkoutID;
            // Without a check-in the values stay stored, and the CheckinDO subscriber sends them
            // once a check-in arrives.
            if (activity.checkInId != null && !activity.checkInId.equalsIgnoreCase(""))
                saveLog(CustomerWorkoutID);
            else {
                UiHelper.showOptionsConfirmDialog(ExerciseLogActivity.this, getResources().getString(R.string.lbl_want_to_start_workout), "Alert",
                        "Yes", "No", new ConfirmDialogClickListener(this), true, false);
            }
        }

        @Override
        public void deleteSetLog(Context context, String recordId, int position) {
            // Delegates to submitLog, which deletes by record id and shows progress.
            ExerciseLogActivity.submitLog(ExerciseLogActivity.this, recordId);
        }
    }
}
