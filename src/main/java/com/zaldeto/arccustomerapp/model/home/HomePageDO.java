/*
 * Holds one JSON response in plain public fields that Gson reads and writes under the key named in
 * each @SerializedName. Nested objects land in the inner classes declared here, and arrays land in
 * lists of those classes or of the sibling DO types. Nothing is computed: every getter returns a
 * field and every setter overwrites it, so code that touches a field directly and code that uses
 * the accessors share one state. Gson sets fields by reflection rather than through setters, so
 * logic added to a setter would not run during parsing. Flags, counts, times and sizes all stay
 * strings, so any parsing or comparison falls to the code that reads them.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;
import com.zaldeto.arccustomerapp.model.fitnesscenter.OfferDO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Field initializers run in the implicit no-argument constructor, which Gson can call for this
 * top-level class. A key missing from the JSON therefore leaves the shown default in place, such
 * as "0", "1" or an empty string, while a key sent as JSON null replaces the default with null.
 * The annotation, not the Java name, fixes the key, so renaming a field leaves the wire format
 * unchanged.
 */
public class HomePageDO {


    @SerializedName("TransformationsImage")
    public String transformationsImage = "";

    @SerializedName("ActivitiesImage")
    public String activitiesImage = "";

    /**
     * Defaults to the string "0", not a boolean, so a check written as "0".equals(...) is what
     * matches an absent key.
     */
    @SerializedName("ShowBtnTransformation")
    public String showBtnTransformation = "0";

    /**
     * Has no initializer, so it is null whenever the key is absent, unlike the defaulted strings
     * around it; readers must null-check it.
     */
    @SerializedName("CustomerProfileId")
    public String customerProfileId;

    @SerializedName("CanJoinBatch")
    public String canJoinBatch = "";

    /**
     * Kept as a string, so any comparison with another version number must parse it first, and a
     * non-numeric value is stored without complaint.
     */
    @SerializedName("AppVersion")
    public String appVersion = "1";

    /**
     * The "25" default applies only when the key is missing; this class fixes no unit and does no
     * range check.
     */
    @SerializedName("AutoCheckInRadius")
    public String autoCheckinRadius = "25";



    /**
     * Capitalised like a type name; the setter further down depends on that capital letter to tell
     * the field apart from its parameter.
     */
    @SerializedName("UnReadNotifications")
    public String UnReadNotifications = "0";

    @SerializedName("isPersonalized")
    public String isPersonalized;

    @SerializedName("CheckedInId")
    public String checkedInId;


    @SerializedName("FitnessCenterName")
    public String fcName = "";

    /**
     * Read from its own key, separate from "CheckinTime" further down; nothing here derives one
     * value from the other, so the two can differ if the server sends them out of step.
     */
    @SerializedName("CheckinTimeFormated")
    public String checkinTimeFormated;

    @SerializedName("isFCOpen")
    public String isFCOpen;


    @SerializedName("isCheckedIn")
    public String isCheckedIn;

    public String getCanJoinBatch() {
        return canJoinBatch;
    }

    public void setCanJoinBatch(String canJoinBatch) {
        this.canJoinBatch = canJoinBatch;
    }

    /**
     * Starts as "0", so a missing key reads as the "0" state.
     */
    @SerializedName("IsOnlineSubscribed")
    public String isOnlineSubscribed = "0";

    public String getIsChildFormFilled() {
        return isChildFormFilled;
    }

    public void setIsChildFormFilled(String isChildFormFilled) {
        this.isChildFormFilled = isChildFormFilled;
    }

    /**
     * Unlike most flags here, this one starts as "1", so an absent key reads as "1" rather than
     * "0".
     */
    @SerializedName("IsChildFormFilled")
    public String isChildFormFilled = "1";

    public List<BatchList> getBatchListInfo() {
        return batchListInfo;
    }

    public void setBatchListInfo(List<BatchList> batchList) {
        this.batchListInfo = batchList;
    }

    /**
     * Left null rather than empty when the key is absent, so iterate only after a null check.
     * Notifications and notifIndicators at the end of the class start as empty lists instead.
     */
    @SerializedName("BatchInfoList")
    public List<BatchList> batchListInfo = null;

    /**
     * Read from the top-level "MemberList" key. HomeCommunityDO.members holds the same element
     * type but is read from "Members" inside "Community", and the two lists are never linked.
     */
    @SerializedName("MemberList")
    public List<CommunityClientListDO.AllClient> memberList = null;

    public List<CommunityClientListDO.AllClient> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<CommunityClientListDO.AllClient> memberList) {
        this.memberList = memberList;
    }

    public String getIsOnlineSubscribed() {
        return isOnlineSubscribed;
    }

    public void setIsOnlineSubscribed(String isOnlineSubscribed) {
        this.isOnlineSubscribed = isOnlineSubscribed;
    }


    @SerializedName("CheckinTime")
    public String checkInTime;

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    @SerializedName("ShowToolTip")
    public String showToolTip = "1";

    @SerializedName("Notification")
    public String notification;

    /**
     * Top-level "TotalCheckins". UserObject reads a key of the same name from inside the "User"
     * object into its own checkins field, and nothing here keeps the two equal.
     */
    @SerializedName("TotalCheckins")
    public String totalCheckins;

    @SerializedName("CustomerProfileMeterPercentage")
    public String profileMeterPercent;

    @SerializedName("ShowScanQR")
    public String showScanQR;

    /**
     * Starts as "0" like the other string flags and is exposed both as a public field and through
     * a getter and setter.
     */
    @SerializedName("ShowServiceAlert")
    public String showServiceAlert = "0";

    public String getShowServiceAlert() {
        return showServiceAlert;
    }

    public void setShowServiceAlert(String showServiceAlert) {
        this.showServiceAlert = showServiceAlert;
    }

    public List<DailyCheckList> getDailyCheckList() {
        return dailyCheckList;
    }

    public void setDailyCheckList(List<DailyCheckList> dailyCheckList) {
        this.dailyCheckList = dailyCheckList;
    }

    @SerializedName("DailyCheckList")
    public List<DailyCheckList> dailyCheckList = null;


    @SerializedName("CustomerProfileMeterMsg")
    public String profileMeterMsg;

    /**
     * Nested "Community" object, parsed into the inner HomeCommunityDO; null when the key is
     * missing.
     */
    @SerializedName("Community")
    public HomeCommunityDO community;

    /**
     * Nested "User" object, parsed into the inner UserObject; null when the key is missing.
     */
    @SerializedName("User")
    public UserObject userObj;

    @SerializedName("BatchInfo")
    public BatchInfoDO batchInfo;

    @SerializedName("Offer")
    public OfferDO offer;

    @SerializedName("Sponsored")
    public List<BlogsDO> sponsoredFeed = null;

    /**
     * No initializer, so it stays null when "LiveSessions" is absent; each element is one
     * LiveSessionDO.
     */
    @SerializedName("LiveSessions")
    public List<LiveSessionDO> liveSessions;

    /**
     * Both trainer lists start as null and hold the same element type, LiveTrainerDO; they come
     * from separate keys, "StarTrainer" and "AllTrainers".
     */
    @SerializedName("StarTrainer")
    public List<LiveTrainerDO> starTrainers = null;

    @SerializedName("AllTrainers")
    public List<LiveTrainerDO> allTrainerDOS = null;

    @SerializedName("StepsTarget")
    public String stepsTarget = "0";

    public String getIsPersonalized() {
        return isPersonalized;
    }

    public void setIsPersonalized(String isPersonalized) {
        this.isPersonalized = isPersonalized;
    }

    public ExtraNotifications getExtraNotifications() {
        return extraNotifications;
    }

    public void setExtraNotifications(ExtraNotifications extraNotifications) {
        this.extraNotifications = extraNotifications;
    }

    @SerializedName("ExtraNotifications")
    public ExtraNotifications extraNotifications;

    /**
     * A non-static inner class, so code outside HomePageDO needs an enclosing instance to build
     * one with new, as in home.new ExtraNotifications().
     */
    public class ExtraNotifications {

        @SerializedName("ColorCode")
        public String colorCode;

        /**
         * On read, Gson accepts either "NotificatioText" or "NotificationText" into this field,
         * and if both appear the later one wins. On write, it always uses the value key
         * "NotificatioText".
         */
        @SerializedName(alternate = "NotificationText", value = "NotificatioText")
        public String notifTxt;

        @SerializedName("NotificationLink")
        public String link;

        public String getColorCode() {
            return colorCode;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public String getNotifTxt() {
            return notifTxt;
        }

        public void setNotifTxt(String notifTxt) {
            this.notifTxt = notifTxt;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * Holds the three strings of the nested "BatchInfo" object; also non-static, so it is created
     * only through an enclosing HomePageDO.
     */
    public class BatchInfoDO {
        @SerializedName("BatchTitle")
        public String title;
        @SerializedName("BatchDescription")
        public String description;
        @SerializedName("BatchSubTitle")
        public String subtitle;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }

    @SerializedName("LastSessionDetails")
    public LastSessionDetailsObject lastSessionDetailsObject;

    /**
     * Both start as "0" and stay strings, so summing or comparing them needs parsing by the
     * caller.
     */
    @SerializedName("TotalWorkoutTime")
    public String totalWorkoutTime = "0";

    @SerializedName("UpsellPT")
    public String upsellPT = "0";

    /**
     * Set to null explicitly, which matches the Java default; it remains null until "Campaign" is
     * parsed or the setter is called.
     */
    @SerializedName("Campaign")
    public CampaignDO campaign = null;

    public String getUpsellPT() {
        return upsellPT;
    }

    public void setUpsellPT(String upsellPT) {
        this.upsellPT = upsellPT;
    }


    public void setTransformationsImage(String transformationsImage) {
        this.transformationsImage = transformationsImage;
    }

    public String getTransformationsImage() {
        return transformationsImage;
    }

    public String getShowBtnTransformation() {
        return showBtnTransformation;
    }

    public void setShowBtnTransformation(String showBtnTransformation) {
        this.showBtnTransformation = showBtnTransformation;
    }

    public String getReopenTime() {
        return reopenTime;
    }

    public void setReopenTime(String reopenTime) {
        this.reopenTime = reopenTime;
    }

    @SerializedName("ReopenTime")
    public String reopenTime = "";

    public String getCheckedInId() {
        return checkedInId;
    }

    public void setCheckedInId(String checkedInId) {
        this.checkedInId = checkedInId;
    }

    public String getAutoCheckinRadius() {
        return autoCheckinRadius;
    }

    public void setAutoCheckinRadius(String autoCheckinRadius) {
        this.autoCheckinRadius = autoCheckinRadius;
    }

    public String getCheckinTimeFormated() {
        return checkinTimeFormated;
    }

    public void setCheckinTimeFormated(String checkinTimeFormated) {
        this.checkinTimeFormated = checkinTimeFormated;
    }

    public String getIsCheckedIn() {
        return isCheckedIn;
    }

    public void setIsCheckedIn(String isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }

    public String getIsFCOpen() {
        return isFCOpen;
    }

    public void setIsFCOpen(String isFCOpen) {
        this.isFCOpen = isFCOpen;
    }

    public String getCustomerProfileId() {
        return customerProfileId;
    }

    public void setCustomerProfileId(String customerProfileId) {
        this.customerProfileId = customerProfileId;
    }

    public String getTotalWorkoutTime() {
        return totalWorkoutTime;
    }

    public void setTotalWorkoutTime(String totalWorkoutTime) {
        this.totalWorkoutTime = totalWorkoutTime;
    }

    public LastSessionDetailsObject getLastSessionDetailsObject() {
        return lastSessionDetailsObject;
    }

    public void setLastSessionDetailsObject(LastSessionDetailsObject lastSessionDetailsObject) {
        this.lastSessionDetailsObject = lastSessionDetailsObject;
    }

    /**
     * The nested "LastSessionDetails" object. Its fields start as empty strings when built with
     * new, and date is kept as text with no format enforced.
     */
    public class LastSessionDetailsObject {
        @SerializedName("Bodypart")
        public String bodypart = "";
        @SerializedName("BodypartId")
        public String bodypartId = "";
        @SerializedName("Session")
        public String session = "";
        @SerializedName("Date")
        public String date = "";

        public String getBodypart() {
            return bodypart;
        }

        public void setBodypart(String bodypart) {
            this.bodypart = bodypart;
        }

        public String getBodypartId() {
            return bodypartId;
        }

        public void setBodypartId(String bodypartId) {
            this.bodypartId = bodypartId;
        }

        public String getSession() {
            return session;
        }

        public void setSession(String session) {
            this.session = session;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    public CampaignDO getCampaign() {
        return campaign;
    }

    public void setCampaign(CampaignDO campaign) {
        this.campaign = campaign;
    }

    public List<LiveSessionDO> getLiveSessions() {
        return liveSessions;
    }

    public void setLiveSessions(List<LiveSessionDO> liveSessions) {
        this.liveSessions = liveSessions;
    }

    public String getShowToolTip() {
        return showToolTip;
    }

    public void setShowToolTip(String showToolTip) {
        this.showToolTip = showToolTip;
    }

    public List<LiveTrainerDO> getStarTrainers() {
        return starTrainers;
    }

    public void setStarTrainers(List<LiveTrainerDO> starTrainers) {
        this.starTrainers = starTrainers;
    }

    public List<LiveTrainerDO> getAllTrainerDOS() {
        return allTrainerDOS;
    }

    public void setAllTrainerDOS(List<LiveTrainerDO> allTrainerDOS) {
        this.allTrainerDOS = allTrainerDOS;
    }

    public String getTotalCheckins() {
        return totalCheckins;
    }

    public void setTotalCheckins(String totalCheckins) {
        this.totalCheckins = totalCheckins;
    }

    public String getProfileMeterPercent() {
        return profileMeterPercent;
    }

    public void setProfileMeterPercent(String profileMeterPercent) {
        this.profileMeterPercent = profileMeterPercent;
    }

    public String getProfileMeterMsg() {
        return profileMeterMsg;
    }

    public void setProfileMeterMsg(String profileMeterMsg) {
        this.profileMeterMsg = profileMeterMsg;
    }

    public HomeCommunityDO getCommunity() {
        return community;
    }

    public void setCommunity(HomeCommunityDO community) {
        this.community = community;
    }

    public UserObject getUserObj() {
        return userObj;
    }

    public void setUserObj(UserObject userObj) {
        this.userObj = userObj;
    }

    public BatchInfoDO getBatchInfo() {
        return batchInfo;
    }

    public void setBatchInfo(BatchInfoDO batchInfo) {
        this.batchInfo = batchInfo;
    }

    public OfferDO getOffer() {
        return offer;
    }

    public void setOffer(OfferDO offer) {
        this.offer = offer;
    }

    public List<BlogsDO> getSponsoredFeed() {
        return sponsoredFeed;
    }

    public void setSponsoredFeed(List<BlogsDO> sponsoredFeed) {
        this.sponsoredFeed = sponsoredFeed;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }


    public String getShowScanQR() {
        return showScanQR;
    }

    public void setShowScanQR(String showScanQR) {
        this.showScanQR = showScanQR;
    }

    public String getSubscriptionAbtToExpire() {
        return subscriptionAbtToExpire;
    }

    public void setSubscriptionAbtToExpire(String subscriptionAbtToExpire) {
        this.subscriptionAbtToExpire = subscriptionAbtToExpire;
    }

    /**
     * The Java name is abbreviated but the key is spelled out as "SubscriptionAboutToExpire"; the
     * annotation is what must match the JSON.
     */
    @SerializedName("SubscriptionAboutToExpire")
    public String subscriptionAbtToExpire;

    public String getUnReadNotifications() {
        return UnReadNotifications;
    }

    /**
     * The assignment works without this because the parameter begins with a lower-case u and the
     * field with a capital U. Renaming the parameter to match the field would turn this into a
     * self-assignment that changes nothing.
     */
    public void setUnReadNotifications(String unReadNotifications) {
        UnReadNotifications = unReadNotifications;
    }

    /**
     * The nested "User" object: goal and weight are plain strings, and the week's activity is a
     * list of strings whose length is not checked here.
     */
    public class UserObject {
        @SerializedName("CustomerGoal")
        public String goal;
        @SerializedName("CustomerWeightKg")
        public String weight;

        /**
         * Null, not empty, when "ThisWeekActivity" is missing, so callers must null-check it
         * before reading entries.
         */
        @SerializedName("ThisWeekActivity")
        public List<String> thisWeekActivity = null;

        public String getCheckins() {
            return checkins;
        }

        public void setCheckins(String checkins) {
            this.checkins = checkins;
        }

        @SerializedName("TotalCheckins")
        public String checkins;

        public String getGoal() {
            return goal;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public List<String> getThisWeekActivity() {
            return thisWeekActivity;
        }

        public void setThisWeekActivity(List<String> thisWeekActivity) {
            this.thisWeekActivity = thisWeekActivity;
        }
    }

    /**
     * The nested "Community" object: a member list plus an image and a link string, where the two
     * strings start empty when built with new.
     */
    public class HomeCommunityDO {


        @SerializedName("Members")
        public List<CommunityClientListDO.AllClient> members = null;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        @SerializedName("CommunityImage")
        public String bgImg = "";
        @SerializedName("Link")
        public String link = "";

        public List<CommunityClientListDO.AllClient> getMembers() {
            return members;
        }

        public void setMembers(List<CommunityClientListDO.AllClient> members) {
            this.members = members;
        }

    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * One element of the "DailyCheckList" array. Every field starts as an empty string when built
     * with new, and isLogged is a string flag rather than a boolean.
     */
    public class DailyCheckList {
        @SerializedName("Link")
        public String link = "";

        @SerializedName("LinkId")
        public String linkId = "";

        @SerializedName("LinkSubId")
        public String linkSubId = "";

        public String getLinkSubId() {
            return linkSubId;
        }

        public void setLinkSubId(String linkSubId) {
            this.linkSubId = linkSubId;
        }

        @SerializedName("IsLogged")
        public String isLogged = "";

        @SerializedName("CustomerUserType")
        public String customerUserType = "";

        @SerializedName("Title")
        public String title = "";

        @SerializedName("SubTitle")
        public String subTitle = "";

        public String getCustomerUserType() {
            return customerUserType;
        }

        public void setCustomerUserType(String customerUserType) {
            this.customerUserType = customerUserType;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public String getIsLogged() {
            return isLogged;
        }

        public void setIsLogged(String isLogged) {
            this.isLogged = isLogged;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }

    public String getFcName() {
        return fcName;
    }

    public void setFcName(String fcName) {
        this.fcName = fcName;
    }

    public String getStepsTarget() {
        return stepsTarget;
    }

    public void setStepsTarget(String stepsTarget) {
        this.stepsTarget = stepsTarget;
    }

    public String getActivitiesImage() {
        return activitiesImage;
    }

    public void setActivitiesImage(String activitiesImage) {
        this.activitiesImage = activitiesImage;
    }

    /**
     * The field shares its name with the type Notifications. Java tells them apart by position, so
     * the type argument still names the class. It starts as an empty list, so iteration needs no
     * null check unless the JSON or the setter supplies null.
     */
    @SerializedName("Notifications")
    public List<Notifications> Notifications = new ArrayList<>();

    public List<Notifications> getNotifications() {
        return Notifications;
    }

    public void setNotifications(List<Notifications> notifications) {
        // Like the UnReadNotifications setter, this one relies on case alone (notifications versus
        // Notifications) to reach the field without this.
        Notifications = notifications;
    }

    /**
     * Also starts as an empty list of strings; nothing here ties its entries to the Notifications
     * list.
     */
    @SerializedName("NotifIndicator")
    public List<String> notifIndicators = new ArrayList<>();

    public List<String> getNotifIndicators() {
        return notifIndicators;
    }

    public void setNotifIndicators(List<String> notifIndicators) {
        this.notifIndicators = notifIndicators;
    }

}
