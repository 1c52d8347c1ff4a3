/*
 * Runs the home screen: it fetches a features check list from the server, copies its flags into
 * static fields on AppApplication, and then does one of three things. It asks the user to update
 * the app, sends a non-subscriber to the membership screen, or builds the bottom navigation and
 * adds the tab fragments. Switching tabs hides the visible fragment and shows the chosen one, and
 * records the result in currentFragment and currentTab, which the back and activity-result
 * handlers read. The features result arrives either through the HomeService listener or through
 * EventBus, which only delivers between onStart and onStop. A broadcast receiver registered in
 * onCreate also switches tabs, and the push token is sent on each creation.
 */
package com.zaldeto.arccustomerapp.view.dashboard;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.generic.CheckList;
import com.zaldeto.arccustomerapp.model.home.FeaturesDO;
import com.zaldeto.arccustomerapp.model.home.OfferProductListDO;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner;
import com.zaldeto.arccustomerapp.view.newMember.NewMemberActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.util.UiHelper;
import app.util.Logger;
import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import app.util.AppConstants;
import app.community.feed.CommunityFragment;
import app.dashboard.callbacks.HomeFragment;
import app.dashboard.callbacks.HomeFragment2;
import app.carousel.ui.TorreRexFragment;
import app.scanner.ScannerFragment;
import app.settings.SettingsFragment;
import app.dashboard.bodypart.BodyPartWiseWorkoutFragment;
import app.dashboard.bodypart.FitnessTabFragment;
import app.fitness.callback.FitnessCenterService;
import app.home.remote.HomeService;
import app.home.remote.FeaturesCallback;
import app.notification.token.NotificationTokenSender;
import app.navigation.FinishAndStartListener;
import app.navigation.UpdateAppListener;
import app.fitnesscenter.browse.ServicesTabFragment;

/**
 * Implements the listener interfaces of its child fragments so they can ask for a tab change or
 * report sheet state; most of those calls end in bottomNavigation.setSelectedItemId, which routes
 * the work back through onNavigationItemSelected.
 */
public class AppHomePageActitvity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, SettingsFragment.SettingsListener, BodyPartWiseWorkoutFragment.OnFragmentInteractionListener, HomeFragment2.HomeActivityListener, FitnessTabFragment.OnFragmentInteractionListener, ScannerFragment.ScannerListener, TorreRexFragment.OnFragmentInteractionListener, HomeFragment.OnFragmentInteractionListener, CommunityFragment.FeedInteractionListener, HomeService.HomeListener, ServicesTabFragment.ServicesTabListener {

    /**
     * Starts with no items: onSuccessEvent adds them at runtime, and the view stays hidden until a
     * subscribed user's features have loaded.
     */
    public BottomNavigationView bottomNavigation;
    public FrameLayout fragmentContainer;
    /**
     * Stays null until a fragment calls onSheetStateChanged; onBackPressed only touches it when
     * sheetState is "3", which that same call sets, so the two are set together.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public ImageView backButton;
    /**
     * The fragments are created only on the subscribed path of onSuccessEvent, so they are null
     * until then; currentFragment is the visible one, and every tab switch hides it before showing
     * the next.
     */
    public Fragment homeFragment, workoutFragment, settingsFragment, trainingFragment, servicesFragment, currentFragment, communityFragment;
    public ScannerFragment scannerFragment;
    public FragmentManager fragmentManager;
    public Button retryButton;
    public RelativeLayout errorLayout;
    public TextView statusDescriptionText;
    public TextView statusText;
    /**
     * True while a features request is in flight; onError2 and onErrorEvent check and clear it, so
     * one failed request shows the error layout once even if both report it.
     */
    public boolean isLoading = false;
    /**
     * A free-form label per tab; onBackPressed compares it to "home" ignoring case to decide
     * whether back should close the activity.
     */
    public String currentTab;
    /**
     * Passed as the request code when QRScanner is launched; onActivityResult compares the
     * returned result code against this same value before restoring the tab.
     */
    public int requestCode = 123;
    /**
     * The last bottom sheet state reported by onSheetStateChanged, as a string; empty until the
     * first report.
     */
    public String sheetState = "";
    public CoordinatorLayout mainContainer;
    /**
     * Preferences key under which onSuccessEvent stores System.currentTimeMillis() after it
     * handles each features response.
     */
    public String featuresApiTimeKey = "Features_API_Time_In_MilliSec";
    /**
     * Created and registered in onCreate, unregistered in onDestroy.
     */
    public TabSwitchReceiver tabReceiver;


    /**
     * Returning true lets BottomNavigationView highlight the tapped item; false, for an id with no
     * case, leaves the previous highlight in place.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        try {

            // The cast throws when the visible tab is not the community feed; the outer catch
            // swallows that so navigation continues. When the feed is the tab being left, its
            // tips are marked as pending and the open tip is closed before the switch.
            CommunityFragment cf = (CommunityFragment) currentFragment;
            try {
                cf.isTooltipPending = true;
                cf.tooltip.dismiss();
            } catch (Exception ex) {
                Logger.logError(ex.getLocalizedMessage());
            }
        } catch (Exception ex) {
            // the current tab is not the community feed
        }
        switch (item.getItemId()) {

            case R.id.home:
                // The hide uses the old currentFragment, so the field must be reassigned only
                // after the transaction is built; the same order is followed in every fragment
                // case.
                fragmentManager.beginTransaction().hide(currentFragment).show(homeFragment).commit();
                currentFragment = homeFragment;
                currentTab = "home";
                return true;

            // Shop and PT both show trainingFragment and differ only in the currentTab label;
            // which of the two items is in the menu depends on the package name checks in
            // onSuccessEvent.
            case R.id.shop:
                fragmentManager.beginTransaction().hide(currentFragment).show(trainingFragment).commit();
                currentFragment = trainingFragment;
                currentTab = "Shop";
                return true;

            case R.id.diet:
                fragmentManager.beginTransaction().hide(currentFragment).show(null).commit();
                return true;
            // The scanner is a separate activity, not a fragment, so currentFragment is left as it
            // was; the bar still highlights the scanner item, and onActivityResult reselects the
            // tab matching currentFragment when the scanner returns.
            case R.id.scanner:
                Intent scanner = new Intent(this, QRScanner.class);
                scanner.putExtra("from", "Home");
                ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_up, R.anim.slide_down);
                startActivityForResult(scanner, requestCode);
                // Applies the slide-up and slide-down animations to the QRScanner launch just
                // started.
                overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                currentTab = "Scan QR";
                return true;
            case R.id.services:
                fragmentManager.beginTransaction().hide(currentFragment).show(servicesFragment).commit();
                currentFragment = servicesFragment;
                currentTab = "Services";
                return true;
            case R.id.workout:
                fragmentManager.beginTransaction().hide(currentFragment).show(workoutFragment).commit();
                currentFragment = workoutFragment;
                currentTab = "workout";
                return true;
            case R.id.torreRex:
                fragmentManager.beginTransaction().hide(currentFragment).show(trainingFragment).commit();
                currentFragment = trainingFragment;
                currentTab = "PT";
                return true;
            case R.id.settings:
                fragmentManager.beginTransaction().hide(currentFragment).show(settingsFragment).commit();
                currentFragment = settingsFragment;
                currentTab = "settings";
                return true;
            case R.id.community:
                fragmentManager.beginTransaction().hide(currentFragment).show(communityFragment).commit();
                currentFragment = communityFragment;
                currentTab = "feed";
                // The tips (and the reload of an empty feed) run on every selection of this tab,
                // not only the first one.
                CommunityFragment cf = (CommunityFragment) currentFragment;
                cf.showNextTooltip();
                return true;
        }
        // Reached for any selected id without a case above.
        Logger.logError("Unable to identify the tab");
        return false;
    }

    /**
     * Runs a chain of equals checks from currentFragment back to its menu id, and the first match
     * wins; the final else falls through to settings. For example, when the scanner was opened
     * from the workout tab, the workout item is selected again, and that re-runs
     * onNavigationItemSelected for it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == this.requestCode) {
            if (currentFragment.equals(homeFragment)) {
                bottomNavigation.setSelectedItemId(R.id.home);
            } else if (currentFragment.equals(workoutFragment)) {
                bottomNavigation.setSelectedItemId(R.id.workout);
            } else if (currentFragment.equals(communityFragment)) {
                bottomNavigation.setSelectedItemId(R.id.community);
            } else if (currentFragment.equals(scannerFragment)) {
                bottomNavigation.setSelectedItemId(R.id.scanner);
            } else if (currentFragment.equals(trainingFragment)) {
                bottomNavigation.setSelectedItemId(R.id.torreRex);
            } else if (currentFragment.equals(servicesFragment)) {
                bottomNavigation.setSelectedItemId(R.id.services);
            } else if (currentFragment.equals(null)) {
                bottomNavigation.setSelectedItemId(R.id.shop);

            } else {
                bottomNavigation.setSelectedItemId(R.id.settings);
            }
        }
    }

    /**
     * Handles back in three steps: an expanded sheet is collapsed first, then back on the home tab
     * closes the activity, and on any other tab it returns to home. Any exception is logged and
     * the press is otherwise ignored.
     */
    @Override
    public void onBackPressed() {
        try {

            // "3" is the string form of BottomSheetBehavior.STATE_EXPANDED, as stored by
            // onSheetStateChanged.
            if (sheetState.equalsIgnoreCase("3")) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (currentTab.equalsIgnoreCase("home")) {
                finish();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(homeFragment).commit();
                // Keeps the bar highlight in step with the fragment shown by the transaction
                // above.
                bottomNavigation.setSelectedItemId(R.id.home);
                currentFragment = homeFragment;
                currentTab = "home";
            }

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE is set before setContentView. isScreenshotRestricted is assigned in
        // onSuccessEvent, which runs after this point, so a value written there takes effect here
        // only the next time an activity is created.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_app_home_page_actitvity);


        FitnessCenterConfig.getInstance().loadFromPrefs();

        AppApplication.activeOffer = null;
        AppApplication.introSliders = null;

        retryButton = findViewById(R.id.retryBtn);
        errorLayout = findViewById(R.id.errorLayout);
        backButton = findViewById(R.id.backBtn);
        mainContainer = findViewById(R.id.mainContainer);
        fragmentContainer = findViewById(R.id.fragmentContainer);
        bottomNavigation = findViewById(R.id.bottomNavigationView);
        // The navigation, error layout and back button stay hidden until the features response
        // decides which of them to show.
        UiHelper.hideViews(bottomNavigation, errorLayout, backButton);
        statusDescriptionText = findViewById(R.id.statusDescrptnTxt);
        statusText = findViewById(R.id.statusTxt);

        new HomeFragment2();
        // fragmentManager is assigned before loadFeatures so it is ready when the response handler
        // adds the tab fragments.
        fragmentManager = getSupportFragmentManager();

        loadFeatures();

        UiHelper.applyBoldFont(this, retryButton, statusText);
        UiHelper.applyRegularFont(this, statusDescriptionText);

        // The empty default means no stored token. A stored token is sent again on every creation;
        // otherwise one is requested from Firebase Instance ID on the main thread, then saved and
        // sent.
        String token = AppPreferences.getInstance().getString(AppPreferences.deviceToken, "");
        if (!token.equals("")) {
            Logger.logDebug("Firebase token found");
            NotificationTokenSender sender = new NotificationTokenSender(this);
            sender.sendToken(token);
        } else {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    // On failure nothing is saved, so the preference stays empty and the next
                    // onCreate asks for a token again.
                    if (!task.isSuccessful()) {
                        Log.w("TAG", "getInstanceId failed", task.getException());
                        return;
                    }
                    // Get new Instance ID token
                    Logger.logDebug("R:// Firebase token from instance service: " + token);
                    String refreshedToken = task.getResult().getToken();
                    AppPreferences.getInstance().putString(AppPreferences.deviceToken, refreshedToken);
                    NotificationTokenSender sender = new NotificationTokenSender(AppHomePageActitvity.this);
                    sender.sendToken(refreshedToken);
                }
            });

        }

        // Unlike the EventBus subscriptions, this receiver stays registered while the activity is
        // stopped, so tab-switch broadcasts are handled until onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ENABLE_CHAT_TAB");
        intentFilter.addAction("ENABLE_HOME_TAB");
        tabReceiver = new TabSwitchReceiver();
        registerReceiver(tabReceiver, intentFilter);

    }

    /**
     * Reached both as an EventBus subscriber and directly through onFeaturesLoaded. The whole body
     * sits in one try, so any exception, such as a null check list or a null update flag, is
     * logged and the rest is skipped, and the timestamp below is still written.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onSuccessEvent(FeaturesDO carouselDO) {

        // Clearing isLoading first makes any later error callback for the same request return
        // early.
        isLoading = false;
        AppApplication.homeFeatures = carouselDO;

        try {

            CheckList checkList = carouselDO.getCheckList();

            // The community permission is stored in isCommunityAllowed, and that flag is what
            // gates the Community tab when the menu is built.
            AppApplication.isCommunityAllowed = (checkList.getIsCommunityAllowed() != null) && (checkList.getIsCommunityAllowed().equals("1"));

            // The flags follow three patterns. Some are only cleared on "0", some are only set on
            // "1", and the rest are assigned outright. Because the fields are static, the first
            // two kinds keep earlier values within the process. For example, once a "0" clears
            // isPtTabAllowed, a later response with "1" does not set it back here.
            if (checkList.getIsPTTabAllowed() != null && checkList.getIsPTTabAllowed().equals("0")) {
                AppApplication.isPtTabAllowed = false;
            }

            if (checkList.getIsQRTabAllowed() != null && checkList.getIsQRTabAllowed().equals("0")) {
                AppApplication.isQrTabAllowed = false;
            }

            if (checkList.getIsWOPlanAllowed() != null && checkList.getIsWOPlanAllowed().equals("0")) {
                AppApplication.isWorkoutPlanAllowed = false;
            }

            if (checkList.getIsDietPlanAllowed() != null && checkList.getIsDietPlanAllowed().equals("0")) {
                AppApplication.isDietPlanAllowed = false;
            }
            if (checkList.getAllowOffers() != null && checkList.getAllowOffers().equals("1")) {
                AppApplication.isOffersAllowed = true;
            }

            if (checkList.getAllowTraffic() != null && checkList.getAllowTraffic().equals("0")) {
                AppApplication.isTrafficAllowed = false;
            }

            if (checkList.getIsAutoCheckInAllowed() != null && checkList.getIsAutoCheckInAllowed().equals("1")) {
                AppApplication.isWorkoutStartEnabled = true;
            }

            if (checkList.getIsWeightTrainingAllowed() != null && checkList.getIsWeightTrainingAllowed().equals("0")) {
                AppApplication.isWeightTrainingAllowed = false;
            }

            // Assigned outright: a null or any value other than "1" gives false.
            AppApplication.isPrAllowed = checkList.getIsPRAllowed() != null && checkList.getIsPRAllowed().equals("1");

            if (checkList.getIsCardioAllowed() != null && checkList.getIsCardioAllowed().equals("0")) {
                AppApplication.isCardioAllowed = false;
            }

            AppApplication.canCreateWorkoutPlan = checkList.getCanCReateWoPlan() != null && checkList.getCanCReateWoPlan().equals("1");

            AppApplication.isOnlineTrainingApp = checkList.getIsOnlineTrainingApp() != null && checkList.getIsOnlineTrainingApp().equals("1");

            // canTrackDirectly and isExerciseLogMode are both derived from the same check-list
            // field, so they always match after this step.
            AppApplication.canTrackDirectly = checkList.getCanTrackDirectly() != null && checkList.getCanTrackDirectly().equals("1");
            AppApplication.isExerciseLogMode = checkList.getCanTrackDirectly() != null && checkList.getCanTrackDirectly().equals("1");

            AppApplication.isMultiGym = checkList.getMultiGym() != null && checkList.getMultiGym().equals("1");

            // canViewPhysioForm and isServiceAlertEnabled likewise both come from
            // getCanViewPhysioForm.
            AppApplication.canViewPhysioForm = checkList.getCanViewPhysioForm() != null && checkList.getCanViewPhysioForm().equals("1");
            AppApplication.isServiceAlertEnabled = checkList.getCanViewPhysioForm() != null && checkList.getCanViewPhysioForm().equals("1");

            AppApplication.canViewParqForm = checkList.getViewParqForm() != null && checkList.getViewParqForm().equals("1");

            AppApplication.isRecipesAllowed = checkList.getAllowRecipes() != null && checkList.getAllowRecipes().equals("1");

            AppApplication.isCoursesAllowed = checkList.getAllowCourses() != null && checkList.getAllowCourses().equals("1");

            AppApplication.isYogaApp = checkList.getIsYoga() != null && checkList.getIsYoga().equals("1");

            AppApplication.isOnlineSubscribed = checkList.getIsOnlineSubscribed() != null && checkList.getIsOnlineSubscribed().equals("1");

            AppApplication.isSubscribed = checkList.getIsSubscribed() != null && checkList.getIsSubscribed().equals("1");

            AppApplication.isPaymentEnabled = checkList.getIsPlansAvailable() != null && checkList.getIsPlansAvailable().equals("1");

            AppApplication.showBatchInfo = checkList.getShowBatchInfo() != null && checkList.getShowBatchInfo().equals("1");
            AppApplication.isScreenshotRestricted = checkList.getRestrictScreenshot() != null && checkList.getRestrictScreenshot().equals("1");


            // A null trainer id leaves the previous otTrainerId in place.
            if (checkList.getOtTrainerId() != null) {
                AppApplication.otTrainerId = checkList.getOtTrainerId();
            }

            // These package-name overrides run after the server flags, so for those two builds
            // they win over whatever the check list said.
            if (AppApplication.packageName.equals("com.ydl.ydlacademyapp")) {
                AppApplication.isQrTabAllowed = true;
                AppApplication.isPtTabAllowed = false;
            }

            if (AppApplication.packageName.equals("com.zaldeto.arccustomerapp")) {
                AppApplication.isQrTabAllowed = true;
                AppApplication.isOnlineTrainingApp = false;
                AppApplication.isPtTabAllowed = true;

            }

            UiHelper.showBlockedAppDialog(this, checkList);

            // The raw check-list strings are stored as sent, so readers of these preferences
            // compare against the same "1"/"0" values.
            AppPreferences.getInstance().putString(AppPreferences.isMembershipActive, checkList.getIsSubscribed());
            AppPreferences.getInstance().putString(AppPreferences.willMembershipExpire, checkList.getWillSubscriptionExpire());
            AppPreferences.getInstance().putString(AppPreferences.termMessage, checkList.getTermsMessage());
            AppPreferences.getInstance().putString(AppPreferences.fitnessCenterPrivacyTermUrl, checkList.getFitnessCenterPrivacyTermsURL());
            AppPreferences.getInstance().putString(AppPreferences.fitnessCenterTermUserUrl, checkList.getFitnessCenterTermsUserURL());
            AppPreferences.getInstance().putString(AppPreferences.ydlTerms, checkList.getyDLTermsURL());


            // The mandatory-update check comes before the subscription check, so a required update
            // hides the tabs even for subscribed users; the retry button is reused to open the
            // update flow.
            if (carouselDO.getIsCompulsoryUpdate().equals("1")) {
                ((ImageView) findViewById(R.id.statusImg)).setImageResource(R.drawable.update_app_icon);
                statusText.setText("Woah! Upgrade your App");
                // The server message is used unless it is null or empty, in which case the fixed
                // text is shown.
                statusDescriptionText.setText((carouselDO.getAppUpdateMsg() == null) || (carouselDO.getAppUpdateMsg().equals("")) ? "There is a new update loaded with latest features and few bug fixes available on Google Play" : carouselDO.getAppUpdateMsg());
                retryButton.setText("Update App Now");
                UiHelper.showViews(errorLayout);
                retryButton.setOnClickListener(new UpdateAppListener(this));
            } else if (AppApplication.isBleedFitApp || (!checkList.getIsSubscribed().equals("0") && !checkList.getIsSubscribed().equals(""))) {
                // In the demo build the stored demo user id replaces userId, and offers and PR are
                // switched on regardless of the check list.
                if(this.getApplicationContext().getPackageName().equals(AppApplication.demoPackageName))
                {
                    AppPreferences.getInstance().putString(AppPreferences.userId, AppPreferences.getInstance().getString(AppPreferences.demoUserId,""));
                    AppApplication.isOffersAllowed=true;
                    AppApplication.isPrAllowed=true;
                }
                // The dialog is shown when acceptance is "0" and any terms URL is present, even an
                // empty one; a missing URL no longer throws.
                if (checkList.getIsAccepted() != null && checkList.getIsAccepted().trim().equalsIgnoreCase("0") &&
                        (checkList.getFitnessCenterPrivacyTermsURL() != null || checkList.getFitnessCenterTermsUserURL() != null
                                || checkList.getyDLTermsURL() != null))

                    showTermsDialog(AppHomePageActitvity.this,checkList.getTermsMessage(),checkList.getFitnessCenterPrivacyTermsURL(),checkList.getFitnessCenterTermsUserURL(),checkList.getyDLTermsURL());

                // Every item is added with order 0, so the bar shows items in insertion order:
                // community comes before home only when isBleedFitApp is set, and My Account is
                // always added last.
                Menu menu = bottomNavigation.getMenu();

                if (AppApplication.isBleedFitApp) {
                    if (AppApplication.isCommunityAllowed) {
                        menu.add(0, R.id.community, 0, "Community").setIcon(R.drawable.community);
                    }
                    menu.add(0, R.id.home, 0, "Home").setIcon(R.drawable.home_bottom_icon);
                } else {
                    menu.add(0, R.id.home, 0, "Home").setIcon(R.drawable.home_bottom_icon);
                    if (AppApplication.isCommunityAllowed) {
                        menu.add(0, R.id.community, 0, "Community").setIcon(R.drawable.community);
                    }
                    if (AppApplication.isQrTabAllowed) {
                        menu.add(0, R.id.scanner, 0, "Scan QR").setIcon(R.drawable.scan_bottom_icon);
                    }
                    if (AppApplication.isPtTabAllowed) {
                        // Which personal-training item appears depends on the package name:
                        // Services, Shop, or PT, each with its own menu id handled in
                        // onNavigationItemSelected.
                        if (AppApplication.packageName.equals("com.tsf.thestayfitness")) {
                            menu.add(0, R.id.services, 0, "Services").setIcon(R.drawable.services_tab_icon);
                        } else if (AppApplication.packageName.equals("com.ydl.healthybamboo")) {
                            menu.add(0, R.id.shop, 0, "Shop").setIcon(R.drawable.trainer_icon);
                        } else {
                            menu.add(0, R.id.torreRex, 0, "PT").setIcon(R.drawable.trainer_icon);

                        }
                    }
                }
                menu.add(0, R.id.settings, 0, "My Account").setIcon(R.drawable.profile_bottom_icon);

                homeFragment = new HomeFragment();
                workoutFragment = new FitnessTabFragment();
                scannerFragment = new ScannerFragment();
                settingsFragment = new SettingsFragment();
                trainingFragment = new TorreRexFragment();
                servicesFragment = new ServicesTabFragment();
                communityFragment = new CommunityFragment();
                // Each fragment is added in its own commit with a string tag, and all except home
                // are hidden at once, so only home is visible when the bar appears.
                fragmentManager.beginTransaction().add(R.id.fragmentContainer, homeFragment, "1").commit();
                fragmentManager.beginTransaction().add(R.id.fragmentContainer, communityFragment, "2").hide(communityFragment).commit();
                fragmentManager.beginTransaction().add(R.id.fragmentContainer, trainingFragment, "4").hide(trainingFragment).commit();
                fragmentManager.beginTransaction().add(R.id.fragmentContainer, servicesFragment, "5").hide(servicesFragment).commit();
                fragmentManager.beginTransaction().add(R.id.fragmentContainer, settingsFragment, "6").hide(settingsFragment).commit();

                // currentFragment must be set before the listener is attached and home is
                // selected, because the handler's first transaction hides currentFragment.
                currentFragment = homeFragment;
                bottomNavigation.setOnNavigationItemSelectedListener(this);
                bottomNavigation.setSelectedItemId(R.id.home);
                // Labels are shown on every item, whatever the number of items.
                bottomNavigation.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);

                UiHelper.showViews(bottomNavigation);

                // A non-empty "Link" extra is a deep link. "COMMUNITY_TAB" selects the community
                // tab, and any other value is resolved by UiHelper.getScreenIntent from the link,
                // id, sub-id and user-type extras. A null intent means nothing is launched. The
                // payment dialog is dismissed on both paths.
                if ((getIntent().getStringExtra("Link") != null) && (!getIntent().getStringExtra("Link").equalsIgnoreCase(""))) {
                    UiHelper.dismissPaymentDialog();

                    if (getIntent().getStringExtra("Link").equalsIgnoreCase("COMMUNITY_TAB")) {
                        openCommunityTab();
                    } else {

                        Intent deepIntent = UiHelper.getScreenIntent(this, getIntent().getStringExtra("Link"), getIntent().getStringExtra("LinkId"), getIntent().getStringExtra("LinkSubId"), getIntent().getStringExtra("CustomerUserType"), new WebLinkDO());
                        if (deepIntent != null)
                            startActivity(deepIntent);
                    }
                } else {
                    UiHelper.dismissPaymentDialog();
                }
            } else {
                // The non-subscriber path builds the intent for NewMemberActivity, passing the
                // check list's personalization and acceptance values as extras.
                Intent login = new Intent(this, NewMemberActivity.class);
                login.putExtra("from", "signup");
                login.putExtra("isFromSignUp", true);
                login.putExtra("showMembershipBtn", true);
                login.putExtra("isPersonalized",checkList.getIsPersonalized());
                login.putExtra("isAccepted",checkList.getIsAccepted());
                // NEW_TASK with CLEAR_TASK empties the task, so back from the membership screen
                // cannot return to this activity.
                login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK  | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AppHomePageActitvity.this.finish();
                AppHomePageActitvity.this.startActivity(login);


                if (checkList.getIsNewCustomer().equals("1")) {
                    AppHomePageActitvity.this.finish();
                    AppHomePageActitvity.this.startActivity(login);
                } else {

                    ((ImageView) findViewById(R.id.statusImg)).setImageResource(R.drawable.error_page_not_found);
                    // Reuses the error layout for an expired subscription; the button then
                    // finishes this activity and starts the membership intent through
                    // FinishAndStartListener.
                    statusText.setText("OOPS!");
                    statusDescriptionText.setText("Your fitness center subscription has expired. \nBrowse and buy a new plan now.");
                    retryButton.setText("Browse Plans");
                    UiHelper.showViews(errorLayout);
                    retryButton.setOnClickListener(new FinishAndStartListener(this, login));


                }

            }

        } catch (Exception ex) {

            Logger.logError(ex.getLocalizedMessage());
        }

        // Outside the try, so the time is recorded even when handling the response threw.
        AppPreferences.getInstance().putLong(featuresApiTimeKey, System.currentTimeMillis());

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, not just the first, so a keyboard left open by
        // another screen is closed.
        UiHelper.hideKeyboard(this, mainContainer);

    }

    /**
     * Only sends the request when a network is available. The form-encoded request carries the
     * stored userId, or "0" if none, plus a constant "1". FeaturesCallback hands the result to
     * homeService, whose listener is this activity, so success reaches onFeaturesLoaded and
     * failure reaches onError2.
     */
    public final void loadFeatures() {

        if (UiHelper.isNetworkAvailable(this)) {

            isLoading = true;
            // Hiding the error layout here means a retry click clears the previous message before
            // the new request starts.
            UiHelper.hideViews(bottomNavigation, errorLayout, backButton);

            HomeService homeService = new HomeService(this);
            homeService.listener = this;
            HomeService.homeApi.featuresCheck(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                    AppPreferences.getInstance().getString(AppPreferences.userId, "0"),
                    Integer.toString(1)).enqueue(new FeaturesCallback(homeService));

            // full screen loader shown while the features are fetched
            UiHelper.loaderDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            UiHelper.loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With both cancel options off, neither back nor an outside tap closes the loader;
            // only code can dismiss it.
            UiHelper.loaderDialog.setCancelable(false);
            UiHelper.loaderDialog.setCanceledOnTouchOutside(false);
            UiHelper.loaderDialog.setContentView(R.layout.loader_view);
            Button enableAuthButton = UiHelper.loaderDialog.findViewById(R.id.btnEnableAuthLay);
            SpinKitView loader = UiHelper.loaderDialog.findViewById(R.id.loader);
            TextView loaderMessage = UiHelper.loaderDialog.findViewById(R.id.loaderMsg);
            TextView loaderTitle = UiHelper.loaderDialog.findViewById(R.id.loaderTitle);
            UiHelper.applyBoldFont(this, loaderTitle, enableAuthButton);
            UiHelper.applyRegularFont(this, loaderMessage);
            UiHelper.loaderDialog.show();


        } else {

            // Only the two texts are changed here, so the status image and button label keep
            // whatever an earlier message or the layout gave them; the retry click simply calls
            // loadFeatures again.
            statusText.setText("OOPS! No Internet");
            statusDescriptionText.setText("Connect to an active internet connection and retry.");

            UiHelper.showViews(errorLayout);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadFeatures();
                }
            });

        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // The registration is paired with onStop, so EventBus subscriptions in this class only
        // receive events while the activity is started.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSheetStateChanged(int state, BottomSheetBehavior bottomSheetBehavior) {
        // Stores the state as a string together with the behavior so onBackPressed can collapse
        // the same sheet later.
        sheetState = String.valueOf(state);
        this.bottomSheetBehavior = bottomSheetBehavior;

    }

    /**
     * A null or empty URL leaves its link out.
     */
    public final void showTermsDialog(final Context context, String termMessage, final String privacyTermsURL, final String termsUrl, final String termsUrl1) {

        // Builds a dialog that cannot be cancelled or closed by an outside tap, so the only way
        // out is the accept button with the box checked.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.accept_term_dialog);

        LinearLayout llTerms = dialog.findViewById(R.id.termLinear);
        TextView lblTerm = dialog.findViewById(R.id.lblTerm);
        TextView lblMsg = dialog.findViewById(R.id.lblMsg);
        RelativeLayout rvTerm = dialog.findViewById(R.id.termsRelative);
        TextView lblTermMsg = dialog.findViewById(R.id.lblTermMsg);
        CheckBox chkTerm = dialog.findViewById(R.id.chkTerm);
        TextView lblSubmit = dialog.findViewById(R.id.lblSubmit);

        UiHelper.applyBoldFont(context, lblTerm, lblSubmit);
        UiHelper.applySemiBoldFont(context, lblMsg);

        lblMsg.setText(termMessage);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


        // Each link label is fixed text chosen only by whether its URL is present; a URL that is
        // blank after trimming counts as missing, and the URL itself is used only when its link is
        // tapped.
        String privacyUrl = (privacyTermsURL == null || privacyTermsURL.trim().equalsIgnoreCase("")) ? "" : "Fitness Center Privacy Policy";
        String termsUrl2 = (termsUrl == null || termsUrl.trim().equalsIgnoreCase("")) ? "" : "Fitness Center Terms";
        String termsUrl3 = (termsUrl1 == null || termsUrl1.trim().equalsIgnoreCase("")) ? "" : "App Terms & Privacy Policy";

        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();


        // The lead-in sentence is added only when at least one link label is present, so with no
        // URLs the message view is left empty.
        if (!privacyUrl.trim().equalsIgnoreCase("") || !termsUrl2.trim().equalsIgnoreCase("") || !termsUrl3.trim().equalsIgnoreCase("")) {

            ssBuilder.append("By clicking on Accept, you agree that you are above 18 Years and also accept our ");

        }

        if (!privacyUrl.trim().equalsIgnoreCase("")) {

            ssBuilder.append(privacyUrl);
            // The span covers only the label just appended: with the builder's length measured
            // after the append, it runs from length minus 29 (the length of "Fitness Center
            // Privacy Policy") to length, so the lead-in text stays plain.
            ssBuilder.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(context, ArcWebViewActivity.class);
                            intent.putExtra("url", privacyTermsURL);
                            context.startActivity(intent);

                        }

                    },
                    ssBuilder.length() - privacyUrl.length(),
                    ssBuilder.length(),
                    0);


            // A " , " separator follows the first and second links; the third link gets none.
            ssBuilder.append(" , ");
        }

        if (!termsUrl2.trim().equalsIgnoreCase("")) {

            ssBuilder.append(termsUrl2);

            ssBuilder.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ArcWebViewActivity.class);
                            intent.putExtra("url", termsUrl);
                            context.startActivity(intent);

                        }

                    },
                    ssBuilder.length() - termsUrl2.length(),

                    ssBuilder.length(),
                    0);
            ssBuilder.append(" , ");

        }

        if (!termsUrl3.trim().equalsIgnoreCase("")) {

            ssBuilder.append(termsUrl3);

            ssBuilder.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ArcWebViewActivity.class);
                            intent.putExtra("url", termsUrl1);
                            context.startActivity(intent);

                        }

                    },
                    ssBuilder.length() - termsUrl3.length(),

                    ssBuilder.length(),
                    0);

        }
        // LinkMovementMethod is what passes taps on the clickable spans to their onClick; without
        // it the labels would render but not open ArcWebViewActivity.
        lblTermMsg.setMovementMethod(LinkMovementMethod.getInstance());
        lblTermMsg.setText(ssBuilder, TextView.BufferType.SPANNABLE);


        lblSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A checked box sends acceptance with "OVERALL" and "1" through
                // FitnessCenterService and closes the dialog; otherwise a toast is shown and the
                // dialog stays open.
                if (chkTerm.isChecked()) {

                    FitnessCenterService homeService = new FitnessCenterService(AppHomePageActitvity.this);
                    homeService.acceptTerms("OVERALL", "1");
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, "Please check the box to accept Terms & Privacy policy.", Toast.LENGTH_SHORT).show();
                }


            }
        });
        dialog.show();

    }


    @org.greenrobot.eventbus.Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {

    }


    @Override
    public void onFeaturesLoaded(FeaturesDO featuresDO) {
        // Sends HomeService results into the same handler that EventBus uses, so both routes give
        // the same result.
        onSuccessEvent(featuresDO);
    }

    @Override
    public void onOffersLoaded(OfferProductListDO offersDO) {
    }

    @Override
    public void onError2(String s) {
        // Only failures of the features endpoint are handled; errors reported for any other path
        // string are ignored here.
        if (s.equals("check-yd-features/")) {

            UiHelper.dismissPaymentDialog();

            // If onErrorEvent or a success has already cleared isLoading for this request, the
            // error layout is not shown a second time.
            if (!isLoading) {
                return;
            }

            isLoading = false;
            statusText.setText("OOPS!");
            statusDescriptionText.setText("Failed to load data from server. Please try again.");
            retryButton.setText("Retry");
            UiHelper.showViews(errorLayout);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadFeatures();
                }
            });


        }
    }

    /**
     * These fragment callbacks change tabs only through setSelectedItemId, so the fragment swap
     * and highlight are done by onNavigationItemSelected.
     */
    @Override
    public void openCommunityTab() {
        bottomNavigation.setSelectedItemId(R.id.community);

    }

    @Override
    public void openPersonalization() {
        bottomNavigation.setSelectedItemId(R.id.chat);

    }

    @Override
    public void onCheckedIn() {
        bottomNavigation.setSelectedItemId(R.id.home);
    }

    @Override
    public void openWorkoutTab() {
        bottomNavigation.setSelectedItemId(R.id.workout);
    }


    /**
     * An inner, non-static class, so it can reach bottomNavigation and openPersonalization on the
     * enclosing activity; actions other than the two registered in onCreate fall through the
     * switch with no effect.
     */
    public class TabSwitchReceiver extends BroadcastReceiver {

        public TabSwitchReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            switch (intent.getAction()) {
                case "ENABLE_HOME_TAB":
                    bottomNavigation.setSelectedItemId(R.id.home);
                    break;

                case "ENABLE_CHAT_TAB":
                    openPersonalization();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate, so the receiver lives exactly as long
        // as the activity.
        unregisterReceiver(tabReceiver);
    }

    /**
     * Only errors whose class name matches this activity are handled. The switch has only a
     * default case, so every status code gets the same retry layout, guarded by isLoading in the
     * same way as onError2.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onErrorEvent(ErrorResponse baseResponseDO) {

        if ((baseResponseDO.getClassName().equals(AppHomePageActitvity.class.getName()))) {
            UiHelper.dismissPaymentDialog();

            switch (baseResponseDO.getStatus_code()) {

                default:
                    if (!isLoading) {
                        return;
                    }

                    isLoading = false;
                    statusText.setText("OOPS!");
                    statusDescriptionText.setText("Failed to load data from server. Please try again.");
                    retryButton.setText("Retry");
                    UiHelper.showViews(errorLayout);
                    retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadFeatures();
                        }
                    });
                    break;
            }
        }
    }


}
