/*
 * Runs a workout screen that steps through a list of exercises, plays each one's media (a
 * progressive video in ExoPlayer, a YouTube video, a GIF or a still image) and lets the user log,
 * add and delete sets for it. onCreate reads the intent extras and either starts auto-play at
 * currentIndex 1 through showExercise or shows the single exercise passed in; both lead to
 * populateDetails, which picks the media and asks WorkoutManager for the exercise's logs. The log
 * is handled in successResponse(ExercisesLogDO), which fills the unit lists and then shows either
 * a one-tap log toggle or the set-type header and set list, built through setupViews,
 * updateSetLayout, selectUnitSpinners and setupSetList. Saves and deletes end in
 * successResponse(BaseResponseDO), which reloads the logs, while check-in and checkout events
 * update the shared AppApplication fields. Events reach this activity only between onStart and
 * onStop, while it is registered on the default EventBus.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.model.workout.CheckoutDO;
import com.zaldeto.arccustomerapp.model.workout.RecordDO;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.logs.ExercisesLogDO;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import app.dashboard.bodypart.AutoPlayDialogListener;
import app.dashboard.bodypart.AutoPlayResetListener;
import app.dashboard.bodypart.ElapsedTimeUpdater;
import app.dashboard.bodypart.ExerciseSecondSelectionListener;
import app.dashboard.bodypart.ExerciseSelectionListener;
import app.dashboard.bodypart.ExerciseThirdSelectionListener;
import app.dashboard.bodypart.YouTubeAutoPlayListener;
import app.fitness.callback.FitnessCenterService;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import app.workout.api.WorkoutManager;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import app.workout.setlog.adapter.SetLogAdapter;
import app.workout.previouslog.adapter.PreviousSetLogAdapter;
import app.workout.setlog.repository.RecordRepository;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ydl.nutrivibes.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AutoPlayExerciseScreenActivity extends AppCompatActivity implements View.OnClickListener, WorkoutManager.WorkoutLogListener {

    /**
     * Set by populateDetails from the exercise's flag, where "1" means true; successResponse uses
     * it to choose between the one-tap log toggle and the full set list.
     */
    public boolean isSingleExercise = false;
    /**
     * Display names for set-type codes, kept index-aligned with setTypeValues by setupViews, so
     * indexOf on a code finds its name at the same index.
     */
    public ArrayList<String> setTypeNames = new ArrayList<>();
    public ArrayList<String> setTypeValues = new ArrayList<>();
    /**
     * Set-type code of the shown exercise. populateDetails copies it from the exercise,
     * successResponse fills an empty one from the logged sets, and "0" selects the one-tap log
     * toggle instead of set rows.
     */
    public String setType = "";
    /**
     * Code that the set rows, the spinner wiring and the save checks work with; setupViews sets it
     * only when setType is one of the codes in setTypeValues.
     */
    public String selectedSetType = "";
    /**
     * Tracks whether the ExoPlayer view is in fullscreen; enterFullscreen and exitFullscreen keep
     * it in step, and the fullscreen icon reads it to decide which of the two to call.
     */
    public boolean isFullscreen = false;
    public ImageView fullscreenIcon;

    public SpinKitView loader;
    public Button finishWorkoutButton;

    /**
     * Exercise on screen; showExercise replaces it with the list entry at currentIndex - 1, and
     * the info button reads its exercise id.
     */
    public WorkoutDO workout;
    public List<WorkoutDO> exerciseList = new ArrayList<>();
    /**
     * Log returned for the current exercise. It stays null until the first successResponse, and
     * the add-set tap, setupViews, updateSetLayout, selectUnitSpinners and setupSetList all
     * dereference it.
     */
    public ExercisesLogDO exerciseLog;
    /**
     * An empty value means no check-in yet: logging then asks to start the workout and saves only
     * after the check-in event supplies an id.
     */
    public String checkInId = "";
    public String workoutExerciseId = "";
    public String workoutId = "";
    /**
     * Rebuilt by setupSetList on each render; the add-set tap notifies it after appending a row to
     * the same list it was built over.
     */
    public SetLogAdapter setLogAdapter;

    /**
     * 1-based position in exerciseList, so exercise n is read at index n - 1; the previous/next
     * labels, the video end and the finish-button check compare it with the list size.
     */
    public int currentIndex = 1;

    /**
     * True when the screen was opened to play the whole list; it makes back and the back button
     * ask to stop the workout and check out instead of just closing.
     */
    public boolean canAutoPlay = false;
    /**
     * Read by loadWorkoutLogs to choose whether the inline spinner shows: populateDetails sets it
     * true and successResponse(BaseResponseDO) sets it false before reloading.
     */
    public boolean isLoaded = false;

    public RelativeLayout navBarLayout;

    public ImageButton backButton;
    public TextView navBarTitle;

    public ImageView timerImage, exerciseInfoButton, prImage, multiExerciseLogButton;

    public NestedScrollView scrollView;

    public ImageView workoutGif, workoutImage;
    public SimpleExoPlayer videoPlayer;
    public YouTubePlayerView youTubePlayerView;
    public YouTubePlayer youTubePlayer;
    public RelativeLayout videoLayout;
    public PlayerView playerView;
    public ProgressBar bufferView;
    public TextView previousLabel, nextLabel, exerciseNameLabel, notesLabel, titleLabel, viewPrLabel, prLabel, prDateText, prInfoText,
            prRepsLabel, prRmText, prWeightLabel, weightText, multiExerciseLogText, multiExerciseLogInfoLabel, timePaceLabel, timeDistanceLabel,
            paceLabel, setsPaceLabel, unitLabel, setLabel, onlyTimeUnitLabel, setTimeLabel, distanceTimeLabel,
            setDistanceLabel, calorieLabel, onlyRepsLabel, onlyTimeLabel, exerciseRepsLabel, excNameLabel, excTimeLabel, priDistanceLabel, secDistanceLabel, timeDistanceAddLabel,
            excTimeAddLabel, excNameRTLabel, excRepsTLabel, excTimeRLabel, excRTAddLabel, setsLabel, singleLabel, lastLogDetailsText, lastLogTitleText, lastLogDateText,
            exerciseRepsAddLabel;
    public RelativeLayout previousNextLayout, multiExerciseChildLayout;
    public LinearLayout prLayout, multiExerciseLogLayout, defaultUnitLayout, lastLogLayout;
    public RelativeLayout mainContainer;
    public Spinner timeSpinner, distanceSpinner, caloriesSpinner;
    public RecyclerView setsRecycler, lastLogRecycler;

    public CardView setTypeCard, lastLogCard;
    public TextView selectedTypeText, addSetText;

    /**
     * Record id of the first logged row while the one-tap toggle is shown; a non-empty value makes
     * a tap offer deletion, an empty one makes a tap save a new log.
     */
    public String loggedRecordId = "";

    public LinearLayout weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader,
            distancePaceSetsHeader, combinationHeader, singleHeader;
    public TextView weightRepsLabel, setWeightLabel, setWeightUnitLabel, setRepsLabel, onlyRepsSetLabel, onlyRepsAddLabel,
            exerciseNameSetLabel, combinationAddLabel, singleAddLabel, onlyTimeAddLabel;

    /* Set fields */
    public String weightValue = "", weightUnit = "", repsValue = "", repsUnit = "", exerciseName = "", exerciseNotes = "";

    public TextView noSetFoundText;

    /* Set Unit */
    public ArrayList<String> poundageUnitNames = new ArrayList<>();
    /**
     * Each unit list pair is rebuilt by populateUnits with a placeholder at index 0 and the log's
     * units after it, names and values at matching indexes; selectUnitSpinners falls back to index
     * 1, the first real unit.
     */
    public ArrayList<String> poundageUnitValues = new ArrayList<>();
    public ArrayList<String> distanceUnitNames = new ArrayList<>();
    public ArrayList<String> distanceUnitValues = new ArrayList<>();
    public ArrayList<String> calorieUnitNames = new ArrayList<>();
    public ArrayList<String> calorieUnitValues = new ArrayList<>();
    public ArrayList<String> speedNames = new ArrayList<>();
    public ArrayList<String> timeUnitNames = new ArrayList<>();
    public ArrayList<String> timeUnitValues = new ArrayList<>();

    /**
     * Unit names and values picked for the time, distance and calorie spinners; selectUnitSpinners
     * sets them, setupSetList passes them to the set adapter, and the type "2" save check reads
     * distanceUnitValue.
     */
    public String timeUnitName = "", timeUnitValue = "";
    public String distanceUnitName = "", distanceUnitValue = "";
    public String caloriesUnitName = "", caloriesUnitValue = "";
    /**
     * Buffer for the next saveSet: ExitConfirmDialog copies a row's values here, resetSetFields
     * empties them, and pendingSetValue keeps the set id to send once a check-in arrives.
     */
    public String caloriesAmount = "", timeUnit = "", timeValue = "", distanceValue = "", distanceUnit = "", calorieUnit = "",
            secondaryDistanceUnit = "", secondaryTimeValue = "", speedValue = "", speedUnit = "", secondaryTimeUnit = "",
            notes = "", pendingSetValue = "";

    /**
     * Finds and wires every view, hides the media and set sections until data arrives, reads the
     * intent extras and starts either auto-play or the single exercise. The setup after
     * setContentView sits in one try, so an exception is logged and leaves the screen partly set
     * up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings whenever the
        // app-wide switch is on; it is set before the content view, so it covers the first frame.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_auto_play_exercise_screen);
        try {


            /* Assign the Views */
            mainContainer = findViewById(R.id.mainContainer);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            navBarTitle = findViewById(R.id.navBarTitle);

            timerImage = findViewById(R.id.timerImg);
            exerciseInfoButton = findViewById(R.id.exerciseInfoBtn);
            scrollView = findViewById(com.ydl.nutrivibes.R.id.scrollView);

            workoutImage = findViewById(R.id.woImg);
            workoutGif = findViewById(R.id.woGif);
            videoLayout = findViewById(R.id.videoLayout);
            playerView = findViewById(R.id.videoView);
            bufferView = findViewById(R.id.bufferView);

            youTubePlayerView = findViewById(R.id.youtube_player_view);
            // The player object arrives asynchronously; until this callback runs youTubePlayer
            // stays null, so showExercise skips its pause call.
            youTubePlayerView.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                @Override
                public void onYouTubePlayer(YouTubePlayer player) {
                    /* assign the player to your global variable */
                    AutoPlayExerciseScreenActivity.this.youTubePlayer = player;
                }
            });
            // Observing the activity lifecycle lets the YouTube view follow the activity's start,
            // stop and destroy without extra calls here.
            getLifecycle().addObserver(youTubePlayerView);

            previousNextLayout = findViewById(R.id.previousNextLayout);
            previousLabel = findViewById(R.id.lblPrevious);
            nextLabel = findViewById(R.id.lblNext);

            exerciseNameLabel = findViewById(R.id.lblExerciseName);
            titleLabel = findViewById(R.id.lblTitle);
            notesLabel = findViewById(R.id.lblNotes);
            loader = findViewById(R.id.spinKitView);

            prLayout = findViewById(R.id.prLayout);
            prImage = findViewById(R.id.prImg);
            viewPrLabel = findViewById(R.id.viewPrLbl);
            prLabel = findViewById(R.id.prLbl);

            prDateText = findViewById(R.id.prDateTxt);
            prInfoText = findViewById(R.id.prInfo);

            prRepsLabel = findViewById(R.id.prRepsLbl);
            prRmText = findViewById(R.id.prRmTxt);

            prWeightLabel = findViewById(R.id.prWeightLbl);
            weightText = findViewById(R.id.weightTxt);

            multiExerciseLogLayout = findViewById(R.id.multiExerciseLogLay);
            multiExerciseChildLayout = findViewById(R.id.multiExerciseChildLayout);
            multiExerciseLogText = findViewById(R.id.multiExerciseLogTxt);
            multiExerciseLogButton = findViewById(R.id.multiExerciseLogBtn);
            multiExerciseLogInfoLabel = findViewById(R.id.multiExerciseLogInfoL);

            defaultUnitLayout = findViewById(R.id.defaultUnitLayout);
            unitLabel = findViewById(R.id.lblUnit);
            timeSpinner = findViewById(R.id.spTime);
            distanceSpinner = findViewById(R.id.spDistance);
            caloriesSpinner = findViewById(R.id.spCalories);

            setTypeCard = findViewById(R.id.setTypeLayout);
            selectedTypeText = findViewById(R.id.txtSelectedType);

            weightRepsHeader = findViewById(R.id.weightRepsHeader);
            setLabel = findViewById(R.id.setLbl);
            setWeightLabel = findViewById(R.id.setWeightLbl);
            setWeightUnitLabel = findViewById(R.id.setWeightUnitLbl);
            setRepsLabel = findViewById(R.id.setRepsLbl);
            weightRepsLabel = findViewById(R.id.weightRepsLbl);



            timeDistanceHeader = findViewById(R.id.timeDistanceHeader);
            setTimeLabel = findViewById(R.id.setTimeLbl);
            setDistanceLabel = findViewById(R.id.setDistanceLbl);
            calorieLabel = findViewById(R.id.calorieLbl);
            timeDistanceAddLabel = findViewById(R.id.timeDistanceAddLbl);

            onlyRepsHeader = findViewById(R.id.onlyRepsHeader);
            onlyRepsSetLabel = findViewById(R.id.onlyRepsSetLbl);

            onlyRepsLabel = findViewById(R.id.onlyRepsLbl);
            onlyRepsAddLabel = findViewById(R.id.onlyRepsAddLbl);

            onlyTimeHeader = findViewById(R.id.onlyTimeHeader);
            onlyTimeLabel = findViewById(R.id.onlyTimeLbl);
            onlyTimeUnitLabel = findViewById(R.id.onlyTimeUnitLbl);
            onlyTimeAddLabel = findViewById(R.id.onlyTimeAddLbl);

            exerciseRepsHeader = findViewById(R.id.exerciseRepsHeader);
            exerciseNameSetLabel = findViewById(R.id.exerciseNameLbl);
            exerciseRepsLabel = findViewById(R.id.exerciseRepsLbl);
            exerciseRepsAddLabel = findViewById(R.id.exerciseRepsAddLbl);

            exerciseTimeHeader = findViewById(R.id.exerciseTimeHeader);
            excNameLabel = findViewById(R.id.excNameLbl);
            excTimeLabel = findViewById(R.id.excTimeLbl);
            excTimeAddLabel = findViewById(R.id.excTimeAddLbl);


            exerciseRepsTimeHeader = findViewById(R.id.exerciseRepsTimeHeader);
            excNameRTLabel = findViewById(R.id.excNameRTLbl);
            excRepsTLabel = findViewById(R.id.excRepsTLbl);
            excTimeRLabel = findViewById(R.id.excTimeRLbl);
            excRTAddLabel = findViewById(R.id.excRTAddLbl);

            distanceDistanceSpeedSetsHeader = findViewById(R.id.distanceDistanceSpeedSetsHeader);
            priDistanceLabel = findViewById(R.id.priDistanceLbl);
            secDistanceLabel = findViewById(R.id.secDistanceLbl);
            setsLabel = findViewById(R.id.setsLbl);

            distancePaceSetsHeader = findViewById(R.id.distancePaceSetsHeader);
            timeDistanceLabel = findViewById(R.id.timeDistanceLbl);
            paceLabel = findViewById(R.id.paceLbl);
            setsPaceLabel = findViewById(R.id.setsPaceLbl);

            combinationHeader = findViewById(R.id.combinationHeader);
            distanceTimeLabel = findViewById(R.id.distanceTimeLbl);
            timePaceLabel = findViewById(R.id.timePaceLbl);
            combinationAddLabel = findViewById(R.id.combinationAddLbl);

            singleHeader = findViewById(R.id.singleHeader);
            singleLabel = findViewById(R.id.singleLbl);
            singleAddLabel = findViewById(R.id.singleAddLbl);

            setsRecycler = findViewById(R.id.rvSetDef);
            addSetText = findViewById(R.id.txtAddSet);

            noSetFoundText = findViewById(R.id.noSetFound);


            // All set-type headers, the unit row, the add-set link, the set card and the
            // navigation row start hidden; updateSetLayout and showExercise reveal the ones a
            // given exercise needs.
            UiHelper.hideViews(defaultUnitLayout, selectedTypeText, addSetText, weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                    exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, previousNextLayout);
            UiHelper.hideViews(setTypeCard, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader,
                    noSetFoundText);

            /* Last Set Details */
            lastLogLayout = findViewById(R.id.lastLogLayout);
            lastLogDetailsText = findViewById(R.id.txtLastLogDetails);

            lastLogCard = findViewById(R.id.lastLogCard);
            lastLogTitleText = findViewById(R.id.lastLogTitleTxt);
            lastLogDateText = findViewById(R.id.lastLogDateTxt);
            lastLogRecycler = findViewById(R.id.lastLogRV);


            finishWorkoutButton = findViewById(R.id.finishWorkoutBtn);

            // Every clickable view here routes to onClick(View) below, which switches on the view
            // id.
            backButton.setOnClickListener(this);
            exerciseInfoButton.setOnClickListener(this);
            multiExerciseChildLayout.setOnClickListener(this);
            addSetText.setOnClickListener(this);
            lastLogLayout.setOnClickListener(this);
            previousLabel.setOnClickListener(this);
            nextLabel.setOnClickListener(this);
            finishWorkoutButton.setOnClickListener(this);

            applyFonts();

            // Serialized list of exercises for auto-play; when the extra is missing the field
            // keeps its empty list, and showExercise then changes nothing.
            if (getIntent().getSerializableExtra("exerciseList") != null && !getIntent().getSerializableExtra("exerciseList").equals("")) {
                exerciseList = (List<WorkoutDO>) getIntent().getSerializableExtra("exerciseList");
            }

            // A check-in id passed by the caller wins; otherwise the app-wide current id is used,
            // which may itself be empty and then counts as not checked in.
            if (getIntent().getStringExtra("checkInId") != null && !getIntent().getStringExtra("checkInId").equalsIgnoreCase("")) {
                checkInId = getIntent().getStringExtra("checkInId");
            } else {
                checkInId = AppApplication.currentCheckInId;
            }

            AppLog.log("Data123 " + checkInId);
            // Defaults to false, so a caller that omits the flag gets the single-exercise mode.
            canAutoPlay = getIntent().getBooleanExtra("canAutoPlay", false);

            // Exercise shown in single mode; in auto-play showExercise overwrites it from the
            // list.
            if (getIntent().getSerializableExtra("exerciseData") != null && !getIntent().getSerializableExtra("exerciseData").equals("")) {
                workout = (WorkoutDO) getIntent().getSerializableExtra("exerciseData");
            }

            // Media and detail sections hide here, and populateDetails and successResponse show
            // only what the exercise and its log have.
            UiHelper.hideViews(navBarTitle, timerImage, videoLayout, workoutGif, workoutImage, youTubePlayerView, exerciseNameLabel, titleLabel, notesLabel,
                    multiExerciseLogLayout, setTypeCard, lastLogLayout, lastLogCard, prLayout, finishWorkoutButton);

            // The previous-log list sits inside the NestedScrollView, so its own nested scrolling
            // is turned off and the outer view does the scrolling.
            lastLogRecycler.setNestedScrollingEnabled(false);
            lastLogRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            // The icon lives in the ExoPlayer controller layout, so it is looked up inside
            // playerView; each tap flips between the two fullscreen methods based on isFullscreen.
            fullscreenIcon = playerView.findViewById(R.id.exo_fullscreen_icon);
            fullscreenIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isFullscreen) {
                        exitFullscreen();
                    } else {
                        enterFullscreen();
                    }
                }
            });

            // Auto-play starts from exercise 1 and starts the elapsed timer only when a check-in
            // has set lastSyncDate. Otherwise the passed exercise is shown alone with a black back
            // icon, and no exercise is rendered if none was passed.
            if (canAutoPlay) {
                showExercise(currentIndex);
                if (AppApplication.lastSyncDate != null && !AppApplication.lastSyncDate.equals("")) {
                    startElapsedTimer();
                }
            } else {
                backButton.setImageResource(R.drawable.back_black);
                if (workout != null) {
                    populateDetails(workout);
                }
            }

            // YouTube fullscreen callbacks. The first callback restores portrait and a wrapped
            // height and clears the window fullscreen flag. The second sets the flag, fills the
            // height and switches to landscape.
            youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerExitFullScreen() {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    youTubePlayerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    youTubePlayerView.exitFullScreen();
                }

                @Override
                public void onYouTubePlayerEnterFullScreen() {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    youTubePlayerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    youTubePlayerView.enterFullScreen();
                }
            });
        } catch (Exception ex) {
            AppLog.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Switches the screen to exercise number index (1-based). It first stops the ExoPlayer and
     * pauses YouTube so the old media does not keep playing, then sets the previous/next labels
     * and renders the entry at index - 1 through populateDetails. An index above the list size, or
     * an empty list, leaves the screen unchanged.
     */
    public final void showExercise(int index) {
        try {

            if (playerView.getPlayer() != null) {
                playerView.getPlayer().stop();
            }
            if (youTubePlayer != null) {
                youTubePlayer.pause();
            }
            if (exerciseList != null && exerciseList.size() > 0 && index <= exerciseList.size()) {
                UiHelper.hideViews(multiExerciseLogLayout, defaultUnitLayout, setTypeCard, lastLogLayout, lastLogCard, prLayout);

                // With 3 exercises, index 1 shows only next, 3 only previous and 2 both; hiding
                // previous at 1 and next at the end keeps the label taps within 1..size.
                if (index == 1) {
                    UiHelper.showViews(previousNextLayout, nextLabel);
                    UiHelper.hideViews(previousLabel);
                } else if (index == exerciseList.size()) {
                    UiHelper.showViews(previousNextLayout, previousLabel);
                    UiHelper.hideViews(nextLabel);
                } else {
                    UiHelper.showViews(previousNextLayout);
                    UiHelper.showViews(previousLabel, nextLabel);
                }

                // A one-item list first takes the index == 1 branch, then hides the whole
                // navigation row here.
                if (exerciseList.size() == 1) {
                    UiHelper.hideViews(previousNextLayout);
                }

                workout = exerciseList.get(index - 1);

                populateDetails(workout);
            }
        } catch (Exception e) {
            AppLog.log(e.getLocalizedMessage());
        }
    }

    /**
     * Formats the current time and the last sync time with one pattern and posts a single
     * ElapsedTimeTask one second later. The Handler binds to the calling thread's looper, which is
     * the main thread when called from onCreate. The task receives now as startTime and the sync
     * time as endTime.
     */
    public final void startElapsedTimer() {
        Calendar cal = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String currentTime = sdf.format(cal.getTime());
        String lastTime = sdf.format(AppApplication.lastSyncDate);

        Handler handler = new Handler();
        handler.postDelayed(new ElapsedTimeTask(this, sdf, currentTime, lastTime), 1000);
    }

    /**
     * Renders one exercise: stores its ids for the log request, shows name and notes, sets
     * isSingleExercise and setType, picks one media source and then requests the logs. Media is
     * chosen in a fixed order: in-app video, third-party video link, YouTube link, then GIF or
     * image, else nothing. The media getters are compared with equals directly, so each must be
     * non-null; an exception ends the method in the catch before loadWorkoutLogs runs.
     */
    public final void populateDetails(WorkoutDO currentWorkout) {
        try {

            // These ids feed loadWorkoutLogs and saveSet, so they must be set before the log
            // request at the end of this method.
            workoutId = currentWorkout.getCustomerWorkoutId();
            workoutExerciseId = currentWorkout.getCustomerWorkoutExerciseId();
            if (currentWorkout.getCustomerWorkoutExercise() != null && !currentWorkout.getCustomerWorkoutExercise().equals("")) {
                UiHelper.showViews(exerciseNameLabel);
                exerciseNameLabel.setText(currentWorkout.getCustomerWorkoutExercise());
            } else {
                UiHelper.hideViews(exerciseNameLabel);
            }

            if (currentWorkout.getNotes() != null && !currentWorkout.getNotes().equals("")) {
                UiHelper.showViews(notesLabel);
                // API 24 and later use the flags overload of Html.fromHtml with compact mode;
                // older releases only have the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    notesLabel.setText(Html.fromHtml(currentWorkout.getNotes() + "  ", Html.FROM_HTML_MODE_COMPACT));
                } else {
                    notesLabel.setText(Html.fromHtml(currentWorkout.getNotes()) + "  ");
                }
            } else {
                UiHelper.hideViews(notesLabel);
            }

            if (currentWorkout.getIsSingleExercise() != null && currentWorkout.getIsSingleExercise().equals("1")) {
                isSingleExercise = true;
            } else {
                isSingleExercise = false;
            }

            // An empty or null set type leaves setType empty, so successResponse works it out
            // from the logged sets.
            setType = "";
            if (currentWorkout.getSetType() != null) {
                if (!currentWorkout.getSetType().equals("")) {
                    setType = currentWorkout.getSetType();
                }
            }

            // In-app and third-party links both go to the ExoPlayer path, and playVideo also hides
            // the finish button.
            if (!currentWorkout.getInAppVideoUrl().equals("")) {
                UiHelper.hideViews(workoutImage, workoutGif, youTubePlayerView);
                UiHelper.showViews(videoLayout);
                String videoUrl = currentWorkout.getInAppVideoUrl();
                playVideo(videoUrl);
            }
            else if (!currentWorkout.getThirdPartyVideoLink().equals("")) {
                UiHelper.showViews(videoLayout);
                UiHelper.hideViews(workoutImage, workoutGif, youTubePlayerView);
                String videoUrl = currentWorkout.getThirdPartyVideoLink();
                playVideo(videoUrl);
            }
            else if (!currentWorkout.getYoutubeVideoLink().equals("")) {
                UiHelper.showViews(youTubePlayerView);
                UiHelper.hideViews(workoutImage, workoutGif, videoLayout);
                String url = currentWorkout.getYoutubeVideoLink();
                try {
                    String videoId = UiHelper.getYouTubeVideoId(url);
                    // The listener receives the parsed video id and drives the YouTube player; if
                    // id parsing throws, no video is loaded and the error is only logged.
                    youTubePlayerView.addYouTubePlayerListener(new YouTubeAutoPlayListener(this, videoId));
                } catch (Exception ex) {
                    AppLog.log(ex.getLocalizedMessage());
                }
            }
            else if (!currentWorkout.getExerciseGif().equals("") && !currentWorkout.getExerciseGif().equals("https://www.app-media.example/static/")) {
                // Setting the flag to true first makes the check below always call exitFullscreen,
                // so an image or GIF is shown with the player back in portrait at its 200dp
                // height.
                isFullscreen = true;

                if (isFullscreen) {
                    exitFullscreen();
                } else {
                    enterFullscreen();
                }

                // The type comes from the text after the last dot: .gif goes to loadGif and .jpg,
                // .jpeg or .png go to loadImage, matched without case. Any other extension shows
                // neither view, and a value with no dot makes substring(-1) throw into the catch.
                if (currentWorkout.getExerciseGif().substring(currentWorkout.getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".gif")) {
                    UiHelper.hideViews(workoutImage, videoLayout, youTubePlayerView);
                    UiHelper.showViews(workoutGif);
                    UiHelper.loadGif(this, workoutGif, currentWorkout.getExerciseGif());
                } else if (currentWorkout.getExerciseGif().substring(currentWorkout.getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpg")
                        || currentWorkout.getExerciseGif().substring(currentWorkout.getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpeg")
                        || currentWorkout.getExerciseGif().substring(currentWorkout.getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".png")) {
                    UiHelper.hideViews(videoLayout, workoutGif, youTubePlayerView);
                    UiHelper.showViews(workoutImage);
                    UiHelper.loadImage(this, workoutImage, currentWorkout.getExerciseGif());
                }
                // On this path the finish button shows only on the last exercise; with 3
                // exercises, currentIndex 3 shows it while 1 or 2 hide it.
                if (!(currentIndex == exerciseList.size())) {
                    UiHelper.hideViews(finishWorkoutButton);
                } else {
                    UiHelper.showViews(finishWorkoutButton);
                    isFullscreen = true;
                    exitFullscreen();
                }
            } else {
                UiHelper.hideViews(videoLayout, workoutGif, workoutImage, youTubePlayerView);
            }

            // isLoaded true keeps the inline spinner visible in loadWorkoutLogs until
            // successResponse hides it.
            isLoaded = true;
            loadWorkoutLogs();

        } catch (Exception ex) {
            AppLog.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Replaces the ExoPlayer with a new instance for url and starts playback as soon as it is
     * ready. The old player is released first so only one instance holds decoders and network
     * connections, and each new player gets its own ResetDialog listener for buffering and the end
     * of the video.
     */
    public final void playVideo(String url) {
        try {
            UiHelper.hideViews(finishWorkoutButton);

            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);

            // Load control: 64 KiB allocation segments trimmed on reset; buffers kept between
            // 32768 and 65536 ms of media; playback starts after 500 ms buffered, or 1000 ms after
            // a rebuffer; -1 leaves the byte target to the default computed from the tracks; time
            // thresholds do not take priority over size.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(new DefaultAllocator(true, 65536)).setBufferDurationsMs(32768, 65536, 500, 1000).setTargetBufferBytes(-1).setPrioritizeTimeOverSizeThresholds(false).build();

            if (videoPlayer != null) {
                videoPlayer.release();
            }
            // The player is built on the application context rather than the activity and attached
            // to playerView before prepare, so the first frame renders in the view.
            videoPlayer = new SimpleExoPlayer.Builder(getApplicationContext()).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
            playerView.setPlayer(videoPlayer);
            videoPlayer.setPlayWhenReady(true);

            // The user agent is built from "VideoPlayer" plus app version and platform details;
            // the default factory handles http, https and local uris.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "VideoPlayer"));

            Uri mediaUri = Uri.parse(url);

            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

            // 1048576 bytes (1 MiB) is the continue-loading check interval.
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(mediaUri));

            // prepare with a MediaSource sets the source and starts loading; with playWhenReady
            // already true, playback begins once enough is buffered.
            videoPlayer.prepare(mediaSource);

            videoPlayer.addListener(new ResetDialog(this));
        } catch (Exception ex) {
            AppLog.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Pauses any video, then in auto-play asks whether to stop the workout; Yes starts the
     * checkout request, and the screen closes only when onCheckout runs. Outside auto-play it just
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (playerView.getPlayer() != null) {
            playerView.getPlayer().setPlayWhenReady(false);
        }
        if (canAutoPlay) {
            UiHelper.showAlert(this, getResources().getString(R.string.lbl_stop_workout),
                    "Alert", "Yes",
                    "No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                checkout(AutoPlayExerciseScreenActivity.this);
                            }
                        }
                    }, true, false);
        } else {
            finish();
        }
    }

    /**
     * Handles every tap wired in onCreate by switching on the view id; each case ends with break,
     * and the add-set case can return early.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Same flow as onBackPressed: pause the video, then confirm and check out in
            // auto-play, or just finish.
            case R.id.backBtn:
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().setPlayWhenReady(false);
                }
                if (canAutoPlay) {
                    UiHelper.showAlert(AutoPlayExerciseScreenActivity.this, getResources().getString(R.string.lbl_stop_workout),
                            "Alert", "Yes",
                            "No",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        checkout(AutoPlayExerciseScreenActivity.this);
                                    }
                                }
                            }, true, false);
                } else {
                    finish();
                }
                break;
            case R.id.exerciseInfoBtn:
                // Opens the detail screen for the shown exercise, passing its exercise id and
                // woList true as extras; workout must be set, which holds once an exercise has
                // been rendered.
                Intent exerciseDetailsIntent = new Intent(this, WorkoutDetailsActivity.class);
                exerciseDetailsIntent.putExtra("excerciseId", workout.getCustomerWorkoutExerciseId());
                exerciseDetailsIntent.putExtra("woList", true);
                startActivity(exerciseDetailsIntent);
                break;
            case R.id.multiExerciseChildLayout:
                // One-tap toggle: a logged exercise offers deletion of its record; otherwise a
                // checked-in user saves at once with an empty set id, and a user without a
                // check-in is asked to start the workout first.
                if (loggedRecordId != null && !loggedRecordId.equals("")) {
                    UiHelper.showConfirmAlert(AutoPlayExerciseScreenActivity.this, "Are you sure about deleting this log?", "Alert", "Yes", "No",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    if (which != DialogInterface.BUTTON_POSITIVE) return;
                                    deleteSet(AutoPlayExerciseScreenActivity.this, loggedRecordId);
                                }
                            });
                } else {
                    if (checkInId != null && !checkInId.equalsIgnoreCase("")) {
                        // saveSet sends the buffered fields as they stand; the blocking loader
                        // shown next is hidden by successResponse(BaseResponseDO) or onError.
                        saveSet("");
                        UiHelper.showLoader(AutoPlayExerciseScreenActivity.this);
                    } else {
                        UiHelper.showAlert(AutoPlayExerciseScreenActivity.this, getResources().getString(R.string.lbl_want_to_start_workout),
                                "Alert", "Yes", "No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            // Both answers clear the buffered fields; Yes also
                                            // clears pendingSetValue and starts an auto check-in,
                                            // after which onSuccessEvent saves with that empty set
                                            // id.
                                            resetSetFields(AutoPlayExerciseScreenActivity.this);
                                            pendingSetValue = "";
                                            autoCheckIn(AutoPlayExerciseScreenActivity.this);
                                        } else {
                                            resetSetFields(AutoPlayExerciseScreenActivity.this);
                                        }
                                    }
                                }, true, false);
                    }
                }
                break;
            case R.id.txtAddSet:
                // A new blank row is allowed only when the list is empty or its last row already
                // has a record id, so at most one unsaved row sits at the end. Rows [saved, saved]
                // gain a third, while [saved, blank] show the toast. exerciseLog must already be
                // loaded.
                if (exerciseLog.getCurrentRecordLogs().size() == 0) {
                    exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
                } else {
                    int position = exerciseLog.getCurrentRecordLogs().size() - 1;
                    if (exerciseLog.getCurrentRecordLogs().get(position).getRecordId() != null && !exerciseLog.getCurrentRecordLogs().get(position).getRecordId().equalsIgnoreCase("")) {
                        exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
                    } else {
                        Toast.makeText(AutoPlayExerciseScreenActivity.this, "Please record the existing set before adding a new set", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The adapter was built over this same list, so notifying it is enough to show the
                // new row.
                setLogAdapter.notifyDataSetChanged();
                break;
            case R.id.lastLogLayout:
                // Collapses or expands the previous-log card, with a right chevron when collapsed
                // and an up arrow when expanded.
                if (lastLogCard.getVisibility() == View.VISIBLE) {
                    lastLogDetailsText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.chevron_right_black, 0);
                    UiHelper.hideViews(lastLogCard);
                } else {
                    lastLogDetailsText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
                    UiHelper.showViews(lastLogCard);
                }
                break;
            case R.id.lblPrevious:
                // Previous is hidden at index 1 and next at the last index, so these steps stay
                // within 1..size.
                currentIndex -= 1;
                showExercise(currentIndex);
                break;
            case R.id.lblNext:
                currentIndex += 1;
                showExercise(currentIndex);
                break;
            case R.id.finishWorkoutBtn:
                // The single OK button confirms completion and starts checkout; the screen closes
                // in onCheckout.
                UiHelper.showAlert(AutoPlayExerciseScreenActivity.this, getResources().getString(R.string.lbl_workout_completed), "Alert", "Ok", "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    dialogInterface.dismiss();
                                    checkout(AutoPlayExerciseScreenActivity.this);
                                }
                            }
                        }, true, false);
                break;
        }
    }

    /**
     * Builds the set rows for the current log. When the APPEND_EXERCISE_LOG_LIST resource is "1",
     * the list is padded with blank rows up to three unless the set type is 5, 6 or 7. An empty
     * list afterwards shows "No sets found" instead of any header or rows. setupViews and
     * selectUnitSpinners both call it, so it can run more than once per log; once padded the list
     * already holds three rows, and later calls only rebuild the adapter.
     */
    public final void setupSetList() {
        try {
            if (getResources().getString(R.string.APPEND_EXERCISE_LOG_LIST).equalsIgnoreCase("1")) {
                if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() == 0) {
                    if (selectedSetType.equalsIgnoreCase("5") || selectedSetType.equalsIgnoreCase("6") ||
                            selectedSetType.equalsIgnoreCase("7")) {
                        // no default sets for these types
                    } else {
                        // Empty list: three blank rows to fill in.
                        for (int i = 0; i < 3; i++) {
                            exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
                        }
                    }
                } else if (exerciseLog.getCurrentRecordLogs().size() < 3) {
                    if (selectedSetType.equalsIgnoreCase("5") || selectedSetType.equalsIgnoreCase("6") ||
                            selectedSetType.equalsIgnoreCase("7")) {

                    } else {
                        // Partly filled list: blanks from the current size up to three, so a list
                        // of 1 gains 2 and a list of 2 gains 1.
                        for (int i = exerciseLog.getCurrentRecordLogs().size(); i < 3; i++) {
                            exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
                        }
                    }
                }
            }

            if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
                setsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                setsRecycler.setNestedScrollingEnabled(false);
                setsRecycler.setHasFixedSize(true);

                RecordRepository recordRepository;
                // Row saves and deletes reach the activity through this inner repository.
                recordRepository = new ExitConfirmDialog(this);
                // The adapter gets the row list itself, the unit lists, the chosen set type, the
                // user id from preferences and the current spinner units, so selectUnitSpinners
                // sets those units before it calls here.
                setLogAdapter = new SetLogAdapter(AutoPlayExerciseScreenActivity.this, exerciseLog.getCurrentRecordLogs(), poundageUnitNames, poundageUnitValues,
                        timeUnitNames, timeUnitValues, selectedSetType, AppPreferences.getInstance().getString(AppPreferences.userId, ""),
                        timeUnitName, timeUnitValue, distanceUnitName, distanceUnitValue, caloriesUnitName, caloriesUnitValue, recordRepository, speedNames) ;
                setsRecycler.setAdapter(setLogAdapter);

            } else {
                // With no rows every header and the list hide, and only the message shows.
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        exerciseTimeHeader, exerciseRepsTimeHeader, setsRecycler, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader);
                UiHelper.showViews(noSetFoundText);
                noSetFoundText.setText("No sets found");
            }
        } catch (
                Exception ex) {
            AppLog.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Pausing here keeps the video from playing while the screen is not in front; onDestroy
     * releases the player.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (playerView.getPlayer() != null) {
            playerView.getPlayer().setPlayWhenReady(false);
        }
    }

    /**
     * Stops and releases whichever player is attached to playerView when the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerView.getPlayer() != null) {
            playerView.getPlayer().stop();
            playerView.getPlayer().release();
        }
    }

    /**
     * Requests the log for the current check-in, exercise and workout ids through a new
     * WorkoutManager. This class's WorkoutLogListener callbacks are empty; the log is handled in
     * successResponse(ExercisesLogDO), which this activity subscribes to.
     */
    public final void loadWorkoutLogs() {
        WorkoutManager wp = new WorkoutManager(this, AutoPlayExerciseScreenActivity.class.getName());
        wp.logListener = this;
        wp.loadWOLogDetails(checkInId, workoutExerciseId, workoutId);

        // The inline spinner hides only on a reload after a save or delete, when a log is already
        // held and isLoaded is false; on the first load or an exercise change it shows until
        // successResponse hides it.
        if (exerciseLog != null && !isLoaded) {
            UiHelper.hideViews(loader);
        } else {
            UiHelper.showViews(loader);
        }
    }

    /**
     * Sends one set with the buffered field values and the chosen set type. setId is passed
     * through as given: empty from the one-tap toggle, the row's record id from the set rows, or
     * pendingSetValue after a check-in.
     */
    public final void saveSet(String setId) {
        WorkoutManager wp = new WorkoutManager(this, AutoPlayExerciseScreenActivity.class.getName());
        wp.addSetData(workoutExerciseId, weightValue, weightUnit, repsUnit, repsValue, checkInId, exerciseName, caloriesAmount, timeUnit, timeValue, distanceValue,
                distanceUnit, calorieUnit, setId, secondaryDistanceUnit, secondaryTimeValue, speedValue, speedUnit, secondaryTimeUnit, notes, exerciseNotes, selectedSetType);
    }

    /**
     * Deletes the record with setId and shows the blocking loader, which
     * successResponse(BaseResponseDO) or onError hides. Being static, it can be called with only
     * an activity reference.
     */
    public static void deleteSet(AutoPlayExerciseScreenActivity activity, String setId) {
        WorkoutManager wp = new WorkoutManager(activity, AutoPlayExerciseScreenActivity.class.getName());
        wp.deleteSet(setId);
        UiHelper.showLoader(activity);
    }

    /**
     * Starts the checkout request and shows the blocking loader; onCheckout and onError each hide
     * it.
     */
    public static void checkout(AutoPlayExerciseScreenActivity activity) {
        FitnessCenterService fsc = new FitnessCenterService(activity, AutoPlayExerciseScreenActivity.class.getName());
        fsc.checkout();
        UiHelper.showLoader(activity);
    }

    /**
     * Handles the checkout reply: clears the app-wide check-in state, opens CheckoutActivity with
     * the check-in id and any rules and tips, then closes this screen so back does not return to
     * it.
     */
    @Subscribe
    public void onCheckout(CheckoutDO checkoutDO) {
        UiHelper.hideLoader(this);
        try {
            AppApplication.isCheckedIn = false;
            AppApplication.lastSyncDate = null;
            AppApplication.isLoadingInProgress = false;
            AppApplication.selectedCenterId = "";
            // selectedUserId takes the reply's getSessionRecorded value.
            AppApplication.selectedUserId = checkoutDO.getSessionRecorded();
            Intent i = new Intent(AutoPlayExerciseScreenActivity.this, CheckoutActivity.class);
            i.putExtra("checkInID", checkoutDO.getCheckInId());
            String rules = "";
            // Rules join with newlines and no leading break: ["Warm up", "Stretch"] becomes "Warm
            // up\nStretch"; tips below are joined the same way.
            for (String rule : checkoutDO.getRules()) {
                rules += rules != "" ? "\n" + rule : rule;
            }
            String tips = "";
            for (String tip : checkoutDO.getTips()) {
                tips += tips != "" ? "\n" + tip : tip;
            }
            // Extras are added only for non-empty lists, so the checkout screen gets no rules or
            // tips key when there are none.
            if (checkoutDO.getRules().size() > 0) {
                i.putExtra("rules", rules);
            }
            if (checkoutDO.getTips().size() > 0) {
                i.putExtra("tips", tips);
            }
            startActivity(i);
            finish();
        } catch (Exception ex) {
            AppLog.log(ex.getLocalizedMessage());
        }
    }

    /**
     * An error event only hides the blocking loader and logs the message; the user sees no message
     * from here.
     */
    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        UiHelper.hideLoader(this);
        AppLog.log(errorResponse.getMessage());
    }

    /**
     * Registration lasts from onStart to onStop, so events posted while the screen is stopped are
     * not delivered to it.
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
     * Check-in reply: stores the new id here and app-wide, marks the user checked in with now as
     * lastSyncDate, then resends the pending set with pendingSetValue as its set id.
     */
    @Subscribe
    public void onSuccessEvent(CheckinDO checkinDO) {
        try {
            UiHelper.hideLoader(this);
            checkInId = checkinDO.getCheckedInId();
            AppApplication.currentCheckInId = checkinDO.getCheckedInId();
            AppApplication.isCheckedIn = true;
            AppApplication.lastSyncDate = new Date();
            // The buffered fields filled before the prompt are still set, so this save sends the
            // values the user entered.
            saveSet(pendingSetValue);
        } catch (Exception ex) {
            AppLog.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Starts the workout over from the first exercise, once the last one has been played.
     */
    public static void resetAutoPlay(AutoPlayExerciseScreenActivity activity) {
        activity.currentIndex = 1;
        // Going through showExercise stops the current media and reloads the first exercise's
        // logs.
        activity.showExercise(activity.currentIndex);
    }

    /**
     * Empties every buffered set field and pendingSetValue so the next save starts from blank
     * values; selectedSetType, the chosen units and the ids stay as they are.
     */
    public static void resetSetFields(AutoPlayExerciseScreenActivity activity) {
        activity.weightValue = "";
        activity.weightUnit = "";
        activity.caloriesAmount = "";
        activity.repsUnit = "";
        activity.timeValue = "";
        activity.timeUnit = "";
        activity.exerciseName = "";
        activity.distanceUnit = "";
        activity.distanceValue = "";
        activity.speedUnit = "";
        activity.speedValue = "";
        activity.calorieUnit = "";
        activity.secondaryDistanceUnit = "";
        activity.secondaryDistanceUnit = "";
        activity.secondaryTimeValue = "";
        activity.secondaryTimeUnit = "";
        activity.repsValue = "";
        activity.notes = "";
        activity.exerciseNotes = "";
        activity.pendingSetValue = "";
    }

    /**
     * Shows a blocking loader with a wait message and requests an automatic check-in;
     * onSuccessEvent then saves the pending set, and onError hides the loader on failure.
     */
    public static void autoCheckIn(AutoPlayExerciseScreenActivity activity) {
        new Handler();
        UiHelper.showLoaderWithMessage(activity, "Please wait...", true);
        FitnessCenterService fsc = new FitnessCenterService(activity);
        fsc.autoCheckin();
    }

    /**
     * Applies the app's bold, semi-bold, medium and regular fonts to the labels; onCreate calls it
     * once after all views are found.
     */
    public final void applyFonts() {
        UiHelper.setBoldFont(this, prInfoText, finishWorkoutButton);
        UiHelper.setSemiBoldFont(this, exerciseNameLabel, lastLogTitleText, prLabel, prRmText, weightText);
        UiHelper.setMediumFont(this, titleLabel, nextLabel, previousLabel);
        UiHelper.setRegularFont(this, notesLabel, lastLogDateText, prDateText, prRepsLabel, prWeightLabel);
        UiHelper.setMediumFont(this, selectedTypeText);
        UiHelper.setBoldFont(this, new View[]{addSetText});
        UiHelper.setSemiBoldFont(this, unitLabel, setLabel, setWeightLabel, setWeightUnitLabel,
                setRepsLabel, setTimeLabel, setDistanceLabel, calorieLabel, onlyRepsSetLabel,
                onlyRepsLabel, onlyTimeLabel, onlyTimeUnitLabel, exerciseNameSetLabel, exerciseRepsLabel,
                excNameLabel, excTimeLabel, excTimeAddLabel, excNameRTLabel, excRepsTLabel, excTimeRLabel, excRTAddLabel);
    }

    /**
     * Renders the full set section once a log is loaded: builds the set-type code table, picks the
     * header and rows for setType, wires the unit spinners for types 2, 6 and 7, and shows the
     * personal record and previous-log sections. The table is appended on every call, but indexOf
     * returns the first match, so each code still maps to the same name.
     */
    public final void setupViews() {
        setTypeNames.add("Select Exercise Type");
        setTypeValues.add("");

        setTypeNames.add("Weight & Reps");
        setTypeValues.add("1");

        setTypeNames.add("Time & Distance");
        setTypeValues.add("2");

        setTypeNames.add("Only Reps");
        setTypeValues.add("3");

        setTypeNames.add("Only Time");
        setTypeValues.add("4");

        setTypeNames.add("Exercise Name & Reps");
        setTypeValues.add("5");

        setTypeNames.add("Exercise Name & Time");
        setTypeValues.add("6");

        setTypeNames.add("Exercise Name, Reps & Time");
        setTypeValues.add("7");

        setTypeNames.add("No set applicable");
        setTypeValues.add("8");

        setTypeNames.add("Distance, Distance, Speed & Sets");
        setTypeValues.add("9");

        setTypeNames.add("Time, Time, Speed & Sets");
        setTypeValues.add("10");

        setTypeNames.add("Distance, Time, Speed & Sets");
        setTypeValues.add("11");

        setTypeNames.add("Distance, Pace & Sets");
        setTypeValues.add("12");

        setTypeNames.add("Time, Pace & Sets");
        setTypeValues.add("13");

        setTypeNames.add("Distance & Speed");
        setTypeValues.add("14");

        // Codes are not in numeric order: "18" sits between "14" and "15", so it maps to index 15,
        // "Time & Speed".
        setTypeNames.add("Time & Speed");
        setTypeValues.add("18");

        setTypeNames.add("Distance & Time");
        setTypeValues.add("15");

        setTypeNames.add("Distance & Pace");
        setTypeValues.add("16");

        setTypeNames.add("Time & Pace");
        setTypeValues.add("17");

        setTypeNames.add("Only Distance");
        setTypeValues.add("19");

        // A known code becomes selectedSetType and its name goes into the label, which stays
        // hidden; updateSetLayout and setupSetList run for any non-empty code, and an unknown code
        // hides the set card.
        if (setType != null && !setType.equalsIgnoreCase("")) {
            if (setTypeValues.contains(setType)) {
                selectedSetType = setType;
                int index = setTypeValues.indexOf(selectedSetType);
                selectedTypeText.setText("Set Type: " + setTypeNames.get(index));
                UiHelper.hideViews(selectedTypeText);
            }
            updateSetLayout(setType);
            setupSetList();
        }

        // Only these three types use the time, distance and calorie spinners; the listeners are
        // attached after selectUnitSpinners has set the current selection.
        if (selectedSetType.equalsIgnoreCase("2") || selectedSetType.equalsIgnoreCase("6") ||
                selectedSetType.equalsIgnoreCase("7")) {
            selectUnitSpinners();

            try {
                timeSpinner.setOnItemSelectedListener(new ExerciseSelectionListener(this));
                distanceSpinner.setOnItemSelectedListener(new ExerciseSecondSelectionListener(this));
                caloriesSpinner.setOnItemSelectedListener(new ExerciseThirdSelectionListener(this));
            } catch (Exception ex) {
                AppLog.log(ex.getLocalizedMessage());
            }
        }

        // The record block needs both a recorded date and a total RM; with RM 5 and weight 100 the
        // info line reads "5 X 100".
        if (exerciseLog.getRecordedDate() != null && !exerciseLog.getRecordedDate().equalsIgnoreCase("") &&
                exerciseLog.getTotalRM() != null && !exerciseLog.getTotalRM().equalsIgnoreCase("")) {
            UiHelper.showViews(prLayout);

            prDateText.setText("Recorded on " + exerciseLog.getRecordedDate());
            prRmText.setText(exerciseLog.getTotalRM());
            weightText.setText(exerciseLog.getTotalWeight());

            prInfoText.setText(exerciseLog.getTotalRM() + " X " + exerciseLog.getTotalWeight());
        } else {
            UiHelper.hideViews(prLayout);
        }

        // Previous logs show only when there are some, the user is checked in and the app's
        // package name differs from one fixed value.
        if (exerciseLog.getPreviousRecordLogs().size() > 0 && AppApplication.isCheckedIn && !AppApplication.packageName.equals("com.example.runningclub")) {
            lastLogRecycler.setAdapter(new PreviousSetLogAdapter(AutoPlayExerciseScreenActivity.this,
                    exerciseLog.getPreviousRecordLogs(), setType));
            UiHelper.showViews(lastLogLayout, lastLogDetailsText);

            lastLogDateText.setText(exerciseLog.getLastDate());

            // Each render flips the card's current visibility, with the same arrows as the tap
            // handler.
            if (lastLogCard.getVisibility() == View.VISIBLE) {
                lastLogDetailsText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.chevron_right_black, 0);
                UiHelper.hideViews(lastLogCard);
            } else {
                lastLogDetailsText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
                UiHelper.showViews(lastLogCard);
            }
        } else {
            UiHelper.hideViews(lastLogLayout, lastLogDetailsText);
        }
    }

    /**
     * Shows the header for one set-type code, hides the others, and sets the column labels of the
     * shared headers from the logged rows. Types 1 to 4 also show the add-set link, while 5 onward
     * hide it. Type 8 hides the rows and headers but leaves the set card, and an unknown code
     * hides the card too.
     */
    public final void updateSetLayout(String selectedType) {
        try {

            // Weight & Reps uses only its own header, with no unit row.
            if (selectedType.equalsIgnoreCase("1")) {
                UiHelper.showViews(setTypeCard, weightRepsHeader, setsRecycler, addSetText);
                UiHelper.hideViews(defaultUnitLayout, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, exerciseTimeHeader,
                        exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader,
                        noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("2")) {
                // Time & Distance shows the unit row with the distance and calorie spinners beside
                // its header.
                UiHelper.showViews(setTypeCard, defaultUnitLayout, timeDistanceHeader, distanceSpinner, caloriesSpinner, timeDistanceHeader,
                        setsRecycler, addSetText);
                UiHelper.hideViews(weightRepsHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, exerciseTimeHeader,
                        exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader,
                        noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("3")) {
                UiHelper.showViews(setTypeCard, onlyRepsHeader, setsRecycler, addSetText);
                UiHelper.hideViews(defaultUnitLayout, weightRepsHeader, timeDistanceHeader, onlyTimeHeader, exerciseRepsHeader, exerciseTimeHeader,
                        exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader,
                        noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("4")) {
                UiHelper.showViews(setTypeCard, onlyTimeHeader, setsRecycler, addSetText);
                UiHelper.hideViews(defaultUnitLayout, weightRepsHeader, timeDistanceHeader, onlyRepsHeader, exerciseRepsHeader, exerciseTimeHeader,
                        exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader,
                        noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("5")) {
                UiHelper.showViews(setTypeCard, exerciseRepsHeader, setsRecycler);
                UiHelper.hideViews(defaultUnitLayout, weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseTimeHeader,
                        exerciseRepsTimeHeader, addSetText, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader,
                        noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("6")) {
                // Type 6 keeps only the time spinner in the unit row.
                UiHelper.showViews(setTypeCard, exerciseTimeHeader, defaultUnitLayout, timeSpinner, setsRecycler);
                UiHelper.hideViews(weightRepsHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, distanceSpinner, caloriesSpinner, timeDistanceHeader,
                        exerciseRepsTimeHeader, addSetText, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader,
                        noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("7")) {
                // Type 7 shows the unit row while the distance and calorie spinners hide.
                UiHelper.showViews(setTypeCard, defaultUnitLayout, exerciseRepsTimeHeader, setsRecycler);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader, addSetText, distanceDistanceSpeedSetsHeader,
                        distancePaceSetsHeader, combinationHeader, singleHeader, noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("8")) {
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader, addSetText, defaultUnitLayout, exerciseRepsTimeHeader,
                        setsRecycler, distanceDistanceSpeedSetsHeader,
                        distancePaceSetsHeader, combinationHeader, singleHeader, noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("9")) {

                // Labels come from each row in turn and each pass overwrites the last, so the
                // final row's units win. A row with distance unit "mi", no secondary unit and
                // speed "Slow" gives "Distance (mi)\nSpeed (Fast)" and "Distance (km)\nSpeed
                // (Slow)".
                if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
                        if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null &&
                                !exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
                            priDistanceLabel.setText("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")" + "\nSpeed (Fast)");
                        } else {
                            priDistanceLabel.setText("Distance (km)" + "\nSpeed (Fast)");
                        }

                        StringBuilder priDistLabel = new StringBuilder();

                        if (exerciseLog.getCurrentRecordLogs().get(i).getSecondaryDistanceUnits() != null &&
                                !exerciseLog.getCurrentRecordLogs().get(i).getSecondaryDistanceUnits().equalsIgnoreCase("")) {
                            priDistLabel.append("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getSecondaryDistanceUnits() + ")");
                        } else {
                            priDistLabel.append("Distance (km)");
                        }

                        // The second label's speed line uses the row's speed value, or
                        // "Speed(Fast)" when it is empty.
                        priDistLabel.append((priDistLabel.length() > 0) ?
                                (exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue() != null &&
                                        !exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue().equalsIgnoreCase("")) ?
                                        "\nSpeed (" + exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue() + ")" : "\nSpeed(Fast)" : "Distance (km)" + "\nSpeed (Fast)");

                        secDistanceLabel.setText(priDistLabel.toString());
                    }
                } else {
                    priDistanceLabel.setText("Distance (km) \n" + "Speed (Fast)");
                    secDistanceLabel.setText("Distance (km) \n" + "Speed (Fast)");
                }

                UiHelper.showViews(setTypeCard, distanceDistanceSpeedSetsHeader, setsRecycler);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader,
                        distancePaceSetsHeader, combinationHeader, singleHeader, addSetText, noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("10")) {

                // Same scheme as type 9, with time units and "mins" as the default.
                if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
                        if (exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() != null &&
                                !exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("")) {
                            priDistanceLabel.setText("Time (" + exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() + ")" + "\nSpeed (Fast)");
                        } else {
                            priDistanceLabel.setText("Time (mins)" + "\nSpeed (Fast)");
                        }

                        StringBuilder priDistLabel = new StringBuilder();

                        if (exerciseLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits() != null &&
                                !exerciseLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits().equalsIgnoreCase("")) {
                            priDistLabel.append("Time (" + exerciseLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits() + ")");
                        } else {
                            priDistLabel.append("Time (mins)");
                        }

                        priDistLabel.append((priDistLabel.length() > 0) ?
                                (exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue() != null &&
                                        !exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue().equalsIgnoreCase("")) ?
                                        "\nSpeed (" + exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue() + ")" : "\nSpeed(Fast)" : "Distance (km)" + "\nSpeed (Fast)");

                        secDistanceLabel.setText(priDistLabel.toString());
                    }
                } else {
                    priDistanceLabel.setText("Time (mins) \n" + "Speed (Fast)");
                    secDistanceLabel.setText("Time (mins) \n" + "Speed (Fast)");
                }

                UiHelper.showViews(setTypeCard, distanceDistanceSpeedSetsHeader, setsRecycler);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader,
                        distancePaceSetsHeader, combinationHeader, singleHeader, addSetText, noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("11")) {
                // Type 11 puts a distance label on timeDistanceLabel and a time label on
                // secDistanceLabel, built per row like type 9; with no rows, paceLabel gets the
                // time default instead.
                if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
                        if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null &&
                                !exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
                            timeDistanceLabel.setText("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ") " + "\nSpeed (Fast)");
                        } else {
                            timeDistanceLabel.setText("Distance (km) " + "\nSpeed (Fast)");
                        }

                        StringBuilder timeDisLabel = new StringBuilder();

                        if (exerciseLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits() != null &&
                                !exerciseLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits().equalsIgnoreCase("")) {
                            timeDisLabel.append("Time (" + exerciseLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits() + ")");
                        } else {
                            timeDisLabel.append("Time (mins)");
                        }

                        timeDisLabel.append((timeDisLabel.length() > 0) ?
                                (exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue() != null &&
                                        !exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue().equalsIgnoreCase("")) ?
                                        "\nSpeed (" + exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue() + ")" : "\nSpeed(Fast)" : "Time (mins)" + "\nSpeed (Fast)");

                        secDistanceLabel.setText(timeDisLabel.toString());
                    }
                } else {
                    timeDistanceLabel.setText("Distance (km) \n" + "Speed (Fast)");
                    paceLabel.setText("Time (mins) \n" + "Speed (Fast)");
                }

                UiHelper.showViews(setTypeCard, distancePaceSetsHeader, setsRecycler);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader,
                        distanceDistanceSpeedSetsHeader, combinationHeader, singleHeader, addSetText, noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("12")) {
                // Types 12 and 13 set only the first column of the pace header, from the last
                // row's distance or time unit.
                if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
                        if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null &&
                                !exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
                            timeDistanceLabel.setText("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")");
                        } else {
                            timeDistanceLabel.setText("Distance (km)");
                        }
                    }
                } else {
                    timeDistanceLabel.setText("Distance (km)");
                }

                UiHelper.showViews(setTypeCard, distancePaceSetsHeader, setsRecycler);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader,
                        distanceDistanceSpeedSetsHeader, combinationHeader, singleHeader, addSetText, noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("13")) {
                if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
                        if (exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() != null &&
                                !exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("")) {
                            timeDistanceLabel.setText("Time (" + exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() + ")");
                        } else {
                            timeDistanceLabel.setText("Time (mins)");
                        }
                    }
                } else {
                    timeDistanceLabel.setText("Distance (mins)");
                }

                UiHelper.showViews(setTypeCard, distancePaceSetsHeader, setsRecycler);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader,
                        distanceDistanceSpeedSetsHeader, combinationHeader, singleHeader, addSetText, noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("14")) {
                // Types 14 to 18 share the combination header: the first column is distance or
                // time from the last row, the second is Speed, a time unit, or Pace (mm:ss).
                if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
                        if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null &&
                                !exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
                            distanceTimeLabel.setText("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")");
                        } else {
                            distanceTimeLabel.setText("Distance (km)");
                        }
                    }
                    timePaceLabel.setText("Speed");
                } else {
                    distanceTimeLabel.setText("Distance (km)");
                    timePaceLabel.setText("Speed");
                }

                UiHelper.showViews(setTypeCard, combinationHeader, setsRecycler);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader,
                        distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, singleHeader, addSetText, noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("15")) {
                if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
                        if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null &&
                                !exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
                            distanceTimeLabel.setText("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")");
                        } else {
                            distanceTimeLabel.setText("Distance (km)");
                        }

                        // Type 15 takes both its distance and its time label from each row, the
                        // last row deciding both.
                        if (exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() != null &&
                                !exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("")) {
                            timePaceLabel.setText("Time (" + exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() + ")");
                        } else {
                            timePaceLabel.setText("Time (mins)");
                        }
                    }
                } else {
                    distanceTimeLabel.setText("Distance (km)");
                    timePaceLabel.setText("Time (mins)");
                }

                UiHelper.showViews(setTypeCard, combinationHeader, setsRecycler);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader,
                        distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, singleHeader, addSetText, noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("16")) {
                if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
                        if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null &&
                                !exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
                            distanceTimeLabel.setText("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")");
                        } else {
                            distanceTimeLabel.setText("Distance (km)");
                        }
                    }
                    timePaceLabel.setText("Pace (mm:ss)");
                } else {
                    distanceTimeLabel.setText("Distance (km)");
                    timePaceLabel.setText("Pace (mm:ss)");
                }

                UiHelper.showViews(setTypeCard, combinationHeader, setsRecycler);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader,
                        distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, singleHeader, addSetText, noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("17")) {
                if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
                        if (exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() != null &&
                                !exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("")) {
                            distanceTimeLabel.setText("Time (" + exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() + ")");
                        } else {
                            distanceTimeLabel.setText("Time (mins)");
                        }
                    }
                    timePaceLabel.setText("Pace (mm:ss)");
                } else {
                    distanceTimeLabel.setText("Time (mins)");
                    timePaceLabel.setText("Pace (mm:ss)");
                }

                UiHelper.showViews(setTypeCard, combinationHeader, setsRecycler);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader,
                        distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, singleHeader, addSetText, noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("18")) {
                if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
                        if (exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() != null &&
                                !exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("")) {
                            distanceTimeLabel.setText("Time (" + exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() + ")");
                        } else {
                            distanceTimeLabel.setText("Time (mins)");
                        }
                    }
                    timePaceLabel.setText("Speed");
                } else {
                    distanceTimeLabel.setText("Time (mins)");
                    timePaceLabel.setText("Speed");
                }

                UiHelper.showViews(setTypeCard, combinationHeader, setsRecycler);
                UiHelper.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader, defaultUnitLayout, exerciseRepsTimeHeader,
                        distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, singleHeader, addSetText, noSetFoundText);
            } else if (selectedType.equalsIgnoreCase("19")) {
                // Type 19 uses the single-column header, and onlyRepsSetLabel is also hidden here.
                if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
                    for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
                        if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null &&
                                !exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
                            singleLabel.setText("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")");
                        } else {
                            singleLabel.setText("Distance (km)");
                        }
                    }
                } else {
                    singleLabel.setText("Distance (Km)");
                }

                UiHelper.showViews(setTypeCard, singleHeader, setsRecycler);
                UiHelper.hideViews(onlyRepsSetLabel, defaultUnitLayout, weightRepsHeader, timeDistanceHeader, onlyTimeHeader,
                        exerciseRepsHeader, exerciseTimeHeader, exerciseRepsTimeHeader, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, onlyRepsHeader,
                        addSetText, noSetFoundText);
            } else {
                UiHelper.hideViews(setTypeCard, weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                        exerciseTimeHeader, exerciseRepsTimeHeader, setsRecycler, distanceDistanceSpeedSetsHeader, distancePaceSetsHeader,
                        combinationHeader, singleHeader, noSetFoundText);
            }

            // For the spinner types, picking units here also rebuilds the set list through
            // setupSetList.
            if (selectedType.equalsIgnoreCase("2") || selectedType.equalsIgnoreCase("6") ||
                    selectedType.equalsIgnoreCase("7")) {
                selectUnitSpinners();
            }
        } catch (Exception ex) {
            AppLog.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Selects the time, distance and calorie spinners from the units stored on the logged rows,
     * sets the matching unit name and value fields, then builds the set list. Names, not values,
     * are matched; a null or unknown unit falls back to index 1, the first real unit after the
     * placeholder. Each unit list needs at least two entries, or get(1) throws and the catch skips
     * setupSetList.
     */
    public final void selectUnitSpinners() {
        try {
            if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
                // Every row is applied in turn, so the last row decides; with time names ["Select
                // Time Unit", "mins", "secs"], a row unit "secs" selects position 2 and takes
                // timeUnitValues[2].
                for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
                    if (exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() != null) {
                        if (timeUnitNames.contains(exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit())) {
                            timeUnitName = exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit();
                            int position = timeUnitNames.indexOf(exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit());
                            timeSpinner.setSelection(position);
                            timeUnitValue = timeUnitValues.get(position);
                        } else {
                            timeSpinner.setSelection(1);
                            timeUnitName = timeUnitNames.get(1);
                            timeUnitValue = timeUnitValues.get(1);
                        }
                    } else {
                        timeSpinner.setSelection(1);
                        timeUnitName = timeUnitNames.get(1);
                        timeUnitValue = timeUnitValues.get(1);
                    }

                    if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null) {
                        if (distanceUnitNames.contains(exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit())) {
                            distanceUnitName = exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit();
                            int position = distanceUnitNames.indexOf(exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit());
                            distanceSpinner.setSelection(position);
                            distanceUnitValue = distanceUnitValues.get(position);
                        } else {
                            distanceSpinner.setSelection(1);
                            distanceUnitName = distanceUnitNames.get(1);
                            distanceUnitValue = distanceUnitValues.get(1);
                        }
                    } else {
                        distanceSpinner.setSelection(1);
                        distanceUnitName = distanceUnitNames.get(1);
                        distanceUnitValue = distanceUnitValues.get(1);
                    }

                    if (exerciseLog.getCurrentRecordLogs().get(i).getCaloriesUnit() != null) {
                        if (calorieUnitNames.contains(exerciseLog.getCurrentRecordLogs().get(i).getCaloriesUnit())) {
                            caloriesUnitName = exerciseLog.getCurrentRecordLogs().get(i).getCaloriesUnit();
                            int position = calorieUnitNames.indexOf(exerciseLog.getCurrentRecordLogs().get(i).getCaloriesUnit());
                            caloriesSpinner.setSelection(position);
                            caloriesUnitValue = calorieUnitValues.get(position);
                        } else {
                            caloriesSpinner.setSelection(1);
                            caloriesUnitName = calorieUnitNames.get(1);
                            caloriesUnitValue = calorieUnitValues.get(1);
                        }
                    } else {
                        caloriesSpinner.setSelection(1);
                        caloriesUnitName = calorieUnitNames.get(1);
                        caloriesUnitValue = calorieUnitValues.get(1);
                    }
                }
            } else {
                // With no rows all three spinners default to the first real unit.
                timeSpinner.setSelection(1);
                distanceSpinner.setSelection(1);
                caloriesSpinner.setSelection(1);

                distanceUnitName = distanceUnitNames.get(1);
                distanceUnitValue = distanceUnitValues.get(1);

                timeUnitName = timeUnitNames.get(1);
                timeUnitValue = timeUnitValues.get(1);

                caloriesUnitName = calorieUnitNames.get(1);
                caloriesUnitValue = calorieUnitValues.get(1);
            }
            setupSetList();
        } catch (Exception ex) {
            AppLog.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onRecordLoaded(RecordDO response) {

    }

    @Override
    public void onExerciseLogLoaded(ExercisesLogDO response) {

    }

    /**
     * Handles a loaded exercise log: hides both loaders, stores the log, rebuilds the unit lists
     * and clears loggedRecordId before rendering. A multi-exercise entry, or a single one with set
     * type "0", gets the one-tap toggle; any other single exercise gets the full set section
     * through setupViews.
     */
    @Subscribe
    public void successResponse(ExercisesLogDO response) {
        try {
            UiHelper.hideViews(loader);
            UiHelper.hideLoader(this);

            exerciseLog = response;
            populateUnits();
            loggedRecordId = "";

            if (!isSingleExercise) {
                UiHelper.hideViews(setTypeCard);
                UiHelper.showViews(multiExerciseLogLayout);

                // Logged state comes from the first row's record id, which must be non-null:
                // non-empty turns the icon green and keeps the id for deletion, otherwise the icon
                // is gray and a tap saves.
                if (exerciseLog.getCurrentRecordLogs().size() > 0 && !exerciseLog.getCurrentRecordLogs().get(0).getRecordId().equals("")) {
                    multiExerciseLogText.setText("This exercise has been logged");
                    multiExerciseLogButton.setColorFilter(ContextCompat.getColor(AutoPlayExerciseScreenActivity.this, R.color.appGreen));
                    loggedRecordId = exerciseLog.getCurrentRecordLogs().get(0).getRecordId();
                } else {
                    multiExerciseLogText.setText("Click here to log exercise");
                    multiExerciseLogButton.setColorFilter(ContextCompat.getColor(AutoPlayExerciseScreenActivity.this, R.color.gray));
                }
            } else {
                if (setType != null && setType.equalsIgnoreCase("0")) {
                    UiHelper.hideViews(setTypeCard);
                    UiHelper.showViews(multiExerciseLogLayout);
                    if (exerciseLog.getCurrentRecordLogs().size() > 0 && !exerciseLog.getCurrentRecordLogs().get(0).getRecordId().equals("")) {
                        multiExerciseLogText.setText("This exercise has been logged");
                        multiExerciseLogButton.setColorFilter(ContextCompat.getColor(AutoPlayExerciseScreenActivity.this, R.color.appGreen));
                        loggedRecordId = exerciseLog.getCurrentRecordLogs().get(0).getRecordId();
                    } else {
                        multiExerciseLogText.setText("Click here to log exercise");
                        multiExerciseLogButton.setColorFilter(ContextCompat.getColor(AutoPlayExerciseScreenActivity.this, R.color.gray));
                    }
                } else {
                    UiHelper.hideViews(multiExerciseLogLayout);
                    // An empty set type is taken from the first row that has one, with rows before
                    // it setting "1" on the way. Rows ["", "4"] give "4", rows ["", ""] give "1",
                    // and no rows give "1", Weight & Reps.
                    if (setType == null || setType.equalsIgnoreCase("")) {
                        if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
                            for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
                                if (exerciseLog.getCurrentRecordLogs().get(i).getSetType() != null &&
                                        !exerciseLog.getCurrentRecordLogs().get(i).getSetType().equalsIgnoreCase("")) {
                                    setType = exerciseLog.getCurrentRecordLogs().get(i).getSetType();
                                    break;
                                } else {
                                    setType = "1";// default set type Weight & Reps
                                }
                            }
                        } else {
                            setType = "1"; // default set type Weight & Reps
                        }
                    }
                    setupViews();
                }
            }
        } catch (Exception ex) {
            AppLog.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Rebuilds all unit lists from the log: each starts with a placeholder at index 0 with value
     * "", then the log's units in order, names and values at matching indexes. The three spinners
     * get fresh adapters over the name lists, poundage units only go to the set adapter, and
     * speedNames is a fixed list. Two time units, for example, give a time list of three entries.
     */
    public final void populateUnits() {
        // Clearing first keeps a reload from appending the units a second time.
        poundageUnitNames.clear();
        poundageUnitValues.clear();
        timeUnitNames.clear();
        timeUnitValues.clear();
        distanceUnitNames.clear();
        distanceUnitValues.clear();
        calorieUnitNames.clear();
        calorieUnitValues.clear();
        speedNames.clear();

        poundageUnitNames.add("Select");
        poundageUnitValues.add("");

        for (int i = 0; i < exerciseLog.getPoundageUnits().size(); i++) {
            if (exerciseLog.getPoundageUnits().size() != 0) {
                poundageUnitNames.add(String.valueOf(exerciseLog.getPoundageUnits().get(i).getUnitName()));
                poundageUnitValues.add(String.valueOf(exerciseLog.getPoundageUnits().get(i).getUnitValue()));
            }
        }

        timeUnitNames.add("Select Time Unit");
        timeUnitValues.add("");

        for (int i = 0; i < exerciseLog.getTimeUnits().size(); i++) {
            if (exerciseLog.getTimeUnits().size() != 0) {
                timeUnitNames.add(String.valueOf(exerciseLog.getTimeUnits().get(i).getUnitName()));
                timeUnitValues.add(String.valueOf(exerciseLog.getTimeUnits().get(i).getUnitValue()));
            }
        }

        ArrayAdapter<String> timeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                timeUnitNames);
        timeSpinner.setAdapter(timeAdapter);

        distanceUnitNames.add("Select Distance Unit");
        distanceUnitValues.add("");

        for (int i = 0; i < exerciseLog.getDistanceUnits().size(); i++) {
            if (exerciseLog.getDistanceUnits().size() != 0) {
                distanceUnitNames.add(String.valueOf(exerciseLog.getDistanceUnits().get(i).getUnitName()));
                distanceUnitValues.add(String.valueOf(exerciseLog.getDistanceUnits().get(i).getUnitValue()));
            }
        }

        ArrayAdapter<String> distanceAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                distanceUnitNames);
        distanceSpinner.setAdapter(distanceAdapter);

        calorieUnitNames.add("Select Calories Unit");
        calorieUnitValues.add("");

        for (int i = 0; i < exerciseLog.getCaloriesUnits().size(); i++) {
            if (exerciseLog.getCaloriesUnits().size() != 0) {
                calorieUnitNames.add(String.valueOf(exerciseLog.getCaloriesUnits().get(i).getUnitName()));
                calorieUnitValues.add(String.valueOf(exerciseLog.getCaloriesUnits().get(i).getUnitValue()));
            }
        }

        ArrayAdapter<String> caloriesAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                calorieUnitNames);
        caloriesSpinner.setAdapter(caloriesAdapter);

        // Speed choices are fixed here and are not taken from the log.
        speedNames.add("Select Speed");
        speedNames.add("Fast");
        speedNames.add("Slow");
        speedNames.add("Walk");
        speedNames.add("Rest");
        speedNames.add("Easy");
    }

    /**
     * Makes the ExoPlayer view fill the screen: close icon, immersive-sticky hiding of the status
     * and navigation bars, hidden action bar, landscape orientation and match-parent size. The
     * layout params cast holds only while playerView's parent is a RelativeLayout.
     */
    public final void enterFullscreen() {
        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_close));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        playerView.setLayoutParams(layoutParams);
        isFullscreen = true;
    }

    /**
     * Undoes enterFullscreen: open icon, bars shown again, action bar back, portrait orientation
     * and a fixed player height.
     */
    public final void exitFullscreen() {
        fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_open));
        // Zero clears every system UI flag that enterFullscreen set.
        getWindow().getDecorView().setSystemUiVisibility(0);
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 200dp high player
        layoutParams.height = (int) (getApplicationContext().getResources().getDisplayMetrics().density * 200.0F);
        // The height is 200 times the display density in pixels, so 550 px at density 2.75;
        // setting the params again applies it.
        playerView.setLayoutParams(layoutParams);
        isFullscreen = false;
    }

    @Override
    public void onError(String errorResponse) {

    }

    /**
     * Handles a save or delete result: hides both loaders, clears isLoaded so loadWorkoutLogs
     * keeps the inline spinner hidden while a log is shown, and reloads the logs, which then
     * re-render through successResponse(ExercisesLogDO).
     */
    @Subscribe
    public void successResponse(BaseResponseDO response) {
        try {
            UiHelper.hideViews(loader);
            UiHelper.hideLoader(this);
            isLoaded = false;

            loadWorkoutLogs();
        } catch (Exception ex) {
            AppLog.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onLogUpdated(BaseResponseDO response) {

    }

    /**
     * The exercise video player: shows the buffering spinner, moves to the next exercise when a video
     * ends, and after the last one says the workout is complete (AutoPlayResetListener).
     */
    public class ResetDialog implements Player.Listener {
        public final AutoPlayExerciseScreenActivity activity;

        public ResetDialog(AutoPlayExerciseScreenActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {

        }

        @Override
        public void onTracksChanged(Tracks tracks) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        /**
         * Uses the two-argument state callback: buffering shows the progress bar, and any state
         * other than buffering or ended hides it.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playbackState == Player.STATE_BUFFERING) {
                bufferView.animate();
                bufferView.setVisibility(View.VISIBLE);
            } else if (playbackState == Player.STATE_ENDED) {
                // move on to the next exercise, or report completion after the last one
                if (currentIndex == exerciseList.size()) {
                    // With 3 exercises, ending exercise 2 steps to 3, while ending exercise 3
                    // shows the completion alert, whose listener is given this ResetDialog.
                    UiHelper.showAlert(AutoPlayExerciseScreenActivity.this, "Your workout has been completed", "Alert", "Ok", "",
                            new AutoPlayResetListener(this), true, false);
                } else {
                    currentIndex += 1;
                    showExercise(currentIndex);
                }
            } else {
                bufferView.clearAnimation();
                bufferView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlayerError(PlaybackException error) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }
    }

    /**
     * The set rows save and delete through this. Without a check-in, a save asks to start the
     * workout first (AutoPlayDialogListener) and is finished once the check-in arrives.
     */
    public class ExitConfirmDialog implements RecordRepository {
        public final AutoPlayExerciseScreenActivity activity;

        public ExitConfirmDialog(AutoPlayExerciseScreenActivity activity) {
            this.activity = activity;
        }

        /**
         * Checks a row before saving: type 2 needs a time unit from the row, a distance unit
         * chosen in the activity's spinner (distanceUnitValue, not an argument) and a calorie unit
         * when calories are given; types 6 and 7 need a time unit. A failed check shows a message
         * and saves nothing.
         */
        @Override
        public void saveSetLog(Context ctx, int position, String weightVal, String recordNumber, String recordID, String repsUnit,
                                 String setNumber, String weightUnit, String caloriesAmount, String repsVal, String exerciseTitle,
                                 String timeUnit, String timeValue, String distanceText, String distanceUnit, String distanceValue,
                                 String calorieValue, String calorieUnit, String secondaryDistanceUnit, String secondaryTimeValue,
                                 String secondaryDistanceValue, String speedValue, String speedUnit, String speedText,
                                 String secondaryTimeUnit, String notes, String exerciseNotes) {
            if (selectedSetType.equalsIgnoreCase("2")) {
                if (timeUnit.equalsIgnoreCase("")) {
                    UiHelper.showMessage(AutoPlayExerciseScreenActivity.this, "Select valid time Unit");
                    return;
                }
                if (distanceUnitValue.equalsIgnoreCase("")) {
                    UiHelper.showMessage(AutoPlayExerciseScreenActivity.this, "Select valid distance Unit");
                    return;
                }
                if (!calorieValue.equalsIgnoreCase("")) {
                    if (calorieUnit.equalsIgnoreCase("")) {
                        UiHelper.showMessage(AutoPlayExerciseScreenActivity.this, "Select valid calorie Unit");
                        return;
                    }
                }
            } else if (selectedSetType.equalsIgnoreCase("6") || selectedSetType.equalsIgnoreCase("7")) {
                if (timeUnit.equalsIgnoreCase("")) {
                    UiHelper.showColoredMessage(AutoPlayExerciseScreenActivity.this, "Select valid time Unit", 0, ctx.getResources().getColor(R.color.closeColor));
                    return;
                }
            }

            // The row's values are copied into fields because saveSet, and a later
            // save after check-in, read them from here and not from arguments, taken by
            // position as ExerciseLogActivity's handler takes them.
            AutoPlayExerciseScreenActivity.this.weightValue = repsUnit;
            AutoPlayExerciseScreenActivity.this.weightUnit = caloriesAmount;
            AutoPlayExerciseScreenActivity.this.repsUnit = "";
            AutoPlayExerciseScreenActivity.this.repsValue = weightUnit;
            AutoPlayExerciseScreenActivity.this.exerciseName = secondaryDistanceUnit;

            AutoPlayExerciseScreenActivity.this.caloriesAmount = distanceValue;
            AutoPlayExerciseScreenActivity.this.timeUnit = timeUnit;
            AutoPlayExerciseScreenActivity.this.timeValue = repsVal;
            AutoPlayExerciseScreenActivity.this.distanceValue = timeValue;
            AutoPlayExerciseScreenActivity.this.distanceUnit = distanceUnit;
            AutoPlayExerciseScreenActivity.this.calorieUnit = calorieUnit;
            AutoPlayExerciseScreenActivity.this.secondaryDistanceUnit = secondaryDistanceUnit;

            AutoPlayExerciseScreenActivity.this.secondaryDistanceUnit = secondaryDistanceUnit;
            AutoPlayExerciseScreenActivity.this.secondaryTimeValue = secondaryTimeValue;
            AutoPlayExerciseScreenActivity.this.speedValue = speedValue;
            AutoPlayExerciseScreenActivity.this.speedUnit = speedUnit;
            AutoPlayExerciseScreenActivity.this.secondaryTimeUnit = secondaryTimeUnit;
            AutoPlayExerciseScreenActivity.this.notes = notes;
            AutoPlayExerciseScreenActivity.this.exerciseNotes = exerciseNotes;
            // Keeping the record id lets the check-in path resend this row with the same id.
            AutoPlayExerciseScreenActivity.this.pendingSetValue = recordID;

            // Checked in: save at once. Otherwise the start-workout prompt's listener takes over,
            // and onSuccessEvent sends the save once the check-in arrives.
            if (checkInId != null && !checkInId.equalsIgnoreCase("")) {
                saveSet(recordID);
            } else {
                UiHelper.showAlert(AutoPlayExerciseScreenActivity.this, getResources().getString(R.string.lbl_want_to_start_workout),
                        "Alert", "Yes", "No", new AutoPlayDialogListener(this), true, false);
            }
        }

        @Override
        public void deleteSetLog(Context ctx, String recordId, int position) {
            // Deletion needs no check-in test and goes straight to deleteSet, which shows the
            // loader.
            deleteSet(AutoPlayExerciseScreenActivity.this, recordId);
        }
    }

    /**
     * One tick of the elapsed-time clock: the times it was started with are read by
     * ElapsedTimeUpdater on the UI thread.
     */
    public class ElapsedTimeTask implements Runnable {
        public final AutoPlayExerciseScreenActivity activity;
        public final SimpleDateFormat dateFormat;
        /**
         * startTime holds the time the timer was started and endTime the last sync time, in the
         * order startElapsedTimer passes them.
         */
        public final String startTime, endTime;

        public ElapsedTimeTask(AutoPlayExerciseScreenActivity activity, SimpleDateFormat dateFormat, String startTime, String endTime) {
            this.activity = activity;
            this.dateFormat = dateFormat;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public void run() {
            try {
                // The Handler was created on the main thread, so run already executes there and
                // runOnUiThread runs the updater at once.
                runOnUiThread(new ElapsedTimeUpdater(this));
            } catch (Exception e) {
                AppLog.logWarning(e.getLocalizedMessage());
            }
        }
    }
}
