/*
 * Carries one community member's profile as Gson maps it from JSON: identity, pictures, follower
 * and check-in counts, campaign standing, body measurements and a profile-completion meter. Every
 * value, numeric ones included, is held as a String, so any arithmetic needs parsing first. Fields
 * written with an empty-string initializer keep "" when their key is absent from the JSON, while
 * the rest stay null; an explicit JSON null overwrites either kind. The getters and setters only
 * read and write the matching public fields.
 */
package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

public class ClientProfileDO {

    /**
     * The JSON keys split height into two strings, this inch part and customerHeightFeet for the
     * feet part; for example, 5 ft 9 in would arrive as "5" and "9". Turning that into one number
     * needs both parsed, e.g. 5 * 12 + 9 = 69 inches.
     */
    @SerializedName("CustomerHeightInch")
    public String customerHeightInch = "";
    @SerializedName("CustomerPhoneNo")
    public String customerPhoneNo = "";
    /**
     * Kept as text, e.g. "80" rather than 80, with its display message held separately in
     * profileMeterMsg. Both default to "", so a missing key reads as empty rather than null.
     */
    @SerializedName("CustomerProfileMeterPercentage")
    public String profileMeterPercent = "";
    @SerializedName("CustomerProfileMeterMsg")
    public String profileMeterMsg = "";
    /**
     * The four campaign fields are set independently and each defaults to "". A profile can
     * therefore carry points or a rank with an empty campaign id.
     */
    @SerializedName("CampaignPoints")
    public String campaignPoints = "";
    @SerializedName("CampaignRanks")
    public String campaignRanks = "";
    @SerializedName("CampaignId")
    public String campaignId = "";
    @SerializedName("CampaignName")
    public String campaignName = "";
    /**
     * From here through userCheckins the fields have no initializer, so each stays null when its
     * key is missing. Test for null, not just for an empty string, before using them.
     */
    @SerializedName("CustomerUserDOB")
    public String userDOB;
    @SerializedName("CustomerUserGender")
    public String userGender;
    @SerializedName("CustomerUserId")
    public String userId;
    @SerializedName("CustomerUserName")
    public String userName;
    @SerializedName("CustomerUserProfilePic")
    public String userProfilePic;
    @SerializedName("CustomerUserType")
    public String userType;
    @SerializedName("CustomerUserCoverPic")
    public String userCoverPic;
    @SerializedName("CustomerLastCheckInDate")
    public String lastCheckInDate;
    /**
     * Uses the same "MutualStatus" key as FriendRequestDO and CommunityClientListDO.AllClient, and
     * keeps the value as a plain string.
     */
    @SerializedName("MutualStatus")
    public String mutualStatus;
    /**
     * Follower, following and check-in counts are strings. Compare them after parsing, since as
     * text "10" sorts before "9".
     */
    @SerializedName("CustomerUserFollowersCount")
    public String userFollowersCount;
    @SerializedName("CustomerUserFollowingCount")
    public String userFollowingCount;
    @SerializedName("CustomerUserCheckins")
    public String userCheckins;
    @SerializedName("CustomerUserLevel")
    public String userLevel = "";
    @SerializedName("CustomerHeightFeet")
    public String customerHeightFeet = "";
    @SerializedName("CustomerWeight")
    public String customerWeight = "";
    @SerializedName("CustomerGoal")
    public String customerGoal = "";
    @SerializedName("CustomerMemberId")
    public String customerMemberId = "";
    @SerializedName("CustomerEmailId")
    public String customerEmailId = "";

    /**
     * An explicit no-argument constructor, which Gson uses, so the "" initializers above are
     * applied before any JSON values are written over them.
     */
    public ClientProfileDO() {
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getCampaignPoints() {
        return campaignPoints;
    }

    public void setCampaignPoints(String campaignPoints) {
        this.campaignPoints = campaignPoints;
    }

    public String getCampaignRanks() {
        return campaignRanks;
    }

    public void setCampaignRanks(String campaignRanks) {
        this.campaignRanks = campaignRanks;
    }

    public String getCustomerEmailId() {
        return customerEmailId;
    }

    public void setCustomerEmailId(String customerEmailId) {
        this.customerEmailId = customerEmailId;
    }

    public String getCustomerGoal() {
        return customerGoal;
    }

    public void setCustomerGoal(String customerGoal) {
        this.customerGoal = customerGoal;
    }

    public String getCustomerHeightFeet() {
        return customerHeightFeet;
    }

    public void setCustomerHeightFeet(String customerHeightFeet) {
        this.customerHeightFeet = customerHeightFeet;
    }

    public String getCustomerHeightInch() {
        return customerHeightInch;
    }

    public void setCustomerHeightInch(String customerHeightInch) {
        this.customerHeightInch = customerHeightInch;
    }

    public String getCustomerMemberId() {
        return customerMemberId;
    }

    public void setCustomerMemberId(String customerMemberId) {
        this.customerMemberId = customerMemberId;
    }

    public String getCustomerPhoneNo() {
        return customerPhoneNo;
    }

    public void setCustomerPhoneNo(String customerPhoneNo) {
        this.customerPhoneNo = customerPhoneNo;
    }

    public String getCustomerWeight() {
        return customerWeight;
    }

    public void setCustomerWeight(String customerWeight) {
        this.customerWeight = customerWeight;
    }

    public String getLastCheckInDate() {
        return lastCheckInDate;
    }

    public void setLastCheckInDate(String lastCheckInDate) {
        this.lastCheckInDate = lastCheckInDate;
    }

    public String getMutualStatus() {
        return mutualStatus;
    }

    public void setMutualStatus(String mutualStatus) {
        this.mutualStatus = mutualStatus;
    }

    public String getProfileMeterMsg() {
        return profileMeterMsg;
    }

    public void setProfileMeterMsg(String profileMeterMsg) {
        this.profileMeterMsg = profileMeterMsg;
    }

    public String getProfileMeterPercent() {
        return profileMeterPercent;
    }

    /**
     * Like every setter here, this stores its argument as given, so passing null replaces the ""
     * default with null.
     */
    public void setProfileMeterPercent(String profileMeterPercent) {
        this.profileMeterPercent = profileMeterPercent;
    }

    public String getUserCheckins() {
        return userCheckins;
    }

    public void setUserCheckins(String userCheckins) {
        this.userCheckins = userCheckins;
    }

    public String getUserCoverPic() {
        return userCoverPic;
    }

    public void setUserCoverPic(String userCoverPic) {
        this.userCoverPic = userCoverPic;
    }

    public String getUserDOB() {
        return userDOB;
    }

    public void setUserDOB(String userDOB) {
        this.userDOB = userDOB;
    }

    public String getUserFollowersCount() {
        return userFollowersCount;
    }

    public void setUserFollowersCount(String userFollowersCount) {
        this.userFollowersCount = userFollowersCount;
    }

    public String getUserFollowingCount() {
        return userFollowingCount;
    }

    public void setUserFollowingCount(String userFollowingCount) {
        this.userFollowingCount = userFollowingCount;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public void setUserProfilePic(String userProfilePic) {
        this.userProfilePic = userProfilePic;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
