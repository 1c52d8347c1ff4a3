/*
 * Shows the summary screen after a gym check-out by asking the server for the check-out details of
 * the current check-in. It fills rules, tips, points, today's workout stats and a record-workout
 * button from the reply. onCreate binds views, hides the optional cards and requests sponsored
 * feeds for the "Checkout" screen. onResume shows a progress dialog and enqueues the details
 * request on every resume. Replies arrive as EventBus events handled by onSuccess, onError and
 * onSuccessEvent, which are registered only between onStart and onStop. The details and campaignId
 * fields set by onSuccess are read later by the click listeners.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.BlogsDO;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.model.workout.CheckoutDetailsDO;
import com.zaldeto.arccustomerapp.model.workout.CheckoutExerciseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.log.TrackWOActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ydl.nutrivibes.R;

import app.fitness.callback.CheckoutDetailsCallback;
import app.fitness.callback.FitnessCenterService;
import app.home.remote.HomeService;
import app.dashboard.adapter.BlogAdapter;
import app.workout.setlog.adapter.CheckoutExerciseAdapter;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CheckoutActivity extends AppCompatActivity {


    public TextView rulesText, tipDescription;

    public LinearLayout rulesAndTipsLayout;

    public ImageView closeButton, gymLogo, tipIcon,closeImage;

    public RelativeLayout mainContainer, tipLayout;


    public TextView tipTitle;

    public View errorLayout, loaderLayout;

    public NestedScrollView workoutsLayout;

    public View exerciseDivider;

    public RecyclerView blogList, exerciseList;

    public TextView performanceStatsButton;

    public CardView todayWOCard,pointsCard,pointEarnCard;

    public TextView todayWO, todayWOTitle, checkoutTitle,pointEarnedLabel, stepText;

    public RelativeLayout exerciseStatsLayout,exerciseLabelLayout;

    public TextView repsText, kgText, timeText, recordWOButton, exerciseLabel, setsLabel, recordWOLabel, clickToStartText;

    public SpinKitView loader;

    /**
     * Holds the sponsored feed items from the last matching event; it is set only when that list
     * is non-empty and is then handed to BlogAdapter by showBlogs.
     */
    public List<BlogsDO> blogs;

    /**
     * Display width in pixels, measured once in onCreate and passed to BlogAdapter.
     */
    public int screenWidth;



    /**
     * checkInId comes from the checkInID extra and is null when that extra is absent. campaignId
     * starts as "" and is replaced only by onSuccess, which keeps it non-null.
     */
    public String checkInId = "", campaignId = "";

    /**
     * Latest check-out reply; the record-workout listener reads it at click time rather than
     * capturing it.
     */
    public CheckoutDetailsDO details;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Measured from the default display before the layout is set, so screenWidth is ready
        // before any feed arrives.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowmanager =
                (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowmanager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        setContentView(R.layout.activity_checkout);
        setContentView(R.layout.activity_checkout);

        loader = findViewById(R.id.loader);

        closeImage = findViewById(R.id.crossBtn);
        recordWOButton = findViewById(R.id.btnRecordWO);
        recordWOLabel = findViewById(R.id.recordWOL);
        clickToStartText = findViewById(R.id.txtClickToStartWO);
        tipDescription = findViewById(R.id.tipDescription);
        rulesAndTipsLayout = findViewById(R.id.rulesNTipsLayout);
        rulesText = findViewById(R.id.rulesTxt);
        tipLayout = findViewById(R.id.tipLay);
        tipTitle = findViewById(R.id.tipTitle);
        tipIcon = findViewById(R.id.tipIcon);
        closeButton = findViewById(R.id.crossBtn);
        mainContainer = findViewById(R.id.mainContainer);
        errorLayout = findViewById(R.id.errorLayout);
        loaderLayout = findViewById(R.id.loaderLayout);
        workoutsLayout = findViewById(R.id.workoutsLayout);
        blogList = findViewById(R.id.blogList);
        performanceStatsButton = findViewById(R.id.bntPerformanceStats);
        todayWOCard = findViewById(R.id.todayWOCard);
        todayWO = findViewById(R.id.todayWO);
        todayWOTitle = findViewById(R.id.todayWOTitle);
        checkoutTitle = findViewById(R.id.checkoutTitle);
        exerciseStatsLayout = findViewById(R.id.exerciseStatsRL);
        repsText = findViewById(R.id.txtReps);
        kgText = findViewById(R.id.txtKg);
        timeText = findViewById(R.id.txtTime);
        exerciseList = findViewById(R.id.exerciseRV);
        exerciseLabelLayout = findViewById(R.id.exerciseLblLayout);
        exerciseLabel = findViewById(R.id.lblExercise);
        setsLabel = findViewById(R.id.lblSets);
        exerciseDivider = findViewById(R.id.exerciseDiv);
        pointsCard = findViewById(R.id.pointsCard);
        pointEarnCard = findViewById(R.id.pointEarnCard);
        pointEarnedLabel = findViewById(R.id.pointEarnedL);
        stepText = findViewById(R.id.stepTxt);
        gymLogo = findViewById(R.id.gymLogo);

        Intent intent = getIntent();

        // getStringExtra returns null for a missing extra, so this leaves checkInId null rather
        // than failing; onResume then reads the extra again.
        try {
            checkInId = intent.getStringExtra("checkInID");
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

        // Only the title text changes for an automatic check-out; the rest of the flow is the
        // same.
        if(intent.getBooleanExtra("autocheckout",false)){
            checkoutTitle.setText(getResources().getString(R.string.lbl_amazing_last_workout));
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutActivity.this.finish();
            }
        });

        performanceStatsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CheckoutActivity.this, ProfileStatisticsActivity.class);
                startActivity(intent);
            }
        });

        stepText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CheckoutActivity.this, OffersActivity.class);
                // Until a reply carries a non-empty campaign id, the offers screen receives ""
                // here.
                String id = campaignId != null ? campaignId : "";
                intent.putExtra("campaignId", id);
                startActivity(intent);
            }
        });

        UiHelper.applyBoldFont(this, new View[]{tipTitle, checkoutTitle, todayWO, performanceStatsButton, recordWOButton});
        UiHelper.applyRegularFont(this, new View[]{rulesText, tipDescription, recordWOLabel, pointEarnedLabel});
        UiHelper.applySemiBoldFont(this, new View[]{timeText, repsText, kgText, exerciseLabel, setsLabel, stepText});

        // These stay hidden until onSuccess decides from the reply whether to show them; gymLogo
        // is settled just below.
        UiHelper.hideViews(todayWOCard,pointsCard,gymLogo);

        // The gym logo is shown only for this one package name, using the fitness center's logo
        // when one is known; every other package keeps it hidden.
        if(getApplication().getPackageName().equalsIgnoreCase("com.example.trainerhub")){
            if(AppApplication.fcInfo!=null){
                // A null or empty logo string falls back to the launcher icon.
                if(AppApplication.fcInfo.getFitnessCenterLogo()!=null && !AppApplication.fcInfo.getFitnessCenterLogo().equalsIgnoreCase("")){
                    UiHelper.showViews(gymLogo);
                    UiHelper.loadImage(CheckoutActivity.this,gymLogo,AppApplication.fcInfo.getFitnessCenterLogo());
                }else{
                    UiHelper.showViews(gymLogo);
                    gymLogo.setImageResource(R.mipmap.ic_launcher);
                }
            }else{
                UiHelper.showViews(gymLogo);
                gymLogo.setImageResource(R.mipmap.ic_launcher);
            }
        }else{
            UiHelper.hideViews(gymLogo);
        }
        // The result comes back as a SponsoredFeedDO event carrying this screen name, which
        // onSuccessEvent checks.
        new HomeService(this, CheckoutActivity.class.getName()).loadSponsoredFeeds("Checkout");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback in the first visible feed row so video does not keep playing behind
        // another screen. Before showBlogs has set an adapter, or when that row has no videoView,
        // a lookup throws and is only logged at debug level.
        try {
            if (blogList.getAdapter().getItemCount() > 0) {
                PlayerView playerView = blogList.getLayoutManager().findViewByPosition(((LinearLayoutManager)blogList.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.videoView);
                if (playerView.getPlayer()!=null)
                    ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(false);
            }
        } catch (Exception e){
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The progress dialog stays up until onSuccess, onError or onDestroy dismisses it.
        UiHelper.showWaitProgress(this);
        FitnessCenterService service = new FitnessCenterService(CheckoutActivity.this);
        // Falls back to the intent extra when checkInId is null; the user id defaults to "0" when
        // none is stored.
        String id = checkInId == null ? getIntent().getStringExtra("checkInID") : checkInId;
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // Runs on every resume, so coming back from another screen fetches the details and redraws
        // the summary again.
        FitnessCenterService.api.checkoutDetails(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, id, "").enqueue(new CheckoutDetailsCallback(service));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        UiHelper.dismissProgress(this);
        AppLog.logDebug(errorResponse.getMessage());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and removal in onStop pair up, so events posted while the screen is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccess(final CheckoutDetailsDO checkoutDetails) {
        try {
            UiHelper.dismissProgress(this);
            // The reply's recorded-session value is kept app-wide in AppApplication.selectedUserId
            // and later decides whether today's workout card shows. If it is null, the check below
            // throws, and the catch at the end logs the error and skips the remaining setup.
            AppApplication.selectedUserId = checkoutDetails.getSessionRecorded();
            details = checkoutDetails;
            // Rules and tips are skipped entirely for the online-training build, which also leaves
            // AppApplication.currentCheckInId untouched.
            if (!AppApplication.isOnlineTrainingApp) {
                String rules = "";
                // Joins the items with newlines and no leading separator, so ["A", "B"] becomes
                // "A\nB"; the tips loop below does the same.
                for (String rule : checkoutDetails.getRules()) {
                    rules += rules != "" ? "\n" + rule : rule;
                }
                String tips = "";
                for (String tip : checkoutDetails.getTips()) {
                    tips += tips != "" ? "\n" + tip : tip;
                }
                AppApplication.currentCheckInId = "";
                if (!rules.equals("")) {
                    rulesText.setText(rules);
                }
                if (!tips.equals("")) {
                    tipDescription.setText(tips);
                }
                // rulesText is only ever shown here, never hidden, while tipLayout is toggled both
                // ways.
                if (!rules.equals("")) {
                    UiHelper.showViews(rulesText);
                }
                if (!tips.equals("")) {
                    UiHelper.showViews(tipLayout);
                }else{
                    UiHelper.hideViews(tipLayout);
                }
            }

            // Null and empty campaign ids both become "", so the stepText listener always has a
            // non-null id.
            campaignId = checkoutDetails.getCampaignId() != null && !checkoutDetails.getCampaignId().equalsIgnoreCase("") ? checkoutDetails.getCampaignId() : "";

            // pointsCard appears if either the point message or the button text is present, but
            // the inner pointEarnCard needs the point message itself. For example, a point message
            // of "20" shows "You have earned 20 coins", while button text alone shows only the
            // outer card.
            if ((checkoutDetails.getPointMsg() != null && !checkoutDetails.getPointMsg().equalsIgnoreCase("")) || (checkoutDetails.getButtonTxt() != null && !checkoutDetails.getButtonTxt().equalsIgnoreCase(""))) {
                UiHelper.showViews(pointsCard);
                if(checkoutDetails.getPointMsg() != null && !checkoutDetails.getPointMsg().equalsIgnoreCase("")){
                    UiHelper.showViews(pointEarnCard);
                    pointEarnedLabel.setText("You have earned "+checkoutDetails.getPointMsg()+" coins");
                }else{
                    UiHelper.hideViews(pointEarnCard);
                }
            } else {
                UiHelper.hideViews(pointsCard);
            }


            // Values other than "" and "0" count as a recorded session: the card shows that value
            // and the labels switch to the change-workout wording; otherwise the missed-workout
            // wording is used.
            if (!AppApplication.selectedUserId.equals("") && !AppApplication.selectedUserId.equals("0")) {
                UiHelper.showViews(todayWOCard);
                todayWO.setText(AppApplication.selectedUserId);
                recordWOLabel.setText(getResources().getString(R.string.lbl_change_your_workout_now));
                recordWOButton.setText(getResources().getString(R.string.lbl_change_your_recorded_workout));
                // Stats come from the reply only when a total time is present and this is not the
                // demo package. The loader and click-to-start text then stand in for the stats for
                // three seconds before they are filled in.
                if (checkoutDetails.getTotalTime() != null && !checkoutDetails.getTotalTime().equalsIgnoreCase("") && !(AppApplication.packageName.equals(AppApplication.demoPackageName))) {
                    UiHelper.showViews(loader, clickToStartText);
                    UiHelper.hideViews(todayWOTitle, todayWO);
                    UiHelper.hideViews(exerciseStatsLayout, exerciseList, exerciseLabelLayout, exerciseDivider);
                    // The runnable captures checkoutDetails, not the details field, so it draws
                    // the reply it was posted for even if a newer one arrives within the 3000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UiHelper.hideViews(loader, clickToStartText);
                            UiHelper.showViews(todayWOTitle, todayWO);
                            UiHelper.showViews(exerciseStatsLayout);
                            timeText.setText(checkoutDetails.getTotalTime());
                            // kgText and repsText are hidden when their totals are empty. timeText
                            // is always filled because the outer check already required a total
                            // time.
                            if (checkoutDetails.getTotalKg() != null && !checkoutDetails.getTotalKg().equalsIgnoreCase("")) {
                                kgText.setText(checkoutDetails.getTotalKg());
                            } else {
                                UiHelper.hideViews(kgText);
                            }
                            if (checkoutDetails.getTotalPR() != null && !checkoutDetails.getTotalPR().equalsIgnoreCase("")) {
                                repsText.setText(checkoutDetails.getTotalPR());
                            } else {
                                UiHelper.hideViews(repsText);
                            }
                            if (checkoutDetails.getCheckoutExerciseDOS() != null && checkoutDetails.getCheckoutExerciseDOS().size() > 0) {
                                UiHelper.showViews(exerciseList, exerciseLabelLayout, exerciseDivider);
                                exerciseList.setLayoutManager(new LinearLayoutManager(CheckoutActivity.this, 1, false));
                                exerciseList.setHasFixedSize(true);
                                exerciseList.setNestedScrollingEnabled(false);
                                // Whether the sets column header shows is decided by the first
                                // exercise only.
                                if (checkoutDetails.getCheckoutExerciseDOS().get(0).getBestSet() == null || checkoutDetails.getCheckoutExerciseDOS().get(0).getBestSet().equals("")){
                                    UiHelper.hideViews(setsLabel);
                                }
                                exerciseList.setAdapter(new CheckoutExerciseAdapter(CheckoutActivity.this, checkoutDetails.getCheckoutExerciseDOS()));
                            } else {
                                UiHelper.hideViews(exerciseList, exerciseLabelLayout, exerciseDivider);
                            }
                        }
                    }, 3000);
                }else{
                    UiHelper.hideViews(exerciseStatsLayout);
                    UiHelper.hideViews(exerciseList, exerciseLabelLayout, exerciseDivider);
                }
                // Demo build: show sample workout stats
                if (AppApplication.packageName.equals(AppApplication.demoPackageName)) {
                    UiHelper.showViews(loader, clickToStartText);
                    UiHelper.hideViews(todayWOTitle, todayWO);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UiHelper.hideViews(loader, clickToStartText);
                            UiHelper.showViews(todayWOTitle, todayWO);
                            UiHelper.showViews(exerciseStatsLayout);
                            UiHelper.showViews(exerciseList, exerciseLabelLayout, exerciseDivider);
                            timeText.setText("47 mins");
                            kgText.setText("105 Kg");
                            repsText.setText("3 PRs");

                            ArrayList<CheckoutExerciseDO> stringArrayList=new ArrayList<>();
                            CheckoutExerciseDO checkoutExerciseDO=new CheckoutExerciseDO();
                            checkoutExerciseDO.setExerciseName("4 x Flat Dumbbell Press");
                            checkoutExerciseDO.setBestSet("12Reps x 50Kg");
                            CheckoutExerciseDO checkoutExerciseDO1=new CheckoutExerciseDO();
                            checkoutExerciseDO1.setExerciseName("4 x Incline Dumbbell Press");
                            checkoutExerciseDO1.setBestSet("7Reps x 35Kg");
                            CheckoutExerciseDO checkoutExerciseDO2=new CheckoutExerciseDO();
                            checkoutExerciseDO2.setExerciseName("4 x Dumbbell pullover");
                            checkoutExerciseDO2.setBestSet("7Reps x 20Kg");

                            stringArrayList.add(checkoutExerciseDO);
                            stringArrayList.add(checkoutExerciseDO1);
                            stringArrayList.add(checkoutExerciseDO2);

                            exerciseList.setLayoutManager(new LinearLayoutManager(CheckoutActivity.this, 1, false));
                            exerciseList.setHasFixedSize(true);
                            exerciseList.setNestedScrollingEnabled(false);
                            exerciseList.setAdapter(new CheckoutExerciseAdapter(CheckoutActivity.this, stringArrayList));
                        }
                    }, 3000);
                }
            } else {
                UiHelper.hideViews(todayWOCard);
                recordWOLabel.setText(getResources().getString(R.string.lbl_missed_workout));
                recordWOButton.setText(getResources().getString(R.string.lbl_record_workout_now));
            }
            // Set after either branch, and reads details at click time, so it always sends the
            // check-in id of the latest reply to TrackWOActivity.
            recordWOButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CheckoutActivity.this, TrackWOActivity.class);
                    intent.putExtra("checkInID", CheckoutActivity.this.details.getCheckInId());
                    startActivity(intent);
                }
            });
            // For this package the stat texts and record controls are hidden. The delayed
            // runnables later show exerciseStatsLayout but never these views, so they stay hidden.
            if(AppApplication.packageName.equals("com.example.stridecoach")){
                UiHelper.hideViews(kgText, repsText, timeText, recordWOLabel, recordWOButton);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }

    }

    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO sponsoredFeedDO) {
        try {
            // SponsoredFeedDO events reach every registered subscriber, so replies meant for other
            // screens are dropped by screen name; an empty or null feed leaves blogList as it was.
            if (!sponsoredFeedDO.getScreenName().equals("Checkout")) return;
            if (sponsoredFeedDO.getSponsoredFeed() != null && sponsoredFeedDO.getSponsoredFeed().size() > 0) {
                blogs = sponsoredFeedDO.getSponsoredFeed();
                showBlogs();
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Builds a new vertical layout manager (orientation 1 is LinearLayoutManager.VERTICAL) and a
     * new adapter on each call, so a later feed replaces the earlier list.
     */
    public final void showBlogs() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        blogList.setLayoutManager(linearLayoutManager);
        blogList.setNestedScrollingEnabled(false);
        blogList.setAdapter(new BlogAdapter(this, blogs, false, screenWidth));
        UiHelper.showViews(blogList);
    }

}
