/*
 * Runs the app's start-up screen. It reads resource flags, shows either a looping intro video or a
 * banner image, and then decides which screen opens next. With no current URL it opens the
 * fitness-center listing, and if the walkthrough isn't done it opens the walkthrough. Otherwise it
 * waits 4 seconds before openNextScreen picks the home page or sign-in. When AppConstants.weight
 * is empty it also fetches fitness-center info, and the flags waitingForFcInfo and
 * splashDelayElapsed let whichever finishes second, the timer or the EventBus success event, do
 * the navigation.
 */
package com.zaldeto.arccustomerapp.view.starter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import app.fitness.callback.FitnessCenterService;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import app.util.UiHelper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SplashScreen extends AppCompatActivity {
    public LinearLayout mainContainer;
    public TextView fcNameText;
    public PlayerView videoPlayerView;
    public ImageView gymBannerImage;
    /**
     * Set just before the info request and cleared by the first accepted onSuccessEvent; while it
     * is true, the timer shows a progress indicator instead of navigating.
     */
    public boolean waitingForFcInfo = false;
    /**
     * Set by the 4-second runnable so that onSuccessEvent navigates at once if the info arrives
     * after the delay.
     */
    public boolean splashDelayElapsed = false;
    /**
     * Built with no Looper argument, so it posts to the thread that creates the activity;
     * onDestroy removes every pending runnable so navigation can't fire after the screen is gone.
     */
    private final Handler splashHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views pick it up.
        setTheme(R.style.AppTheme);
        // These flags let the layout draw behind the status and navigation bars.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        // A failure anywhere in this setup is only logged by the outer catch, and whatever steps
        // were left are skipped, including the navigation.
        try {
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            fcNameText = (TextView) findViewById(R.id.fcName);
            gymBannerImage = (ImageView) findViewById(R.id.gymBannerImg);
            videoPlayerView = (PlayerView) findViewById(R.id.videoView);

            /**
             *  Building Universal App
             */
            AppApplication.isUniversalApp = getApplicationContext().getResources().getString(R.string.IS_UNIVERSAL_APP).equalsIgnoreCase("1");
            // With sliders switched off ("0"), the walkthrough is marked done, so the check
            // further down skips the walkthrough screen.
            if (getResources().getString(R.string.SHOW_SLIDER_IMAGE).equalsIgnoreCase("0")) {
                AppPreferences.getInstance().putBoolean(AppPreferences.isWalkThruDone, true);
            }
            // Video and banner are exclusive: "1" starts the player and shows the video view, and
            // any other value shows the banner instead.
            if (getString(R.string.IS_INTRO_VID_AVAILABLE).equals("1")) {
                initVideoPlayer();
                UiHelper.showView(videoPlayerView);
                UiHelper.hideView(gymBannerImage);
            } else {
                UiHelper.hideView(videoPlayerView);
                UiHelper.showView(gymBannerImage);
            }
            try {
                AppLog.logError("In spalsh screen" + AppPreferences.getInstance().getString(AppPreferences.userId, ""));

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
            try {


                // An empty stored userId forces isUserLoggedIn to false; openNextScreen uses the
                // same empty-userId test to choose sign-in.
                if (AppPreferences.getInstance().getString(AppPreferences.userId, "").equals("")) {
                    AppLog.logError("Is user id in is empty");
                    AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, false);
                }
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
            // This can hide the banner even after the branch above showed it.
            if (getResources().getString(R.string.SPLASH_SCREEN_IMG).equalsIgnoreCase("1")) {
                UiHelper.hideView(gymBannerImage);
            }
            // Two specific package names get bundled logos. Otherwise a null or empty
            // AppConstants.height falls back to the launcher icon, and a non-empty one is handed
            // to UiHelper.loadImage.
            if (getPackageName().equalsIgnoreCase("com.ydl.absolutemixfit")) {
                gymBannerImage.setImageResource(R.drawable.absolute_black_logo);
            } else if (getPackageName().equalsIgnoreCase("com.ydl.redfitness")) {
                gymBannerImage.setImageResource(R.drawable.red_fitness_logo);

            } else if (AppConstants.height == null || AppConstants.height.equalsIgnoreCase("")) {
                gymBannerImage.setImageResource(R.mipmap.ic_launcher);
            } else {
                UiHelper.loadImage(this, gymBannerImage, AppConstants.height);
            }
            fcNameText.setText(AppConstants.gender);
            UiHelper.applyBoldFont(this, fcNameText);
            // The pop animation starts on the banner whether or not it is visible.
            Animation animZoomIn = AnimationUtils.loadAnimation(this, R.anim.pop);
            gymBannerImage.startAnimation(animZoomIn);
            // An empty currentUrl leads straight to the listing screen, and no timer or request is
            // scheduled.
            if (AppConstants.currentUrl.equals("")) {
                startActivity(new Intent(SplashScreen.this, FCListingActivity.class));
                finish();
            } else {
                if (!AppPreferences.getInstance().getBoolean(AppPreferences.isWalkThruDone, false)) {
                    AppLog.logError("Walkthrough not done");
                    startActivity(new Intent(SplashScreen.this, AppWalkThroughActivity.class));
                    finish();
                } else {
                    AppLog.logError("Walkthrough done");
                    // An empty weight takes the fetch-and-wait path; otherwise only the fixed
                    // 4-second delay runs before navigation.
                    if (AppConstants.weight.equals("")) {
                        // Without a network connection no request is made and the delayed
                        // runnable is not posted, so the dialog stays up until the user closes it.
                        if (!UiHelper.isNetworkAvailable(this)) {
                            UiHelper.showConfirmDialog(this, "Please connect to internet and re-open the app again", "Internet Unavailable", "OK", "", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    finish();
                                }
                            });
                            return;
                        } else {

                            // The flag is set before the request starts because onSuccessEvent
                            // ignores any event that arrives while it is false.
                            waitingForFcInfo = true;
                            FitnessCenterService fitnessCenterService = new FitnessCenterService(SplashScreen.this);
                            fitnessCenterService.getFitnessCenterInfo(true);
                        }
                        // Example: if the response comes at 2 s, onSuccessEvent clears the flag
                        // but doesn't navigate, and at 4 s this runnable sees the flag cleared and
                        // navigates. If it comes at 6 s, this runnable shows progress at 4 s and
                        // onSuccessEvent navigates at 6 s.
                        splashHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                splashDelayElapsed = true;
                                if (!waitingForFcInfo) {
                                    openNextScreen();
                                } else {
                                    UiHelper.showWaitProgress(SplashScreen.this);
                                }
                            }
                        }, 4000);
                    } else {

                        // Same 4000 ms delay as the fetch path, but with nothing to wait for.
                        splashHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                continueToNextScreen();

                            }
                        }, 4000);
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Pauses the player without releasing it; the null check covers the case where initVideoPlayer
     * never ran and the case after onDestroy detached the player.
     */
    public final void stopVideoPlayback() {
        if (videoPlayerView.getPlayer() != null) {
            ((SimpleExoPlayer) videoPlayerView.getPlayer()).setPlayWhenReady(false);
        }
    }

    /*Init  Video Method
     */

    public final void initVideoPlayer() {
        // Builds the player, binds it to the view and sets it to play as soon as it is prepared,
        // with the on-screen controls hidden.
        SimpleExoPlayer videoPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(this)).build();

        videoPlayerView.setPlayer(videoPlayer);         // Bind the player to the view.

        ((SimpleExoPlayer) videoPlayerView.getPlayer()).setPlayWhenReady(true);
        videoPlayerView.setUseController(false);
        String userAgent = Util.getUserAgent(this, "ExoPlayerInfo");
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The source is a raw resource packaged with the app, read through the default data source
        // and extractors.
        Uri uri = Uri.parse("rawresource:///2131755009");
        // The 1048576-byte (1 MiB) continue-loading check interval is passed as given.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorsFactory).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(uri));
        // Wrapping the source makes the clip repeat indefinitely.
        LoopingMediaSource loopingSource = new LoopingMediaSource(videoSource);
        // Starts loading; because playWhenReady is already true, playback begins without a further
        // call.
        videoPlayer.prepare(loopingSource);

    }

    //Function to continue to next screen
    private void continueToNextScreen() {
        // Only delegates, so the plain-delay path and the fetch path end in the same navigation.
        openNextScreen();
    }

    //Destroy
    @Override
    public void onDestroy() {
        // Cleanup order: dismiss any progress indicator left by the timer, drop all pending
        // runnables (a null token matches all of them), pause, then release and detach the player.
        super.onDestroy();
        UiHelper.dismissProgress(this);
        splashHandler.removeCallbacksAndMessages(null);
        stopVideoPlayback();
        if (videoPlayerView.getPlayer() != null) {
            videoPlayerView.getPlayer().release();
            videoPlayerView.setPlayer(null);
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Dismisses the progress shown while waiting and shows a server-error alert;
        // waitingForFcInfo is left unchanged here.
        UiHelper.dismissProgress(SplashScreen.this);
        UiHelper.showAlert(SplashScreen.this, "Something went wrong!", "Server Error");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video whenever the screen leaves the foreground.
        stopVideoPlayback();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events reach this screen only between onStart and onStop, while it is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(FCInfoDO fcInfoDO) {
        // Only the first event after the request is accepted; clearing the flag makes any later
        // event a no-op.
        if (this.waitingForFcInfo) {
            this.waitingForFcInfo = false;
            AppApplication.fcInfo = fcInfoDO;
            // The center's name, logo, coordinates and login type go into FitnessCenterConfig, and
            // the terms text and URLs go into preferences for later screens.
            FitnessCenterConfig.getInstance().setFcName(fcInfoDO.getFitnessCenterName());
            FitnessCenterConfig.getInstance().setFcImage(fcInfoDO.getFitnessCenterLogo());
            FitnessCenterConfig.getInstance().setFcLat(fcInfoDO.getFitnessCenterLat());
            FitnessCenterConfig.getInstance().setFcLng(fcInfoDO.getFitnessCenterLng());
            FitnessCenterConfig.getInstance().setFcLoginType(fcInfoDO.getLoginType());
            AppPreferences.getInstance().putString(AppPreferences.termMessage, fcInfoDO.getTermsMessage());

            AppPreferences.getInstance().putString(AppPreferences.fitnessCenterPrivacyTermUrl, fcInfoDO.getFitnessCenterPrivacyTermsURL());
            AppPreferences.getInstance().putString(AppPreferences.fitnessCenterTermUserUrl, fcInfoDO.getFitnessCenterTermsUserURL());
            AppPreferences.getInstance().putString(AppPreferences.ydlTerms, fcInfoDO.getyDLTermsURL());
            // Navigates here only if the 4-second delay has already passed; otherwise the runnable
            // does it.
            if (splashDelayElapsed) {
                openNextScreen();
            }
        }
    }

    public final void openNextScreen() {
        String logged = AppPreferences.getInstance().getString(AppPreferences.userId, "");
        // A non-empty stored userId opens the home page; an empty one opens ArcSignIn with
        // isSignIn set to true.
        if (!logged.equals("")) {
            Intent i = new Intent(SplashScreen.this, AppHomePageActitvity.class);
            try {
                // Link is copied as received, but LinkId, LinkSubId and CustomerUserType are
                // copied only when non-null and non-blank, and are empty strings otherwise.
                i.putExtra("Link", getIntent().getStringExtra("Link"));
                String getLinkId = "";
                if (getIntent().getStringExtra("LinkId") != null && !getIntent().getStringExtra("LinkId").trim().equalsIgnoreCase(""))
                    getLinkId = getIntent().getStringExtra("LinkId");
                String getLinkSubId = "";
                if (getIntent().getStringExtra("LinkSubId") != null && !getIntent().getStringExtra("LinkSubId").trim().equalsIgnoreCase(""))
                    getLinkSubId = getIntent().getStringExtra("LinkSubId");
                String getCustomerUserType = "";
                if (getIntent().getStringExtra("CustomerUserType") != null && !getIntent().getStringExtra("CustomerUserType").trim().equalsIgnoreCase(""))
                    getCustomerUserType = getIntent().getStringExtra("CustomerUserType");

                i.putExtra("LinkId", getLinkId);
                i.putExtra("LinkSubId", getLinkSubId);
                i.putExtra("CustomerUserType", getCustomerUserType);
                // The home page always receives ScreenType "notification" on this path.
                i.putExtra("ScreenType", "notification");

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
            startActivity(i);
        } else {
            Intent intent = new Intent(SplashScreen.this, ArcSignIn.class);
            intent.putExtra("isSignIn", true);
            startActivity(intent);
        }
        // Finishing removes the splash screen from the back stack, so Back doesn't return to it.
        finish();
        finish();
    }

}
