/*
 * Provides one key-value store over a private SharedPreferences file, with typed put and get
 * methods and the key names the app stores under. All state is static: the preferences object and
 * one shared editor are created when the class loads, and getInstance returns a stateless
 * singleton whose methods use them. Every put commits at once, so each write is finished when the
 * call returns. saveAuthenticatedUser stores a logged-in user's profile, and resetPreferences
 * wipes the file while keeping the fitness-center settings, the device token and the terms
 * strings.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.authentication.AuthenticationDO;

public class AppPreferences {

    /**
     * Set lazily by getInstance and holds no data of its own.
     */
    public static AppPreferences instance = null;
    /**
     * Used unchanged as the full name of the preferences file.
     */
    public static String prefsNamePrefix = "arc_prefs_";
    /**
     * The fields from here down are key names, not values, and are passed to the put and get
     * methods below.
     */
    public static String isWalkThruDone = "IS_WALK_THRU_DONE";
    public static String isUserLoggedIn = "IS_USER_LOGGED_IN";
    public static String profileId = "PROFILE_ID";
    public static String userId = "USER_ID";
    public static String demoUserId = "DEMO_USER_ID";
    public static String ogUserId = "OG_USER_ID";
    public static String isMembershipActive = "IS_MEMBERSHIP_ACTV";
    public static String willMembershipExpire = "WILL_MEMBERSHIP_EXPIRE";
    public static String userName = "USER_NAME";
    public static String userFirstName = "USER_F_NAME";
    public static String userDpUrl = "USER_DP_URL";
    public static String userStatus = "USER_STATUS";
    public static String userCoverUrl = "USER_COVER_URL";
    public static String userEmail = "USER_EMAIL";
    public static String userGender = "USER_GENDER";
    public static String userMobile = "USER_MOBILE";
    public static String isPersonalized = "IS_PERSONALIZED";
    public static String deviceToken = "device_token";
    public static String isTokenUpdated = "IS_TOKEN_UPDATED";
    public static String isHpTooltipShown = "IS_HP_TOOLTIP_SHOWN";
    public static String isCheckinTooltipShown = "IS_CHECKIN_TOOLTIP_SHOWN";
    public static String isTrafficTooltipShown = "IS_TRAFFIC_TOOLTIP_SHOWN";
    public static String isMyTimelineTooltipShown = "IS_MY_TIMELINE_TOOLTIP_SHOWN";
    public static String isFriendListTooltipShown = "IS_FRIEND_LIST_TOOLTIP_SHOWN";
    public static String isCommunityNotificationTooltipShown = "IS_COMMUNITY_NOTIFICATION_TOOLTIP_SHOWN";
    public static String isWoFilterTooltipShown = "IS_WO_FILTER_TOOLTIP_SHOWN";
    public static String isAddPostTooltipShown = "IS_ADD_POST_TOOLTIP_SHOWN";
    public static String termMessage = "TERM_MESSAGE";
    public static String ydlTerms = "YDL_TERMS";
    public static String fitnessCenterPrivacyTermUrl = "FITNESS_CENTER_PRIVACY_TERM_URL";
    public static String fitnessCenterTermUserUrl = "FITNESS_CENTER_TERM_USER_URL";
    public static String dietPlanReminder = "DIET_PLAN_REMINDER";
    public static String noOfDietPlanReminder = "NO_OF_DIET_PLAN_REMINDER";
    public static String workoutPlanReminder = "WORKOUT_PLAN_REMINDER";
    public static String noOfWorkoutPlanReminder = "NO_OF_WORKOUT_PLAN_REMINDER";
    public static String bodyMeasurementReminder = "BODY_MEASUREMENT_REMINDER";
    public static String bodyMeasurementReminderTime = "BODY_MEASUREMENT_REMINDER_TIME";
    public static String logWeightReminder = "LOG_WEIGHT_REMINDER";
    public static String logWeightReminderDay = "LOG_WEIGHT_REMINDER_DAY";
    public static String logWeightReminderTime = "LOG_WEIGHT_REMINDER_TIME";
    public static String gFitIsOn = "G_FIT_IS_ON";
    public static String HOME_VISITED = "HOME_VISITED";
    /**
     * The quick-action tooltips' flag; resetPreferences marks it shown under the same literal.
     */
    public static String QUICK_ACTION_TOOLTIP_SHOWN = "IS_QA_TOOLTIP_SHOWN";

    /**
     * Runs during class loading and dereferences AppApplication.appContext, so that context must
     * be set before anything touches this class.
     */
    public static SharedPreferences preferences
            = AppApplication.appContext
            .getSharedPreferences(prefsNamePrefix, Context.MODE_PRIVATE);
    /**
     * A single editor serves every put, so anything staged on it, such as a clear, is applied by
     * whichever put commits next.
     */
    public static SharedPreferences.Editor editor = preferences.edit();


    /**
     * Wipes every stored key, restores the saved settings and strings, and marks the walkthrough
     * and five tooltips as shown.
     */
    public void resetPreferences() {
        // These values are read before the clear. The fitness-center getters prefer a non-empty
        // AppConstants cache, so they capture what the app is using even if the file holds
        // something else.
        String temp1 = FitnessCenterConfig.getInstance().getFcName();
        String temp2 = FitnessCenterConfig.getInstance().getFcImage();
        String temp3 = FitnessCenterConfig.getInstance().getFcLat();
        String temp4 = FitnessCenterConfig.getInstance().getFcLng();
        String temp5 = FitnessCenterConfig.getInstance().getApiKey();
        String temp6 = FitnessCenterConfig.getInstance().getFcBranch();
        String temp7 = FitnessCenterConfig.getInstance().getFcLoginType();
        String temp8 = getInstance().getString(deviceToken, "");
        String temp9 = getInstance().getString(termMessage, "");
        String temp10 = getInstance().getString(fitnessCenterPrivacyTermUrl, "");
        String temp11 = getInstance().getString(fitnessCenterTermUserUrl, "");
        String temp12 = getInstance().getString(ydlTerms, "");
        // The clear is only staged here. The putString on the next line commits it, and
        // SharedPreferences applies a clear before the puts of the same commit, so that value and
        // every later one survive.
        editor.clear();
        getInstance().putString(profileId, "");
        getInstance().putBoolean(isWalkThruDone, true);
        getInstance().putBoolean("IS_TW_TOOLTIP_SHOWN", true);
        getInstance().putBoolean(isCheckinTooltipShown, true);
        getInstance().putBoolean("IS_STEP_TOOLTIP_SHOWN", true);
        getInstance().putBoolean("IS_QA_TOOLTIP_SHOWN", true);
        getInstance().putBoolean(isTrafficTooltipShown, true);

        getInstance().putString(deviceToken, temp8);
        getInstance().putString(termMessage, temp9);
        getInstance().putString(fitnessCenterPrivacyTermUrl, temp10);
        getInstance().putString(fitnessCenterTermUserUrl, temp11);
        getInstance().putString(ydlTerms, temp12);

        FitnessCenterConfig.getInstance().setFcName(temp1);
        FitnessCenterConfig.getInstance().setFcImage(temp2);
        // The API key is put back only when the app is not universal and its package name differs
        // from the literal tested here. Otherwise the stored key stays cleared, while
        // AppConstants.currentUrl keeps its value.
        if(!AppApplication.isUniversalApp && !AppApplication.packageName.equals("com.zaldeto.arccustomerapp")) FitnessCenterConfig.getInstance().setApiKey(temp5);
        FitnessCenterConfig.getInstance().setFcLat(temp3);
        FitnessCenterConfig.getInstance().setFcLng(temp4);
        // Does for the branch what the FitnessCenterConfig setters do for the other settings: it
        // stores the value under the key name held in fcBranch, then caches it in
        // AppConstants.mobile, which getFcBranch reads first.
        getInstance().putString(FitnessCenterConfig.getInstance().fcBranch, temp6);
        AppConstants.mobile = temp6;
        FitnessCenterConfig.getInstance().setFcLoginType(temp7);

        editor.commit();
    }

    /**
     * Get the shared preference instance
     */
    public static synchronized AppPreferences getInstance() {
        // Synchronized, so concurrent first calls all get the same object.
        if (instance == null) instance = new AppPreferences();
        return instance;
    }

    /**
     * Put int
     *
     * @param key for which the int is to be added
     * @param val int
     */
    public void putInt(String key, int val) {
        // commit blocks until the write is done, so a caller on the main thread waits for disk
        // I/O. Every put method below follows this pattern.
        editor.putInt(key, val);
        editor.commit();
    }

    /**
     * Get int
     *
     * @param key  key for which int is to be fetched
     * @param defV default int in case no key
     * @return int
     */
    public int getInt(String key, int defV) {
        // defV is returned only when the key is absent. A key stored with a different type makes
        // SharedPreferences throw ClassCastException.
        return preferences.getInt(key, defV);
    }

    /**
     * Put long
     *
     * @param key for which the long is to be added
     * @param val long
     */
    public void putLong(String key, long val) {
        editor.putLong(key, val);
        editor.commit();
    }

    /**
     * Get long
     *
     * @param key  key for which long is to be fetched
     * @param defV default long in case no key
     * @return long
     */
    public long getLong(String key, long defV) {
        return preferences.getLong(key, defV);
    }

    /**
     * Put string value
     *
     * @param key for which string is to be added
     * @param val string to be added
     */
    public void putString(String key, String val) {
        editor.putString(key, val);
        editor.commit();
    }

    /**
     * Get string value
     *
     * @param key  key for which string value is to be fetched
     * @param defV default string value in case no key
     * @return string value fetched
     */
    public String getString(String key, String defV) {
        return preferences.getString(key, defV);
    }

    /**
     * Put boolean value
     */
    public void putBoolean(String key, boolean val) {
        editor.putBoolean(key, val);
        editor.commit();
    }

    /**
     * Get a boolean value
     */
    public boolean getBoolean(String key, boolean defV) {
        return preferences.getBoolean(key, defV);
    }

    /**
     * Marks the user logged in and stores profile fields, committing each write on its own. user
     * and its checklist must be non-null.
     */
    public void saveAuthenticatedUser(AuthenticationDO user) {
        getInstance().putBoolean(isUserLoggedIn, true);

        getInstance().putString(userId, user.getCustomerUserId());
        getInstance().putString(demoUserId, user.getDemoUserId());
        // ogUserId receives the same customer id as userId, so the two start out equal.
        getInstance().putString(ogUserId, user.getCustomerUserId());
        getInstance().putString(isMembershipActive, user.getChecklist().getIsSubscribed());
        // First "Ann" and last "Lee" give "Ann Lee". A null part becomes the text "null" through
        // string concatenation.
        getInstance().putString(userName, user.getCustomerFirstName() + " " + user.getCustomerLastName());
        getInstance().putString(userFirstName, user.getCustomerFirstName());
        getInstance().putString(userDpUrl, user.getCustomerProfilePic());
        getInstance().putString(userStatus, user.getMotivationStatus());
        getInstance().putString(userCoverUrl, user.getCustomerCoverPic());
        getInstance().putString(isPersonalized, user.getChecklist().getIsPersonalized());
        getInstance().putString(userMobile, user.getCustomerMobile());
        getInstance().putString(userEmail, user.getCustomerEmail());
        getInstance().putString(userGender, user.getCustomerGender());
    }
}
