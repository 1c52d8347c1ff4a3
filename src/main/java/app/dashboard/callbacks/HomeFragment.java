/*
 * Builds the dashboard home screen as a fragment. onCreateView binds every section, hides them all
 * and requests the home data. The resulting HomePageDO reaches homeDataReceived, which keeps it in
 * homeData and runs the setup methods. Each setup method shows or hides its section from that
 * data, from string resource flags and from static AppApplication flags. Results of later requests
 * arrive in @Subscribe methods, which EventBus calls only while the fragment is registered between
 * onStart and onStop, or through direct listener callbacks. Every section's taps go through one
 * onClick switch, and further methods cover gym traffic, batch joining, a paged member bottom
 * sheet, checkout and step recording.
 */
package app.dashboard.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.libraries.other.TrafficMeter;
import com.zaldeto.arccustomerapp.model.community.GymClientListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTrafficDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.AddSubscriptionDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.model.home.HomePageDO;
import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;
import com.zaldeto.arccustomerapp.model.home.LogSetepDO;
import com.zaldeto.arccustomerapp.model.home.Notifications;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.model.workout.CheckoutDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.childyogis.AddChildFormActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.FriendListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.ClientTestimonials;
import com.zaldeto.arccustomerapp.view.dashboard.home.FCTrafficActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.MyActivitiesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;
import com.zaldeto.arccustomerapp.view.dashboard.physiotherapy.PhysiotherapyAssessmentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.CheckoutActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.zaldeto.arccustomerapp.view.starter.FCListingActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.vinay.ticker.lib.TickerView;
import com.ydl.nutrivibes.R;

import app.community.callback.CommunityService;
import app.community.comments.ClientListAdapter2;
import app.dashboard.adapter.BlogAdapter;
import app.dashboard.adapter.BatchSlotAdapter;
import app.dashboard.adapter.CommunityMemberAdapter;
import app.dashboard.adapter.HomeFeatureAdapter;
import app.dashboard.adapter.LiveSessionAdapter;
import app.dashboard.adapter.LiveTrainerAdapter;
import app.dashboard.adapter.NotificationAdapter;
import app.dashboard.adapter.TodayTaskAdapter;
import app.dashboard.adapter.TrainerListAdapter;
import app.dashboard.listeners.measurement.StatsDayAdapter;
import app.fitness.callback.BatchListCallback;
import app.fitness.callback.FitnessCenterListener;
import app.fitness.callback.FitnessCenterService;
import app.home.remote.HomeService;
import app.home.remote.ServiceAlertCallback;
import app.membership.MembershipCategoryAdapter;
import app.network.callback.BookSlotCallback;
import app.network.callback.ProfileRepository;
import app.helpers.StepReader;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;
import com.google.android.gms.fitness.FitnessOptions;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import ui.batchslot.BatchSlotFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the click listener for all its own views, as the pull-to-refresh listener, as the
 * receiver of a batch chosen in BatchSlotFragment and as the FitnessCenterListener for membership
 * replies.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        BatchSlotFragment.BatchSlotListener,
        FitnessCenterListener {

    /**
     * Index of the advertisement row whose video player onPause pauses; it starts at the first
     * row.
     */
    public int adPosition = 0;
    /**
     * Forwarded unchanged as extras by subscriptionAdded, so they go out as empty strings unless
     * something assigns them first.
     */
    public String membershipPlanId = "", navBarTitle = "";
    /**
     * Page number of the member bottom sheet; the view-more tap resets it to startPage, and
     * onSuccessEvent(GymClientListDO) shows the empty label only while it is 1.
     */
    public int currentPage = 1;
    public String searchQuery = "";
    /**
     * Created in setupClientSearch around the clients list, so any change to clients must be
     * followed by notifyDataSetChanged on this adapter.
     */
    public ClientListAdapter2 clientAdapter;
    public LinearLayoutManager clientLayoutManager;

    public View rootView;
    public HomePageDO homeData;
    public OnFragmentInteractionListener fragmentListener;
    /**
     * setupProfileHeader offers the service-type dialog only while this is false.
     */
    public boolean serviceAlertShown = false;
    public int screenWidth;
    /**
     * One-shot switch read by onSuccessEvent(BaseResponseDO): when true, the next such event opens
     * the physiotherapy assessment instead of reloading the home data, and the flag goes back to
     * false.
     */
    public boolean physioPending = false;
    public Intent clickIntent;
    /**
     * startPage is the page the view-more tap restarts the member list from.
     */
    public int defaultLimit = 78, startPage = 1;
    /**
     * Backing list shared with clientAdapter: member pages are appended to it and it is cleared
     * when a first page is requested.
     */
    public ArrayList<GymClientListDO.AllClient> clients;
    /**
     * Total member count parsed from the latest member page.
     */
    public int totalClients;

    /**
     * The trainerId argument is not read. The call passes AppApplication.otTrainerId instead.
     * The membership list comes back through onFCMembershipListReceived.
     */
    public void showPlanSelection(String trainerId) {
        // Driven by a per-build string resource; any value other than "1", compared without case,
        // makes the method do nothing, so no progress dialog is left open.
        if (getContext().getResources().getString(R.string.SHOW_PLAN_ON_HOME).
                equalsIgnoreCase("1")) {
            UiHelper.showWaitProgress(getContext());
            FitnessCenterService service = new FitnessCenterService(getContext());
            service.listener = this;
            service.getFCMemberShips(AppPreferences.getInstance().getString(AppPreferences.userId, ""),
                    "", AppApplication.otTrainerId);
        }
    }

    /**
     * Runs on every home data load, so each refresh asks again for live trainers, gym traffic and
     * membership categories. Their cards are filled only later, by onTrainersRecieved,
     * trafficReceived and onSuccessEvent(List<SubscriptionCategoryDO>).
     */
    public final void setupPlanSection() {
        // Workout-only and guest users skip both live trainers and traffic, so the traffic card
        // keeps the hidden state onCreateView gave it.
        if (!AppApplication.isWorkoutOnly && !AppApplication.isGuestUser) {
            new HomeService(getActivity()).loadLiveTrainers();

            if (!AppApplication.isTrafficAllowed) {
                UiHelper.hideViews(trafficCard);
            } else {
                // The HomeFragment class name is passed as a tag, the same name onError compares
                // against.
                FitnessCenterService service = new FitnessCenterService(getActivity(),
                        HomeFragment.class.getName());
                service.getTraffic();
            }
        }

        // Unlike showPlanSelection, this asks for the category list. The progress dialog shown
        // here is dismissed in onSuccessEvent(List<SubscriptionCategoryDO>).
        if (getContext().getResources().getString(R.string.SHOW_PLAN_ON_HOME).
                equalsIgnoreCase("1")) {
            UiHelper.showWaitProgress(getContext());
            FitnessCenterService service = new FitnessCenterService(getContext());
            service.listener = this;
            service.getFCMemberShipsCategory(AppApplication.otTrainerId, "");
        }
    }

    // BATCH LAYOUTS
    public RecyclerView batchList;
    /**
     * Created with the fragment, so it posts to the thread that built the fragment. It carries
     * only the advertisement auto-scroll runnable, which onStop and setupAdvertisements remove.
     */
    public Handler handler = new Handler();
    public CoordinatorLayout mainContainer;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scroller;
    // HEADER LAYOUTS
    public RelativeLayout headerLayout;
    public TextView titleText;
    public ImageView gymLogoImage, userImage;
    public RelativeLayout notificationRelativeLayout;
    public ImageView notificationImage;
    public TextView notificationCount;
    // UPGRADE MEMBERSHIP LAYOUTS
    public RelativeLayout upgradeMembershipLayout;
    // ADVERTISEMENT LAYOUTS
    public RelativeLayout advertisementLayout;
    public RecyclerView advertisementList;
    public PageIndicatorView pageIndicator;
    /**
     * Built once and reused. Each home load removes any pending copy before posting again, so at
     * most one copy is queued at a time.
     */
    public Runnable autoScrollRunnable;
    // NOTIFICATION LAYOUTS
    public TextView freeTrialNotification;
    public RelativeLayout notificationsLayout;
    public TickerView notificationTicker;

    /* Trainer layouts */
    public LinearLayout singleNotifLayout, trainerChangeLayout;
    public TextView notificationText, trainerName, trainerChangeText, trainerLabel;
    // LIVE SESSION LAYOUTS
    public RelativeLayout videoCallLayout;
    public LinearLayout batchInfoLayout;
    public RecyclerView liveSessionList;
    // CHECKED IN CARD LAYOUTS
    public CardView checkedInCard;
    public TextView checkInTime, checkInTimeLabel, lastCheckInTimeLabel, batchesLabel, noBatchLabel,
            joinBatchesLabel;
    public Button startWorkoutButton, checkoutButton;
    // LIVE TRAINERS LAYOUTS
    public LinearLayout liveTrainerLayout;
    public TextView liveTrainerLabel;
    public RecyclerView liveTrainerList;
    // LAST WORKOUT LAYOUTS
    public CardView lastWorkoutCard;
    public RelativeLayout lastWorkoutLayout;
    public TextView lastWorkoutLabel, lastWorkoutDate, lastWorkoutText;

    public LinearLayout basicLayout;
    // TOTAL TIME AND CHECK IN LAYOUTS
    public CardView totalTimeCard, totalCheckInCard;
    public TextView totalTimeText, totalTimeLabel, totalCheckInText, totalCheckInLabel;

    // This week wo card
    public CardView thisWeekCard;
    public TextView thisWeekDaysLabel;
    public RecyclerView statsDaysList;
    // ALL TRAINERS LAYOUTS
    public LinearLayout allTrainersLayout;
    public TextView allTrainersLabel;
    public RecyclerView allTrainersList;
    // QUICK ACTIONS LAYOUTS
    public LinearLayout quickActionsLayout;
    public TextView quickActionsLabel;
    public RecyclerView featuresList;
    // MEMBERS LAYOUTS
    public LinearLayout membershipLayout;
    public TextView membershipLabel;
    public RecyclerView membershipList;

    // Community
    public CardView communityCard;
    public ImageView communityBackground;
    public RecyclerView friendsList;

    // GOLD MEMBERS LAYOUTS
    public LinearLayout goldMemberLayout;
    public TextView goldMemberLabel, viewMoreLabel;
    public RecyclerView goldMemberList;
    // TODAY'S TASK LAYOUTS
    public LinearLayout todayTaskLayout;
    public TextView todayTaskLabel;
    public RecyclerView todayTaskList;
    // TRANSFORMATION AND ACTIVITIES
    public LinearLayout transformationLayout, myActivityLayout;
    public ImageView transformationImage, myActivityImage;
    // FC TRAFFIC LAYOUTS
    public LinearLayout trafficCard;
    public TextView trafficCardHeader;
    public RelativeLayout trafficLayout;
    public TrafficMeter trafficMeter;
    public ImageView maleImage, femaleImage;
    public TextView maleCount, femaleCount, trafficTimeText, trafficDetails, trafficTitle,
            trafficInfo;
    /**
     * Latest traffic event, kept so a tap on the traffic card can pass it to the detail screen as
     * JSON; the tap does nothing until this is set.
     */
    public FCTrafficDO trafficData;
    // BOTTOM SHEET LAYOUTS
    public LinearLayout bottomSheetContainer;
    public NestedScrollView bottomScrollView;
    public TextView bottomSheetTitle;
    public ImageView bottomSheetCancelImage;
    public TextInputLayout searchClientInputLayout;
    public EditText searchClientEditText;
    public RecyclerView clientList;
    public TextView noClientLabel;
    /**
     * Obtained from bottomSheetContainer in bindViews. It is expanded when a non-empty member page
     * arrives and collapsed by the cancel image.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Shown instead of the blocking progress dialog while a member page after the first is
     * loading, and hidden again by onSuccessEvent(GymClientListDO).
     */
    public SpinKitView loadMoreLoader;

    /**
     * Pull-to-refresh reloads without the blocking progress dialog, because the swipe spinner
     * already shows progress; homeDataReceived turns that spinner off.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        fetchHomeData(false);
    }

    /**
     * Only errors tagged with this class name are handled, so failures from requests made for
     * other screens leave this fragment alone.
     */
    @Subscribe
    public void onError(ErrorResponse error) {
        if (error.getClassName().equals(HomeFragment.class.getName())) {
            AppLog.logError("error in home");
            // Re-enables the swipe gesture that onCreateView disabled for the first load, so the
            // user can retry after a failed load.
            refreshLayout.setEnabled(true);
            UiHelper.dismissProgress(getActivity());
        }
    }

    /**
     * Every section starts hidden and only the setup methods reveal them once data arrive, so an
     * empty or partly filled screen never shows. Pull-to-refresh stays off until the first load
     * succeeds or fails. Any exception during setup is logged and the inflated view is still
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.new_home_fragment, container, false);
        try {
            bindViews();
            setClickListeners();
            // The screen width is measured once here and later handed to the live session adapter.
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getActivity().getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            UiHelper.hideViews(mainContainer, headerLayout, notificationRelativeLayout, advertisementLayout,
                    notificationsLayout, trainerChangeLayout, videoCallLayout, checkedInCard, lastWorkoutCard,
                    trafficCard);

            // stats, step count, this week, trainers, quick actions, today's tasks, transformation, activities
            UiHelper.hideViews(basicLayout, stepCountLayout, thisWeekCard, allTrainersLayout, quickActionsLayout,
                    todayTaskLayout, transformationLayout, myActivityLayout);

            // batches, live trainers, community, gold members, membership
            UiHelper.hideViews(batchInfoLayout, liveTrainerLayout, communityCard, goldMemberLayout,
                    membershipLayout);
            // Disabled so that a pull gesture cannot start a second home request while the first
            // one is still loading.
            refreshLayout.setEnabled(false);
            fetchHomeData(true);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
        return rootView;
    }

    /**
     * Acts only when the second argument equals Activity.RESULT_OK and the first equals 4097; the
     * step-count recording subscription is then started.
     */
    @Override
    public void onActivityResult(int resultCode, int responseCode, Intent data) {
        if (responseCode == Activity.RESULT_OK) {
            if (resultCode == 4097) {
                subscribeToStepCount();
            }
        }
    }

    /**
     * Pauses the video of the advertisement at adPosition, so it does not keep playing while the
     * fragment is not in front. A missing adapter, an unlaid row or a row without a video view all
     * throw inside the try, and that is only logged at debug level.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (advertisementList.getAdapter().getItemCount() > 0) {
                PlayerView videoView = advertisementList.getLayoutManager().findViewByPosition(adPosition).
                        findViewById(R.id.videoView);
                com.google.android.exoplayer2.SimpleExoPlayer videoPlayer = (com.google.android.exoplayer2.SimpleExoPlayer) videoView.getPlayer();
                // A video view without an attached player is skipped; otherwise playback is paused
                // rather than released, so it can continue from the same point.
                if (videoPlayer != null) {
                    videoPlayer.setPlayWhenReady(false);
                }
            }
        } catch (Exception ex) {
            AppLog.logDebug(ex.getLocalizedMessage());
        }
    }

    /**
     * A null homeData means the first load started in onCreateView has not finished. Only later
     * resumes refetch, which avoids a second request when the screen first appears.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeData != null) {
            fetchHomeData(false);
        }

        // An empty stored picture URL, or one equal to the bare fixed URL string checked here,
        // falls back to the bundled user icon; any other value is loaded with a placeholder.
        String userImageStr = AppPreferences.getInstance().getString(AppPreferences.userDpUrl, "");
        if (userImageStr.trim().equalsIgnoreCase("")
                || userImageStr.trim().equalsIgnoreCase("https://www.app-host.example/static/")) {
            UiHelper.loadImageResource(getContext(), userImage, R.drawable.ic_user_color);
        } else {
            UiHelper.loadImageWithPlaceholder(getContext(), userImage,
                    AppPreferences.getInstance().getString(AppPreferences.userDpUrl, ""));
        }

        // The fit toggle defaults to on. Both a switched-off toggle and a missing fitness
        // permission leave the step tile reading "Enable". With permission, the tile resets to "0"
        // and recording is subscribed again on every resume.
        if (AppPreferences.getInstance().getBoolean(AppPreferences.gFitIsOn, true)) {
            if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getActivity()), fitnessOptions)) {
                stepCountText.setText("0");
                if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getActivity()), fitnessOptions)) {
                    subscribeToStepCount();
                }
            } else {
                stepCountText.setText("Enable");
            }
        } else {
            stepCountText.setText("Enable");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the runnable stops the advertisement auto-scroll while the fragment is not
        // visible. The next home load, which onResume triggers, posts it again.
        EventBus.getDefault().unregister(this);
        if (autoScrollRunnable != null)
            handler.removeCallbacks(autoScrollRunnable);
    }

    /**
     * The host activity must implement this; onAttach throws otherwise. The community card and
     * COMMUNITY_TAB notification links use it to switch tabs.
     */
    public interface OnFragmentInteractionListener {
        void openCommunityTab();
    }


    /**
     * Besides filling the header, this writes the global online-subscription flag: only a value of
     * exactly "1" sets it true, and null counts as false.
     */
    public final void setupProfileHeader() {
        try {
            UiHelper.showViews(headerLayout);

            AppApplication.isOnlineSubscribed = ((homeData.getIsOnlineSubscribed() != null) &&
                    homeData.getIsOnlineSubscribed().equals("1"));
            // A stored first name that is empty or only spaces gives "Welcome"; otherwise the
            // trimmed name follows "Hi ".
            if (!AppPreferences.getInstance().getString(AppPreferences.userFirstName, "").
                    trim().equalsIgnoreCase("")) {
                String welcomeStr = "Hi " + AppPreferences.getInstance().getString(AppPreferences.userFirstName, "").trim();
                titleText.setText(welcomeStr);
            } else {
                titleText.setText("Welcome");
            }

            // The upgrade banner is only for guests who have no subscription; its tap handler
            // checks for guest users again.
            if (AppApplication.isGuestUser && !AppApplication.isSubscribed) {
                UiHelper.showViews(upgradeMembershipLayout);
            } else {
                UiHelper.hideViews(upgradeMembershipLayout);
            }


            // When the build flag is "1", the bundled gym logo replaces the greeting text;
            // otherwise the text shows and the logo is hidden.
            if (getContext().getResources().getString(R.string.SHOW_GYM_LOGO_HOME_SCREEN).
                    equalsIgnoreCase("1")) {
                UiHelper.hideViews(titleText);
                UiHelper.showViews(gymLogoImage);
                gymLogoImage.setImageResource(R.drawable.gym_about_us_logo);
            } else {
                UiHelper.hideViews(gymLogoImage);
                UiHelper.showViews(titleText);
            }


            // The service-type dialog needs all four conditions: not yet shown, the server flag
            // equal to "1", the flag null-checked first, and the app-level switch on.
            if ((!serviceAlertShown) && (homeData.getShowServiceAlert() != null) &&
                    homeData.getShowServiceAlert().equalsIgnoreCase("1") && AppApplication.isServiceAlertEnabled) {
                UiHelper.showOptionsConfirmDialog(getContext(), "What kind of service are\u00a0you are looking for?",
                        "", "Physiotherapy", "Fitness training",
                        new ToggleDialogListener(this), true, false);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * FitnessCenterListener callback for the request made in showPlanSelection. The progress
     * dialog is dismissed before anything else, so it closes even when building the list throws. A
     * null or empty plan list hides the whole membership section.
     */
    public void onFCMembershipListReceived(MembershipListDO mldo) {
        UiHelper.dismissProgress(getContext());
        try {
            if ((mldo.getMembershipPlans() != null) && (mldo.getMembershipPlans().size() > 0)) {
                UiHelper.showViews(membershipLayout);
                // Unlike the category list in onSuccessEvent(List<SubscriptionCategoryDO>), this
                // adapter is given an ItemSelectCallback bound to the fragment.
                MembershipCategoryAdapter membershipAdapter = new
                        MembershipCategoryAdapter(getContext(), mldo.getMembershipPlans(),
                        new ItemSelectCallback(this));
                membershipList.setLayoutManager(new LinearLayoutManager(getContext()));
                // The list sits inside the page's scrolling parent, so nested scrolling is turned
                // off and the parent does all the scrolling.
                membershipList.setHasFixedSize(true);
                membershipList.setNestedScrollingEnabled(false);
                membershipList.setAdapter(membershipAdapter);
            } else {
                UiHelper.hideViews(membershipLayout);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Opens the subscription summary after a subscription is added. It forwards the plan id and
     * title kept on this fragment, the new subscription id from the event and the global trainer
     * id.
     */
    @Subscribe
    public void subscriptionAdded(AddSubscriptionDO asdo) {
        UiHelper.dismissProgress(getContext());
        Intent subIntent = new Intent(getContext(), SubscriptionSummaryActivity.class);
        subIntent.putExtra("membershipPlanId", membershipPlanId);
        subIntent.putExtra("navBarTitle", navBarTitle);
        subIntent.putExtra("subscriptionId", asdo.getSubscriptionId());
        subIntent.putExtra("trainerId", AppApplication.otTrainerId);
        startActivity(subIntent);
    }

    /**
     * Shows the sponsored feed as a horizontal carousel. A null feed throws on the size check, and
     * the catch leaves the section as it was.
     */
    public final void setupAdvertisements() {
        try {
            if (homeData.getSponsoredFeed().size() > 0) {
                UiHelper.showViews(advertisementLayout);
                advertisementList.setLayoutManager(new LinearLayoutManager(getActivity(),
                        RecyclerView.HORIZONTAL, false));
                BlogAdapter adsAdapter = new BlogAdapter(getActivity(),
                        homeData.getSponsoredFeed(), true,
                        0, false, new IntValueCallback(this));
                advertisementList.setAdapter(adsAdapter);

                // Paging, the indicator and auto-scroll apply only with two or more items. With
                // one item, the indicator is hidden and no timer is posted.
                if (homeData.getSponsoredFeed().size() > 1) {
                    UiHelper.showViews(pageIndicator);
                    advertisementList.setItemAnimator(new DefaultItemAnimator());
                    // A SnapHelper refuses to attach to a RecyclerView that already has a fling
                    // listener. The helper attached on the previous home load is therefore cleared
                    // first so that reloads do not throw.
                    advertisementList.setOnFlingListener(null);
                    new PagerSnapHelper().attachToRecyclerView(advertisementList);
                    pageIndicator.setCount(adsAdapter.getItemCount());
                    advertisementList.addOnScrollListener(new RecyclerScrollListener(this));
                    // The pending runnable is removed before the new post, so repeated loads do
                    // not stack auto-scroll timers. The first move happens 5000 ms after each
                    // load.
                    if (autoScrollRunnable != null)
                        handler.removeCallbacks(autoScrollRunnable);
                    if (autoScrollRunnable == null) {
                        autoScrollRunnable = new AutoScrollRunnable(this);
                    }
                    handler.postDelayed(autoScrollRunnable, 5000);
                } else {
                    UiHelper.hideViews(pageIndicator);
                }
            } else {
                UiHelper.hideViews(advertisementLayout);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Shows the bell, the optional free-trial banner, the unread badge and either a ticker or a
     * single banner, depending on how many notifications the home data carries.
     */
    public final void setupNotifications() {
        try {
            UiHelper.showViews(notificationRelativeLayout);
            // The free-trial banner shows only when the package name equals
            // AppApplication.demoPackageName.
            if (getActivity().getPackageName().equals(AppApplication.demoPackageName)) {
                UiHelper.showViews(freeTrialNotification);
            } else {
                UiHelper.hideViews(freeTrialNotification);
            }
            // The unread count must be non-null, or the whole method falls into the catch. "0"
            // hides the badge; any other value is padded with a space on each side, for example
            // "3" becomes " 3 ", and onClick trims it back before parsing.
            if (!homeData.getUnReadNotifications().equalsIgnoreCase("0")) {
                UiHelper.showViews(notificationCount);
                String unreadStr = " " + homeData.getUnReadNotifications() + " ";
                notificationCount.setText(unreadStr);
            } else {
                UiHelper.hideViews(notificationCount);
            }
            if (homeData.getNotifications() != null) {
                if (homeData.getNotifications().size() > 0) {
                    UiHelper.showViews(notificationsLayout);
                    // Two or more notifications scroll in the ticker; exactly one is shown in the
                    // static single-notification layout instead.
                    if (homeData.getNotifications().size() > 1) {
                        UiHelper.showViews(notificationTicker);
                        UiHelper.hideViews(singleNotifLayout);
                        // A new empty child list is handed to the ticker before the loop adds one
                        // text view per notification.
                        ArrayList<View> orderList = new ArrayList<>();
                        notificationTicker.setChildViews(orderList);
                        notificationTicker.setBackgroundColor(ContextCompat.getColor(getActivity(),
                                android.R.color.transparent));
                        for (int i = 0; i < homeData.getNotifications().size(); i++) {
                            Notifications notification = homeData.getNotifications().get(i);
                            TextView displayText = new TextView(getActivity());
                            LinearLayout.LayoutParams rvParam = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
                            displayText.setLayoutParams(rvParam);
                            displayText.setTextColor(ContextCompat.getColor(getActivity(),
                                    android.R.color.white));
                            displayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                            displayText.setGravity(Gravity.CENTER);
                            displayText.setBackgroundResource(R.drawable.rounded_corners);
                            displayText.setPadding(20, 20, 20, 20);
                            GradientDrawable drawable = (GradientDrawable) displayText.getBackground();
                            // A null or empty colour code falls back to black. Color.parseColor
                            // throws on a malformed code, which aborts the rest of this method
                            // through the catch.
                            if ((notification.getColorCode() != null) && !notification.getColorCode().
                                    equalsIgnoreCase("")) {
                                drawable.setColor(Color.parseColor(notification.getColorCode()));
                            } else {
                                drawable.setColor(Color.parseColor("#000000"));
                            }
                            // When the build flag is "1", the theme notification colour overrides
                            // whatever colour the server sent.
                            if (getResources().getString(R.string.NOTIFICATION_PRIMARY_BG).
                                    equalsIgnoreCase("1")) {
                                drawable.setColor(getResources().getColor(R.color.notification_bg_color));
                            }
                            displayText.setText(notification.getText());
                            // The tag keeps the notification's index in the list, the same kind of
                            // index openNotificationLink takes.
                            displayText.setTag(i);
                            displayText.setOnClickListener(new TagClickListener(HomeFragment.this));
                            notificationTicker.addChildView(displayText);
                            UiHelper.applySemiBoldFont(getActivity(), displayText);
                        }
                        notificationTicker.setDisplacement(70);
                        notificationTicker.showTickers();
                    } else {
                        // The single-banner branch takes its click from singleNotifLayout, which
                        // onClick routes to openNotificationLink(0).
                        Notifications notification = homeData.getNotifications().get(0);
                        UiHelper.hideViews(notificationTicker);
                        UiHelper.showViews(singleNotifLayout);
                        notificationText.setText(notification.getText());
                        UiHelper.applySemiBoldFont(getActivity(), notificationText);
                        notificationText.setBackgroundResource(R.drawable.rounded_corners);
                        notificationText.setPadding(20, 20, 20, 20);
                        GradientDrawable drawable = (GradientDrawable) notificationText.getBackground();
                        if ((notification.getColorCode() != null) && !notification.getColorCode().
                                equalsIgnoreCase("")) {
                            drawable.setColor(Color.parseColor(notification.getColorCode()));
                        } else {
                            drawable.setColor(Color.parseColor("#000000"));
                        }
                        if (getResources().getString(R.string.NOTIFICATION_PRIMARY_BG).
                                equalsIgnoreCase("1")) {
                            drawable.setColor(getResources().getColor(R.color.notification_bg_color));
                        }
                    }
                    new NotificationAdapter(getActivity(), homeData.getNotifications(),
                            screenWidth, new ReloadCallback(HomeFragment.this));
                } else {
                    UiHelper.hideViews(notificationsLayout);
                }
            } else {
                UiHelper.hideViews(notificationsLayout);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * The change-trainer row appears only when a trainer is assigned and changing trainers is
     * allowed; in every other case it is hidden.
     */
    public final void setupTrainerSection() {
        try {
            if (AppApplication.isTrainerAssigned && AppApplication.canChangeTrainer) {
                UiHelper.showViews(trainerChangeLayout);
                trainerName.setText(AppConstants.gender);
            } else {
                UiHelper.hideViews(trainerChangeLayout);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * A null or empty live session list hides the video-call section. Otherwise the sessions are
     * laid out horizontally, and the adapter gets the measured screen width and a reference to
     * this fragment.
     */
    public final void setupLiveSessions() {
        try {
            if ((homeData.getLiveSessions() != null) && (homeData.getLiveSessions().size() > 0)) {
                UiHelper.showViews(videoCallLayout);
                liveSessionList.setLayoutManager(new LinearLayoutManager(getActivity(),
                        RecyclerView.HORIZONTAL, false));
                liveSessionList.setAdapter(new LiveSessionAdapter(
                        getActivity(), homeData.getLiveSessions(), true, screenWidth, new FragmentRef(HomeFragment.this)));
            } else {
                UiHelper.hideViews(videoCallLayout);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Uses the same adapter type as onTrainersRecieved, but fills it from the trainer list inside
     * the home data rather than from the separate live-trainer request.
     */
    public final void setupTrainers() {
        try {
            if ((homeData.getAllTrainerDOS() != null) && (homeData.getAllTrainerDOS().size() > 0)) {
                UiHelper.showViews(allTrainersLayout);
                allTrainersList.setLayoutManager(new LinearLayoutManager(getActivity(),
                        RecyclerView.HORIZONTAL, false));
                LiveTrainerAdapter trainersAdapter = new LiveTrainerAdapter(
                        getActivity(), homeData.getAllTrainerDOS());
                allTrainersList.setAdapter(trainersAdapter);
            } else {
                UiHelper.hideViews(allTrainersLayout);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * A build flag of "0" hides the card whatever the data say. Otherwise the card shows only when
     * the trimmed check-in flag is "1".
     */
    public final void setupCheckInCard() {
        try {
            if (getContext().getResources().getString(R.string.SHOW_CHECK_IN_CARD).
                    equalsIgnoreCase("0")) {
                UiHelper.hideViews(checkedInCard);
            } else {
                if (homeData.getIsCheckedIn().trim().equalsIgnoreCase("1")) {
                    UiHelper.showViews(checkedInCard);
                    String checkInDateStr = homeData.getCheckInTime();
                    // Cuts the timestamp at its first dot to drop fractional seconds before
                    // parsing with "yyyy-MM-dd HH:mm:ss". A value with no dot makes indexOf return
                    // -1, so substring throws and the catch leaves the card visible with no timer.
                    checkInDateStr = checkInDateStr.substring(0, checkInDateStr.indexOf("."));
                    Date checkedInDate = UiHelper.parseDate(checkInDateStr, "yyyy-MM-dd HH:mm:ss");
                    // lastSyncDate must be set before startCheckInTimer, because that method
                    // formats it.
                    AppApplication.lastSyncDate = checkedInDate;
                    AppApplication.currentCheckInId = homeData.getCheckedInId();
                    startCheckInTimer();
                    AppApplication.isCheckedIn = true;
                    String checkInTime = "You checked in at " + homeData.getCheckinTimeFormated();
                    lastCheckInTimeLabel.setText(checkInTime);
                } else {
                    UiHelper.hideViews(checkedInCard);
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * A null or empty member list hides the gold-member section; otherwise members are shown in a
     * horizontal list.
     */
    public final void setupMembers() {
        try {
            if ((homeData.getMemberList() != null) && (homeData.getMemberList().size() > 0)) {
                UiHelper.showViews(goldMemberLayout);
                goldMemberList.setLayoutManager(new LinearLayoutManager(getActivity(),
                        RecyclerView.HORIZONTAL, false));
                goldMemberList.setHasFixedSize(true);
                TrainerListAdapter memberListAdapter = new TrainerListAdapter(
                        getActivity(), homeData.getMemberList());
                goldMemberList.setAdapter(memberListAdapter);
            } else {
                UiHelper.hideViews(goldMemberLayout);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Two gates apply: the build flag must be exactly "1", and the daily checklist must be
     * non-null and non-empty.
     */
    public final void setupTodayTasks() {
        try {
            if (getContext().getResources().getString(R.string.SHOW_TODAY_TASK).
                    equalsIgnoreCase("1")) {
                if ((homeData.getDailyCheckList() != null) && (homeData.getDailyCheckList().size() > 0)) {
                    UiHelper.showViews(todayTaskLayout);
                    todayTaskList.setLayoutManager(new LinearLayoutManager(getContext()));
                    todayTaskList.setHasFixedSize(true);
                    todayTaskList.setNestedScrollingEnabled(false);
                    TodayTaskAdapter taskAdapter = new TodayTaskAdapter(getContext(),
                            homeData.getDailyCheckList());
                    todayTaskList.setAdapter(taskAdapter);
                } else {
                    UiHelper.hideViews(todayTaskLayout);
                }
            } else {
                UiHelper.hideViews(todayTaskLayout);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * The card shows only when the build flag is not "0", the user is checked in, a body part or a
     * session name is non-blank and the date is non-blank. The body part wins over the session: a
     * blank body part with a non-blank session shows the session. A null details object throws and
     * is caught.
     */
    public final void setupLastWorkout() {
        try {
            if (getContext().getResources().getString(R.string.SHOW_LAST_WORKOUT).
                    equalsIgnoreCase("0")) {
                UiHelper.hideViews(lastWorkoutCard);
            } else if (homeData.getIsCheckedIn().trim().equalsIgnoreCase("1")) {
                if (((homeData.getLastSessionDetailsObject().getBodypart() != null) &&
                        !homeData.getLastSessionDetailsObject().getBodypart().trim().equalsIgnoreCase("")) ||
                        ((homeData.getLastSessionDetailsObject().getSession() != null) &&
                        !homeData.getLastSessionDetailsObject().getSession().trim().equalsIgnoreCase(""))) {
                    if ((homeData.getLastSessionDetailsObject().getDate() != null) &&
                        !homeData.getLastSessionDetailsObject().getDate().trim().equalsIgnoreCase("")) {
                        UiHelper.showViews(lastWorkoutCard);
                        String dateStr = homeData.getLastSessionDetailsObject().getDate();
                        lastWorkoutDate.setText(dateStr);
                        if ((homeData.getLastSessionDetailsObject().getBodypart() != null) &&
                        !homeData.getLastSessionDetailsObject().getBodypart().trim().equalsIgnoreCase("")) {
                            lastWorkoutText.setText(homeData.getLastSessionDetailsObject().getBodypart());
                        } else if ((homeData.getLastSessionDetailsObject().getSession() != null) &&
                                !homeData.getLastSessionDetailsObject().getSession().trim().equalsIgnoreCase("")) {
                            lastWorkoutText.setText(homeData.getLastSessionDetailsObject().getSession());
                        }
                    } else {
                        UiHelper.hideViews(lastWorkoutCard);
                    }
                } else {
                    UiHelper.hideViews(lastWorkoutCard);
                }
            } else {
                UiHelper.hideViews(lastWorkoutCard);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * The global batch flag decides the whole section. Inside it, the join label shows only when
     * canJoinBatch is "1". Joined batches fill the list; when there are none, the fixed text
     * explains that no batch has been joined.
     */
    public final void setupBatches() {
        try {
            if ((AppApplication.showBatchInfo)) {
                UiHelper.showViews(batchInfoLayout);
                if ((homeData.getCanJoinBatch() != null) && (homeData.getCanJoinBatch()
                        .equalsIgnoreCase("1"))) {
                    UiHelper.showViews(joinBatchesLabel);
                } else {
                    UiHelper.hideViews(joinBatchesLabel);
                }

                if ((homeData.getBatchListInfo() != null) && (homeData.getBatchListInfo().size() > 0)) {
                    UiHelper.showViews(batchList);
                    UiHelper.hideViews(noBatchLabel);
                    // The adapter gets a callback bound to this fragment, since each batch row can
                    // trigger actions back on the fragment.
                    BatchSlotAdapter batchAdapter = new BatchSlotAdapter(getContext(),
                            homeData.getBatchListInfo(), new CustomerDeleteCallback(HomeFragment.this));
                    batchList.setLayoutManager(new LinearLayoutManager(getContext()));
                    batchList.setHasFixedSize(true);
                    batchList.setNestedScrollingEnabled(false);
                    batchList.setAdapter(batchAdapter);
                } else {
                    UiHelper.hideViews(batchList);
                    UiHelper.showViews(noBatchLabel);
                    noBatchLabel.setText("You are yet to join a batch");
                }
            } else {
                UiHelper.hideViews(batchInfoLayout);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }
    /**
     * The community card needs both the global permission and a non-null community object. onClick
     * relies on this, reading getCommunity() only for a card that was shown.
     */
    public final void setupCommunity() {
        try {
            if(AppApplication.isCommunityAllowed) {
                if (homeData.getCommunity() != null) {
                    UiHelper.showViews(communityCard);
                    UiHelper.loadImage(getActivity(), communityBackground, homeData.getCommunity().getBgImg());
                    friendsList.setLayoutManager(new LinearLayoutManager(getActivity(),
                            LinearLayoutManager.HORIZONTAL, false));
                    friendsList.setNestedScrollingEnabled(false);
                    CommunityMemberAdapter friendsAdapter = new CommunityMemberAdapter(getActivity(),
                            homeData.getCommunity().getMembers());
                    friendsList.setAdapter(friendsAdapter);
                } else {
                    UiHelper.hideViews(communityCard);
                }
            } else {
                UiHelper.hideViews(communityCard);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }
    /**
     * Hidden for workout-only users or when the build flag is "0"; any other flag value shows the
     * card. A null user object throws and is caught, leaving the card shown but empty.
     */
    public final void setupWeekActivity() {
        try {
            if ((AppApplication.isWorkoutOnly) || (getContext().getResources().getString(R.string.SHOW_THIS_WEEK_ACTIVITY).
                    equalsIgnoreCase("0"))) {
                UiHelper.hideViews(thisWeekCard);
            } else {
                UiHelper.showViews(thisWeekCard, statsDaysList);
                HomePageDO.UserObject userObj = homeData.getUserObj();
                statsDaysList.setLayoutManager(new LinearLayoutManager(getActivity(),
                        RecyclerView.HORIZONTAL, false));
                StatsDayAdapter dayAdapter = new StatsDayAdapter(getActivity(), false,
                        userObj.getThisWeekActivity());
                statsDaysList.setAdapter(dayAdapter);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * One package name is checked directly and always gets the total-time card alone, whatever the
     * flags say. Every other build hides the row for workout-only users or when both flags are
     * "0". For example, hours "1" and check-ins "0" shows the row with only the time card.
     */
    public final void setupTotalStats() {
        try {
            if (getContext().getPackageName().equalsIgnoreCase("com.example.academyapp")) {
                UiHelper.showViews(basicLayout, totalTimeCard);
                UiHelper.hideViews(totalCheckInCard);
                totalTimeText.setText(homeData.getTotalWorkoutTime());
            } else {
                if ((AppApplication.isWorkoutOnly) || ((getContext().getResources().getString(R.string.SHOW_TOTAL_HOURS).
                        equalsIgnoreCase("0")) && ((getContext().getResources().getString(R.string.SHOW_TOTAL_CHECK_IN).
                        equalsIgnoreCase("0"))))) {
                    UiHelper.hideViews(basicLayout);
                } else {
                    UiHelper.showViews(basicLayout);
                    if (getContext().getResources().getString(R.string.SHOW_TOTAL_HOURS).
                            equalsIgnoreCase("1")) {
                        UiHelper.showViews(totalTimeCard);
                        totalTimeText.setText(homeData.getTotalWorkoutTime());
                    } else {
                        UiHelper.hideViews(totalTimeCard);
                    }
                    if (getContext().getResources().getString(R.string.SHOW_TOTAL_CHECK_IN).
                            equalsIgnoreCase("1")) {
                        UiHelper.showViews(totalCheckInCard);
                        totalCheckInText.setText(homeData.getTotalCheckins());
                    } else {
                        UiHelper.hideViews(totalCheckInCard);
                    }
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    public final void setupQuickActions() {
        try {
            new ArrayList<>();
            // The resource array is copied into an ArrayList because Arrays.asList returns a
            // fixed-size list, on which remove throws UnsupportedOperationException.
            List<String> actions = new ArrayList<>(Arrays.asList(getResources().
                    getStringArray(R.array.QuickActions)));
            if(!AppApplication.isOffersAllowed){
                // indexOf matches exact, case-sensitive labels and only the first occurrence is
                // removed, so these strings must equal the entries in the QuickActions array.
                int pos = actions.indexOf("Offers");
                if (pos != -1) {
                    actions.remove(pos);
                }
            }
            // The plan label differs between builds. Only the first label found, checked in the
            // order Workout Plan, My Exercise Plan, My Running Program and then Yoga Plan, is
            // removed.
            if(!AppApplication.isWorkoutPlanAllowed){
                int pos;
                if(actions.contains("Workout Plan")) {
                    pos = actions.indexOf("Workout Plan");
                    if (pos != -1) {
                        actions.remove(pos);
                    }
                } else if(actions.contains("My Exercise Plan")) {
                    pos = actions.indexOf("My Exercise Plan");
                    if (pos != -1) {
                        actions.remove(pos);
                    }
                } else  if(actions.contains("My Running Program")) {
                    pos = actions.indexOf("My Running Program");
                    if (pos != -1) {
                        actions.remove(pos);
                    }
                } else {
                    pos = actions.indexOf("Yoga Plan");
                    if (pos != -1) {
                        actions.remove(pos);
                    }
                }
            }
            // Likewise only one analysis label is removed: Running Analysis, else Exercise
            // Analysis, else Workout Analysis. Exercise Volume Graphs is removed in every case.
            if(!AppApplication.isWeightTrainingAllowed){
                int pos;
                if(actions.contains("Running Analysis")) {
                    pos = actions.indexOf("Running Analysis");
                    if (pos != -1) {
                        actions.remove(pos);
                    }
                } else if(actions.contains("Exercise Analysis")) {
                    pos = actions.indexOf("Exercise Analysis");
                    if (pos != -1) {
                        actions.remove(pos);
                    }
                } else {
                    pos = actions.indexOf("Workout Analysis");
                    if (pos != -1) {
                        actions.remove(pos);
                    }
                }
                pos = actions.indexOf("Exercise Volume Graphs");
                if (pos != -1) {
                    actions.remove(pos);
                }
            }
            if(!AppApplication.isCardioAllowed){
                int pos = actions.indexOf("Cardio Analysis");
                if (pos != -1) {
                    actions.remove(pos);
                }
            }
            // Removes Courses when present; otherwise Programs, which covers builds that use the
            // other label.
            if(!AppApplication.isCoursesAllowed){
                int pos;
                if(actions.contains("Courses")) {
                    pos = actions.indexOf("Courses");
                    if (pos != -1) {
                        actions.remove(pos);
                    }
                } else {
                    pos = actions.indexOf("Programs");
                    if (pos != -1) {
                        actions.remove(pos);
                    }
                }
            }
            // A disabled diet plan removes both the plan tile and the weekly diet analysis tile.
            if(!AppApplication.isDietPlanAllowed){
                int pos;
                pos = actions.indexOf("Diet Plan");
                if (pos != -1) {
                    actions.remove(pos);
                }
                pos = actions.indexOf("Weekly Diet Analysis");
                if (pos != -1) {
                    actions.remove(pos);
                }
            }
            if(!AppApplication.isRecipesAllowed){
                int pos = actions.indexOf("Recipes");
                if (pos != -1) {
                    actions.remove(pos);
                }
            }

            // Four columns per row, so 6 remaining actions fill one full row and a second row of
            // two. If every tile was filtered out, the section is hidden.
            if (actions.size() > 0) {
                UiHelper.showViews(quickActionsLayout);
                featuresList.setNestedScrollingEnabled(false);
                featuresList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                HomeFeatureAdapter quickAdapter = new HomeFeatureAdapter(getActivity(),
                        actions, homeData.getNotifIndicators());
                featuresList.setAdapter(quickAdapter);
            } else {
                UiHelper.hideViews(quickActionsLayout);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * One package name always shows both tiles without looking at the data. Other builds hide both
     * for workout-only users or when the flag is "0". Otherwise the transformation tile follows
     * the server's show flag and the activities tile is always shown.
     */
    public final void setupTransformationAndActivities() {
        try {
            if (getContext().getPackageName().equalsIgnoreCase("com.example.academyapp")) {
                UiHelper.showViews(myActivityLayout, transformationLayout);
            } else {
                if ((AppApplication.isWorkoutOnly) || ((getContext().getResources().getString(R.string.SHOW_TRANS_ACTIVITES).
                        equalsIgnoreCase("0")))) {
                    UiHelper.hideViews(myActivityLayout, transformationLayout);
                } else {
                    if ((homeData.getShowBtnTransformation() != null) &&
                            homeData.getShowBtnTransformation().trim().equalsIgnoreCase("1")) {
                        UiHelper.showViews(transformationLayout, transformationImage);
                        if ((homeData.getTransformationsImage() != null) &&
                                !homeData.getTransformationsImage().trim().equalsIgnoreCase("") &&
                                !homeData.getTransformationsImage().trim().equalsIgnoreCase("https://www.app-host.example/static/")) {
                            transformationImage.setImageResource(R.drawable.new_transformation_icon);
                        } else {
                            transformationImage.setImageResource(R.drawable.new_transformation_icon);
                        }
                    } else {
                        UiHelper.hideViews(transformationLayout, transformationImage);
                    }
                    UiHelper.showViews(myActivityImage, myActivityLayout);
                    if ((homeData.getActivitiesImage() != null) &&
                            !homeData.getActivitiesImage().trim().equalsIgnoreCase("") &&
                            !homeData.getActivitiesImage().trim().equalsIgnoreCase("https://www.app-host.example/static/")) {
                        myActivityImage.setImageResource(R.drawable.new_my_activities_icon);
                    } else {
                        myActivityImage.setImageResource(R.drawable.new_my_activities_icon);
                    }
                    // When exactly one of the two tiles is hidden, the remaining one switches to
                    // its full-width icon. The activities layout is checked first.
                    if (myActivityLayout.getVisibility() == View.GONE) {
                        transformationImage.setImageResource(R.drawable.new_transformation_full_screen_icon);
                    } else if (transformationLayout.getVisibility() == View.GONE) {
                        myActivityImage.setImageResource(R.drawable.new_my_activity_full_screen_icon);
                    }
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Only decides visibility and the optional primary-colour tint; the step number itself is
     * written by onResume.
     */
    public final void setupStepCount() {
        try {
            if (getContext().getResources().getString(R.string.SHOW_STEP_COUNT).
                    equalsIgnoreCase("0")) {
                UiHelper.hideViews(stepCountLayout);
            } else {
                UiHelper.showViews(stepCountLayout);
                if (getContext().getResources().getString(R.string.STEP_COUNT_IMG_PRIMARY_BG).
                        equalsIgnoreCase("1")) {
                    stepImage.setColorFilter(getContext().getResources().
                            getColor(R.color.colorPrimary));
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Formats now and the stored check-in time with the same pattern and hands both strings to
     * ParseDurationRunnable after one second. Nothing is posted while the check-in time view is
     * not visible. A null lastSyncDate makes format throw, which surfaces in setupCheckInCard's
     * catch.
     */
    public final void startCheckInTimer() {
        Calendar mCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDate = sdf.format(mCalendar.getTime());
        String checkedInDate = sdf.format(AppApplication.lastSyncDate);
        if (checkInTime.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new ParseDurationRunnable(this,
                    sdf, currentDate, checkedInDate), 1000);
        }
    }

    /**
     * The request carries this class name as a tag. Its result is taken by homeDataReceived, and a
     * failure is taken by onError when the tags match; a progress dialog is shown only on request.
     */
    public final void fetchHomeData(boolean showProgress) {
        if (showProgress) {
            UiHelper.showWaitProgress(getActivity());
        }
        new HomeService(getActivity(), HomeFragment.class.getName()).loadHome();
    }

    /**
     * Must run before setClickListeners and before any setup method, since they all use these
     * fields. An id that is not found leaves its field null. setupClientSearch runs last because
     * it needs the bottom-sheet views bound above.
     */
    public final void bindViews() {
        try {
            /*BASIC LAYOUTS*/
            mainContainer = rootView.findViewById(R.id.mainContainer);
            refreshLayout = rootView.findViewById(R.id.refreshLayout);
            scroller = rootView.findViewById(R.id.scroller);

            /*HEADER LAYOUTS*/
            headerLayout = rootView.findViewById(R.id.headerLayout);
            titleText = rootView.findViewById(R.id.txtTitle);
            gymLogoImage = rootView.findViewById(R.id.gymLogoImg);
            notificationRelativeLayout = rootView.findViewById(R.id.notificationRelative);
            notificationImage = rootView.findViewById(R.id.notificationImg);
            notificationCount = rootView.findViewById(R.id.notificationCountTxt);
            userImage = rootView.findViewById(R.id.userImg);

            /*ADVERTISEMENT LAYOUTS*/
            advertisementLayout = rootView.findViewById(R.id.advertisementLayout);
            advertisementList = rootView.findViewById(R.id.advertisementRV);
            pageIndicator = rootView.findViewById(R.id.pageIndicator);

            /*NOTIFICATION LAYOUTS*/
            freeTrialNotification = rootView.findViewById(R.id.txtFreeTrialNotification);
            notificationsLayout = rootView.findViewById(R.id.notificationLayout);
            singleNotifLayout = rootView.findViewById(R.id.singleNotifLayout);
            notificationText = rootView.findViewById(R.id.txtNotification);
            notificationTicker = rootView.findViewById(R.id.tickerView);

            /*TRAINER SECTION LAYOUTS*/
            trainerChangeLayout = rootView.findViewById(R.id.linearTrainerChange);
            trainerLabel = rootView.findViewById(R.id.txtLabel);
            trainerName = rootView.findViewById(R.id.txtTrainerName);

            trainerChangeText = rootView.findViewById(R.id.txtTrainerChange);

            /*LIVE SESSION LAYOUTS*/
            videoCallLayout = rootView.findViewById(R.id.videoCallLayout);
            liveSessionList = rootView.findViewById(R.id.liveSessionRV);

            /*CHECKED IN CARD LAYOUTS*/
            checkedInCard = rootView.findViewById(R.id.checkedInCard);
            checkInTime = rootView.findViewById(R.id.checkInTime);
            checkInTimeLabel = rootView.findViewById(R.id.checkInTimeL);
            lastCheckInTimeLabel = rootView.findViewById(R.id.lastCheckInTimeLbl);
            startWorkoutButton = rootView.findViewById(R.id.startWorkoutBtn);
            checkoutButton = rootView.findViewById(R.id.checkoutBtn);

            /*LAST WORKOUT*/
            lastWorkoutCard = rootView.findViewById(R.id.lastWODetailsCard);
            lastWorkoutLayout = rootView.findViewById(R.id.lastWODetailsRL);
            lastWorkoutLabel = rootView.findViewById(R.id.lastWOL);
            lastWorkoutDate = rootView.findViewById(R.id.lastWODate);
            lastWorkoutText = rootView.findViewById(R.id.lastWO);

            basicLayout = rootView.findViewById(R.id.linearBasic);
            totalTimeCard = rootView.findViewById(R.id.totalTimeCV);
            totalTimeText = rootView.findViewById(R.id.totalTimeTxt);
            totalTimeLabel = rootView.findViewById(R.id.totalTimeLbl);
            totalCheckInCard = rootView.findViewById(R.id.totalCheckInCV);
            totalCheckInText = rootView.findViewById(R.id.totalCheckInTxt);
            totalCheckInLabel = rootView.findViewById(R.id.totalCheckInLbl);



            stepCountLayout = rootView.findViewById(R.id.newStepCountView);
            stepImage = rootView.findViewById(R.id.stepImg);
            stepCountText = rootView.findViewById(R.id.stepCountTxt);
            stepCountLabel = rootView.findViewById(R.id.stepCountLbl);

            // This week workout days
            thisWeekCard = rootView.findViewById(R.id.thisWeekCV);
            thisWeekDaysLabel = rootView.findViewById(R.id.thisWeekWODaysL);
            statsDaysList = rootView.findViewById(R.id.statsDaysRV);

            /*ALL TRAINERS LAYOUTS*/
            allTrainersLayout = rootView.findViewById(R.id.allTrainerLayout);
            allTrainersLabel = rootView.findViewById(R.id.allTrainerLbl);
            allTrainersList = rootView.findViewById(R.id.allTrainersRV);

            /*Quick actions*/
            quickActionsLayout = rootView.findViewById(R.id.linearQuickActions);
            quickActionsLabel = rootView.findViewById(R.id.quickActionsLbl);
            featuresList = rootView.findViewById(R.id.featuresRV);

            /*Membership layout*/
            membershipLayout = rootView.findViewById(R.id.linearMembership);
            membershipLabel = rootView.findViewById(R.id.membershipLbl);
            membershipList = rootView.findViewById(R.id.membershipRV);

            /*GOLD MEMBERS LAYOUTS*/
            goldMemberLayout = rootView.findViewById(R.id.linearGoldMember);
            goldMemberLabel = rootView.findViewById(R.id.goldmemberLbl);
            viewMoreLabel = rootView.findViewById(R.id.lblViewMore);
            goldMemberList = rootView.findViewById(R.id.goldMemberRV);

            todayTaskLayout = rootView.findViewById(R.id.todayTaskLayout);
            todayTaskLabel = rootView.findViewById(R.id.lblTodayTask);
            todayTaskList = rootView.findViewById(R.id.todayTaskRV);

            upgradeMembershipLayout = rootView.findViewById(R.id.upgradeMembrshipLay);

            transformationLayout = rootView.findViewById(R.id.transformationLayout);
            transformationImage = rootView.findViewById(R.id.transformationImg);

            myActivityLayout = rootView.findViewById(R.id.myActivityLayout);
            myActivityImage = rootView.findViewById(R.id.myActivityImg);


            batchInfoLayout = rootView.findViewById(R.id.batchInfoLayout);
            batchesLabel = rootView.findViewById(R.id.batchesLbl);
            joinBatchesLabel = rootView.findViewById(R.id.joinBatchesLbl);
            batchList = rootView.findViewById(R.id.rvBatch);
            noBatchLabel = rootView.findViewById(R.id.lblNoBatch);

            liveTrainerLayout = rootView.findViewById(R.id.liveTrainerLayout);
            liveTrainerLabel = rootView.findViewById(R.id.liveTrainerLbl);
            liveTrainerList = rootView.findViewById(R.id.liveTrainersRV);

            communityCard = rootView.findViewById(R.id.communityCard);
            communityBackground = rootView.findViewById(R.id.communityBgImg);
            friendsList = rootView.findViewById(R.id.frndsRV);

            trafficCard = rootView.findViewById(R.id.fcTrafficCard);
            trafficCardHeader =  rootView.findViewById(R.id.trafficCardHeader);
            trafficLayout = rootView.findViewById(R.id.fcTrafficLayout);
            trafficMeter = rootView.findViewById(R.id.snake);
            maleImage = rootView.findViewById(R.id.maleImg);
            maleCount = rootView.findViewById(R.id.maleCount);
            femaleImage = rootView.findViewById(R.id.femaleImg);
            femaleCount = rootView.findViewById(R.id.femaleCount);
            trafficTimeText = rootView.findViewById(R.id.trafficTimeTxt);
            trafficDetails = rootView.findViewById(R.id.trafficDetails);
            trafficTitle = rootView.findViewById(R.id.txtTrafficTitle);
            trafficInfo = rootView.findViewById(R.id.txtTrafficInfo);

            /*BOTTOM SHEET LAYOUTS*/
            bottomSheetContainer = rootView.findViewById(R.id.bottomSheetContainer);
            bottomScrollView = rootView.findViewById(R.id.bottomScrolling);
            bottomSheetTitle = rootView.findViewById(R.id.bottomSheetTitleTxt);
            bottomSheetCancelImage = rootView.findViewById(R.id.bottomSheetCancelImg);
            searchClientInputLayout = rootView.findViewById(R.id.inputSearchClientTil);
            searchClientEditText = rootView.findViewById(R.id.searchClientEt);
            clientList = rootView.findViewById(R.id.clientListsRV);
            noClientLabel = rootView.findViewById(R.id.noClientLbl);
            loadMoreLoader = rootView.findViewById(R.id.loadMoreLoader);
            // BottomSheetBehavior.from throws when the view has no bottom-sheet behavior in a
            // CoordinatorLayout. The catch would then skip the client search setup and font
            // styling below.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer);

            setupClientSearch();
            UiHelper.applyBoldFont(getActivity(), trafficCardHeader, trafficTitle);
            UiHelper.applyRegularFont(getActivity(), maleCount, femaleCount,
                    trafficTimeText, trafficDetails, trafficInfo);

        } catch (Exception exp) {
            AppLog.logError(exp.getLocalizedMessage());
        }
    }


    /**
     * Every listener points to this fragment, so onClick tells views apart by id. There is no try
     * here: a null view throws into onCreateView's catch, which also skips the first home data
     * request.
     */
    public final void setClickListeners() {
        refreshLayout.setOnRefreshListener(this);

        notificationRelativeLayout.setOnClickListener(this);
        notificationImage.setOnClickListener(this);
        notificationCount.setOnClickListener(this);
        userImage.setOnClickListener(this);
        freeTrialNotification.setOnClickListener(this);
        singleNotifLayout.setOnClickListener(this);
        trainerChangeLayout.setOnClickListener(this);
        trainerChangeText.setOnClickListener(this);
        startWorkoutButton.setOnClickListener(this);
        checkoutButton.setOnClickListener(this);
        // Last workout
        lastWorkoutCard.setOnClickListener(this);
        lastWorkoutLayout.setOnClickListener(this);
        // Total time
        totalTimeCard.setOnClickListener(this);
        totalCheckInCard.setOnClickListener(this);
        stepCountLayout.setOnClickListener(this);

        thisWeekCard.setOnClickListener(this);
        statsDaysList.setOnClickListener(this);

        upgradeMembershipLayout.setOnClickListener(this);
        viewMoreLabel.setOnClickListener(this);
        bottomSheetCancelImage.setOnClickListener(this);
        transformationLayout.setOnClickListener(this);
        transformationImage.setOnClickListener(this);
        myActivityLayout.setOnClickListener(this);
        myActivityImage.setOnClickListener(this);

        joinBatchesLabel.setOnClickListener(this);
        trafficCard.setOnClickListener(this);
        communityCard.setOnClickListener(this);
    }

    /**
     * Stores the new home data and rebuilds every section. The progress UI is cleared first, so it
     * goes away even if a section throws later.
     */
    @Subscribe
    public void homeDataReceived(HomePageDO hpDO) {
        UiHelper.dismissProgress(getActivity());
        // Stops the swipe spinner when a pull started this load. Refresh is then enabled, the
        // first time after onCreateView turned it off.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        refreshLayout.setEnabled(true);
        try {
            homeData = hpDO;
            // The profile id is saved only when it is non-blank, so an empty reply keeps the
            // previously stored id.
            if ((homeData.getCustomerProfileId() != null) &&
                    (!homeData.getCustomerProfileId().equalsIgnoreCase(""))) {
                AppPreferences.getInstance().putString(AppPreferences.profileId,
                        homeData.getCustomerProfileId());
            }
            // An unfilled child form, value "0", sends the user to the child form screen and
            // builds no section, so mainContainer stays hidden. A null value counts as filled.
            if((homeData.getIsChildFormFilled() != null) && (homeData.getIsChildFormFilled().
                    equalsIgnoreCase("0"))){
                UiHelper.showShortSuccessToast(getContext(), "Please add your child information");
                Intent childIntent = new Intent(getContext(), AddChildFormActivity.class);
                startActivity(childIntent);
                AppApplication.isTrialActive = false;
            } else {
                AppApplication.isTrialActive = true;
                // setupPlanSection runs first so its requests start while the rest of the sections
                // are built. mainContainer is revealed before the sections fill it.
                setupPlanSection();
                UiHelper.showViews(mainContainer);
                setupProfileHeader();
                setupAdvertisements();
                setupNotifications();
                setupTrainerSection();
                setupLiveSessions();
                setupCheckInCard();
                setupLastWorkout();
                setupTotalStats();
                setupStepCount();
                setupWeekActivity();
                setupTrainers();
                setupQuickActions();
                setupMembers();
                setupTodayTasks();
                setupTransformationAndActivities();
                setupBatches();
                setupCommunity();
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Most cases only choose startIntent and optionally keyType, a boolean extra set to true.
     * These are started together at the end. Cases that open dialogs, start requests or launch
     * directly leave startIntent null. For example, the total check-in card opens
     * TotalCheckInsActivity with type TOTAL_CHECKINS and goToLastRecordDate=true.
     */
    @Override
    public void onClick(View view) {
        Intent startIntent = null;
        String keyType = "";
        switch (view.getId()) {
            case R.id.notificationRelative:
            case R.id.notificationImg:
            case R.id.notificationCountTxt:
                // For the package named by AppApplication.demoPackageName, a confirmation dialog
                // replaces direct navigation to the notification list.
                if (getActivity().getApplicationContext().getPackageName().equals(AppApplication.demoPackageName)) {
                    UiHelper.showConfirmDialog(getActivity(), "If you go to notifications listing screen, scrolling notifications on homescreen will get cleared. Are you sure?",
                            "Alert!!!", "Ok", "Cancel", new NotificationsDialogListener(HomeFragment.this));
                } else {
                    clickIntent = new Intent(getActivity(), NotificationsActivity.class);
                    try {
                        if (notificationCount.getVisibility() == View.VISIBLE) {
                            // The badge text " 3 " is trimmed and parsed to 3 and sent as
                            // newCount. A parse failure is logged and the list still opens without
                            // the extra.
                            int unreadNotif = Integer.parseInt(notificationCount.getText().toString().trim());
                            clickIntent.putExtra("newCount", unreadNotif);
                        }
                    } catch (Exception ex) {
                        AppLog.logError(ex.getLocalizedMessage());
                    }
                    startIntent = clickIntent;
                }
                break;
            case R.id.userImg:
                clickIntent = new Intent(getContext(), CommunityProfileActivity.class);
                clickIntent.putExtra("profileUserId", AppPreferences.getInstance().
                        getString(AppPreferences.userId, ""));
                clickIntent.putExtra("profileUserType", "Customer");
                startIntent = clickIntent;
                break;
            case R.id.newStepCountView:
                startIntent = new Intent(getActivity(), StepCountActivity.class);
                break;
            case R.id.txtFreeTrialNotification:
                FitnessCenterService service = new FitnessCenterService(getActivity());
                UiHelper.showWaitProgress(getActivity());
                // The banner claims the trainer offer with empty order and offer ids, unlike a
                // TRAINER_FREE_TRIAL notification, which passes its own ids.
                service.claimTrainerOffer("", "");
                break;
            case R.id.singleNotifLayout:
                openNotificationLink(0);
                break;
            case R.id.linearTrainerChange:
            case R.id.txtTrainerChange:
                startIntent = new Intent(getActivity(), FCListingActivity.class);
                keyType = "goToHome";
                break;
            case R.id.startWorkoutBtn:
                // Workout-only users go to their workout days; everyone else goes to their
                // activities screen.
                if (AppApplication.isWorkoutOnly)
                    startIntent = new Intent(getActivity(), WorkoutDaysActivity.class);
                else
                    startIntent = new Intent(getActivity(), MyActivitiesActivity.class);
                break;
            case R.id.statsDaysRV:
            case R.id.thisWeekCV:
                startIntent = new Intent(getActivity(), ProfileStatisticsActivity.class);
                break;
            case R.id.checkoutBtn:
                UiHelper.showOptionsConfirmDialog(getActivity(), "Are you sure want to check out?",
                        "Checkout", "Yes", "No",
                        new LogoutDialogListener(HomeFragment.this),
                        true, false);
                break;
            case R.id.lastWODetailsCard:
            case R.id.lastWODetailsRL:
                startIntent = new Intent(getActivity(), TotalCheckInsActivity.class);
                startIntent.putExtra("title", "");
                startIntent.putExtra("type", "RECORDED_WORKOUTS");
                startIntent.putExtra("displayName", "recorded workouts");
                break;
            case R.id.totalTimeCV:
                // Uses the same package-name check as setupTotalStats: there the time card opens
                // the check-in history, elsewhere the statistics screen with BodyPartsOnly false.
                if (getContext().getPackageName().equalsIgnoreCase("com.example.academyapp")) {
                    startIntent = new Intent(getActivity(), TotalCheckInsActivity.class);
                    startIntent.putExtra("type", "TOTAL_CHECKINS");
                    keyType = "goToLastRecordDate";
                } else {
                    startIntent = new Intent(getActivity(), ProfileStatisticsActivity.class);
                    startIntent.putExtra("BodyPartsOnly", false);
                }
                break;
            case R.id.totalCheckInCV:
                startIntent = new Intent(getActivity(), TotalCheckInsActivity.class);
                startIntent.putExtra("type", "TOTAL_CHECKINS");
                keyType = "goToLastRecordDate";
                break;
            case R.id.upgradeMembrshipLay:
                // Only guests navigate, carrying the global trainer id and pending category; for
                // other users the tap does nothing.
                if (AppApplication.isGuestUser) {
                    startIntent = new Intent(getActivity(), FCMembershipsActivity.class);
                    startIntent.putExtra("trainerId", AppApplication.otTrainerId);
                    startIntent.putExtra("categoryId", AppApplication.pendingScreen);
                    keyType = "isFromSignUp";
                }
                break;
            case R.id.lblViewMore:
                // Resets the member sheet to an empty first page with no search before requesting
                // it again. loadClientPage clears the list again for page 1, so both clears are
                // harmless.
                clients.clear();
                clientAdapter.notifyDataSetChanged();
                searchQuery = "";
                currentPage = startPage;
                loadClientPage(currentPage, searchQuery);
                searchClientEditText.setText("");
                break;
            case R.id.bottomSheetCancelImg:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.myActivityImg:
            case R.id.myActivityLayout:
                if(!getContext().getPackageName().equalsIgnoreCase("com.example.academyapp")) {
                    startIntent = new Intent(getActivity(), MyActivitiesActivity.class);
                }
                break;
            case R.id.transformationImg:
            case R.id.transformationLayout:
                if(!getContext().getPackageName().equalsIgnoreCase("com.example.academyapp")) {
                    startIntent = new Intent(getActivity(), ClientTestimonials.class);
                }
                break;
            case R.id.joinBatchesLbl:
                UiHelper.showWaitProgress(getContext());
                // The batch list reply is handled in onSuccessEvent(BatchListDO), which either
                // opens the batch picker or shows an alert.
                FitnessCenterService service1 = new FitnessCenterService(getContext());
                FitnessCenterService.api.getBatchList(AppConstants.currentUrl,
                        "application/x-www-form-urlencoded", "").enqueue(new BatchListCallback(service1));
                break;
            case R.id.communityCard:
                // The link is compared after upper-casing, so "find_friends" also opens the friend
                // list; any other link switches to the community tab through the host activity.
                if (homeData.getCommunity().getLink().toUpperCase().equals("FIND_FRIENDS")) {
                    startIntent = new Intent(getActivity(), FriendListActivity.class);
                } else {
                    fragmentListener.openCommunityTab();
                }
                break;
            case R.id.fcTrafficCard:
                // Starts the detail screen directly with the traffic data as JSON, so the shared
                // keyType extra is not added; before any traffic data exist the tap does nothing.
                if (trafficData != null) {
                    Gson gson = new Gson();
                    Intent trafficIntent = new Intent(getActivity(), FCTrafficActivity.class);
                    trafficIntent.putExtra("data", gson.toJson(trafficData));
                    startActivity(trafficIntent);
                }
                break;
        }
        if (startIntent != null) {
            if (!keyType.equals("")) {
                startIntent.putExtra(keyType, true);
            }
            startActivity(startIntent);
        }
    }

    /**
     * Opens the target of the notification at position in the current home data. A null or empty
     * link does nothing. COMMUNITY_TAB and TRAINER_FREE_TRIAL act inline, and
     * UiHelper.getScreenIntent is still asked for every link. Its intent is started only when
     * non-null; an index out of range is caught and logged.
     */
    public final void openNotificationLink(int position) {
        try {
            Notifications notification = homeData.getNotifications().get(position);
            String link = notification.getLink();
            if ((link != null) && (!link.equalsIgnoreCase(""))) {
                WebLinkDO linkDO = new WebLinkDO();
                if(link.equalsIgnoreCase("COMMUNITY_TAB")) {
                    fragmentListener.openCommunityTab();
                } else if (link.equalsIgnoreCase("TRAINER_FREE_TRIAL")) {
                    FitnessCenterService service = new FitnessCenterService(getActivity());
                    UiHelper.showWaitProgress(getActivity());
                    String orderId = "", offerId = "";

                    // Null link ids become empty strings, so the claim request always receives two
                    // strings.
                    if (notification.getLinkId() != null) {
                        orderId = notification.getLinkId();
                    }
                    if (notification.getLinkSubId() != null) {
                        offerId = notification.getLinkSubId();
                    }
                    service.claimTrainerOffer(orderId, offerId);
                }  else if (link.equalsIgnoreCase("WEB")) {
                    // Only WEB links fill the WebLinkDO: the sub id is the blog id and the link id
                    // is the URL. For other links an empty WebLinkDO is passed on.
                    linkDO.setBlogId(notification.getLinkSubId());
                    linkDO.setWebURL(notification.getLinkId());
                    linkDO.setBlogBody("");
                    linkDO.setBlogTitle("");
                    linkDO.setBlogSubTitle("");
                    linkDO.setAppendData("1");
                    linkDO.setIsExternalLink("0");
                }

                Intent startIntent = UiHelper.getScreenIntent(getActivity(), link,
                        notification.getLinkId(), notification.getLinkSubId(),
                        notification.getCustomerUserType(), linkDO);
                if (startIntent != null) {
                    startActivity(startIntent);
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * The cast is checked here, so the fragment can only be attached to hosts that implement
     * OnFragmentInteractionListener; any other host fails at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            fragmentListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so the fragment keeps no reference to the activity it has left.
        fragmentListener = null;
    }

    /**
     * Stores the event before drawing it, so a tap on the card can reuse the same data. Parse
     * errors while drawing are caught and logged.
     */
    @Subscribe
    public void trafficReceived(FCTrafficDO fcTraffic) {
        try {
            trafficData = fcTraffic;
            updateTrafficUI();
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Hidden for workout-only users and when the build flag is "0". An empty trainer list also
     * hides the layout. Otherwise the layout is refilled with a new horizontal adapter.
     */
    @Subscribe
    public void onTrainersRecieved(List<LiveTrainerDO> trainers) {
        try {
            if(!AppApplication.isWorkoutOnly && (!getContext().getResources().
                    getString(R.string.SHOW_LIVE_TRAINERS).equalsIgnoreCase("0"))) {
                if (trainers.size() > 0) {
                    LiveTrainerDO trainer = trainers.get(0);
                    UiHelper.showViews(liveTrainerLayout);
                    liveTrainerList.setLayoutManager(new LinearLayoutManager(getActivity(),
                            RecyclerView.HORIZONTAL, false));
                    LiveTrainerAdapter trainersAdapter = new LiveTrainerAdapter(
                            getActivity(), trainers);
                    liveTrainerList.setAdapter(trainersAdapter);
                } else {
                    UiHelper.hideViews(liveTrainerLayout);
                }
            } else {
                UiHelper.hideViews(liveTrainerLayout);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Shows the card and fills its texts from the event; the meter colours are chosen from the
     * percentage. For example, 80 gives the high style, 50 the medium one and 10 the low one. A
     * percentage that is not numeric throws NumberFormatException into trafficReceived's catch.
     */
    public final void updateTrafficUI() {
        UiHelper.showViews(trafficCard);

        maleCount.setText(trafficData.getTotalMaleCheckins());
        femaleCount.setText(trafficData.getTotalFemaleCheckins());
        String totalNum = "*" + trafficData.getTotalCheckins() + " people are working out now";
        trafficDetails.setText(totalNum);
        trafficTimeText.setText(trafficData.getTimeNow());

        Float perc = Float.parseFloat(trafficData.getGymMeterPercent());
        if (perc > 66) {
            trafficLayout.setBackground(getActivity().getResources().
                    getDrawable(R.drawable.high_traffic_bg));
            trafficMeter.setStrokeColor(getActivity().getResources().
                    getColor(R.color.graphHighColor));
        } else if ((perc > 33) && (perc < 66)) {
            trafficLayout.setBackground(getActivity().getResources().
                    getDrawable(R.drawable.medium_traffic_bg));
            trafficMeter.setStrokeColor(getActivity().getResources().
                    getColor(R.color.graphmedColor));
        } else {
            trafficLayout.setBackground(getActivity().getResources().
                    getDrawable(R.drawable.low_traffic_bg));
            trafficMeter.setStrokeColor(getActivity().getResources().
                    getColor(R.color.graphLowColor));
        }
        // Each refresh replaces the meter's values with the day's list just received.
        List<Integer> fitnessPercentages = trafficData.getListGymMeter();
        trafficMeter.values.clear();
        for (int i = 0; i < fitnessPercentages.size(); i++) {
            trafficMeter.addValue(fitnessPercentages.get(i));
        }
        trafficMeter.animate();
    }

    /**
     * Only closes the progress dialog.
     */
    @Subscribe
    public void onSuccessEvent(LogSetepDO logResult) {
        UiHelper.dismissProgress(getContext());
    }

    /**
     * When physioPending is false, each such event reloads the home screen with a progress dialog.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO brdo) {
        try {
            UiHelper.dismissProgress(getActivity());
            if (physioPending) {
                physioPending = false;
                startActivity(new Intent(getActivity(), PhysiotherapyAssessmentActivity.class));
            } else {
                fetchHomeData(true);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Shows the membership categories from the request made in setupPlanSection. An empty list
     * hides the section, and this adapter is built without a selection callback.
     */
    @Subscribe
    public void onSuccessEvent(List<SubscriptionCategoryDO> cdo) {
        UiHelper.dismissProgress(getContext());
        try {
            if (cdo.size() > 0) {
                SubscriptionCategoryDO category = cdo.get(0);
            }
        } catch (Exception ex) {
            return;
        }
        try {
            if (cdo.size() > 0) {
                UiHelper.showViews(membershipLayout);
                MembershipCategoryAdapter membershipAdapter = new
                        MembershipCategoryAdapter(getContext(), cdo);
                membershipList.setLayoutManager(new LinearLayoutManager(getContext()));
                membershipList.setHasFixedSize(true);
                membershipList.setNestedScrollingEnabled(false);
                membershipList.setAdapter(membershipAdapter);
            } else {
                UiHelper.hideViews(membershipLayout);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Built once in the constructor and used by onResume to test whether the signed-in account
     * already has fitness permission.
     */
    public FitnessOptions fitnessOptions;

    /**
     * Requests three step-count data types. The one-argument addDataType asks for read access, so
     * the permission check in onResume covers reading steps.
     */
    public HomeFragment() {
        FitnessOptions.Builder builder = FitnessOptions.builder();
        builder.addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE);
        builder.addDataType(DataType.TYPE_STEP_COUNT_DELTA);
        builder.addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA);
        fitnessOptions = builder.build();
    }

    // STEP COUNT LAYOUTS
    public RelativeLayout stepCountLayout;
    public TextView stepCountLabel, stepCountText;
    public ImageView stepImage;

    /**
     * Subscribes the last signed-in account to cumulative step recording. The outcome goes to
     * StepSubscribeListener on the main thread, and onResume calls this again on every resume that
     * has permission.
     */
    public void subscribeToStepCount() {
        Task<Void> responseTask = Fitness.getRecordingClient(getActivity(),
                GoogleSignIn.getLastSignedInAccount(getActivity())).subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE);
        responseTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new StepSubscribeListener(this));
    }

    /**
     * Computes yesterday by subtracting one day of the year and formats it as dd/MM/yyyy. That
     * date goes to a StepReader with empty start and end strings, inside ScreenArgs, and reading
     * starts at once.
     */
    public final void showDatePicker() {
        try {
            Calendar calendar = Calendar.getInstance();
            Date d1 = new Date();
            calendar.setTime(d1);
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            UiHelper.formatDate(calendar.getTime(), "yyyy-MM-dd");
            String endDate = UiHelper.formatDate(calendar.getTime(), "dd/MM/yyyy");
            StepReader reader = new StepReader(getActivity(), "", "", new ScreenArgs(this, endDate));
            reader.readSteps();
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }



    /**
     * Joins the chosen batch for the stored user; a missing user id is sent as "0". The reply goes
     * to BookSlotCallback.
     */
    @Override
    public void onBatchSelected(String batchId) {
        UiHelper.showWaitProgress(getContext());
        ProfileRepository repository = new ProfileRepository(getContext());
        ProfileRepository.profileApi.customerJoinBatch(AppConstants.currentUrl,
                "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"),
                batchId).enqueue(new BookSlotCallback(repository));
    }

    /**
     * Called from bindViews. It wires the search box, the shared clients list and its adapter, and
     * a scroll listener on the bottom sheet's scroll view for loading further pages.
     */
    public final void setupClientSearch() {
        searchClientEditText.addTextChangedListener(new SearchTextWatcher(HomeFragment.this));

        clients = new ArrayList<>();
        clientAdapter = new ClientListAdapter2(getContext(), clients, new NoOpDataCallback(this), "1");
        clientList.setAdapter(clientAdapter);
        clientLayoutManager = new LinearLayoutManager(getContext());
        clientList.setLayoutManager(clientLayoutManager);
        clientList.setNestedScrollingEnabled(false);
        clientList.setHasFixedSize(true);
        bottomScrollView.setOnScrollChangeListener(new ScrollEndListener(this));
    }

    /**
     * The parameter startPage shadows the field of the same name. Any in-flight friend request,
     * held in a static field, is cancelled first so a stale page cannot arrive after the new one.
     * Page 1 clears the list and shows a blocking dialog; later pages show only the small loader.
     */
    public final void loadClientPage(int startPage, String searchText) {
        CommunityService userService = new CommunityService(getContext());
        if (CommunityService.friendsCall != null) {
            CommunityService.friendsCall.cancel();
            CommunityService.friendsCall = null;
        }
        if (startPage == 1) {
            UiHelper.showWaitProgress(getContext());
            clients.clear();
            clientAdapter.notifyDataSetChanged();
        } else {
            loadMoreLoader.setVisibility(View.VISIBLE);
        }
        userService.loadFriends(startPage, searchText, "1");
    }

    /**
     * Appends one page of members. An empty page shows the no-members label only on the first
     * page; on later pages the list is simply left unchanged. Each non-empty page re-expands the
     * sheet and parses the total count, and a total that is not numeric throws into the catch.
     */
    @Subscribe
    public void onSuccessEvent(GymClientListDO trainers) {
        UiHelper.dismissProgress(getContext());
        UiHelper.hideViews(loadMoreLoader);
        try {
            bottomSheetTitle.setText("Gold UMS Member");
            if (trainers.getAllClients().size() == 0) {
                if (currentPage == 1) {
                    UiHelper.showViews(noClientLabel);
                    noClientLabel.setText("No members found.");
                    UiHelper.hideViews(clientList);
                }
            } else {
                UiHelper.hideViews(noClientLabel);
                UiHelper.showViews(clientList, searchClientInputLayout, searchClientEditText);
                totalClients = Integer.parseInt(trainers.getTotalClients());
                for (int i = 0; i < trainers.getAllClients().size(); i++) {
                    clients.add(trainers.getAllClients().get(i));
                }
                clientAdapter.notifyDataSetChanged();
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetStateCallback(HomeFragment.this));
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Builds the batch picker list. A batch is marked booked when its id matches one of the
     * batches in homeData. It is marked full when enrolled is not below capacity, for example
     * capacity "20" with enrolled "20" is full and "19" is not. Batches without capacity or
     * enrolled counts are dropped. If none remain, an alert is shown instead of the picker.
     */
    @Subscribe
    public void onSuccessEvent(BatchListDO bldo) {
        UiHelper.dismissProgress(getContext());
        String gender = AppPreferences.getInstance().getString(AppPreferences.userGender, "");
        if (!gender.equalsIgnoreCase("male")) {
            gender.equalsIgnoreCase("female");
        }
        if ((bldo.getBatchList() != null) && (bldo.getBatchList().size() > 0)) {
            ArrayList<BatchList> batches = new ArrayList<>();
            for (int i = 0; i < bldo.getBatchList().size(); i++) {
                BatchList batch = bldo.getBatchList().get(i);
                if ((batch.getBatchId() != null) && !batch.getBatchId().equalsIgnoreCase("")) {
                    // mark the batch as booked when the user has already joined it
                    for (int j = 0; j < homeData.getBatchListInfo().size(); j++) {
                        BatchList joinedBatch = homeData.getBatchListInfo().get(j);
                        if ((joinedBatch.getBatchId() != null) && !joinedBatch.getBatchId().equalsIgnoreCase("")
                                && joinedBatch.getBatchId().equalsIgnoreCase(batch.getBatchId())) {
                            batch.setBatchBooked("1");
                            break;
                        } else {
                            // Set to "0" on every joined batch that does not match, until a match
                            // sets "1" and breaks. With no joined batches the flag is left as the
                            // server sent it.
                            batch.setBatchBooked("0");
                        }
                    }
                } else {
                    batch.setBatchBooked("0");
                }
                if ((batch.getCapacity() != null) && !batch.getCapacity().equalsIgnoreCase("")
                        && (batch.getTotalEnrolled() != null) && !batch.getTotalEnrolled().equalsIgnoreCase("")) {
                    if (Integer.parseInt(batch.getTotalEnrolled()) < Integer.parseInt(batch.getCapacity())) {
                        batch.setBatchFull("0");
                        if (!batch.getGenderType().equalsIgnoreCase("men")) {
                            batch.getGenderType().equalsIgnoreCase("women");
                        }
                    } else {
                        batch.setBatchFull("1");
                        if (!batch.getGenderType().equalsIgnoreCase("men")) {
                            batch.getGenderType().equalsIgnoreCase("women");
                        }
                    }
                    batches.add(batch);
                }
            }
            if (batches.size() > 0) {
                // The picker reads the batches through static fields, so they must be assigned
                // before show.
                BatchSlotFragment.batches = batches;
                BatchSlotFragment.showDetails = true;
                new BatchSlotFragment().show(getChildFragmentManager(), "");
                return;
            }
        }
        UiHelper.showAlert(getContext(), "No batches found", "Alert");
    }

    /**
     * Resets the global check-in state, copies the session-recorded value and check-in id from the
     * event into the globals, hides the check-in card, and then opens the checkout screen with
     * that check-in id.
     */
    @Subscribe
    public void onCheckout(CheckoutDO cdo) {
        UiHelper.dismissProgress(getActivity());
        try {
            AppApplication.isCheckedIn = false;
            AppApplication.lastSyncDate = null;
            AppApplication.isCheckedOut = true;
            AppApplication.isLoadingInProgress = false;
            AppApplication.selectedCenterId = "";
            AppApplication.selectedUserId = cdo.getSessionRecorded();
            AppApplication.currentCheckInId = cdo.getCheckInId();
            UiHelper.hideViews(checkedInCard, startWorkoutButton);
            Intent checkoutIntent = new Intent(getActivity(), CheckoutActivity.class);
            checkoutIntent.putExtra("checkInID", cdo.getCheckInId());
            getActivity().startActivity(checkoutIntent);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Static and given the fragment explicitly. It sends the chosen service type for the stored
     * user, with "0" when none is stored, and hands the reply to ServiceAlertCallback.
     */
    public static void sendServiceAlert(HomeFragment fragment, int serviceType) {
        UiHelper.showWaitProgress(fragment.getContext());
        HomeService service = new HomeService(fragment.getContext());
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        HomeService.homeApi.serviceAlert(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                userId, serviceType).enqueue(new ServiceAlertCallback(service));
    }
}
