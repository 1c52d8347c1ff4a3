/*
 * Drives the home dashboard screen. onCreateView binds every widget, hides the cards that depend
 * on data and requests the home page. The EventBus subscribers then fill in each card as responses
 * arrive, and they only receive events between onStart and onStop, while the fragment is
 * registered on the bus. homeDataReceived is the hub: it stores homePage, mirrors check-in state
 * into AppApplication's static fields, and fires follow-up requests for blogs, a survey, an
 * auto-checkout check and, while no traffic data is held, gym traffic. Taps reach onClick and are
 * routed by view id to other screens, the survey flow, check-in or check-out, or the auto check-in
 * location flow.
 */
package app.dashboard.callbacks;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fitness.callback.FitnessCenterService;
import app.home.remote.SponsoredFeedCallback;
import app.home.remote.AutoCheckoutCallback;
import app.home.remote.HomeService;
import app.home.remote.SurveyCallback;
import app.home.remote.StatusCheckCallback;
import app.dashboard.adapter.BlogAdapter;
import app.dashboard.adapter.LiveTrainerAdapter;
import app.dashboard.listeners.measurement.StatsDayAdapter;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.libraries.other.TrafficMeter;
import com.gun0912.tedpermission.TedPermission;
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTrafficDO;
import com.zaldeto.arccustomerapp.model.home.AutoCheckoutDO;
import com.zaldeto.arccustomerapp.model.home.BlogsDO;
import com.zaldeto.arccustomerapp.model.home.HomePageDO;
import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.model.home.SurveyDO;
import com.zaldeto.arccustomerapp.model.workout.CheckoutDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.calculators.CalculatorsListingActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.ClientTestimonials;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainersListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.FCTrafficActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.GoalListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.BodyStatsDetailsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.UserProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.CheckoutActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.ydl.nutrivibes.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Date;
import java.util.List;

/**
 * Needs a host activity that implements HomeActivityListener, which onAttach enforces. Also acts
 * as the pull-to-refresh listener, but refreshing stays disabled until the first home response or
 * error arrives.
 */
public class HomeFragment2 extends Fragment
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Host activity captured in onAttach and cleared in onDetach; used to switch to the workout
     * tab or open personalization.
     */
    public HomeActivityListener homeListener;

    /**
     * screenWidth is the display width in pixels read in onCreateView and passed to the blog
     * adapters. surveyIndex is reset to 0 before every use, so the survey always works on the head
     * of its question list.
     */
    public int screenWidth, surveyIndex;
    /**
     * Picture URL read from preferences; an empty value or the bare static base URL falls back to
     * the bundled user icon.
     */
    public String profileImageUrl = "";
    public String statusMessage;
    public List<BlogsDO> blogs;
    public RecyclerView horizontalRV, verticalRV, sponsoredFeedRV, liveTrainersRV, starPerformerRV, extraNotificationsRV, statsDaysRV;
    public PageIndicatorView pageIndicator;
    public RelativeLayout container;
    /**
     * Latest home page response. It stays null until the first response, which makes onResume skip
     * its reload and makes onHiddenChanged skip the traffic refresh.
     */
    public HomePageDO homePage;
    public ImageView userImage, checkInImg, myWorkoutImg, myDietPlanImg, mySubscriptionImg, bodyPartMeasureImg;
    public ImageView blogImage, scanQRImg, subscriptionExpireImg, femaleImg, maleImg, notificationBtn, starPerformerImg, ptImg, personalizeImg;
    public ImageView checkInQAImg, calculatorsQAImg, statsQAImg, statsQAImg2;
    public TextView checkinWOBtn, currentTaskTxt, myWorkoutBtn, myDietPlanBtn, mySubscriptionBtn, bodyPartMeasureBtn, checkInQABtn;
    public TextView blogsHeader, checkInTitle, checkInLabel, offerBtn, batchTitle, batchSubtitle, batchDescription;
    public TextView trafficTimeTxt, maleCount, femaleCount, checkInHeader, trafficCardHeader, trafficDetails, sponsoredFeedTitle;
    public TextView weekActivityLabel, userGoalLabel, userGoalTxt, currentWeightLabel, currentWeight, totalWorkoutChecksLabel;
    public TextView totalWorkoutChecks, subscriptionExpireBtn, subscriptionExpireHeader, subscriptionExpireLabel, profileMeterTitle;
    public TextView offerTitle, offerDescription, offerHeaderTxt, starPerformerTitle, notificationTxt, scanQRLabel, scanQRTitle, liveTrainerHeader;
    public TextView calculatorsQABtn, statsQABtn, offerDescriptionCopy, offerTitleCopy, personalizeHeader, personalizeLabel, personalizeBtn;
    public TextView dismissButton, enableButton, permissionDescriptionTxt, permissionTitleTxt, detectionTxt, gymStatusTxt, titleTxt;
    public TextView profileMeterDescription, extraNotificationTxt, statsQABtn2, ptHeaderL, ptInfoL, ptUpgradeBtn, positiveTxt, updateTitle;
    public TextView appUpdateBtn, lastCheckInTimeLabel, lastWorkoutBtn, lastWorkoutDate, lastWorkoutLabel, checkInTimeLabel;
    public TextView checkInTimeValue, negativeTxt, neutralTxt, surveyTitleTxt, txtTrafficTitle, txtTrafficInfo;
    public RelativeLayout gymStatusCard, headerLayout, appUpdateLayout, permissionLayout, surveyOptions;
    public RelativeLayout sponsoredFeedLayout, fcTrafficLayout, notificationsCard;
    public LinearLayout myWorkoutLayout, myDietPlanLayout, mySubscriptionLayout, bodyPartLayout, quickActionsLayout1, fcTrafficCard;
    public LinearLayout detectionLayout, liveTrainerLayout, meterLayout, quickActionsLayout, thisWeekCard, offerHeaderLayout;
    public LinearLayout currentStatsCard, currentStatsView;
    public TrafficMeter trafficMeter;
    public CardView checkInCard, checkedInCard, thisWeekLayout, offerLayout, starPerformerLayout, batchInfoLayout, acLayout;
    public CardView imageCard, personalizeWOCard, subscriptionExpireAlertCard, ptUpsellLayout, scanQRCard;
    public CoordinatorLayout mainContainer;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar profileMeter;
    /**
     * Shared main-thread handler for the sponsored feed auto-slide; onStop removes the pending
     * slide from it.
     */
    public Handler handler = new Handler();
    /**
     * Created once and reused, so removing it from the handler before reposting keeps at most one
     * pending slide.
     */
    public Runnable sponsoredScrollRunnable;
    public NestedScrollView scroller;

    /**
     * Pending survey. submitSurveyAnswer removes each answered question from its list, so the head
     * of the list is always the current question.
     */
    public SurveyDO survey;
    /**
     * Adapter position whose player onPause pauses in the vertical blog list.
     */
    public int videoPosition = 0;
    public boolean pendingRefresh = false;

    /**
     * The location objects are built in onCreateView and shared by startLocationUpdates and
     * stopLocationUpdates; removal only matches if the same locationCallback instance was
     * registered.
     */
    public LocationUpdateCallback locationCallback;
    public FusedLocationProviderClient locationClient;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    /**
     * Distance in meters shown in the permission text. It defaults to 25 and is overwritten when
     * the home response carries a non-empty value.
     */
    public String autoCheckinRadius = "25";
    public SimpleTooltip workoutTooltip, healthScoreTooltip, profileTooltip, gymBusyTooltip;
    public Location lastLocation;
    /**
     * Last traffic response. While null, homeDataReceived requests traffic and taps on the traffic
     * card do nothing.
     */
    public FCTrafficDO trafficData;

    public View surveyView;

    //Activities and Starting Functions

    /**
     * function to initialize views
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // The logging lines read the host activity, so this method expects to run while attached.
        AppLog.debug("Acitivity Class name: " + getActivity().getClass().getName());
        AppLog.debug("Class name: " + HomeFragment2.class.getName());
        AppLog.debug("Data " + AppConstants.currentUrl + " " + AppPreferences.getInstance().getString("USER_ID", "0"));

        // The display width measured here is later handed to BlogAdapter for sizing the vertical
        // feed items.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getActivity().getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        // Inflated without attaching, as a fragment must; the returned view is attached by the
        // fragment manager.
        View view = inflater.inflate(R.layout.fragment_home, group, false);

        // Every widget is looked up once here and kept in a field, so all later methods expect
        // onCreateView to have run first.
        statsQABtn2 = view.findViewById(R.id.statsQABtn2);
        statsQAImg2 = view.findViewById(R.id.statsQAImg2);
        extraNotificationsRV = view.findViewById(R.id.extraNotificationsRV);
        checkedInCard = view.findViewById(R.id.checkedInCard);
        lastCheckInTimeLabel = view.findViewById(R.id.lastCheckInTimeLbl);
        lastWorkoutBtn = view.findViewById(R.id.lastWO);
        lastWorkoutLabel = view.findViewById(R.id.lastWOL);
        lastWorkoutDate = view.findViewById(R.id.lastWODate);
        checkInTimeLabel = view.findViewById(R.id.checkInTimeL);
        checkInTimeValue = view.findViewById(R.id.checkInTime);
        mainContainer = view.findViewById(R.id.mainContainer);
        meterLayout = view.findViewById(R.id.meterLayout);
        profileMeter = view.findViewById(R.id.profileMeter);
        profileMeterDescription = view.findViewById(R.id.profileMeterDescription);
        profileMeterTitle = view.findViewById(R.id.profileMeterTitle);
        batchInfoLayout = view.findViewById(R.id.batchInfoLayout);
        batchDescription = view.findViewById(R.id.batchDescription);
        batchSubtitle = view.findViewById(R.id.batchSubtitle);
        batchTitle = view.findViewById(R.id.batchTitle);
        sponsoredFeedLayout = view.findViewById(R.id.horizontalSponsoredFeedLayout);
        pageIndicator = view.findViewById(R.id.pageIndicator);
        notificationBtn = view.findViewById(R.id.notificationBtn);
        offerBtn = view.findViewById(R.id.offerBtn);
        // offerDescriptionCopy and offerTitleCopy are looked up with the same ids as
        // offerDescription and offerTitle below.
        offerDescriptionCopy = view.findViewById(R.id.offerDescription);
        offerTitleCopy = view.findViewById(R.id.offerTitle);
        offerHeaderLayout = view.findViewById(R.id.offerHeaderLayout);
        offerLayout = view.findViewById(R.id.offerLayout);
        offerDescription = view.findViewById(R.id.offerDescription);
        offerTitle = view.findViewById(R.id.offerTitle);
        offerHeaderTxt = view.findViewById(R.id.offerHeaderTxt);
        starPerformerLayout = view.findViewById(R.id.starPerformerLayout);
        starPerformerRV = view.findViewById(R.id.spRecyclerView);
        starPerformerTitle = view.findViewById(R.id.spTitle);
        starPerformerImg = view.findViewById(R.id.spImg);
        acLayout = view.findViewById(R.id.acLayout);
        detectionLayout = view.findViewById(R.id.acDetectionLayout);
        detectionTxt = view.findViewById(R.id.acDetectionTxt);
        permissionLayout = view.findViewById(R.id.acPermissionLayout);
        dismissButton = view.findViewById(R.id.acPermissionDismissBtn);
        enableButton = view.findViewById(R.id.acEnableBtn);
        permissionDescriptionTxt = view.findViewById(R.id.acPermissionDescriptionTxt);
        permissionTitleTxt = view.findViewById(R.id.acPermissionTitleTxt);
        extraNotificationTxt = view.findViewById(R.id.extraNotificationTxt);
        notificationsCard = view.findViewById(R.id.notificationsCard);
        notificationTxt = view.findViewById(R.id.notificationTxt);
        thisWeekLayout = view.findViewById(R.id.thisWeekLayout);
        thisWeekCard = view.findViewById(R.id.thisWeekCard);
        sponsoredFeedRV = view.findViewById(R.id.sponsoredFeedRV);
        sponsoredFeedTitle = view.findViewById(R.id.sponsoredFeedTitle);
        ptUpgradeBtn = view.findViewById(R.id.ptUpgradeBtn);
        ptImg = view.findViewById(R.id.ptImg);
        ptInfoL = view.findViewById(R.id.ptInfoL);
        ptHeaderL = view.findViewById(R.id.ptHeaderL);
        ptUpsellLayout = view.findViewById(R.id.ptUpsellLayout);
        scanQRCard = view.findViewById(R.id.scanQRCard);
        scanQRImg = view.findViewById(R.id.scanQRImg);
        scanQRLabel = view.findViewById(R.id.scanQRLabel);
        scanQRTitle = view.findViewById(R.id.scanQRTitle);
        liveTrainerLayout = view.findViewById(R.id.liveTrainerLayout);
        liveTrainersRV = view.findViewById(R.id.liveTrainersRV);
        liveTrainerHeader = view.findViewById(R.id.liveTrainerHEader);
        appUpdateLayout = view.findViewById(R.id.appUpdateLayout);
        appUpdateBtn = view.findViewById(R.id.appUpdateBtn);
        updateTitle = view.findViewById(R.id.updateTitle);
        gymStatusCard = view.findViewById(R.id.gymStatusCard);
        gymStatusTxt = view.findViewById(R.id.gymStatusTxt);
        currentStatsCard = view.findViewById(R.id.currentStatsCard);
        statsDaysRV = view.findViewById(R.id.statsDaysRV);
        weekActivityLabel = view.findViewById(R.id.weekActivityLabel);
        currentStatsView = view.findViewById(R.id.currentStatsView);
        userGoalLabel = view.findViewById(R.id.userGoalLabel);
        userGoalTxt = view.findViewById(R.id.userGoalTxt);
        currentWeightLabel = view.findViewById(R.id.currentWeightL);
        currentWeight = view.findViewById(R.id.currentWeight);
        totalWorkoutChecksLabel = view.findViewById(R.id.totalWOChecksL);
        totalWorkoutChecks = view.findViewById(R.id.totalWOChecks);
        scroller = view.findViewById(R.id.scroller);
        subscriptionExpireAlertCard = view.findViewById(R.id.subscriptionExpireAlertCard);
        subscriptionExpireBtn = view.findViewById(R.id.subscriptionExpireBtn);
        subscriptionExpireImg = view.findViewById(R.id.subscriptionExpireImg);
        subscriptionExpireLabel = view.findViewById(R.id.subscriptionExpireLabel);
        subscriptionExpireHeader = view.findViewById(R.id.sunscriptionExpireHeader);
        quickActionsLayout = view.findViewById(R.id.quickActionsLayout);
        statsQABtn = view.findViewById(R.id.statsQABtn);
        statsQAImg = view.findViewById(R.id.statsQAImg);
        calculatorsQABtn = view.findViewById(R.id.calculatorsQABtn);
        calculatorsQAImg = view.findViewById(R.id.calculatorsQAImg);
        checkInQABtn = view.findViewById(R.id.checkInQABtn);
        checkInQAImg = view.findViewById(R.id.checkInQAImg);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        trafficDetails = view.findViewById(R.id.trafficDetails);
        headerLayout = view.findViewById(R.id.headerLayout);
        container = view.findViewById(R.id.container);
        verticalRV = view.findViewById(R.id.verticalRV);
        blogsHeader = view.findViewById(R.id.blogsHeader);
        imageCard = view.findViewById(R.id.imageCard);
        blogImage = view.findViewById(R.id.img);
        checkInCard = view.findViewById(R.id.checkInCard);
        checkinWOBtn = view.findViewById(R.id.checkinWOBtn);
        checkInImg = view.findViewById(R.id.checkInImg);
        checkInLabel = view.findViewById(R.id.checkInLabel);
        checkInTitle = view.findViewById(R.id.checkInTitle);
        checkInHeader = view.findViewById(R.id.checkInHeader);
        fcTrafficCard = view.findViewById(R.id.fcTrafficCard);
        txtTrafficInfo = view.findViewById(R.id.txtTrafficInfo);
        txtTrafficTitle = view.findViewById(R.id.txtTrafficTitle);
        fcTrafficLayout = view.findViewById(R.id.fcTrafficLayout);
        trafficTimeTxt = view.findViewById(R.id.trafficTimeTxt);
        femaleCount = view.findViewById(R.id.femaleCount);
        femaleImg = view.findViewById(R.id.femaleImg);
        maleCount = view.findViewById(R.id.maleCount);
        maleImg = view.findViewById(R.id.maleImg);
        trafficCardHeader = view.findViewById(R.id.trafficCardHeader);
        personalizeWOCard = view.findViewById(R.id.personalizeWOCard);
        personalizeBtn = view.findViewById(R.id.personalizeBtn);
        personalizeImg = view.findViewById(R.id.personalizeImg);
        personalizeLabel = view.findViewById(R.id.personalizeLabel);
        personalizeHeader = view.findViewById(R.id.personalizeHeader);
        horizontalRV = view.findViewById(R.id.horizontalRV);
        userImage = view.findViewById(R.id.rdUserImage);
        titleTxt = view.findViewById(R.id.txtTitle);
        currentTaskTxt = view.findViewById(R.id.txtCurrentTask);
        surveyTitleTxt = view.findViewById(R.id.txtSurveyTitle);
        positiveTxt = view.findViewById(R.id.positiveTxt);
        negativeTxt = view.findViewById(R.id.negativeTxt);
        neutralTxt = view.findViewById(R.id.neutralTxt);
        surveyOptions = view.findViewById(R.id.options);

        surveyView = view.findViewById(R.id.surveyView);

        quickActionsLayout1 = view.findViewById(R.id.quickActionsLayout1);
        myWorkoutLayout = view.findViewById(R.id.linearMyWorkout);
        myWorkoutImg = view.findViewById(R.id.myWorkoutImg);
        myWorkoutBtn = view.findViewById(R.id.myWorkoutBtn);
        myDietPlanLayout = view.findViewById(R.id.linearMyDietPlan);
        myDietPlanImg = view.findViewById(R.id.myDietPlanImg);
        myDietPlanBtn = view.findViewById(R.id.myDietPlanBtn);
        mySubscriptionLayout = view.findViewById(R.id.linearMySubscription);
        mySubscriptionImg = view.findViewById(R.id.mySubscriptionImg);
        mySubscriptionBtn = view.findViewById(R.id.mySubscriptionBtn);
        bodyPartLayout = view.findViewById(R.id.linearBodyPart);
        bodyPartMeasureImg = view.findViewById(R.id.bodyPartMeasureImg);
        bodyPartMeasureBtn = view.findViewById(R.id.bodyPartMeasureBtn);

        // placeholder values of the traffic meter
        trafficMeter = view.findViewById(R.id.snake);
        // Seed values for the meter, within the 0 to 100 range set here; updateTrafficDetails
        // replaces them with the real values.
        trafficMeter.setMinValue(0);
        trafficMeter.setMaxValue(100);
        trafficMeter.setMaximumNumberOfValues(10);
        trafficMeter.addValue(22);
        trafficMeter.addValue(30);
        trafficMeter.addValue(0);
        trafficMeter.addValue(78);
        trafficMeter.addValue(50);
        trafficMeter.addValue(40);

        // The location clients that the auto check-in card's checks and updates use.
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // The settings client checks that device location settings satisfy locationRequest before
        // any updates are requested.
        settingsClient = LocationServices.getSettingsClient(getActivity());
        locationRequest = LocationRequest.create();
        locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
        // The callback is handed this fragment so that location results can reach the fragment's
        // fields.
        locationCallback = new LocationUpdateCallback(this);

        // Loaded here and again in onResume, so a picture changed on the profile screen shows up
        // when returning.
        profileImageUrl = AppPreferences.getInstance().getString(AppPreferences.userDpUrl, "");
        AppPreferences.getInstance().getString(AppPreferences.userMobile, "");
        if (!profileImageUrl.equals("") && !profileImageUrl.equals("https://www.fitness-app.example/static/"))
            UiHelper.loadImage(getContext(), userImage, profileImageUrl);
        else UiHelper.loadImageResource(getContext(), userImage, R.drawable.ic_user_color);

        // The three horizontal lists scroll sideways; the two vertical lists turn off nested
        // scrolling so the outer NestedScrollView does all the scrolling.
        horizontalRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        starPerformerRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        liveTrainersRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        verticalRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        verticalRV.setNestedScrollingEnabled(false);
        sponsoredFeedRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        sponsoredFeedRV.setNestedScrollingEnabled(false);
        // All cards that depend on server data start hidden; homeDataReceived and the other
        // subscribers show the ones the response calls for.
        UiHelper.hide(horizontalRV, sponsoredFeedLayout, liveTrainerLayout, verticalRV, blogsHeader,
                personalizeWOCard, checkInHeader, checkInCard, fcTrafficCard, subscriptionExpireAlertCard, gymStatusCard, weekActivityLabel, statsDaysRV, surveyView, ptUpsellLayout, notificationsCard, extraNotificationTxt, detectionLayout, acLayout, starPerformerLayout, offerLayout, batchInfoLayout,
                null, null, null, null, meterLayout, checkedInCard);
        // The first load shows the blocking loader. Later loads from onResume or pull-to-refresh
        // pass false.
        refreshHomeData(true);
        // Listeners are attached after the data request is sent; clicks that need homePage, such
        // as the extra notification text, only work once the response has filled it in.
        setClickListeners();
        return view;
    }

    /**
     * Routes every tap below to onClick, which dispatches on the view id. Views with no listener
     * here never reach their onClick case.
     */
    private void setClickListeners() {
        currentTaskTxt.setOnClickListener(this);
        checkinWOBtn.setOnClickListener(this);
        checkInCard.setOnClickListener(this);
        personalizeBtn.setOnClickListener(this);
        personalizeWOCard.setOnClickListener(this);
        userImage.setOnClickListener(this);
        checkInQABtn.setOnClickListener(this);
        checkInQAImg.setOnClickListener(this);
        calculatorsQABtn.setOnClickListener(this);
        calculatorsQAImg.setOnClickListener(this);
        statsQABtn.setOnClickListener(this);
        statsQAImg.setOnClickListener(this);
        subscriptionExpireAlertCard.setOnClickListener(this);
        fcTrafficCard.setOnClickListener(this);
        currentWeight.setOnClickListener(this);
        userGoalTxt.setOnClickListener(this);
        positiveTxt.setOnClickListener(this);
        negativeTxt.setOnClickListener(this);
        neutralTxt.setOnClickListener(this);
        scanQRCard.setOnClickListener(this);
        appUpdateBtn.setOnClickListener(this);
        ptUpsellLayout.setOnClickListener(this);
        thisWeekCard.setOnClickListener(this);
        statsDaysRV.setOnClickListener(this);
        weekActivityLabel.setOnClickListener(this);
        thisWeekLayout.setOnClickListener(this);
        notificationsCard.setOnClickListener(this);
        extraNotificationTxt.setOnClickListener(this);
        totalWorkoutChecks.setOnClickListener(this);
        totalWorkoutChecksLabel.setOnClickListener(this);
        notificationBtn.setOnClickListener(this);
        statsQABtn2.setOnClickListener(this);
        statsQAImg2.setOnClickListener(this);
        // Pull-to-refresh stays off until homeDataReceived or onError turns it on, so a second
        // load cannot start before the first one ends.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(this);

        //Auto check-in Layout
        dismissButton.setOnClickListener(this);
        enableButton.setOnClickListener(this);
    }

    /**
     * function to refresh the home page data
     *
     * @param loader boolean
     */
    public final void refreshHomeData(boolean loader) {
        // Loading is asynchronous. The result arrives as a HomePageDO event in homeDataReceived,
        // or as an ErrorResponse tagged with this class name; both hide the loader shown here.
        if (loader)
            UiHelper.showLoader(getActivity());
        // The class name passed to the service tags its errors, which is how onError tells them
        // apart from other screens' errors.
        new HomeService(getActivity(), HomeFragment2.class.getName()).loadHome();
    }

    /**
     * Location updates are stopped on every pause, so auto check-in detection only runs while the
     * screen is in front; checkLocationPermission restarts it after the next home response.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopLocationUpdates();
        // Pauses the video of the item at videoPosition. Any exception while reaching the adapter,
        // the item view or its player is logged and the pause is skipped.
        try {
            int count = verticalRV.getAdapter().getItemCount();
            if (count > 0) {
                PlayerView videoView = verticalRV.getLayoutManager().findViewByPosition(videoPosition).findViewById(R.id.videoView);
                if (videoView.getPlayer() != null)
                    ((com.google.android.exoplayer2.SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
            }
        } catch (Exception ex) {
            AppLog.debug(ex.getLocalizedMessage());
        }
    }

    //Click Listeners & onClick Function

    @Override
    public void onClick(View view) {
        // intent, gson and link are shared scratch variables for the switch cases below.
        Intent intent;
        Gson gson;
        String link;

        switch (view.getId()) {

            //quickActionsLayout

            case R.id.statsQAImg2:
            // Both quick-action views open the statistics screen limited to body parts through the
            // BodyPartsOnly extra.
            case R.id.statsQABtn2:
                intent = new Intent(getActivity(), ProfileStatisticsActivity.class);
                intent.putExtra("BodyPartsOnly", true);
                startActivity(intent);
                break;
            case R.id.calculatorsQABtn:
            case R.id.calculatorsQAImg:
                intent = new Intent(getActivity(), CalculatorsListingActivity.class);
                startActivity(intent);
                break;

            // Four views share one check-in toggle. When AppApplication says the user is checked
            // in, a checkout request is sent and its answer arrives in onCheckout. Otherwise the
            // QR scanner opens for a result under request code 9001, which onActivityResult
            // handles.
            case R.id.checkInQAImg:
            case R.id.checkInQABtn:
            case R.id.checkinWOBtn:
            case R.id.checkInCard:
                if (AppApplication.isCheckedIn) {
                    new FitnessCenterService(getActivity(), HomeFragment2.class.getName()).checkout();
                    UiHelper.showLoader(getActivity());
                } else startActivityForResult(new Intent(getActivity(), QRScanner.class), 9001);
                break;

            case R.id.currentWeight:
                intent = new Intent(getActivity(), WeightListsActivity.class);
                intent.putExtra("screenType", "weight");
                startActivity(intent);
                break;

            case R.id.extraNotificationTxt:
                // Expects homePage to be loaded; the server link value picks the destination
                // screen or the host tab.
                link = homePage.getExtraNotifications().getLink();
                // A null link, or one with no matching case, does nothing.
                switch (link == null ? "" : link) {
                    case "TRANSFORMATION":
                        intent = new Intent(getActivity(), ClientTestimonials.class);
                        startActivity(intent);
                        break;
                    case "TRAINER_LIST":
                        intent = new Intent(getActivity(), TrainersListActivity.class);
                        startActivity(intent);
                        break;
                    case "CHAT_BOT":
                        homeListener.openPersonalization();
                        break;
                    case "MEMBERSHIP":
                        intent = new Intent(getActivity(), UserSubscriptionsActivity.class);
                        startActivity(intent);
                        break;
                    case "DIET_PLAN":
                        intent = new Intent(getActivity(), DietPlanActivity.class);
                        intent.putExtra("screen", "home");
                        startActivity(intent);
                        break;
                    case "WORKOUT_PLAN":
                        intent = new Intent(getActivity(), WorkoutDaysActivity.class);
                        // Passes the current check-in id so the workout screen can tie itself to
                        // the active session.
                        intent.putExtra("checkInID", AppApplication.currentCheckInId);
                        intent.putExtra("makeSilentCall", true);
                        intent.putExtra("screenType", "homeFragment");
                        startActivity(intent);
                        break;
                    case "PROFILE":
                        intent = new Intent(getActivity(), UserProfileActivity.class);
                        startActivity(intent);
                        break;
                    case "WORKOUT_TAB":
                        homeListener.openWorkoutTab();
                        break;
                }
                break;

            //bodyStatsLayout

            case R.id.linearBodyPart:
                intent = new Intent(getActivity(), MeasurementsListActivity.class);
                intent.putExtra("screen", "homeFragment");
                startActivity(intent);
                break;

            //quickActionsLayout1

            case R.id.linearMyWorkout:
                intent = new Intent(getActivity(), WorkoutDaysActivity.class);
                intent.putExtra("checkInID", AppApplication.currentCheckInId);
                intent.putExtra("makeSilentCall", true);
                intent.putExtra("screenType", "homeFragment");
                startActivity(intent);
                break;
            case R.id.linearMyDietPlan:
                intent = new Intent(getActivity(), DietPlanActivity.class);
                intent.putExtra("screen", "home");
                startActivity(intent);
                break;
            case R.id.linearMySubscription:
                intent = new Intent(getActivity(), UserSubscriptionsActivity.class);
                // Only this entry into the subscriptions screen adds the from extra; the expiry
                // alert card below opens it without one.
                intent.putExtra("from", "Settings");
                startActivity(intent);
                break;

            //Card Layout OnClicks

            case R.id.subscriptionExpireAlertCard:
                intent = new Intent(getActivity(), UserSubscriptionsActivity.class);
                startActivity(intent);
                break;

            case R.id.totalWOChecks:
            case R.id.totalWOChecksL:
                intent = new Intent(getActivity(), BodyStatsDetailsActivity.class);
                intent.putExtra("title", "Workout Checkins");
                intent.putExtra("type", "TOTAL_CHECKINS");
                startActivity(intent);
                break;
            case R.id.scanQRCard:
                // Opened without a request code, so this scan's result never reaches
                // onActivityResult.
                intent = new Intent(getActivity(), QRScanner.class);
                startActivity(intent);
                break;
            case R.id.rdUserImage:
                intent = new Intent(getActivity(), UserProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.personalizeBtn:
            case R.id.personalizeWOCard:
                homeListener.openPersonalization();
                break;
            case R.id.ptUpsellLayout:
                intent = new Intent(getActivity(), TrainersListActivity.class);
                startActivity(intent);
                break;
            case R.id.thisWeekLayout:
            case R.id.thisWeekCard:
            case R.id.statsQAImg:
            case R.id.statsQABtn:
            case R.id.statsDaysRV:
            case R.id.weekActivityLabel:
                intent = new Intent(getActivity(), ProfileStatisticsActivity.class);
                startActivity(intent);
                break;
            // The traffic data travels to the detail screen as a Gson JSON string, so
            // FCTrafficActivity has to parse it back into the same model.
            case R.id.fcTrafficCard:
                if (trafficData != null) {
                    gson = new Gson();
                    intent = new Intent(getActivity(), FCTrafficActivity.class);
                    intent.putExtra("data", gson.toJson(trafficData));
                    startActivity(intent);
                }
                break;
            case R.id.lastWO:
                intent = new Intent(getActivity(), TotalCheckInsActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("type", "RECORDED_WORKOUTS");
                intent.putExtra("displayName", "recorded workouts");
                startActivity(intent);
                break;
            case R.id.lastCheckInTimeLbl:
                homeListener.openWorkoutTab();
                break;
            case R.id.meterLayout:
                intent = new Intent(getActivity(), UserProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.notificationBtn:
                intent = new Intent(getActivity(), NotificationsActivity.class);
                startActivity(intent);
                break;
            case R.id.notificationsCard:
                intent = new Intent(getActivity(), NotificationsActivity.class);
                startActivity(intent);
                break;
            case R.id.userGoalTxt:
                intent = new Intent(getActivity(), GoalListsActivity.class);
                startActivity(intent);
                break;
            case R.id.appUpdateBtn:
                // Tries the store app's market scheme first; when no installed app can handle it,
                // startActivity throws ActivityNotFoundException and the store web page opens
                // instead.
                final String appPackageName = getActivity().getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            // The number passed is the index into the current question's choices, matching how
            // showSurveyQuestion fills the buttons: 0 for positive, 1 for negative, 2 for neutral.
            case R.id.positiveTxt:
                submitSurveyAnswer(0);
                break;
            case R.id.neutralTxt:
                submitSurveyAnswer(2);
                break;
            case R.id.negativeTxt:
                submitSurveyAnswer(1);
                break;
            case R.id.acEnableBtn:
                // True lets the permission check prompt the user when location permission is
                // missing.
                checkLocationPermission(true);
                break;
            case R.id.acPermissionDismissBtn:
                // Dismissing only hides the auto check-in views for now; the next home response
                // calls checkLocationPermission again.
                UiHelper.hide(permissionLayout, acLayout, detectionLayout);
                break;
        }
    }

    //Basic Lifecycle Functions

    @Override
    public void onResume() {
        // Refreshes the greeting and picture from preferences each time the screen comes back,
        // since other screens may have changed them.
        super.onResume();
        try {
            titleTxt.setText("Welcome " + AppPreferences.getInstance().getString(AppPreferences.userName, ""));

            profileImageUrl = AppPreferences.getInstance().getString(AppPreferences.userDpUrl, "");
            if (!profileImageUrl.equals("") && !profileImageUrl.equals("https://www.fitness-app.example/static/"))
                UiHelper.loadImage(getContext(), userImage, profileImageUrl);
            else UiHelper.loadImageResource(getContext(), userImage, R.drawable.ic_user_color);
            // Only reloads after the first response has arrived, because onCreateView already
            // started the first load and a second one would duplicate it.
            if (homePage != null) refreshHomeData(false);

        } catch (Exception ex) {
            AppLog.debug(ex.getLocalizedMessage());
        }
    }

    /**
     * Unregistering here means events posted while the screen is stopped are dropped rather than
     * queued. The pending auto-slide is also removed so it does not scroll a stopped screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (sponsoredScrollRunnable != null)
            handler.removeCallbacks(sponsoredScrollRunnable);
    }

    /**
     * Registering in onStart pairs with unregistering in onStop; register would throw if the
     * fragment were already registered, so the two must stay balanced.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Cleared so the fragment does not hold the activity after detaching; callers of homeListener
     * expect it to be non-null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        homeListener = null;
    }

    /**
     * Hidden fragments stop their traffic refresh chain, because scheduleTrafficRefresh only posts
     * while visible. Showing the fragment again restarts the chain with an immediate refresh,
     * provided home and traffic data are both present.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshLayout.setRefreshing(false);
            if (homePage != null && trafficData != null) {
                scheduleTrafficRefresh(true);
            }
        }
    }

    /**
     * Checks the location permission and shows the auto check-in card accordingly.
     */
    public final void checkLocationPermission(boolean forceCheck) {
        // Expects homePage to be loaded. With the permission granted, detection runs only while
        // the gym is open ("1") and the user is not checked in ("0"); otherwise the card is
        // hidden. Without the permission, the permission card is shown, and the TedPermission
        // prompt appears only when forceCheck is true, as from the enable button, not after a home
        // response.
        LocationPermissionCallback listener = new LocationPermissionCallback(this);

        boolean permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (permission) {
            if (homePage.getIsFCOpen().equals("1") && homePage.getIsCheckedIn().equals("0")) {
                UiHelper.show(detectionLayout, acLayout);
                UiHelper.hide(permissionLayout);
                startLocationUpdates();
            } else {
                UiHelper.hide(acLayout);
            }
        } else {
            UiHelper.show(acLayout, permissionLayout);
            // The home response passes false, so a missing permission shows the card without
            // asking; the user has to press enable to be asked.
            if (!forceCheck) return;

            // TedPermission requests the permission and, on refusal, shows the denied dialog with
            // a shortcut to system settings; the outcome goes to LocationPermissionCallback.
            TedPermission.Builder permissionReq = TedPermission.with(getActivity());
            permissionReq.setPermissionListener(listener);
            permissionReq.setDeniedTitle("Permission denied");
            permissionReq.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
            permissionReq.setGotoSettingButtonText("Go To Settings");
            permissionReq.setPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
            permissionReq.check();
        }
    }

    /**
     * Shows the health score tooltip once, otherwise moves on to the next tooltip
     */
    public final void showHealthScoreTooltip() {
        // First step of the tooltip sequence. The shown flag is saved as soon as the tooltip
        // appears, so it is shown once per install. HealthTooltipDismissListener receives the
        // dismissal; later runs skip straight to the statistics step.
        if (!AppPreferences.getInstance().getBoolean(AppPreferences.QUICK_ACTION_TOOLTIP_SHOWN, false)) {
            SimpleTooltip.Builder builder = new SimpleTooltip.Builder(getActivity());
            builder.anchorView(calculatorsQAImg);
            builder.text("Check your health score");
            builder.gravity(Gravity.TOP);
            builder.overlayMatchParent(true);
            builder.animated(true);
            builder.backgroundColor(Color.BLACK);
            builder.arrowColor(Color.BLACK);
            builder.textColor(Color.WHITE);
            builder.transparentOverlay(true);
            builder.onDismissListener(new HealthTooltipDismissListener(this));
            healthScoreTooltip = builder.build();
            healthScoreTooltip.show();
            AppPreferences.getInstance().putBoolean(AppPreferences.QUICK_ACTION_TOOLTIP_SHOWN, true);
        } else {
            showStatsTooltip();
        }
    }

    /**
     * Shows the workout statistics tooltip once, otherwise moves on to the traffic tooltip
     */
    public final void showStatsTooltip() {
        // Reads the same preference flag as showHealthScoreTooltip. When the flag is already set,
        // it falls through to showTrafficTooltip, so the traffic step is what follows once the
        // quick-action flag is true.
        if (!AppPreferences.getInstance().getBoolean(AppPreferences.QUICK_ACTION_TOOLTIP_SHOWN, false)) {
            SimpleTooltip.Builder builder = new SimpleTooltip.Builder(getActivity());
            builder.anchorView(statsQABtn);
            builder.text("Track and analyze your Workouts");
            builder.gravity(Gravity.START);
            builder.overlayMatchParent(true);
            builder.animated(true);
            builder.backgroundColor(Color.BLACK);
            builder.arrowColor(Color.BLACK);
            builder.textColor(Color.WHITE);
            builder.transparentOverlay(true);
            builder.onDismissListener(new StatsTooltipDismissListener(this));
            workoutTooltip = builder.build();
            workoutTooltip.show();
            AppPreferences.getInstance().putBoolean(AppPreferences.QUICK_ACTION_TOOLTIP_SHOWN, true);
        } else {
            showTrafficTooltip();
        }
    }

    /**
     * Shows the gym traffic tooltip once
     */
    public final void showTrafficTooltip() {
        // Last step of the sequence, guarded by its own preference flag. It anchors to
        // fcTrafficCard, so it shows wherever that card sits, even while the card is hidden.
        if (!AppPreferences.getInstance().getBoolean(AppPreferences.isTrafficTooltipShown, false)) {
            SimpleTooltip.Builder builder = new SimpleTooltip.Builder(getActivity());
            builder.anchorView(fcTrafficCard);
            builder.text("Check how busy the gym is before you go");
            builder.gravity(Gravity.BOTTOM);
            builder.overlayMatchParent(true);
            builder.animated(true);
            builder.backgroundColor(Color.BLACK);
            builder.arrowColor(Color.BLACK);
            builder.textColor(Color.WHITE);
            builder.transparentOverlay(true);
            gymBusyTooltip = builder.build();
            gymBusyTooltip.show();
            AppPreferences.getInstance().putBoolean(AppPreferences.isTrafficTooltipShown, true);
        }
    }

    /**
     * Checks the location settings and reports the result to the settings listeners
     */
    public final void startLocationUpdates() {
        // Only a settings check happens here. Requesting updates is left to
        // LocationUpdateRequester on success, and LocationSettingsFailureListener handles settings
        // that do not allow it. Both listeners are bound to the activity, so they are dropped when
        // it stops.
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(getActivity(), new LocationUpdateRequester(this))
                .addOnFailureListener(getActivity(), new LocationSettingsFailureListener(this));
    }

    /**
     * Removes the location updates delivered to the location callback
     */
    public void stopLocationUpdates() {
        // Location updates are removed by locationCallback, so the same callback instance must be
        // the one that was registered.
        locationClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(getActivity(), new LocationUpdatesRemovedListener(this));
    }

    /**
     * Shows the current fitness center traffic
     */
    public final void updateTrafficDetails() {
        // Expects trafficData to be set. The gender counts and totals are written to the screen as
        // received, and the meter percent must parse as a float or the exception reaches
        // trafficReceived's catch.
        UiHelper.show(fcTrafficCard);
        maleCount.setText(trafficData.getTotalMaleCheckins());
        femaleCount.setText(trafficData.getTotalFemaleCheckins());
        trafficDetails.setText("*" + trafficData.getTotalCheckins() + " people are working out now");
        trafficTimeTxt.setText(trafficData.getTimeNow());
        Float percent = Float.parseFloat(trafficData.getGymMeterPercent());
        int colorRes;
        // Three bands pick the background and stroke color: above 66 is high, above 33 up to 66 is
        // medium, and anything else is low. For example 66.0 is medium, 33.0 is low and 80.5 is
        // high.
        if (percent > 66.0) {
            fcTrafficLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.high_traffic_bg));
            colorRes = R.color.graphHighColor;
        } else if (percent > 33.0 && percent <= 66.0) {
            fcTrafficLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.medium_traffic_bg));
            colorRes = R.color.graphmedColor;
        } else {
            fcTrafficLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.low_traffic_bg));
            colorRes = R.color.graphLowColor;
        }
        trafficMeter.setStrokeColor(getActivity().getResources().getColor(colorRes));
        List<Integer> meterValues = trafficData.getListGymMeter();
        // Server values replace the existing meter values; the meter was set up to hold at most
        // 10 values.
        trafficMeter.values.clear();
        // Each server value becomes a meter point, kept within the 0 to 100 range and the 10-value
        // cap set in onCreateView.
        for (int i = 0; i < meterValues.size(); i++) {
            trafficMeter.addValue(meterValues.get(i).intValue());
        }
        trafficMeter.animate();
        // Every traffic update schedules the next one a minute later, which forms a refresh loop
        // that lasts as long as the fragment and card stay visible.
        scheduleTrafficRefresh(false);
    }

    /**
     * Function to allow user to provide survey responses
     *
     * @param choice
     */
    public final void submitSurveyAnswer(int choice) {
        // The options are hidden and thanks are shown at once, before the server replies. The
        // answer is sent for the head question only, with choice as the index into its choices.
        // For example, tapping neutralTxt sends the id of choices[2].
        UiHelper.hide(surveyOptions);
        surveyTitleTxt.setText("Thank you for your response!!! ");
        HomeService homeService = new HomeService(getActivity(), HomeFragment2.class.getName());
        surveyIndex = 0;
        SurveyDO.Survey question = survey.getSurvey().get(surveyIndex);
        String surveyId = survey.getSurveyId();
        String questionId = question.getQuestionId();
        String choiceId = question.getChoices().get(choice).getChoiceId();
        // The reply goes to StatusCheckCallback; a success reply is handled in
        // onSuccessEvent(BaseResponseDO), which may show the next question again.
        HomeService.homeApi.sendSurveyResult(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"), surveyId, choiceId, questionId)
                .enqueue(new StatusCheckCallback(homeService));
        // The answered question is removed right after sending, so the next call sees the
        // following question at index 0.
        survey.getSurvey().remove(surveyIndex);
        // With questions left, the next one shows at once. Otherwise HideTitleRunnable runs after
        // 2000 ms, leaving the thanks visible for two seconds.
        if (survey.getSurvey().size() > 0)
            showSurveyQuestion();
        else
            new Handler().postDelayed(new HideTitleRunnable(this), 2000);
    }

    /**
     * Function to update displayed survey questionnaires
     */
    public final void showSurveyQuestion() {
        // Needs survey to be set with at least one question, and that question to have at least
        // two choices. Choice 0 goes to positiveTxt and choice 1 to negativeTxt. A third choice
        // fills neutralTxt, which is hidden when there are only two.
        surveyIndex = 0;
        SurveyDO.Survey obj = survey.getSurvey().get(surveyIndex);
        surveyTitleTxt.setText(obj.getQuestionText());

        List<SurveyDO.Survey.Choice> choices = obj.getChoices();

        positiveTxt.setText(choices.get(0).getChoiceText());
        negativeTxt.setText(choices.get(1).getChoiceText());
        if (obj.getChoices().size() > 2) {
            neutralTxt.setText(choices.get(2).getChoiceText());
            UiHelper.show(neutralTxt);
        } else {
            UiHelper.hide(neutralTxt);
        }

        UiHelper.show(surveyView, surveyOptions);
    }

    /**
     * Schedules the next refresh of the traffic card
     *
     * @param immediately refresh without the one minute delay
     */
    public final void scheduleTrafficRefresh(boolean immediately) {
        // A delay of 0 runs the refresh on the next loop; otherwise it waits 60000 ms, one minute.
        int delayMills = 60000;

        if (immediately)
            delayMills = 0;

        // Nothing is posted while the fragment or the traffic card is hidden, which ends the
        // refresh loop until onHiddenChanged restarts it. A fresh Handler is made each time, so
        // these posts cannot be cancelled through the shared handler field.
        if (isVisible() && fcTrafficCard.getVisibility() == View.VISIBLE)
            new Handler().postDelayed(new UiPostRunnable(this), delayMills);
    }

    /**
     * Reloads without the blocking loader since the swipe spinner already shows progress;
     * homeDataReceived or onError stops the spinner.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        refreshHomeData(false);
    }

    /**
     * Static helpers that act on the fragment they are given, starting a traffic request, an auto
     * check-in or a tooltip step on its behalf.
     */
    public static void refreshTraffic(HomeFragment2 fragment) {
        new FitnessCenterService(fragment.getActivity(), HomeFragment2.class.getName()).getTraffic();
    }

    public static void requestCheckIn(HomeFragment2 fragment) {
        // The progress dialog is shown before the auto check-in request goes out; a successful
        // check-in arrives as CheckinDO in onSuccessEvent, which hides the loader.
        UiHelper.showProgressDialog(fragment.getActivity(), "Please wait...", true);
        new FitnessCenterService(fragment.getActivity()).autoCheckin();
    }

    public static void openTrafficTooltip(HomeFragment2 fragment) {
        fragment.showTrafficTooltip();
    }

    public static void openHealthScoreTooltip(HomeFragment2 fragment) {
        fragment.showHealthScoreTooltip();
    }

    // API Call Success Receivers

    @Subscribe
    public void homeDataReceived(HomePageDO homePage) {
        // Success path of refreshHomeData. It stops the spinner, turns pull-to-refresh on and
        // stores the response before filling the cards. Each subscriber updates views directly, so
        // events must be posted on the main thread under the default posting thread mode.
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        this.homePage = homePage;
        UiHelper.hideLoader(getActivity());
        UiHelper.hide(meterLayout);

        try {
            // A null expiry text throws here and is caught, hiding the card just like an empty
            // text.
            if (!homePage.getSubscriptionAbtToExpire().isEmpty()) {
                UiHelper.show(subscriptionExpireAlertCard);
                subscriptionExpireHeader.setText(homePage.getSubscriptionAbtToExpire());
            } else UiHelper.hide(subscriptionExpireAlertCard);
        } catch (Exception e) {
            UiHelper.hide(subscriptionExpireAlertCard);
        }

        if (!AppPreferences.getInstance().getBoolean(AppPreferences.HOME_VISITED, false))
            AppPreferences.getInstance().putBoolean(AppPreferences.HOME_VISITED, true);

        // The personalization flag is stored in preferences for other screens; any value but "1"
        // shows the personalize card.
        AppPreferences.getInstance().putString(AppPreferences.isPersonalized, homePage.getIsPersonalized());

        if (!homePage.getIsPersonalized().equals("1"))
            UiHelper.show(personalizeWOCard);
        else UiHelper.hide(personalizeWOCard);

        currentTaskTxt.setText(homePage.getNotification());

        // "0" means not checked in, and AppApplication.isCheckedIn is updated from it, so the
        // check-in toggle in onClick follows the server state.
        if (homePage.getIsCheckedIn().equals("0")) {
            AppApplication.isCheckedIn = false;
            checkInQABtn.setText("Check-In");
            checkInQAImg.setImageResource(R.drawable.qr_code_qa_icon);
            UiHelper.hide(checkedInCard);
        } else {
            checkInQABtn.setText("Check-Out");
            checkInQAImg.setImageResource(R.drawable.checkout_qa_icon);

            UiHelper.show(checkedInCard);

            // The check-in time must contain a '.'; the text before the first one is parsed with
            // the yyyy-MM-dd HH:mm:ss pattern, and the result becomes the last sync date shown as
            // hh:mm:ss a.
            Date checkinTime = UiHelper.parseDate(
                    homePage.getCheckInTime().substring(0, homePage.getCheckInTime().indexOf(".")),
                    "yyyy-MM-dd HH:mm:ss");
            AppApplication.lastSyncDate = checkinTime;
            AppApplication.isCheckedIn = true;
            AppApplication.currentCheckInId = homePage.getCheckedInId();
            checkInTimeValue.setText(UiHelper.formatDate(AppApplication.lastSyncDate, "hh:mm:ss a"));
        }

        //Horizontal Sponsored Feed
        try {
            // The sponsored feed pages sideways. A single item shows without the indicator or
            // auto-slide, while two or more get snap paging, the page indicator and an auto-slide
            // posted after 7000 ms. A null feed or any failure in this block is logged and the
            // rest of it is skipped.
            int count = (homePage.getSponsoredFeed().size());
            if (count > 0) {
                UiHelper.show(horizontalRV, sponsoredFeedLayout);
                BlogAdapter adapter = new BlogAdapter(getActivity(), homePage.getSponsoredFeed(), true, 0, false, new NoOpIntCallback(this));
                horizontalRV.setAdapter(adapter);
                if (count > 1) {
                    UiHelper.show(pageIndicator);
                    horizontalRV.setItemAnimator(new DefaultItemAnimator());
                    new PagerSnapHelper().attachToRecyclerView(horizontalRV);
                    pageIndicator.setCount(adapter.getItemCount());
                    horizontalRV.addOnScrollListener(new RecyclerScrollListener2(this));
                    // Removing before posting keeps a single pending slide even when home data
                    // arrives repeatedly.
                    if (sponsoredScrollRunnable != null)
                        handler.removeCallbacks(sponsoredScrollRunnable);
                    if (sponsoredScrollRunnable == null)
                        sponsoredScrollRunnable = new AutoSlideRunnable(this);
                    handler.postDelayed(sponsoredScrollRunnable, 7000);
                } else
                    UiHelper.hide(pageIndicator);
            } else UiHelper.hide(horizontalRV, sponsoredFeedLayout);
        } catch (Exception ex) {
            AppLog.error(ex.getLocalizedMessage());
        }

        //PT Upsell
        if (homePage.getUpsellPT().equals("1"))
            UiHelper.show(ptUpsellLayout);
        else UiHelper.hide(ptUpsellLayout);

        // The unread count is used as text. For example "1" gives "1 new notification!" and "3"
        // gives "3 new notifications!"; "0" hides the card.
        if (homePage.getUnReadNotifications().equals("0")) {
            UiHelper.hide(notificationsCard);
        } else {
            UiHelper.show(notificationsCard);
            String text = homePage.getUnReadNotifications() + " new notification" +
                    (homePage.getUnReadNotifications().equals("1") ? "!" : "s!");
            notificationTxt.setText(text);
        }

        // The sentence is only set for a count that is present, non-empty and not "0". For example
        // "12" gives "You have been working out for 12 days".
        if (homePage.getTotalCheckins() != null &&
                !homePage.getTotalCheckins().equals("0") &&
                !homePage.getTotalCheckins().equals("")) {
            String text = "You have been working out for " + homePage.getTotalCheckins() + " days";
            checkInTitle.setText(text);
        }

        //Current Stats For User
        try {
            // Gym status is reported as a message, not a card field. Only an open gym triggers the
            // live trainer request. An empty weight or goal shows "+" instead. A failure anywhere
            // here ends only this block.
            UiHelper.show(gymStatusCard, statsDaysRV);
            final String gymStatus;
            if (homePage.getIsFCOpen().equals("1")) {
                gymStatus = " is Open Now!";
                UiHelper.showMessage(getActivity(), homePage.getFcName() + gymStatus);
                new HomeService(getActivity()).loadLiveTrainers();
            } else {
                gymStatus = " is Closed Now! \nWill Re-Open at " + homePage.getReopenTime();
                UiHelper.showColoredMessage(getActivity(), homePage.getFcName() + gymStatus, 1, getActivity().getResources().getColor(R.color.closeColor));
            }
            HomePageDO.UserObject userObj = homePage.getUserObj();
            currentWeight.setText(userObj.getWeight().equals("") ? "+" : userObj.getWeight());
            totalWorkoutChecks.setText(userObj.getCheckins());
            userGoalTxt.setText(userObj.getGoal().equals("") ? "+" : userObj.getGoal());
            statsDaysRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            statsDaysRV.setAdapter(new StatsDayAdapter(getActivity(), false, userObj.getThisWeekActivity()));
        } catch (Exception e) {

        }


        //Extra Notifications
        try {
            // The color code is parsed with Color.parseColor; a value it cannot parse throws, and
            // the catch hides the text.
            if (homePage.getExtraNotifications() != null && !homePage.getExtraNotifications().getNotifTxt().equals("")) {
                UiHelper.show(extraNotificationTxt);
                extraNotificationTxt.setBackgroundColor(Color.parseColor(homePage.getExtraNotifications().getColorCode()));
                extraNotificationTxt.setText(homePage.getExtraNotifications().getNotifTxt());
            } else UiHelper.hide(extraNotificationTxt);
        } catch (Exception ex) {
            AppLog.error(ex.getLocalizedMessage());
            UiHelper.hide(extraNotificationTxt);
        }

        // The check-in card and its header stay hidden after every home response.
        UiHelper.hide(checkInCard, checkInHeader);

        // Batch Info
        if (homePage.getBatchInfo() != null) {
            // The title decides the whole card: an empty title hides it even when the other fields
            // have text. An empty subtitle is cleared and hidden.
            if (!homePage.getBatchInfo().getTitle().equals("")) {
                UiHelper.show(batchInfoLayout);
                batchTitle.setText(homePage.getBatchInfo().getTitle());
                if (!homePage.getBatchInfo().getSubtitle().equals("")) {
                    UiHelper.show(batchSubtitle);
                    batchSubtitle.setText(homePage.getBatchInfo().getSubtitle());
                } else {
                    batchSubtitle.setText("");
                    UiHelper.hide(batchSubtitle);
                }
                // API 24 and newer use the compact HTML mode, and older versions use the
                // single-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    batchDescription.setText(Html.fromHtml(homePage.getBatchInfo().getDescription(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    batchDescription.setText(Html.fromHtml(homePage.getBatchInfo().getDescription()));
                }
            } else {
                UiHelper.hide(batchInfoLayout);
            }
        } else {
            UiHelper.hide(batchInfoLayout);
        }

        // offer Layout

        if (homePage.getOffer() != null) {
            UiHelper.show(offerLayout);

            offerTitle.setText(homePage.getOffer().getOfferTitle());
            offerDescription.setText(homePage.getOffer().getOfferDescription());

            if (homePage.getOffer().getOfferHeaderText() != null && !homePage.getOffer().getOfferHeaderText().equals("")) {
                UiHelper.show(offerHeaderLayout);
                offerHeaderTxt.setText(homePage.getOffer().getOfferHeaderText());
            } else {
                UiHelper.hide(offerHeaderLayout);
            }

            if (homePage.getOffer().getOfferButtonText() != null && !homePage.getOffer().getOfferButtonText().equals("")) {
                UiHelper.show(offerBtn);
                offerBtn.setText(homePage.getOffer().getOfferButtonText());
            } else {
                UiHelper.hide(offerBtn);
            }

            // The offer card only becomes tappable when the offer has a non-empty link. A listener
            // set by an earlier response stays on the card when a later offer has an empty link.
            if (!homePage.getOffer().getLink().equals("")) {
                offerLayout.setOnClickListener(new OfferClickListener(this));
            }
        } else {
            UiHelper.hide(offerLayout);
        }

        //app update layout
        try {
            // The app version must parse as an integer; above 1 shows the update banner. A value
            // that does not parse is logged and leaves the banner as it was.
            if (Integer.parseInt(homePage.getAppVersion()) > 1) UiHelper.show(appUpdateLayout);
            else UiHelper.hide(appUpdateLayout);
        } catch (Exception e) {
            AppLog.debug(e.getLocalizedMessage());
        }

        //Star Performers
        if (homePage.getStarTrainers() != null && homePage.getStarTrainers().size() > 0) {
            starPerformerRV.setAdapter(new LiveTrainerAdapter(getActivity(), homePage.getStarTrainers()));
            UiHelper.show(starPerformerLayout);
        } else UiHelper.hide(starPerformerLayout);

        // The blogs reply comes back as a SponsoredFeedDO with screen name HomepageBlogsSection,
        // which onSuccessEvent(SponsoredFeedDO) matches.
        if (!AppApplication.skipBlogs) {
            HomeService blogsService = new HomeService(getActivity(), HomeFragment2.class.getName());
            HomeService.homeApi.getBlogs(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                    AppPreferences.getInstance().getString(AppPreferences.userId, "0"), "HomepageBlogsSection")
                    .enqueue(new SponsoredFeedCallback(blogsService));
        }
        // The survey and the auto-checkout check are requested on every home response; their
        // replies arrive in onSurveyEvent and isCheckedOut.
        HomeService surveyService = new HomeService(getActivity(), HomeFragment2.class.getName());
        HomeService.homeApi.inAppSurvey(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"))
                .enqueue(new SurveyCallback(surveyService));
        HomeService checkoutService = new HomeService(getActivity(), HomeFragment2.class.getName());
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        HomeService.homeApi.checkoutCheck(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId)
                .enqueue(new AutoCheckoutCallback(checkoutService));

        // The 700 ms delay lets the cards shown above be laid out before TutorialRunnable starts
        // the tooltips that anchor to them.
        if (homePage.getShowToolTip().equals("1"))
            new Handler().postDelayed(new TutorialRunnable(this), 700);

        if (homePage.getShowScanQR().equals("1"))
            UiHelper.show(scanQRCard);
        else UiHelper.hide(scanQRCard);

        // Traffic is only requested while none is held. After that, updates come from the
        // scheduled refresh loop, not from home reloads.
        if (trafficData == null) new FitnessCenterService(getActivity(), HomeFragment2.class.getName()).getTraffic();

        if (homePage.getAutoCheckinRadius() != null && !homePage.getAutoCheckinRadius().equals(""))
            autoCheckinRadius = homePage.getAutoCheckinRadius();

        permissionDescriptionTxt.setText("App will use your location to auto check-in you if you are within " +
                autoCheckinRadius +
                " meters of the Fitness Center premises");
        // False means the user is not prompted here; a missing permission only shows the
        // permission card.
        checkLocationPermission(false);
    }

    /**
     * Receives the current traffic of the fitness center
     *
     * @param model
     */
    @Subscribe
    public void trafficReceived(FCTrafficDO model) {
        // Any failure in parsing or showing the data is logged. trafficData keeps the new model
        // even when the update fails.
        try {
            trafficData = model;
            updateTrafficDetails();
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
        }
    }

    /**
     * greenrobot EventBus delivers every SponsoredFeedDO to both this method and onFeedsRecieved,
     * since both take that type, so each one checks the screen name and returns for the other's
     * feed.
     */
    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO sfdo) {
        try {
            if (!sfdo.getScreenName().equals("HomepageBlogsSection")) return;
            List<BlogsDO> temp = sfdo.getSponsoredFeed();
            try {
                // A null or empty list returns early and keeps the previous blogs on screen.
                if (temp.size() <= 0) return;
                BlogsDO ob = temp.get(0);
            } catch (Exception ex) {
                AppLog.error(ex.getLocalizedMessage());
                return;
            }
            blogs = temp;

            verticalRV.setAdapter(new BlogAdapter(getActivity(), blogs, false, screenWidth));
            UiHelper.show(verticalRV, blogsHeader);
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
        }
    }

    /**
     * The loader is hidden for every SponsoredFeedDO, including the blogs feed that this method
     * ignores. A null or empty feed leaves the list as it was. A missing title hides the header
     * but still shows the items.
     */
    @Subscribe
    public void onFeedsRecieved(SponsoredFeedDO sfdo) {
        UiHelper.hideLoader(getActivity());
        try {
            if (!sfdo.getScreenName().equals("HomePage")) return;
            if (sfdo.getSponsoredFeed() != null && sfdo.getSponsoredFeed().size() > 0) {
                UiHelper.show(sponsoredFeedRV, sponsoredFeedTitle);
                sponsoredFeedTitle.setText(sfdo.getFeedTitle());
                if (sfdo.getFeedTitle() == null || sfdo.getFeedTitle().equals(""))
                    UiHelper.hide(sponsoredFeedTitle);
                sponsoredFeedRV.setAdapter(new BlogAdapter(getActivity(), sfdo.getSponsoredFeed(), false, screenWidth));
            }
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
        }
    }

    /**
     * An empty survey leaves any earlier survey in place. A non-empty one replaces it and shows
     * its first question.
     */
    @Subscribe
    public void onSurveyEvent(SurveyDO surveyDO) {
        try {
            if (surveyDO.getSurvey().size() > 0) {
                this.survey = surveyDO;
                surveyDO.getSurveyId();
                showSurveyQuestion();
            }
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
        }
    }

    /**
     * An empty list hides the live trainers card. A null list throws and is logged, leaving the
     * card as it was.
     */
    @Subscribe
    public void onTrainersRecieved(List<LiveTrainerDO> l) {

        try {
            if (l.size() <= 0) {
                UiHelper.hide(liveTrainerLayout);
                return;
            }

            LiveTrainerDO ob = l.get(0);
            try {
                UiHelper.show(liveTrainerLayout);
                liveTrainersRV.setAdapter(new LiveTrainerAdapter(getActivity(), l));
            } catch (Exception e) {
                AppLog.error(e.getLocalizedMessage());
            }
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
        }
    }

    /**
     * Hides the loader for any BaseResponseDO. The survey advances only for a success status whose
     * message is one of the two choice-added texts; a null survey throws here and is logged.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        UiHelper.hideLoader(getActivity());
        try {
            if (baseResponseDO.getStatus().equals("success") && (baseResponseDO.getMessage().equals("Choice has been added sucessfully.") ||
                    baseResponseDO.getMessage().equals("Choice has been added successfully."))) {
                if (survey.getSurvey().size() > 0)
                    showSurveyQuestion();
            }
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
        }
    }

    /**
     * Only errors tagged with this class name are handled, so errors from other screens sharing
     * the bus leave this screen's loader alone. Re-enabling pull-to-refresh lets the user retry.
     */
    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        String className = errorResponse.getClassName();
        if (className.equals(HomeFragment2.class.getName())) {
            AppLog.error("error in home");
            refreshLayout.setEnabled(true);
            UiHelper.hideLoader(getActivity());
        }
    }

    /**
     * A value of "0" opens the checkout screen for the last check-in with the autocheckout flag;
     * any other value does nothing.
     */
    @Subscribe
    public void isCheckedOut(AutoCheckoutDO autoCheckout) {
        try {
            if (autoCheckout.getIscheckedOut().equals("0")) {
                Intent intent = new Intent(getActivity(), CheckoutActivity.class);
                intent.putExtra("checkInID", autoCheckout.getLastCheckInId());
                intent.putExtra("autocheckout", true);
                getActivity().startActivity(intent);
            }
        } catch (Exception ex) {
            AppLog.error(ex.getLocalizedMessage());
        }
    }

    /**
     * Success path of the auto check-in. It records the session in AppApplication, flips the
     * toggle to checkout, reloads home data without the loader and switches to the workout tab.
     */
    @Subscribe
    public void onSuccessEvent(CheckinDO checkin) {
        try {
            UiHelper.hideLoader(getActivity());
            AppApplication.currentCheckInId = checkin.getCheckedInId();
            AppApplication.isCheckedIn = true;
            AppApplication.lastSyncDate = new Date();
            checkInQABtn.setText("CHECK OUT");
            checkInQAImg.setImageResource(R.drawable.checkout_qa_icon);
            refreshHomeData(false);
            homeListener.openWorkoutTab();

        } catch (Exception ex) {
            AppLog.error(ex.getLocalizedMessage());
        }
    }

    /**
     * Marks the session ended in AppApplication and keeps the returned check-in id before opening
     * the checkout screen for it. Any exception is logged, and the global fields set before it
     * stay changed.
     */
    @Subscribe
    public void onCheckout(CheckoutDO cdo) {
        UiHelper.hideLoader(getActivity());
        try {

            AppApplication.isCheckedIn = false;
            AppApplication.lastSyncDate = null;
            AppApplication.isCheckedOut = true;
            AppApplication.isLoadingInProgress = false;
            AppApplication.selectedCenterId = "";
            AppApplication.selectedUserId = cdo.getSessionRecorded();
            AppApplication.currentCheckInId = cdo.getCheckInId();
            checkInQAImg.setImageResource(R.drawable.qr_code_qa_icon);
            checkInQABtn.setText("CHECK IN");
            UiHelper.hide(checkedInCard);
            Intent intent = new Intent(getActivity(), CheckoutActivity.class);
            intent.putExtra("checkInID", cdo.getCheckInId());
            getActivity().startActivity(intent);
        } catch (Exception ex) {
            AppLog.error(ex.getLocalizedMessage());
        }
    }

    /**
     * Handles only request code 9001 from the check-in toggle in onClick. A result code of 0 with
     * non-null data counts as a completed scan, updating the check-in state and reloading home
     * data. A result code of 45 opens personalization. Anything else is logged as no barcode
     * captured.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9001) {
            if (resultCode == 0) {
                if (data != null) {
                    AppApplication.isCheckedIn = true;
                    AppApplication.lastSyncDate = new Date();
                    checkInQABtn.setText("CHECK OUT");
                    checkInQAImg.setImageResource(R.drawable.checkout_qa_icon);
                    UiHelper.show(checkedInCard);
                    refreshHomeData(false);
                    homeListener.openWorkoutTab();
                    return;
                }
            } else if (resultCode == 45) {
                homeListener.openPersonalization();
                return;
            }
            AppLog.debug("No barcode captured, intent data is null");
        } else {
            // Other request codes go to the default Fragment handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Implemented by the hosting activity to switch tabs
     */
    public interface HomeActivityListener {
        /**
         * Called from onClick, the check-in handlers and onActivityResult to move the host to
         * another tab.
         */
        void openWorkoutTab();

        void openPersonalization();
    }

    /**
     * The host is checked while attaching, so a host without HomeActivityListener fails at once
     * instead of on the first tap.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof HomeFragment2.HomeActivityListener) {
            homeListener = (HomeFragment2.HomeActivityListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

}
