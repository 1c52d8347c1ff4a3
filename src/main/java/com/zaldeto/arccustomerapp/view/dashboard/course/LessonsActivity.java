/*
 * Fetches a course's lessons from the server, lists them by section, and plays lesson videos one
 * after another in either an embedded YouTube player or an ExoPlayer view. onCreate binds and
 * hides the views, reads the course id from the intent and starts the request. The result arrives
 * in onLessonsLoaded, which fills the header and the section list and then calls
 * playCurrentLesson. A sectionIndex/lessonIndex cursor is shared between playCurrentLesson and the
 * end-of-video listeners of both players: each listener advances lessonIndex and calls
 * playCurrentLesson again, so playback moves through the course until a lesson halts it or the
 * sections run out. Pause, back and destroy act only on the ExoPlayer attached to videoView.
 */
package com.zaldeto.arccustomerapp.view.dashboard.course;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.course.BuyCourseDO;
import com.zaldeto.arccustomerapp.model.course.CourseDetailsDO;
import com.zaldeto.arccustomerapp.model.course.CourseLessionsDO;
import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ydl.nutrivibes.R;

import app.course.callback.CourseLessonsCallback;
import app.course.callback.CourseService;
import app.ui.program.LessonActionListener;
import app.ui.program.course.SectionListAdapter;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Of the CourseListener callbacks, only onLessonsLoaded does any work here; the other five have
 * empty bodies.
 */
public class LessonsActivity extends AppCompatActivity implements View.OnClickListener, CourseService.CourseListener {
    public LinearLayout mainContainer;
    public NestedScrollView scrollView;
    public RelativeLayout backButtonLayout;
    public ImageButton backButton;
    public ImageView courseImage;
    public RelativeLayout videoLayout;
    public PlayerView videoView;
    public ProgressBar bufferProgress;
    public ImageView fullscreenButton;
    /**
     * The most recently built ExoPlayer. playExoPlayerVideo releases it before building the next
     * one, while the lifecycle methods reach it through videoView.getPlayer(), which holds the
     * same instance once setPlayer has run.
     */
    public SimpleExoPlayer player;
    public TextView courseNameText, durationText, noDataText;
    public ImageView courseInfoImage;
    public View divider;
    public YouTubePlayerView youTubePlayerView;

    public RecyclerView lessonsRecycler;

    public SectionListAdapter lessonsAdapter;

    /**
     * Null until onLessonsLoaded runs. playCurrentLesson and the info-image click both read it,
     * and the info image stays hidden until that callback shows it.
     */
    public CourseLessionsDO courseLessons;
    /**
     * Stays "" unless the intent carries a non-empty "courseId" extra. It is sent as it stands in
     * the lessons request and is the fallback id for the details screen.
     */
    public String courseId = "";

    /**
     * While false, onLessonsLoaded starts playback from the current cursor each time it runs.
     */
    public boolean lessonsStarted = false;
    /**
     * Cursor into courseLessons: sectionIndex picks the section and lessonIndex the lesson inside
     * it. Both start at 0, so playback begins with the first lesson of the first section.
     */
    public int sectionIndex = 0, lessonIndex = 0;
    /**
     * Set once the library reports the player ready. playYouTubeVideo uses the player handed to
     * its own callback instead of this field.
     */
    public YouTubePlayer youTubePlayer;
    /**
     * The single ENDED listener currently registered on the YouTube view, kept so that it can be
     * removed before a replacement is added.
     */
    private AbstractYouTubePlayerListener youTubeEndListener;
    /**
     * Fullscreen state of the ExoPlayer view only. It starts false, matching the portrait layout
     * at a fixed height.
     */
    public boolean fullscreen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set before the content view, so the window's content is kept out of
        // screenshots and screen recordings from the first frame.
        if (AppApplication.isScreenshotRestricted) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_lessons);
        // Any exception during setup is logged, and the remaining steps are skipped. For example,
        // if a view lookup fails, loadLessons and the fullscreen listeners are never wired.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButtonLayout = findViewById(R.id.backBtnLayout);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(R.id.scrollView);
            courseImage = findViewById(R.id.courseImg);
            videoLayout = findViewById(R.id.videoLayout);
            videoView = findViewById(R.id.videoView);
            bufferProgress = findViewById(R.id.bufferView);
            youTubePlayerView = findViewById(R.id.youtube_player_view);
            // The callback can fire after onCreate returns, so youTubePlayer may still be null
            // while the rest of setup runs.
            youTubePlayerView.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                @Override
                public void onYouTubePlayer(@NonNull YouTubePlayer youTubePlayer) {
                    LessonsActivity.this.youTubePlayer = youTubePlayer;
                }
            });
            // Registering the view as a lifecycle observer makes the YouTube view follow this
            // activity's lifecycle, so the pause and destroy overrides below need not handle it.
            getLifecycle().addObserver(youTubePlayerView);
            courseNameText = findViewById(R.id.txtCourseName);
            courseInfoImage = findViewById(R.id.courseInfoImg);
            durationText = findViewById(R.id.txtDuration);
            divider = findViewById(R.id.div);
            lessonsRecycler = findViewById(R.id.lessionRV);
            noDataText = findViewById(R.id.txtNoData);

            backButton.setOnClickListener(this);
            courseInfoImage.setOnClickListener(this);

            UiHelper.applyBoldFont(this, courseNameText);
            UiHelper.applyRegularFont(this, durationText, noDataText);

            // Every content view starts hidden. onLessonsLoaded and the play methods reveal only
            // the parts the loaded data calls for.
            UiHelper.hideViews(courseInfoImage, courseImage, videoLayout, noDataText, youTubePlayerView, courseNameText, durationText, divider, lessonsRecycler);

            if (getIntent().getStringExtra("courseId") != null && !getIntent().getStringExtra("courseId").equalsIgnoreCase(""))
                courseId = getIntent().getStringExtra("courseId");

            // The request is started before the fullscreen handlers are attached, and its result
            // is delivered later through onLessonsLoaded.
            loadLessons();

            // The icon is looked up inside the PlayerView's own controller layout, not the
            // activity layout, so it must exist there for the listener below to attach.
            fullscreenButton = videoView.findViewById(R.id.exo_fullscreen_icon);

            fullscreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fullscreen) {
                        fullscreenButton.setImageDrawable(ContextCompat.getDrawable(LessonsActivity.this, R.drawable.ic_fullscreen_open));
                        getWindow().getDecorView().setSystemUiVisibility(0);
                        if (getSupportActionBar() != null) getSupportActionBar().show();
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        // Converts 200 dp to pixels. For example, a density of 3.0 gives 600 px;
                        // the int cast drops any fraction, so 2.625 gives 525 px.
                        params.height = (int) (200 * LessonsActivity.this.getApplicationContext().getResources().getDisplayMetrics().density);
                        videoView.setLayoutParams(params);
                        fullscreen = false;
                    } else {
                        fullscreenButton.setImageDrawable(ContextCompat.getDrawable(LessonsActivity.this, R.drawable.ic_fullscreen_close));
                        // Hides the status and navigation bars. IMMERSIVE_STICKY lets a swipe
                        // bring the bars back for a moment without leaving this mode.
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                        if (getSupportActionBar() != null) getSupportActionBar().hide();
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        videoView.setLayoutParams(params);
                        fullscreen = true;
                    }
                }
            });

            youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerEnterFullScreen() {
                    // FLAG_FULLSCREEN hides the status bar while the YouTube view is fullscreen.
                    // The exit handler clears it again.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    // Match-parent height while the library is in fullscreen, and wrap-content
                    // again on exit. Orientation is switched before the library call in both
                    // directions.
                    youTubePlayerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    youTubePlayerView.enterFullScreen();
                }

                @Override
                public void onYouTubePlayerExitFullScreen() {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    youTubePlayerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    youTubePlayerView.exitFullScreen();
                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows a wait dialog and sends the lessons request. The service's listener is set to this
     * activity before the call is queued, and CourseLessonsCallback receives that service.
     * onLessonsLoaded dismisses the dialog shown here.
     */
    public final void loadLessons() {
        UiHelper.showWaitProgress(this);
        CourseService courseService = new CourseService(this);
        courseService.listener = this;
        // The user id is read from preferences and falls back to "0" when none is stored. It is
        // passed with the current base URL, the form content type, the course id and an empty last
        // argument.
        CourseService.courseApi.courseLessions(AppConstants.currentUrl, "application/x-www-form-urlencoded", AppPreferences.getInstance().getString(AppPreferences.userId, "0"), courseId, "")
                .enqueue(new CourseLessonsCallback(courseService));
    }

    @Override
    public void onCourseListLoaded(CourseListDO courseListDO) {

    }

    @Override
    public void onLessonsLoaded(CourseLessionsDO courseLessionsDO) {
        // The dialog is dismissed before any other step, so it does not stay on screen if a later
        // step throws.
        UiHelper.dismissProgress(this);
        try {
            this.courseLessons = courseLessionsDO;

            // The divider and the info icon are shown whatever course fields are present. Showing
            // the icon here is what makes the click handler able to read courseLessons.
            UiHelper.showViews(divider, courseInfoImage);

            if (courseLessons.getCourseName() != null && !courseLessons.getCourseName().equalsIgnoreCase("")) {
                UiHelper.showViews(courseNameText);
                courseNameText.setText(courseLessons.getCourseName());
            } else UiHelper.hideViews(courseNameText);

            // The duration line needs both a value and a unit. For example, "6" and "weeks"
            // produce "Duration : 6 weeks", and a missing unit hides the whole line.
            if (courseLessons.getDuration() != null && !courseLessons.getDuration().equalsIgnoreCase("") && courseLessons.getDurationUnit() != null && !courseLessons.getDurationUnit().equalsIgnoreCase("")) {
                UiHelper.showViews(durationText);
                durationText.setText("Duration : " + courseLessons.getDuration() + " " + courseLessons.getDurationUnit());
            } else UiHelper.hideViews(durationText);

            if (courseLessons.getSectionList() != null && courseLessons.getSectionList().size() > 0) {
                UiHelper.showViews(lessonsRecycler);

                // The listener holds this screen, so a tapped lesson plays here.
                lessonsAdapter = new SectionListAdapter(LessonsActivity.this, courseLessons.getSectionList(), new LessonsActivityListener(LessonsActivity.this));
                // Orientation 1 is vertical and the list is not reversed. With nested scrolling
                // off, the outer NestedScrollView does all the scrolling.
                lessonsRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
                lessonsRecycler.setNestedScrollingEnabled(false);
                lessonsRecycler.setHasFixedSize(true);
                lessonsRecycler.setAdapter(lessonsAdapter);
            } else {
                UiHelper.showViews(lessonsRecycler);
            }

            // Playback starts only after the list is built, from wherever the cursor currently
            // points.
            if (!lessonsStarted) {
                playCurrentLesson();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCourseDetails(CourseDetailsDO courseDetailsDO) {

    }

    @Override
    public void onPaymentStatus(PaymentStatusDO paymentStatusDO) {

    }

    @Override
    public void onBuyCourse(BuyCourseDO buyCourseDO) {

    }

    @Override
    public void onError(String t) {

    }

    /**
     * Hides every media view and stops the attached ExoPlayer, then sorts the lesson at the
     * cursor. YouTube links go to playYouTubeVideo, and web URLs ending in .mp4 or .mov go to
     * playExoPlayerVideo. A lesson with a non-empty PDF stops the walk. Anything else is skipped
     * by recursing with the next lesson. Once sectionIndex reaches the number of sections, nothing
     * plays. Recursion depth grows with each skipped lesson and each finished section in a row.
     */
    public final void playCurrentLesson() {
        try {
            UiHelper.hideViews(courseImage, videoLayout, youTubePlayerView);
            if (videoView.getPlayer() != null) ((SimpleExoPlayer) videoView.getPlayer()).stop();
            if (sectionIndex < courseLessons.getSectionList().size()) {
                if (lessonIndex < courseLessons.getSectionList().get(sectionIndex).getLessons().size()) {
                    if (courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink().trim().equalsIgnoreCase("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+")) {
                        String videoLink = courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink();
                        playYouTubeVideo(videoLink);
                    } else if (courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink().trim().matches("^((?:https?:)?\\/\\/)?((?:www|m)\\.)?((?:youtube\\.com|youtu.be))(\\/(?:[\\w\\-]+\\?v=|embed\\/|v\\/)?)([\\w\\-]+)(\\S+)?$")) {
                        String videoLink = courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink();
                        playYouTubeVideo(videoLink);
                    } else if (Patterns.WEB_URL.matcher(courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink().trim()).matches()) {
                        // The suffix runs from the last "." to the end of the link and is compared
                        // ignoring case. For example, "…/Lesson1.MP4" yields ".MP4" and plays,
                        // while "…/clip.mp4?t=1" yields ".mp4?t=1" and does not. A web URL with
                        // any other suffix plays nothing and does not advance.
                        if (courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink().substring(courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink().lastIndexOf(".")).equalsIgnoreCase(".mp4") || courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink().substring(courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink().lastIndexOf(".")).equalsIgnoreCase(".mov")) {
                            playExoPlayerVideo(courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsVideoLink());
                        }
                    } else if (courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsPdf() != null && !courseLessons.getSectionList().get(sectionIndex).getLessons().get(lessonIndex).getLessonsPdf().equalsIgnoreCase("")) {
                        // a lesson with a PDF stops the automatic playback sequence
                    } else {
                        // This lesson has no playable link and no PDF, so it is skipped.
                        lessonIndex++;
                        playCurrentLesson();
                    }
                } else {
                    // Past the last lesson of a section, the walk moves to the first lesson of the
                    // next section. For example, with sections of 2 and 1 lessons, the cursor goes
                    // from (0,2) to (1,0), and from (1,1) to (2,0), where the check on
                    // sectionIndex ends it.
                    sectionIndex++;
                    lessonIndex = 0;
                    playCurrentLesson();
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Extracts the video id through UiHelper, then loads it from 0 seconds once the player is
     * ready. The view is revealed only for a non-empty id, but loadVideo is still called. The
     * ENDED listener is swapped each time so that the end of this video advances the shared
     * cursor.
     */
    public final void playYouTubeVideo(String videoUrl) {
        try {
            String videoId = UiHelper.extractYoutubeId(videoUrl.trim());
            youTubePlayerView.getYouTubePlayerWhenReady(
                    new YouTubePlayerCallback() {
                        @Override
                        public void onYouTubePlayer(@NonNull YouTubePlayer youTubePlayer) {
                            if (videoId != null && !videoId.equalsIgnoreCase("")) {
                                UiHelper.showViews(youTubePlayerView);
                            }
                            youTubePlayer.loadVideo(videoId, 0);
                        }
                    }
            );

            // The previous end listener is removed before a new one is added, so one ENDED event
            // runs the advance logic once.
            if (youTubeEndListener != null) youTubePlayerView.removeYouTubePlayerListener(youTubeEndListener);
            youTubeEndListener = new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                }

                @Override
                public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                }

                @Override
                public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {

                }

                // Of the overridden callbacks, only this one acts. ENDED advances lessonIndex
                // within the current section, and playCurrentLesson moves on to the next section
                // when the index runs past the end.
                @Override
                public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                    super.onStateChange(youTubePlayer, state);
                    if (state == PlayerConstants.PlayerState.ENDED) {
                        lessonIndex++;
                        playCurrentLesson();
                    }
                }
            };
            youTubePlayerView.addYouTubePlayerListener(youTubeEndListener);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Reveals the ExoPlayer views and builds a player with custom buffering. The player is
     * attached to the view and set to play as soon as it is ready. A progressive source is
     * prepared for the single-file URL. The listener shows a spinner while buffering and advances
     * the cursor when playback ends.
     */
    public final void playExoPlayerVideo(String videoUrl) {
        try {
            UiHelper.showViews(videoView, videoLayout);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            // The allocator trims memory on reset and hands out 65536-byte chunks. The buffer
            // durations are min 32768 ms, max 65536 ms, 500 ms before playback starts and 1000 ms
            // after a rebuffer. A target size of -1 lets the control derive its byte target from
            // the selected tracks.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(new DefaultAllocator(true, 65536)).setBufferDurationsMs(32768, 65536, 500, 1000).setTargetBufferBytes(-1).setPrioritizeTimeOverSizeThresholds(false).build();
            // Each call builds a new player and assigns it to the field. The earlier player is
            // released here before it is replaced.
            if (player != null) player.release();
            player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setLoadControl(loadControl).build();

            videoView.setPlayer(player);
            // Because play-when-ready is set before prepare, playback begins as soon as enough is
            // buffered, with no separate play call.
            player.setPlayWhenReady(true);

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "VideoPlayer"));
            Uri videoURI = Uri.parse(videoUrl);
            DefaultExtractorsFactory extractorFactory = new DefaultExtractorsFactory();
            // The media source is built from the parsed URI. The 1048576 argument is passed as it
            // stands.
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(videoURI));
            player.prepare(videoSource);

            // Only onPlayerStateChanged does work; the other overrides have empty bodies.
            player.addListener(new Player.Listener() {
                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {

                }

                @Override
                public void onTracksChanged(Tracks trackGroups) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // 2: buffering, 4: ended
                    if (playbackState == 2) {
                        bufferProgress.animate();
                        bufferProgress.setVisibility(View.VISIBLE);
                    } else if (playbackState == 4) {
                        // When the video ends, the cursor advances and the next lesson starts. If
                        // that lesson is also an mp4 or mov file, playExoPlayerVideo releases this
                        // player before building its replacement.
                        lessonIndex++;
                        playCurrentLesson();
                    } else {
                        // Any other state, such as idle or ready, hides the spinner.
                        bufferProgress.clearAnimation();
                        bufferProgress.setVisibility(View.GONE);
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
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs through the dispatcher first. After that, the ExoPlayer is
        // paused so its audio does not continue while the screen closes.
        getOnBackPressedDispatcher().onBackPressed();
        if (videoView.getPlayer() != null) ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // videoView is read after super.onDestroy, and only the attached player is released.
        if (videoView.getPlayer() != null) ((SimpleExoPlayer) videoView.getPlayer()).release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the ExoPlayer is paused here. The YouTube view follows the lifecycle through the
        // observer added in onCreate.
        if (videoView.getPlayer() != null) ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. The info icon opens the course details screen, preferring the
        // course id from the server response over the one taken from the intent.
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.courseInfoImg:
                Intent intent = new Intent(LessonsActivity.this, CourseDetailsActivity.class);
                intent.putExtra("courseId", courseLessons.getCourseId() != null ? courseLessons.getCourseId() : courseId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Hands the lesson list this screen, so a tapped lesson (LessonSelectListener) plays here.
     */
    public class LessonsActivityListener implements LessonActionListener {
        public final LessonsActivity activity;

        public LessonsActivityListener(LessonsActivity activity) {
            this.activity = activity;
        }
    }
}
