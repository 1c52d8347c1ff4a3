package com.zaldeto.arccustomerapp.view.dashboard.workout;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.PromotionalDO;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.model.workout.CheckoutDO;
import com.zaldeto.arccustomerapp.model.workout.OtherFitnessWODO;
import com.zaldeto.arccustomerapp.model.workout.logs.OtherFitnessLogDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner;
import com.zaldeto.arccustomerapp.view.dashboard.profile.BodyStatsDetailsActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.UiHelper;
import app.util.Logger;
import app.dashboard.adapter.BlogAdapter;
import app.dashboard.bodypart.OtherFitnessConfirmListener;
import app.dashboard.bodypart.FitnessTimerRunnable;
import app.workout.setlog.adapter.ExerciseListAdapter;
import app.workout.api.WorkoutManager;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen for a single fitness category: loads its details for the current check-in, shows a timer,
 * a feed list, an exercise carousel with promotions, and a checkout flow; server replies arrive as
 * event-bus callbacks while the activity is started.
 */
public class OtherFitnessDetailsActivity extends AppCompatActivity {

    public SpinKitView loadingView;
    public LinearLayout enterTimeLayout;
    public EditText minutesInput;
    public EditText hoursInput;
    public CardView promoLayout;
    public ImageView promoterPic;
    public LinearLayout upgradeTextLayout;
    public TextView promoButton;
    public TextView promoInfo;
    public TextView promoTitle;
    public TextView promoSubtitle;
    public ImageView promoImage;
    public RecyclerView exercisesList;
    public CardView timerCard;
    public TextView timerButton;
    public TextView timeText;
    public TextView timerHeaderText;
    public ImageView timerImage;
    public CardView nextWorkoutCard;
    public RelativeLayout mainContainer;
    public RecyclerView feedList;
    public TextView listTitle;
    public CardView checkOutCard;
    public TextView checkOutButton;
    public TextView workoutTime;
    public TextView workoutTimeInfo;
    public LinearLayout level1Layout;
    public TextView checkInTime;
    public TextView checkInTimeInfo;
    public CardView lastWorkoutCard;
    public TextView nextWorkoutDate;
    public TextView nextWorkoutLabel;
    public CardView bodyStatsCard;
    public TextView headerTitle;
    public ImageView headerImage;
    public TextView navBarTitle;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public RelativeLayout notCheckedInLayout;
    public ImageView scanImage;
    public String categoryId = "";
    public String checkInId = "";
    public Date timerEndTime;
    public Date timerStartTime;
    public boolean checkedIn;
    public String workoutName = "";
    public String imageUrl = "";
    public OtherFitnessWODO workout;


    public int currentPosition = 0;
    public Handler handler = new Handler();
    public int delaySeconds = 0;
    public Handler timerHandler = new Handler();
    public Runnable timerTask;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is marked secure only once the home screen has loaded, which blocks
        // screenshots and screen recording of this screen from that point on.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Any failure while binding views or reading extras is logged and swallowed, so the screen
        // may stay partly set up instead of crashing.
        try{
            setContentView(R.layout.activity_other_fitness_details);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            loadingView = (SpinKitView) findViewById(R.id.spinKitView);
            enterTimeLayout = (LinearLayout) findViewById(R.id.enterTimeLayout);
            minutesInput = (EditText) findViewById(R.id.etMins);
            hoursInput = (EditText) findViewById(R.id.etHrs);
            promoLayout = (CardView) findViewById(R.id.promoLayout);
            promoterPic = (ImageView) findViewById(R.id.promoterPic);
            upgradeTextLayout = (LinearLayout) findViewById(R.id.upgradeTxtLayout);
            promoButton = (TextView) findViewById(R.id.promoBtn);
            promoInfo = (TextView) findViewById(R.id.promoTxtInfo);
            promoTitle = (TextView) findViewById(R.id.promoTxtTitle);
            promoSubtitle = (TextView) findViewById(R.id.promoTxtSubtitle);
            promoImage = (ImageView) findViewById(R.id.promoImage);
            exercisesList = (RecyclerView) findViewById(R.id.exercisesRV);
            timerCard = (CardView) findViewById(R.id.timerCard);
            timerButton = (TextView) findViewById(R.id.timerBtn);
            timeText = (TextView) findViewById(R.id.timeTxt);
            timerHeaderText = (TextView) findViewById(R.id.timerHeaderTxt);
            timerImage = (ImageView) findViewById(R.id.timerImg);
            nextWorkoutCard = (CardView) findViewById(R.id.nextWOLayout);
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            feedList = (RecyclerView) findViewById(R.id.recyclerView);
            listTitle = (TextView) findViewById(R.id.listTitle);
            checkOutCard = (CardView) findViewById(R.id.checkOutCard);
            checkOutButton = (TextView) findViewById(R.id.checkOutBtn);
            workoutTime = (TextView) findViewById(R.id.txtWorkoutTime);
            workoutTimeInfo = (TextView) findViewById(R.id.woTimeInfoL);
            level1Layout = (LinearLayout) findViewById(R.id.level1);
            checkInTime = (TextView) findViewById(R.id.txtCheckInTime);
            checkInTimeInfo = (TextView) findViewById(R.id.checKinTimeInfoL);
            lastWorkoutCard = (CardView) findViewById(R.id.lastWOLayout);
            nextWorkoutDate = (TextView) findViewById(R.id.nextWODate);
            nextWorkoutLabel = (TextView) findViewById(R.id.nextWOL);
            bodyStatsCard = (CardView) findViewById(R.id.OFCard);
            headerTitle = (TextView) findViewById(R.id.title);
            headerImage = (ImageView) findViewById(R.id.image);
            navBarTitle = (TextView) findViewById(R.id.navBarTitle);
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            notCheckedInLayout = (RelativeLayout) findViewById(R.id.notCheckedInLayout);
            scanImage = (ImageView) findViewById(R.id.scanImg);
            categoryId = getIntent().getStringExtra("categoryId");

            try {
                workoutName = getIntent().getStringExtra("name");
                imageUrl = getIntent().getStringExtra("image");
            }catch (Exception e){}

            // The result is discarded, so this extra has no effect on the screen.
            getIntent().getBooleanExtra("performanceFlow", false);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            checkOutButton.setOnClickListener(new ConfirmDialog(this));

            UiHelper.loadImage(this, headerImage, imageUrl);
            headerTitle.setText(workoutName);
            checkInId = getIntent().getStringExtra("checkInID");

            notCheckedInLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(OtherFitnessDetailsActivity.this, QRScanner.class);
                    intent.putExtra("from","LogWO");
                    // 9001: QR scan request, handled in onActivityResult
                    startActivityForResult(intent, 9001);
                }
            });

            timerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The button label acts as the timer state: "STOP TIMER" means a timer is
                        // running and this press stops it, any other label starts one.
                        if (timerButton.getText().toString().equals("STOP TIMER")) {
                            UiHelper.hideViews(loadingView, timerButton);
                            UiHelper.showViews(timerImage);
                            timerHeaderText.setText(getResources().getString(R.string.lbl_workout_recorded_time));
                            timerHandler.removeCallbacks(timerTask);
                        } else {
                            // When both fields are empty, only a snackbar is shown and no timer is
                            // set; if only one is filled, the empty one is flagged below.
                            if (TextUtils.isEmpty(hoursInput.getText().toString()) && TextUtils.isEmpty(minutesInput.getText().toString())) {
                                if (hoursInput.getText().toString().equals("") && minutesInput.getText().toString().equals("")) {
                                    UiHelper.showSnackbar(mainContainer, "Enter valid input", 0);
                                }
                            } else {
                                // Both fields must hold digits only; an empty or non-numeric field
                                // sets an error on that field and aborts before any parsing.
                                if (TextUtils.isEmpty(hoursInput.getText().toString()) || !TextUtils.isDigitsOnly(hoursInput.getText())) {
                                    hoursInput.setError("Enter valid input");
                                    return;
                                }
                                // isDigitsOnly passes very long digit strings, so parseInt can
                                // still throw here; the outer catch only logs it.
                                int hoursValue = Integer.parseInt(hoursInput.getText().toString());
                                if (TextUtils.isEmpty(minutesInput.getText().toString()) || !TextUtils.isDigitsOnly(minutesInput.getText())) {
                                    minutesInput.setError("Enter valid input");
                                    return;
                                }
                                int minutesValue = Integer.parseInt(minutesInput.getText().toString());
                                try {
                                    // Formatting and parsing back with a minute pattern drops
                                    // seconds and milliseconds, so the end time starts on a whole
                                    // minute; e.g. 10:42:37 becomes 10:42:00, and with 1 h 30 min
                                    // the end time is 12:12:00.
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd:HH:mm");
                                    String dateStr = formatter.format(new Date());
                                    Date currentDate = formatter.parse(dateStr);
                                    Calendar cal = Calendar.getInstance();
                                    cal.setTime(currentDate);
                                    cal.add(Calendar.HOUR, hoursValue);
                                    cal.add(Calendar.MINUTE, minutesValue);
                                    timerEndTime = cal.getTime();
                                    // The inputs are cleared only after the end time is computed,
                                    // so a parse failure leaves the user's entry in place.
                                    hoursInput.setText("");
                                    minutesInput.setText("");
                                    timerStartTime = new Date();
                                } catch (Exception e) {
                                    Logger.logError(e.getLocalizedMessage());
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.logError(e.getLocalizedMessage());
                    }
                }
            });

            // The first details load uses the check-in id from the intent; the progress dialog is
            // dismissed by successResponse or onErrorEvent.
            new WorkoutManager(this, OtherFitnessDetailsActivity.class.getName()).loadOFDetails(categoryId, checkInId);
            UiHelper.showWaitProgress(this);

            bodyStatsCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(OtherFitnessDetailsActivity.this, BodyStatsDetailsActivity.class);
                    intent.putExtra("title", workoutName);
                    intent.putExtra("catId", categoryId);
                    startActivity(intent);
                }
            });

        }
        catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled scan result triggers a reload; it takes the check-in id from
        // AppApplication.currentCheckInId instead of from the returned intent.
        if (requestCode == 9001 && resultCode == RESULT_CANCELED) {
            AppApplication.isReminderEnabled = true;
            checkInId = AppApplication.currentCheckInId;
            new WorkoutManager(this, OtherFitnessDetailsActivity.class.getName()).loadOFDetails(categoryId, checkInId);
            UiHelper.showWaitProgress(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses the video in the feed item at currentPosition so playback stops when the
            // screen is left; any missing adapter, view or player lands in the catch and is only
            // logged.
            if (feedList.getAdapter().getItemCount() > 0) {
                View itemView = feedList.getLayoutManager().findViewByPosition(currentPosition);
                PlayerView videoView = (PlayerView) itemView.findViewById(R.id.videoView);
                if (videoView.getPlayer() != null) {
                    SimpleExoPlayer videoPlayer = (SimpleExoPlayer) videoView.getPlayer();
                    videoPlayer.setPlayWhenReady(false);
                }
            }
        } catch (Exception ignored) {
            Logger.logDebug(ignored.getLocalizedMessage());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The "not checked in" banner is shown whenever no session is syncing and hidden while one
        // is.
        if(!AppApplication.isCheckedIn)
            UiHelper.showViews(notCheckedInLayout);
        else
            UiHelper.hideViews(notCheckedInLayout);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe
    public void successResponse(OtherFitnessLogDO logDO) {
        try {
            UiHelper.dismissProgress(this);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Clears recycled views and rebinds the same adapter and layout manager to the exercise list
     * so every item is rebuilt after checkout.
     */
    public final void reloadWorkouts() {
        try {
            if (exercisesList == null)
                return;
            RecyclerView recyclerView = exercisesList;
            ExerciseListAdapter adapter = (ExerciseListAdapter) recyclerView.getAdapter();
            RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
            recyclerView.getRecycledViewPool().clear();
            recyclerView.swapAdapter(adapter, false);
            recyclerView.setLayoutManager(mLayoutManager);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The first call posts the checkout tick without delay; later calls wait 60 seconds (60 * 1000
     * ms), so the runnable repeats once a minute only while a session is syncing.
     */
    public final void scheduleCheckOut(boolean isFirstTime) {
        try {
            if(AppApplication.isCheckedIn)
                UiHelper.showViews(checkOutCard);
            if (!isFirstTime) {
                delaySeconds = 60;
            } else {
                delaySeconds = 0;
            }
            // With no syncing session nothing is scheduled and the checkout card is hidden, which
            // ends the repeating cycle.
            if(AppApplication.isCheckedIn)
                handler.postDelayed(new FitnessTimerTask(this), delaySeconds * 1000);
            else
                UiHelper.hideViews(checkOutCard);
        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }
    }


    /**
     * pos is the index of the visible exercise card; it selects the promotion at the same index,
     * and an index beyond the list hides the promotion card.
     */
    public final void showPromotion(int pos) {
        try {
            if (workout.getPromotions() != null && workout.getPromotions().size() > pos) {
                UiHelper.showViews(promoLayout);
                final PromotionalDO promo = workout.getPromotions().get(pos);
                // A promotion with empty title, description and image is treated as absent and its
                // card is hidden.
                if (promo.getTitle().equals("") && promo.getDescription().equals("") && promo.getImageUrl().equals("")) {
                    UiHelper.hideViews(promoLayout);
                } else {
                    UiHelper.showViews(promoLayout);
                    if (promo.getActionTitle().equals(""))
                        UiHelper.hideViews(promoButton);
                    else
                        UiHelper.showViews(promoButton);

                    promoButton.setText(promo.getActionTitle());
                    UiHelper.loadImage(this, promoImage, promo.getImageUrl());
                    promoTitle.setText(promo.getTitle());
                    promoSubtitle.setText(promo.getSubTitle());
                    promoInfo.setText(promo.getDescription());
                    if (promo.getSmallPic().equals("")) {
                        UiHelper.hideViews(promoterPic);
                    } else {
                        UiHelper.showViews(promoterPic);
                        UiHelper.loadImageWithPlaceholder(this, promoterPic, promo.getSmallPic());
                    }
                    // A click listener is set only when the promotion has a link; an earlier
                    // listener from another promotion stays attached otherwise.
                    if(!promo.getLink().equals("")) {
                        promoLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String screenName = promo.getLink();
                                if (screenName != null && !screenName.equalsIgnoreCase("")) {
                                    WebLinkDO wDo = new WebLinkDO();
                                    // Only the "WEB" target copies promotion data into the link
                                    // object; other targets get an empty one.
                                    if (screenName.equalsIgnoreCase("COMMUNITY_TAB")) {
                                        // the community tab needs no web link data
                                    } else if (screenName.equalsIgnoreCase("WEB")) {
                                        wDo.setBlogId(promo.getId());
                                        wDo.setWebURL(promo.getWebURL());
                                        wDo.setBlogBody(promo.getBlogBody());
                                        wDo.setBlogTitle(promo.getTitle());
                                        wDo.setBlogSubTitle(promo.getSubTitle());
                                        wDo.setAppendData(promo.getAppendData());
                                        wDo.setIsExternalLink(promo.getIsExternalLink());
                                    }
                                    Intent intent = UiHelper.getScreenIntent(OtherFitnessDetailsActivity.this, screenName, promo.getTrainerId(), promo.getCategoryId(), promo.getCustomerUserType(), wDo);
                                    // getScreenIntent may give no intent for an unknown target, in
                                    // which case the click does nothing.
                                    if (intent != null) {
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                    }
                }
            } else {
                UiHelper.hideViews(promoLayout);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void successResponse(OtherFitnessWODO otherFitnessWODO) {
        try {
            UiHelper.dismissProgress(this);
            workout = otherFitnessWODO;
            showWorkout();

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
    @Subscribe
    public void onCheckout(CheckoutDO cdo) {
        UiHelper.dismissProgress(this);
        try {
            // Checkout ends the syncing session: global state is reset so the timer runnable stops
            // and other screens see no active check-in.
            reloadWorkouts();
            AppApplication.isCheckedIn = false;
            AppApplication.lastSyncDate = null;
            UiHelper.hideViews(checkOutCard);
            AppApplication.isLoadingInProgress = false;
            AppApplication.selectedCenterId = "";
            AppApplication.selectedUserId = cdo.getSessionRecorded();
            AppApplication.currentCheckInId = cdo.getCheckInId();

            Intent intent = new Intent(this, CheckoutActivity.class);
            intent.putExtra("checkInID", cdo.getCheckInId());

            String rules = "";
            for (String rule : cdo.getRules()) {
                // Reference comparison with "" works only while the string is still the initial
                // literal; the result joins items with newlines, e.g. ["a","b"] gives "a\nb".
                rules += (rules == "") ? rule : "\n" + rule;
            }

            String tips = "";
            for (String tip : cdo.getTips()) {
                tips += (tips == "") ? tip : "\n" + tip;
            }
            // Rules and tips extras are added only when the lists are non-empty, so
            // CheckoutActivity sees no extra for an empty list.
            if (cdo.getRules().size() > 0) {
                intent.putExtra("rules", rules);
            }
            if (cdo.getTips().size() > 0) {
                intent.putExtra("tips", tips);
            }
            startActivity(intent);
            UiHelper.showViews(notCheckedInLayout);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
    public final void showWorkout() {
        try {
            if (!workout.getScreenTitle().equals("")) {
                UiHelper.showViews(navBarTitle);
                navBarTitle.setText(workout.getScreenTitle());
            }
            if (!workout.getNextSchedule().equals("")) {
                UiHelper.showViews(nextWorkoutCard);
                if (workout.getNextScheduleTitle() != null && !workout.getNextScheduleTitle().equals("")) {
                    nextWorkoutLabel.setText(workout.getNextScheduleTitle());
                }
                // From Android N the flags make block elements break onto single lines; older
                // versions fall back to the default conversion.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    nextWorkoutDate.setText(Html.fromHtml(workout.getNextSchedule(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                            | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                            | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
                } else
                    nextWorkoutDate.setText(Html.fromHtml(workout.getNextSchedule()));
            } else {
                UiHelper.hideViews(nextWorkoutCard);
            }
            if(!AppApplication.isCheckedIn)
                UiHelper.hideViews(checkOutCard);
            else
                UiHelper.showViews(checkOutCard);
            listTitle.setText(workout.getListTitle());
            // vertical list
            feedList.setLayoutManager(new LinearLayoutManager(this, 1, false));
            feedList.setAdapter(new BlogAdapter(this, workout.getFeeds(), false, 0));
            feedList.setNestedScrollingEnabled(false);
            // Starts the checkout timer cycle right away each time the details are shown.
            scheduleCheckOut(true);
            if (workout.getWorkouts() != null) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(displaymetrics);
                int width = displaymetrics.widthPixels;
                // horizontal list
                exercisesList.setLayoutManager(new LinearLayoutManager(this, 0, false));
                exercisesList.setAdapter(new ExerciseListAdapter(this, workout.getWorkouts(), width, false,true,"View Logs"));
                UiHelper.showViews(exercisesList);
                exercisesList.setItemAnimator(new DefaultItemAnimator());
                // Scrolls to the first exercise and resets currentPosition so the shown promotion
                // matches the first card.
                exercisesList.scrollToPosition(0);
                // Attaches a snap helper to the horizontal list so it settles on whole cards.
                new PagerSnapHelper().attachToRecyclerView(exercisesList);
                currentPosition = 0;
                exercisesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // 0: scrolling has stopped
                        if (newState == 0) {
                            // The promotion is refreshed only when scrolling stops, while the
                            // scroll callback below just tracks the position.
                            currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            showPromotion(currentPosition);
                        }
                    }
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        LinearLayoutManager layoutmanager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        currentPosition = layoutmanager.findFirstVisibleItemPosition();
                    }
                });
            } else {
                UiHelper.hideViews(exercisesList);
            }
            // Shows the promotion for the current card even when there is no exercise list, in
            // which case index 0 is used.
            showPromotion(currentPosition);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for event-bus callbacks only while started, so replies arriving after onStop
        // are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The check-out button: asks first, then OtherFitnessConfirmListener checks out.
     */
    public class ConfirmDialog implements View.OnClickListener {
        public final OtherFitnessDetailsActivity activity;

        public ConfirmDialog(OtherFitnessDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            UiHelper.showConfirmDialog(OtherFitnessDetailsActivity.this, "Checkout and record session as completed?", "Check Out", "Yes", "No", new OtherFitnessConfirmListener(this));
        }
    }

    /**
     * Brings the session timer up to date on the UI thread (FitnessTimerRunnable).
     */
    public class FitnessTimerTask implements Runnable {
        public final OtherFitnessDetailsActivity activity;

        public FitnessTimerTask(OtherFitnessDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            runOnUiThread(new FitnessTimerRunnable(this));
        }
    }
}
