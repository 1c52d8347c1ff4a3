/*
 * Holds app-wide state in static fields that screens read and write directly, and sets that state
 * up once per process in onCreate. onCreate records the package name and context, picks the API
 * base URL, copies two string resources into AppConstants, derives flavor flags from the package
 * name, loads stored fitness-center settings, starts Firebase and registers the lifecycle
 * callbacks. AppLifecycleCallbacks uses appForegroundState, the shared handler and
 * pendingBackgroundRunnable to broadcast when the app comes forward and to delay the background
 * signal. Because the fields are static, their values last only as long as the process.
 */
package com.zaldeto.arccustomerapp.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zaldeto.arccustomerapp.model.authentication.IntroSlidersDO;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.OfferDO;
import com.zaldeto.arccustomerapp.model.home.FeaturesDO;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ydl.nutrivibes.R;

import java.util.Date;
import java.util.List;

import app.util.AppConstants;
import app.util.FitnessCenterConfig;
import app.util.Logger;
import app.util.AppPreferences;
import com.google.firebase.FirebaseApp;
import app.state.BackgroundBroadcaster;

public class AppApplication extends Application {
    /**
     * Set in onCreate to the application context, which outlives any single activity; it is null
     * until that has run.
     */
    public static Context appContext;

    public static String demoPackageName = "com.example.clientapp//TEMP";
    public static String baseUrl = "";
    /**
     * Ids are kept as strings; "0" is the starting value until some screen sets them.
     */
    public static String selectedCenterId = "0";
    public static String selectedUserId = "0";
    public static String changedPostCommentCount = null;
    public static String changedPostIndex;
    public static String packageName;
    public static FCInfoDO fcInfo;
    public static FeaturesDO homeFeatures = null;
    public static OfferDO activeOffer = null;
    public static String currentCheckInId = "";
    public static String changedCommentId = null;
    public static CommunityPostListDO.AllPost featuredPost;

    public static boolean isWalkthroughShown;
    public static boolean isCheckedIn = false;
    public static boolean isSubscribed = false;
    public static boolean isPrAllowed = false;
    public static boolean isOnlineTrainingApp = true;
    public static boolean canCreateWorkoutPlan;
    public static boolean isOnlineSubscribed;
    public static boolean isMultiGym;
    public static boolean isRefreshNeeded;

    public static boolean isSplashShown;
    public static boolean isScreenshotRestricted;
    public static boolean isProfileLoaded;
    public static boolean isLoadingInProgress;
    public static boolean isMenuOpen;
    public static boolean isDialogShown;

    public static boolean isBannerVisible;

    public static boolean isCardioAllowed         = true;
    public static boolean canTrackDirectly         = false;
    public static boolean canViewParqForm        = false;
    public static boolean isPaymentEnabled      = false;
    public static boolean isCoursesAllowed     = false;
    public static boolean isYogaApp         = false;
    public static boolean canViewPhysioForm       = false;
    public static boolean isSocialEnabled       = false;
    public static boolean isReminderEnabled     = false;
    public static boolean isTrialActive         = false;
    public static boolean isTrafficAllowed    = true;

    public static boolean isDietPlanAllowed    = true;
    public static boolean isWorkoutPlanAllowed        = true;
    public static boolean isCommunityAllowed    = false;

    public static boolean isPtTabAllowed      = true;
    public static boolean isQrTabAllowed = true;
    public static boolean isRecipesAllowed = false;

    // App flavor flags
    public static boolean isFlavorAlphaApp;
    public static boolean isFlavorBetaApp;
    public static boolean isFlavorDeltaApp;
    public static boolean isFlavorEtaApp;
    public static boolean isUniversalApp;

    /**
     * Set from the server checklist in AppHomePageActitvity; shows the batch section on the home screen.
     */
    public static boolean showBatchInfo;
    /**
     * Set when a checkout succeeds on the home screen.
     */
    public static boolean isCheckedOut;
    /**
     * Contact screens email the center's addresses instead of opening ContactActivity.
     */
    public static boolean useDirectEmailContact;

    /**
     * Set from the features check in AppHomePageActitvity: the home's service question follows CanViewPhysioForm,
     * set logging in the exercises list follows CanTrackDirectly, the start-workout button IsAutoCheckInAllowed.
     */
    public static boolean isServiceAlertEnabled;
    public static boolean isExerciseLogMode;
    public static boolean isWorkoutStartEnabled;

    // Build switches (another brand, flavour, BleedFit or custom build) and options that nothing in the app sets, so
    // they stay false; no job's only way in hangs on them.
    public static boolean isCustomBrandApp;
    public static boolean isCustomBuild;
    public static boolean isBrandedApp;
    public static boolean isBleedFitApp;
    public static boolean isAlternateMenuApp;
    public static boolean isMembershipApp;
    public static boolean isPersonalTrainerApp;
    public static boolean isSingleTrainer;
    public static boolean isProfessionalsMode;
    public static boolean isGuestUser;
    public static boolean isWorkoutOnly;
    public static boolean isTrainerAssigned;
    public static boolean canChangeTrainer;
    public static boolean isDetailViewEnabled;
    public static boolean hideWorkoutOptions;
    public static boolean hideTrainerBadge;
    public static boolean skipBlogs;
    public static boolean useBodyFatFormula;
    public static boolean useBundledBodyFatImage;
    public static boolean showAboutUsLabel;
    public static boolean showCalorieGoalTool;
    public static boolean showEmailOnSignUp;
    public static boolean showMemberships;
    public static boolean showFcMemberships;

    public static String changedPostLikesCount;
    public static String changedPostAction;
    public static String changedPostId;
    public static String changedPostIsLiked;
    public static boolean isWeightTrainingAllowed = true;

    public static String otTrainerId = "";
    public static String pendingScreen = "";

    public static int sessionTimeoutSeconds = 60;

    /**
     * The background broadcast waiting on handler, if any; onActivityResumed cancels and clears
     * it, and onActivityPaused replaces it.
     */
    public Runnable pendingBackgroundRunnable;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the Application, the
     * main thread, so posted runnables run there.
     */
    public Handler handler = new Handler();

    /**
     * 1 means foreground and 0 makes onActivityPaused skip scheduling. Starting at -1 lets neither
     * early return fire before the first change, so the first resume sets 1 and broadcasts.
     */
    public static int appForegroundState = -1;
    public static boolean isOffersAllowed = false;
    public static Date lastSyncDate = null;

    // Walk-through slides
    public static List<IntroSlidersDO> introSliders;

    @Override
    public void onCreate() {
        super.onCreate();

        // Both are read by onCreate's later steps and, through appContext, by code with no context
        // of its own, so they are set first.
        packageName = getApplicationContext().getPackageName();
        appContext  = getApplicationContext();

        // ── Base URL & API key ─────────────────────────────────────────────
        // The system property "app.baseUrl" points a run or a test at another server.
        baseUrl = System.getProperty("app.baseUrl", (packageName.equals("com.example.devbuild")
                ? "https://www.dev.fitnessapi.example"
                : "https://www.fitnessapi.example") + "/api/v1/");

        // Seeds currentUrl from the YDL_API_KEY resource; the stored-prefs check below may clear
        // it again, so this must come first.
        AppConstants.currentUrl       = getString(R.string.YDL_API_KEY);
        AppConstants.privacyPolicyUrl = getString(R.string.PrivacyPolicy);

        // ── App flavors ────────────────────────────────────────────────────
        isFlavorAlphaApp    = packageName.equals("com.example.flavoralpha");
        isFlavorBetaApp     = packageName.equals("com.example.flavorbeta");
        packageName.equals("com.example.flavorgamma");
        isFlavorDeltaApp    = packageName.equals("com.example.flavordelta");
        packageName.equals("com.example.flavorepsilon");
        packageName.equals("com.example.flavorzeta");
        isFlavorEtaApp      = packageName.equals("com.example.flavoreta");
        // Only the resource text "1" makes this a universal build; "0", empty or any other text
        // leaves it false.
        isUniversalApp = getApplicationContext().getResources()
                .getString(R.string.IS_UNIVERSAL_APP)
                .equalsIgnoreCase("1");

        // ── Both values already stored in prefs: clear the bundled key ──
        if (!AppPreferences.getInstance().getString(AppPreferences.userId, "").equals("")
                && !AppPreferences.getInstance().getString("APP_API_KEY", "").equals("")) {
            // Reached only when both a stored user id and a stored APP_API_KEY are non-empty.
            // Then, for a universal build or the clientapp package, the resource value set above
            // is dropped and currentUrl becomes empty; other packages keep it.
            if (isUniversalApp || packageName.equals("com.example.clientapp")) {
                AppConstants.currentUrl = "";
            }
        }

        // Application.onCreate runs before any activity is created, so the saved center settings
        // are in place before the first screen reads them.
        FitnessCenterConfig.getInstance().loadFromPrefs();

        // Set for every build; no package or build type is checked first.
        Logger.DEBUG_ENABLED = true;

        // Firebase is initialized before FirebaseMessaging.getInstance() on the next line needs
        // it.
        FirebaseApp.initializeApp(this);

        // Asked on every process start; the call returns a Task whose result is not awaited here.
        FirebaseMessaging.getInstance().subscribeToTopic("general");

        Logger.logError("In application  class");

        // Registered at the end of onCreate, still before the first activity is created, so its
        // first resume is seen.
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
    }

    /**
     * Broadcasts the app's move to the foreground and, through BackgroundBroadcaster, to the background.
     */
    public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * The enclosing application; handler, pendingBackgroundRunnable and sendBroadcast also
         * resolve to it implicitly.
         */
        public final AppApplication appApplication = AppApplication.this;

            /**
             * Cancels any pending background broadcast first, then broadcasts FOREGROUND only on a
             * change of state. Example: activity A pauses and posts the runnable, B resumes 100 ms
             * later, the runnable is removed, the state is still 1, and nothing is sent.
             */
            @Override
            public void onActivityResumed(Activity activity) {
                if (pendingBackgroundRunnable != null) {
                    handler.removeCallbacks(pendingBackgroundRunnable);
                    pendingBackgroundRunnable = null;
                }
                if (appForegroundState == 1) return;
                appForegroundState = 1;
                sendBroadcast(new Intent("com.xxx.appstate.FOREGROUND"));
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Once the state is 0 no new runnable is scheduled; otherwise a
                // BackgroundBroadcaster built from these callbacks runs after 400 ms unless a
                // resume removes it first.
                if (appForegroundState == 0) return;
                // Delayed so a quick switch between activities does not count as going to background
                pendingBackgroundRunnable = new BackgroundBroadcaster(this);
                handler.postDelayed(pendingBackgroundRunnable, 400L);
            }

            /**
             * The remaining lifecycle events play no part in foreground tracking and do nothing.
             */
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {}
    }
}
