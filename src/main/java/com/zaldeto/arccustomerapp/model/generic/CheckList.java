/*
 * Holds the account and feature flags parsed by Gson from one JSON object, each field tied to its
 * key through @SerializedName. Every flag is a String, not a boolean, and the initializers give
 * three kinds of defaults for absent keys: "1", "0", "" or none at all, which leaves null. Because
 * no constructor is declared, Gson can use the implicit no-argument one, so those initializers
 * hold whenever a key is missing. The getters and setters touch the same public fields with no
 * conversion.
 */
package com.zaldeto.arccustomerapp.model.generic;

import com.google.gson.annotations.SerializedName;

public class CheckList {
    /**
     * The keys CategoryId and TrainerId land in fields prefixed with ot; only the annotation
     * strings tie fields to the payload, so renaming a field is harmless while editing a key
     * string changes what gets parsed.
     */
    @SerializedName("CategoryId")
    public String otCategoryId;

    @SerializedName("TrainerId")
    public String otTrainerId;


    /**
     * The keys isCenterActive, isCustomerBlocked, isYDmembership, isAccepted and
     * willSubscriptionExpire start in lowercase unlike most others; Gson matches keys
     * case-sensitively, so the payload must use exactly these spellings or the fields keep their
     * defaults.
     */
    @SerializedName("isCenterActive")
    public String isCenterActive;

    @SerializedName("isCustomerBlocked")
    public String isCustomerBlocked;

    @SerializedName("isYDmembership")
    public String isYDmembership;

    @SerializedName("IsSubscribed")
    public String isSubscribed;

    /**
     * Named with a capital I, as are IsPlansAvailable, CanTrackDirectly, IsOnlineTrainingApp and
     * CanViewPhysioForm; their setters assign without this and rely on the case difference from
     * the parameter, so lowercasing one of these fields would make its setter assign the parameter
     * to itself.
     */
    @SerializedName("IsNewCustomer")
    public String IsNewCustomer;

    /**
     * The field name canCReateWoPlan differs from the key CanCreateWorkoutPlan, and its getter and
     * setter repeat that exact spelling, so callers must use getCanCReateWoPlan and
     * setCanCReateWoPlan.
     */
    @SerializedName("CanCreateWorkoutPlan")
    public String canCReateWoPlan;
    @SerializedName("IsPlansAvailable")
    public String IsPlansAvailable;

    /**
     * Flags with a "1" initializer keep it when their key is missing; for example, parsing an
     * empty object {} leaves isPRAllowed at "1", isCommunityAllowed at "0", blockedMsg at "" and
     * isCustomerBlocked at null.
     */
    @SerializedName("IsPRAllowed")
    public String isPRAllowed = "1";
    @SerializedName("IsQRTabAllowed")
    public String isQRTabAllowed = "1";
    @SerializedName("IsDietPlanAllowed")
    public String isDietPlanAllowed = "1";
    @SerializedName("IsWOPlanAllowed")
    public String isWOPlanAllowed = "1";
    /**
     * Unlike the flags around it this one starts at "0", and its key IsCommunityFeatureAllowed
     * differs from the field name.
     */
    @SerializedName("IsCommunityFeatureAllowed")
    public String isCommunityAllowed = "0";

    @SerializedName("IsPTTabAllowed")
    public String isPTTabAllowed = "1";

    /**
     * Fields starting at "" differ from uninitialised ones when the key is absent:
     * isOnlineSubscribed.isEmpty() returns true, while the same call on a null field such as
     * isSubscribed throws a NullPointerException.
     */
    @SerializedName("IsOnlineSubscribed")
    public String isOnlineSubscribed = "";

    @SerializedName("BlockedMsg")
    public String blockedMsg = "";

    /**
     * The key IsOfferAllowed maps to allowOffers, which has no initializer and so stays null when
     * absent, whereas allowTraffic just below starts at "1".
     */
    @SerializedName("IsOfferAllowed")
    public String allowOffers;

    @SerializedName("IsTrafficAllowed")
    public String allowTraffic = "1";

    @SerializedName("CanTrackDirectly")
    public String CanTrackDirectly;

    /**
     * Both the acceptance flag and the terms message start empty, so with their keys absent they
     * read as "" rather than null.
     */
    @SerializedName("isAccepted")
    public String isAccepted = "";

    @SerializedName("TermsMessage")
    public String termsMessage = "";

    @SerializedName("IsWeightTrainingAllowed")
    public String isWeightTrainingAllowed = "1";
    @SerializedName("IsCardioAllowed")
    public String isCardioAllowed = "1";
    /**
     * Auto check-in starts at "0" while the weight-training and cardio flags above start at "1",
     * so a payload missing all three leaves them with different defaults.
     */
    @SerializedName("IsAutoCheckInAllowed")
    public String isAutoCheckInAllowed = "0";
    /**
     * The three URL fields default to "" and are stored without any format check, so a malformed
     * or empty value passes through unchanged.
     */
    @SerializedName("FitnessCenterPrivacyTermsURL")
    public String fitnessCenterPrivacyTermsURL = "";

    @SerializedName("FitnessCenterTermsUserURL")
    public String fitnessCenterTermsUserURL = "";
    @SerializedName("YDLTermsURL")
    public String yDLTermsURL = "";

    @SerializedName("MultiGym")
    public String multiGym = "";

    @SerializedName("IsPersonalized")
    public String isPersonalized;

    @SerializedName("IsOnlineTrainingApp")
    public String IsOnlineTrainingApp = "";

    /**
     * The key CanViewPARQForm maps to viewParqForm with a "0" default; from here down the
     * initializers mix "1" and "0", so each field's default has to be read individually rather
     * than assumed from its neighbours.
     */
    @SerializedName("CanViewPARQForm")
    public String viewParqForm = "0";

    @SerializedName("AllowRecipes")
    public String allowRecipes = "1";
    @SerializedName("AllowCourses")
    public String allowCourses = "0";

    @SerializedName("IsYoga")
    public String isYoga = "1";

    @SerializedName("RestrictScreenshot")
    public String restrictScreenshot = "0";

    @SerializedName("ShowBatchInfo")
    public String showBatchInfo = "0";

    /**
     * Has no initializer, so it stays null when the key is absent, unlike most of the flags around
     * it.
     */
    @SerializedName("willSubscriptionExpire")
    public String willSubscriptionExpire;

    @SerializedName("CanViewPhysioForm")
    public String CanViewPhysioForm = "0";

    /**
     * The accessors below read and write the public fields directly, with no conversion, trimming
     * or null handling, so they return exactly what direct field access would.
     */
    public String getAllowCourses() {
        return allowCourses;
    }

    public String getAllowOffers() {
        return allowOffers;
    }

    public String getAllowRecipes() {
        return allowRecipes;
    }

    public String getAllowTraffic() {
        return allowTraffic;
    }

    public String getBlockedMsg() {
        return blockedMsg;
    }

    public String getCanCReateWoPlan() {
        return canCReateWoPlan;
    }

    public String getCanTrackDirectly() {
        return CanTrackDirectly;
    }

    public String getCanViewPhysioForm() {
        return CanViewPhysioForm;
    }

    public String getFitnessCenterPrivacyTermsURL() {
        return fitnessCenterPrivacyTermsURL;
    }

    public String getFitnessCenterTermsUserURL() {
        return fitnessCenterTermsUserURL;
    }

    public String getIsAccepted() {
        return isAccepted;
    }

    public String getIsAutoCheckInAllowed() {
        return isAutoCheckInAllowed;
    }

    public String getIsCardioAllowed() {
        return isCardioAllowed;
    }

    public String getIsCenterActive() {
        return isCenterActive;
    }

    public String getIsCommunityAllowed() {
        return isCommunityAllowed;
    }

    public String getIsCustomerBlocked() {
        return isCustomerBlocked;
    }

    public String getIsDietPlanAllowed() {
        return isDietPlanAllowed;
    }

    public String getIsNewCustomer() {
        return IsNewCustomer;
    }

    public String getIsOnlineSubscribed() {
        return isOnlineSubscribed;
    }

    public String getIsOnlineTrainingApp() {
        return IsOnlineTrainingApp;
    }

    public String getIsPRAllowed() {
        return isPRAllowed;
    }

    public String getIsPTTabAllowed() {
        return isPTTabAllowed;
    }

    public String getIsPersonalized() {
        return isPersonalized;
    }

    public String getIsPlansAvailable() {
        return IsPlansAvailable;
    }

    public String getIsQRTabAllowed() {
        return isQRTabAllowed;
    }

    public String getIsSubscribed() {
        return isSubscribed;
    }

    public String getIsWOPlanAllowed() {
        return isWOPlanAllowed;
    }

    public String getIsWeightTrainingAllowed() {
        return isWeightTrainingAllowed;
    }

    public String getIsYDmembership() {
        return isYDmembership;
    }

    public String getIsYoga() {
        return isYoga;
    }

    public String getMultiGym() {
        return multiGym;
    }

    public String getOtCategoryId() {
        return otCategoryId;
    }

    public String getOtTrainerId() {
        return otTrainerId;
    }

    public String getRestrictScreenshot() {
        return restrictScreenshot;
    }

    public String getShowBatchInfo() {
        return showBatchInfo;
    }

    public String getTermsMessage() {
        return termsMessage;
    }

    public String getViewParqForm() {
        return viewParqForm;
    }

    public String getWillSubscriptionExpire() {
        return willSubscriptionExpire;
    }

    /**
     * The accessor names getyDLTermsURL and setyDLTermsURL keep the field's lowercase y after get
     * and set.
     */
    public String getyDLTermsURL() {
        return yDLTermsURL;
    }

    public void setAllowCourses(String allowCourses) {
        this.allowCourses = allowCourses;
    }

    public void setAllowOffers(String allowOffers) {
        this.allowOffers = allowOffers;
    }

    public void setAllowRecipes(String allowRecipes) {
        this.allowRecipes = allowRecipes;
    }

    public void setAllowTraffic(String allowTraffic) {
        this.allowTraffic = allowTraffic;
    }

    public void setBlockedMsg(String blockedMsg) {
        this.blockedMsg = blockedMsg;
    }

    public void setCanCReateWoPlan(String canCReateWoPlan) {
        this.canCReateWoPlan = canCReateWoPlan;
    }

    public void setCanTrackDirectly(String canTrackDirectly) {
        CanTrackDirectly = canTrackDirectly;
    }

    public void setCanViewPhysioForm(String canViewPhysioForm) {
        CanViewPhysioForm = canViewPhysioForm;
    }

    public void setFitnessCenterPrivacyTermsURL(String fitnessCenterPrivacyTermsURL) {
        this.fitnessCenterPrivacyTermsURL = fitnessCenterPrivacyTermsURL;
    }

    public void setFitnessCenterTermsUserURL(String fitnessCenterTermsUserURL) {
        this.fitnessCenterTermsUserURL = fitnessCenterTermsUserURL;
    }

    public void setIsAccepted(String isAccepted) {
        this.isAccepted = isAccepted;
    }

    public void setIsAutoCheckInAllowed(String isAutoCheckInAllowed) {
        this.isAutoCheckInAllowed = isAutoCheckInAllowed;
    }

    public void setIsCardioAllowed(String isCardioAllowed) {
        this.isCardioAllowed = isCardioAllowed;
    }

    public void setIsCenterActive(String isCenterActive) {
        this.isCenterActive = isCenterActive;
    }

    public void setIsCommunityAllowed(String isCommunityAllowed) {
        this.isCommunityAllowed = isCommunityAllowed;
    }

    public void setIsCustomerBlocked(String isCustomerBlocked) {
        this.isCustomerBlocked = isCustomerBlocked;
    }

    public void setIsDietPlanAllowed(String isDietPlanAllowed) {
        this.isDietPlanAllowed = isDietPlanAllowed;
    }

    public void setIsNewCustomer(String isNewCustomer) {
        IsNewCustomer = isNewCustomer;
    }

    public void setIsOnlineSubscribed(String isOnlineSubscribed) {
        this.isOnlineSubscribed = isOnlineSubscribed;
    }

    public void setIsOnlineTrainingApp(String isOnlineTrainingApp) {
        IsOnlineTrainingApp = isOnlineTrainingApp;
    }

    public void setIsPRAllowed(String isPRAllowed) {
        this.isPRAllowed = isPRAllowed;
    }

    public void setIsPTTabAllowed(String isPTTabAllowed) {
        this.isPTTabAllowed = isPTTabAllowed;
    }

    public void setIsPersonalized(String isPersonalized) {
        this.isPersonalized = isPersonalized;
    }

    public void setIsPlansAvailable(String isPlansAvailable) {
        IsPlansAvailable = isPlansAvailable;
    }

    public void setIsQRTabAllowed(String isQRTabAllowed) {
        this.isQRTabAllowed = isQRTabAllowed;
    }

    public void setIsSubscribed(String isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setIsWOPlanAllowed(String isWOPlanAllowed) {
        this.isWOPlanAllowed = isWOPlanAllowed;
    }

    public void setIsWeightTrainingAllowed(String isWeightTrainingAllowed) {
        this.isWeightTrainingAllowed = isWeightTrainingAllowed;
    }

    public void setIsYDmembership(String isYDmembership) {
        this.isYDmembership = isYDmembership;
    }

    public void setIsYoga(String isYoga) {
        this.isYoga = isYoga;
    }

    public void setMultiGym(String multiGym) {
        this.multiGym = multiGym;
    }

    public void setOtCategoryId(String otCategoryId) {
        this.otCategoryId = otCategoryId;
    }

    public void setOtTrainerId(String otTrainerId) {
        this.otTrainerId = otTrainerId;
    }

    public void setRestrictScreenshot(String restrictScreenshot) {
        this.restrictScreenshot = restrictScreenshot;
    }

    public void setShowBatchInfo(String showBatchInfo) {
        this.showBatchInfo = showBatchInfo;
    }

    public void setTermsMessage(String termsMessage) {
        this.termsMessage = termsMessage;
    }

    public void setViewParqForm(String viewParqForm) {
        this.viewParqForm = viewParqForm;
    }

    public void setWillSubscriptionExpire(String willSubscriptionExpire) {
        this.willSubscriptionExpire = willSubscriptionExpire;
    }

    public void setyDLTermsURL(String yDLTermsURL) {
        this.yDLTermsURL = yDLTermsURL;
    }
}
