/*
 * Holds one fitness center's full record as Gson reads it from JSON, with each field tied to its
 * JSON key by @SerializedName rather than by its Java name. Gson fills the public fields directly,
 * while the app can read them either from the fields or through the matching getters and setters,
 * which use the same storage and add no checks. Nested lists carry facilities, per-day timings,
 * social links, intro sliders, gallery entries, trainers and today's open status, each decoded
 * into its own model type. Every field that is neither a list nor the offer object is a String, so
 * any numeric or yes/no meaning is left to callers.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.zaldeto.arccustomerapp.model.authentication.IntroSlidersDO;
import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, so Gson can create the object through it and the
 * field initializers below run first; a key absent from the JSON then keeps its initial value,
 * such as an empty string or "1", while fields without an initializer stay null.
 */
public class FCInfoDO {
    /**
     * Category is free text; nothing in this class limits it to a fixed set of values.
     */
    @SerializedName("FitnessCenterCategory")
    public String fitnessCenterCategory;
    @SerializedName("FitnessCenterCity")
    public String fitnessCenterCity;
    @SerializedName("FitnessCenterCountry")
    public String fitnessCenterCountry;
    @SerializedName("FitnessCenterCover")
    public String fitnessCenterCover;
    @SerializedName("FitnessCenterDescription")
    public String fitnessCenterDescription;
    /**
     * The Dm, Fm and Sup groups each carry their own email and mobile. Dm and Fm also carry a
     * name, and Sup a toll-free number. They are kept apart from the center's own email, mobile
     * and landline fields.
     */
    @SerializedName("FitnessCenterDmEmail")
    public String fitnessCenterDmEmail;
    @SerializedName("FitnessCenterDmMobile")
    public String fitnessCenterDmMobile;
    @SerializedName("FitnessCenterDmName")
    public String fitnessCenterDmName;
    @SerializedName("FitnessCenterEmail")
    public String fitnessCenterEmail;
    /**
     * Each array element becomes one FitnessCenterFacilityDO; with no initializer, the list is
     * null when the key is missing rather than empty.
     */
    @SerializedName("FitnessCenterFacilities")
    public List<FitnessCenterFacilityDO> fitnessCenterFacilities;
    @SerializedName("FitnessCenterFmEmail")
    public String fitnessCenterFmEmail;
    @SerializedName("FitnessCenterFmMobile")
    public String fitnessCenterFmMobile;
    @SerializedName("FitnessCenterFmName")
    public String fitnessCenterFmName;
    /**
     * The identifier is held as text, so comparisons need equals rather than ==, and numeric
     * ordering needs parsing first.
     */
    @SerializedName("FitnessCenterId")
    public String fitnessCenterId;
    @SerializedName("FitnessCenterLandline")
    public String fitnessCenterLandline;
    @SerializedName("FitnessCenterLandmark")
    public String fitnessCenterLandmark;
    /**
     * Latitude and longitude arrive as text, and either can be null when its key is absent; a
     * caller that needs a map position must parse both.
     */
    @SerializedName("FitnessCenterLat")
    public String fitnessCenterLat;
    @SerializedName("FitnessCenterLng")
    public String fitnessCenterLng;
    @SerializedName("FitnessCenterLogo")
    public String fitnessCenterLogo;
    @SerializedName("FitnessCenterMobile")
    public String fitnessCenterMobile;
    @SerializedName("FitnessCenterName")
    public String fitnessCenterName;
    @SerializedName("FitnessCenterPincode")
    public String fitnessCenterPincode;
    @SerializedName("FitnessCenterState")
    public String fitnessCenterState;
    /**
     * The street, sub-locality, landmark, city, state, country and pincode parts stay separate
     * strings; nothing in this class joins them into one address.
     */
    @SerializedName("FitnessCenterStreet1")
    public String fitnessCenterStreet1;
    @SerializedName("FitnessCenterStreet2")
    public String fitnessCenterStreet2;
    @SerializedName("FitnessCenterSubLocality1")
    public String fitnessCenterSubLocality1;
    @SerializedName("FitnessCenterSubLocality2")
    public String fitnessCenterSubLocality2;
    @SerializedName("FitnessCenterSupEmail")
    public String fitnessCenterSupEmail;
    @SerializedName("FitnessCenterSupMobile")
    public String fitnessCenterSupMobile;
    @SerializedName("FitnessCenterSupTollFree")
    public String fitnessCenterSupTollFree;
    @SerializedName("FitnessCenterTagLine")
    public String fitnessCenterTagLine;
    /**
     * The field and the JSON key both use the Timmings spelling, and the key must match exactly
     * for Gson to fill the list. Each FCTimingDO in it holds three numbered session slots.
     */
    @SerializedName("FitnessCenterTimmings")
    public List<FCTimingDO> fitnessCenterTimmings;
    @SerializedName("FitnessCenterUserId")
    public String fitnessCenterUserId;
    @SerializedName("FitnessCenterVideo")
    public String fitnessCenterVideo;
    @SerializedName("FitnessCenterWebsite")
    public String fitnessCenterWebsite;
    /**
     * These three URL fields start as empty strings, so a missing key leaves "" rather than null,
     * unlike the fields declared above.
     */
    @SerializedName("FitnessCenterPrivacyTermsURL")
    public String fitnessCenterPrivacyTermsURL = "";
    @SerializedName("FitnessCenterTermsUserURL")
    public String fitnessCenterTermsUserURL = "";
    @SerializedName("YDLTermsURL")
    public String yDLTermsURL = "";
    /**
     * Acceptance is held as a string rather than a boolean, so what it means depends on the exact
     * text received; it defaults to "" when the key is absent.
     */
    @SerializedName("isAccepted")
    public String isAccepted = "";

    /**
     * This getter and setter read and write the public field declared just below them, so a direct
     * field write and a setter call have the same effect.
     */
    public String getTermsMessage() {
        return termsMessage;
    }

    public void setTermsMessage(String termsMessage) {
        this.termsMessage = termsMessage;
    }

    /**
     * Starts as an empty string, so callers get "" when TermsMessage is missing from the JSON.
     */
    @SerializedName("TermsMessage")
    public String termsMessage = "";

    public String getOfferText() {
        return offerText;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    /**
     * OfferText has no initializer, so unlike termsMessage it is null when the key is absent.
     */
    @SerializedName("OfferText")
    public String offerText;
    /**
     * Reuses the nested Offer type declared in TrainerProfileDO, so the Offer object here is
     * decoded with the same structure that type defines.
     */
    @SerializedName("Offer")
    public TrainerProfileDO.Offer offer;

    public TrainerProfileDO.Offer getOffer() {
        return offer;
    }

    public void setOffer(TrainerProfileDO.Offer offer) {
        this.offer = offer;
    }

    /**
     * Returns the list instance itself, so changes made through the returned list also change this
     * object.
     */
    public List<TodayGymOpenstatusDO> getTodayGymOpenStatus() {
        return todayGymOpenStatus;
    }

    public void setTodayGymOpenStatus(List<TodayGymOpenstatusDO> todayGymOpenStatus) {
        this.todayGymOpenStatus = todayGymOpenStatus;
    }

    /**
     * The explicit null matches the field's default. Callers must check for null before iterating,
     * because a response without TodayGymOpenStatus leaves it unset.
     */
    @SerializedName("TodayGymOpenStatus")
    public List<TodayGymOpenstatusDO>todayGymOpenStatus=null;


    /**
     * Returns "" rather than null when FitnessCenterPrivacyTermsURL was absent, because of the
     * field's initializer.
     */
    public String getFitnessCenterPrivacyTermsURL() {
        return fitnessCenterPrivacyTermsURL;
    }

    public void setFitnessCenterPrivacyTermsURL(String fitnessCenterPrivacyTermsURL) {
        this.fitnessCenterPrivacyTermsURL = fitnessCenterPrivacyTermsURL;
    }

    public String getFitnessCenterTermsUserURL() {
        return fitnessCenterTermsUserURL;
    }

    public void setFitnessCenterTermsUserURL(String fitnessCenterTermsUserURL) {
        this.fitnessCenterTermsUserURL = fitnessCenterTermsUserURL;
    }

    /**
     * Returns "" when YDLTermsURL was absent from the JSON; the getter name keeps the field's
     * lower-case y.
     */
    public String getyDLTermsURL() {
        return yDLTermsURL;
    }

    public void setyDLTermsURL(String yDLTermsURL) {
        this.yDLTermsURL = yDLTermsURL;
    }

    /**
     * Returns the raw acceptance text; for example, "" means the key was absent or a setter passed
     * an empty string.
     */
    public String getIsAccepted() {
        return isAccepted;
    }

    public void setIsAccepted(String isAccepted) {
        this.isAccepted = isAccepted;
    }

    /**
     * Null unless the JSON carries FitnessCenterSocialLinks; each element decodes into one
     * FitnessCenterSocialLinkDO.
     */
    @SerializedName("FitnessCenterSocialLinks")
    public List<FitnessCenterSocialLinkDO> fitnessCenterSocialLinks=null;

    public List<FitnessCenterSocialLinkDO> getFitnessCenterSocialLinks() {
        return fitnessCenterSocialLinks;
    }
    public void setFitnessCenterSocialLinks(List<FitnessCenterSocialLinkDO> fitnessCenterSocialLinks) {
        this.fitnessCenterSocialLinks = fitnessCenterSocialLinks;
    }
    //IntroSliders
    @SerializedName("IntroSliders")
    public List<IntroSlidersDO> introSliders=null;

    //ShowTransformations

    @SerializedName("ShowTransformations")
    public String showTransformations="1";

    /**
     * Returns "1" unless the JSON or a setter supplied another value. The field starts as "1",
     * unlike the other string defaults here, which start empty.
     */
    public String getShowTransformations() {
        return showTransformations;
    }

    public void setShowTransformations(String showTransformations) {
        this.showTransformations = showTransformations;
    }

    /**
     * Returns null when IntroSliders was missing, since the field is initialized to null; each
     * element is an IntroSlidersDO from the authentication model package.
     */
    public List<IntroSlidersDO> getIntroSliders() {
        return introSliders;
    }
    public void setIntroSliders(List<IntroSlidersDO> introSliders) {
        this.introSliders = introSliders;
    }

    /**
     * Gallery entries decode as plain strings, one per array element, with no wrapper type; the
     * list is null when the key is absent.
     */
    @SerializedName("FitnessCenterGallery")
    public List<String> gallery=null;

    /**
     * Returns "" rather than null when LoginType was absent, because the field is declared just
     * below with an empty-string initializer.
     */
    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    @SerializedName("LoginType")
    public String loginType="";

    public List<String> getGallery() {
        return gallery;
    }

    public void setGallery(List<String> gallery) {
        this.gallery = gallery;
    }

    /**
     * Each trainer entry decodes into LiveTrainerDO from the home model package; the list is null
     * when FitnessCenterTrainers is missing.
     */
    @SerializedName("FitnessCenterTrainers")
    public List<LiveTrainerDO> trainers=null;

    public List<LiveTrainerDO> getTrainers() {
        return trainers;
    }
    public void setTrainers(List<LiveTrainerDO> trainers) {
        this.trainers = trainers;
    }

    /**
     * From here on, the accessors pass values straight to and from the fields declared at the top
     * of the class, with no validation, trimming or copying.
     */
    public String getFitnessCenterCategory() {
        return fitnessCenterCategory;
    }

    public void setFitnessCenterCategory(String fitnessCenterCategory) {
        this.fitnessCenterCategory = fitnessCenterCategory;
    }

    public String getFitnessCenterCity() {
        return fitnessCenterCity;
    }

    public void setFitnessCenterCity(String fitnessCenterCity) {
        this.fitnessCenterCity = fitnessCenterCity;
    }

    public String getFitnessCenterCountry() {
        return fitnessCenterCountry;
    }

    public void setFitnessCenterCountry(String fitnessCenterCountry) {
        this.fitnessCenterCountry = fitnessCenterCountry;
    }

    public String getFitnessCenterCover() {
        return fitnessCenterCover;
    }

    public void setFitnessCenterCover(String fitnessCenterCover) {
        this.fitnessCenterCover = fitnessCenterCover;
    }

    public String getFitnessCenterDescription() {
        return fitnessCenterDescription;
    }

    public void setFitnessCenterDescription(String fitnessCenterDescription) {
        this.fitnessCenterDescription = fitnessCenterDescription;
    }

    public String getFitnessCenterDmEmail() {
        return fitnessCenterDmEmail;
    }

    public void setFitnessCenterDmEmail(String fitnessCenterDmEmail) {
        this.fitnessCenterDmEmail = fitnessCenterDmEmail;
    }

    public String getFitnessCenterDmMobile() {
        return fitnessCenterDmMobile;
    }

    public void setFitnessCenterDmMobile(String fitnessCenterDmMobile) {
        this.fitnessCenterDmMobile = fitnessCenterDmMobile;
    }

    public String getFitnessCenterDmName() {
        return fitnessCenterDmName;
    }

    public void setFitnessCenterDmName(String fitnessCenterDmName) {
        this.fitnessCenterDmName = fitnessCenterDmName;
    }

    public String getFitnessCenterEmail() {
        return fitnessCenterEmail;
    }

    public void setFitnessCenterEmail(String fitnessCenterEmail) {
        this.fitnessCenterEmail = fitnessCenterEmail;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this object's facilities.
     */
    public List<FitnessCenterFacilityDO> getFitnessCenterFacilities() {
        return fitnessCenterFacilities;
    }

    public void setFitnessCenterFacilities(List<FitnessCenterFacilityDO> fitnessCenterFacilities) {
        this.fitnessCenterFacilities = fitnessCenterFacilities;
    }

    public String getFitnessCenterFmEmail() {
        return fitnessCenterFmEmail;
    }

    public void setFitnessCenterFmEmail(String fitnessCenterFmEmail) {
        this.fitnessCenterFmEmail = fitnessCenterFmEmail;
    }

    public String getFitnessCenterFmMobile() {
        return fitnessCenterFmMobile;
    }

    public void setFitnessCenterFmMobile(String fitnessCenterFmMobile) {
        this.fitnessCenterFmMobile = fitnessCenterFmMobile;
    }

    public String getFitnessCenterFmName() {
        return fitnessCenterFmName;
    }

    public void setFitnessCenterFmName(String fitnessCenterFmName) {
        this.fitnessCenterFmName = fitnessCenterFmName;
    }

    /**
     * Returns the identifier exactly as received, so leading zeros or spaces in the JSON value are
     * kept.
     */
    public String getFitnessCenterId() {
        return fitnessCenterId;
    }

    public void setFitnessCenterId(String fitnessCenterId) {
        this.fitnessCenterId = fitnessCenterId;
    }

    public String getFitnessCenterLandline() {
        return fitnessCenterLandline;
    }

    public void setFitnessCenterLandline(String fitnessCenterLandline) {
        this.fitnessCenterLandline = fitnessCenterLandline;
    }

    public String getFitnessCenterLandmark() {
        return fitnessCenterLandmark;
    }

    public void setFitnessCenterLandmark(String fitnessCenterLandmark) {
        this.fitnessCenterLandmark = fitnessCenterLandmark;
    }

    /**
     * Returns raw text; Double.parseDouble turns "12.97" into 12.97, but it throws
     * NullPointerException for null and NumberFormatException for non-numeric text.
     */
    public String getFitnessCenterLat() {
        return fitnessCenterLat;
    }

    public void setFitnessCenterLat(String fitnessCenterLat) {
        this.fitnessCenterLat = fitnessCenterLat;
    }

    /**
     * Same as the latitude getter: the text must be parsed, and null is possible when
     * FitnessCenterLng was absent.
     */
    public String getFitnessCenterLng() {
        return fitnessCenterLng;
    }

    public void setFitnessCenterLng(String fitnessCenterLng) {
        this.fitnessCenterLng = fitnessCenterLng;
    }

    public String getFitnessCenterLogo() {
        return fitnessCenterLogo;
    }

    public void setFitnessCenterLogo(String fitnessCenterLogo) {
        this.fitnessCenterLogo = fitnessCenterLogo;
    }

    public String getFitnessCenterMobile() {
        return fitnessCenterMobile;
    }

    public void setFitnessCenterMobile(String fitnessCenterMobile) {
        this.fitnessCenterMobile = fitnessCenterMobile;
    }

    public String getFitnessCenterName() {
        return fitnessCenterName;
    }

    public void setFitnessCenterName(String fitnessCenterName) {
        this.fitnessCenterName = fitnessCenterName;
    }

    /**
     * The pincode stays a string, so any leading zero in the received value is kept rather than
     * lost to numeric conversion.
     */
    public String getFitnessCenterPincode() {
        return fitnessCenterPincode;
    }

    public void setFitnessCenterPincode(String fitnessCenterPincode) {
        this.fitnessCenterPincode = fitnessCenterPincode;
    }

    public String getFitnessCenterState() {
        return fitnessCenterState;
    }

    public void setFitnessCenterState(String fitnessCenterState) {
        this.fitnessCenterState = fitnessCenterState;
    }

    public String getFitnessCenterStreet1() {
        return fitnessCenterStreet1;
    }

    public void setFitnessCenterStreet1(String fitnessCenterStreet1) {
        this.fitnessCenterStreet1 = fitnessCenterStreet1;
    }

    public String getFitnessCenterStreet2() {
        return fitnessCenterStreet2;
    }

    public void setFitnessCenterStreet2(String fitnessCenterStreet2) {
        this.fitnessCenterStreet2 = fitnessCenterStreet2;
    }

    public String getFitnessCenterSubLocality1() {
        return fitnessCenterSubLocality1;
    }

    public void setFitnessCenterSubLocality1(String fitnessCenterSubLocality1) {
        this.fitnessCenterSubLocality1 = fitnessCenterSubLocality1;
    }

    public String getFitnessCenterSubLocality2() {
        return fitnessCenterSubLocality2;
    }

    public void setFitnessCenterSubLocality2(String fitnessCenterSubLocality2) {
        this.fitnessCenterSubLocality2 = fitnessCenterSubLocality2;
    }

    public String getFitnessCenterSupEmail() {
        return fitnessCenterSupEmail;
    }

    public void setFitnessCenterSupEmail(String fitnessCenterSupEmail) {
        this.fitnessCenterSupEmail = fitnessCenterSupEmail;
    }

    public String getFitnessCenterSupMobile() {
        return fitnessCenterSupMobile;
    }

    public void setFitnessCenterSupMobile(String fitnessCenterSupMobile) {
        this.fitnessCenterSupMobile = fitnessCenterSupMobile;
    }

    public String getFitnessCenterSupTollFree() {
        return fitnessCenterSupTollFree;
    }

    public void setFitnessCenterSupTollFree(String fitnessCenterSupTollFree) {
        this.fitnessCenterSupTollFree = fitnessCenterSupTollFree;
    }

    public String getFitnessCenterTagLine() {
        return fitnessCenterTagLine;
    }

    public void setFitnessCenterTagLine(String fitnessCenterTagLine) {
        this.fitnessCenterTagLine = fitnessCenterTagLine;
    }

    public List<FCTimingDO> getFitnessCenterTimmings() {
        return fitnessCenterTimmings;
    }

    public void setFitnessCenterTimmings(List<FCTimingDO> fitnessCenterTimmings) {
        this.fitnessCenterTimmings = fitnessCenterTimmings;
    }

    public String getFitnessCenterUserId() {
        return fitnessCenterUserId;
    }

    public void setFitnessCenterUserId(String fitnessCenterUserId) {
        this.fitnessCenterUserId = fitnessCenterUserId;
    }

    public String getFitnessCenterVideo() {
        return fitnessCenterVideo;
    }

    public void setFitnessCenterVideo(String fitnessCenterVideo) {
        this.fitnessCenterVideo = fitnessCenterVideo;
    }

    public String getFitnessCenterWebsite() {
        return fitnessCenterWebsite;
    }

    public void setFitnessCenterWebsite(String fitnessCenterWebsite) {
        this.fitnessCenterWebsite = fitnessCenterWebsite;
    }
}
