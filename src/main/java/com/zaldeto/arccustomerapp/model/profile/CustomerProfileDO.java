/*
 * Holds one customer's profile as Gson reads it from JSON. Each public field is tied to a JSON key
 * by @SerializedName, and every value is kept as a String, numbers and dates included. Gson fills
 * the fields directly by reflection, so the getters and setters serve only app code that reads or
 * edits the object afterwards. Three fields start with defaults that stay in place when their key
 * is missing from the response; all the others start as null.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Gson can build this class through its implicit no-argument constructor, so the field
 * initializers below run before any JSON value is written. A key that appears with an explicit
 * null still overwrites a default with null.
 */
public class CustomerProfileDO {
    /**
     * Declared as String even where the server may send a number: Gson's string adapter turns a
     * JSON number such as 27 into the text "27", so any arithmetic needs a parse by the caller.
     */
    @SerializedName("CustomerAge")
    public String customerAge;
    @SerializedName("CustomerCity")
    public String customerCity;
    @SerializedName("CustomerCountry")
    public String customerCountry;
    @SerializedName("CustomerCoverPic")
    public String customerCoverPic;
    /**
     * Kept as the raw text from the response; no date format is parsed or checked here, so its
     * layout is whatever the server sends.
     */
    @SerializedName("CustomerDOB")
    public String customerDOB;
    /**
     * This and the next field are plain strings; nothing in this class splits them into lists or
     * numbers.
     */
    @SerializedName("CustomerDaysOfWeek")
    public String customerDaysOfWeek;
    @SerializedName("CustomerDaysOfWorkout")
    public String customerDaysOfWorkout;
    @SerializedName("CustomerEmail")
    public String customerEmail;
    /**
     * The fields from here through CustomerEmergencyRelation form the emergency contact. Each is
     * independent, and any of them may be null when its key is absent.
     */
    @SerializedName("CustomerEmergencyEmail")
    public String customerEmergencyEmail;
    @SerializedName("CustomerEmergencyFirstName")
    public String customerEmergencyFirstName;
    @SerializedName("CustomerEmergencyLastName")
    public String customerEmergencyLastName;
    @SerializedName("CustomerEmergencyPhoneNo")
    public String customerEmergencyPhoneNo;
    @SerializedName("CustomerEmergencyRelation")
    public String customerEmergencyRelation;
    @SerializedName("CustomerEmploymentStatus")
    public String customerEmploymentStatus;
    @SerializedName("CustomerFirstName")
    public String customerFirstName;
    @SerializedName("CustomerGender")
    public String customerGender;
    @SerializedName("CustomerGoal")
    public String customerGoal;
    /**
     * Height, and weight further down, are text, so a value like "72.5" is held exactly as
     * received, with no unit conversion.
     */
    @SerializedName("CustomerHeight")
    public String customerHeight;
    @SerializedName("CustomerLandmark")
    public String customerLandmark;
    @SerializedName("CustomerLastName")
    public String customerLastName;
    @SerializedName("CustomerLevel")
    public String customerLevel;
    @SerializedName("CustomerMobile")
    public String customerMobile;
    @SerializedName("CustomerOrganizationName")
    public String customerOrganizationName;
    @SerializedName("CustomerPincode")
    public String customerPincode;
    @SerializedName("CustomerProfilePic")
    public String customerProfilePic;
    @SerializedName("CustomerSourceOfPromo")
    public String customerSourceOfPromo;
    @SerializedName("CustomerState")
    public String customerState;
    @SerializedName("CustomerStreetAddr1")
    public String customerStreetAddr1;
    @SerializedName("CustomerStreetAddr2")
    public String customerStreetAddr2;
    /**
     * Stored like any other field; nothing here ties it to memberId or checks that either is
     * present.
     */
    @SerializedName("CustomerUserId")
    public String customerUserId;
    @SerializedName("CustomerWeightKg")
    public String customerWeightKg;
    @SerializedName("MotivationStatus")
    public String motivationStatus;
    /**
     * CustomerStatsDO has its own TotalCheckins field under the same JSON key. Each object holds
     * whatever its own response carried, and neither is synced with the other.
     */
    @SerializedName("TotalCheckins")
    public String totalCheckins;
    /**
     * Starts as an empty string rather than null, so code reading the meter percent or message can
     * append or display it without a null check when the key is missing. A caller that needs a
     * number must still parse it, and Integer.parseInt on "" throws.
     */
    @SerializedName("CustomerProfileMeterPercentage")
    public String profileMeterPercent = "";
    @SerializedName("CustomerProfileMeterMsg")
    public String profileMeterMsg = "";
    /**
     * Defaults to the single character "-", so a missing MemberId shows a placeholder instead of
     * null or blank; it is the only non-empty default in the class.
     */
    @SerializedName("MemberId")
    public String memberId = "-";


    /**
     * Each getter below returns its field unchanged, including null when Gson found no key and no
     * default was declared; the getters add no formatting or fallback.
     */
    public String getCustomerAge () {
        return customerAge;
    }

    public String getCustomerCity () {
        return customerCity;
    }

    public String getCustomerCountry () {
        return customerCountry;
    }

    public String getCustomerCoverPic () {
        return customerCoverPic;
    }

    public String getCustomerDOB () {
        return customerDOB;
    }

    public String getCustomerDaysOfWeek () {
        return customerDaysOfWeek;
    }

    public String getCustomerDaysOfWorkout () {
        return customerDaysOfWorkout;
    }

    public String getCustomerEmail () {
        return customerEmail;
    }

    public String getCustomerEmergencyEmail () {
        return customerEmergencyEmail;
    }

    public String getCustomerEmergencyFirstName () {
        return customerEmergencyFirstName;
    }

    public String getCustomerEmergencyLastName () {
        return customerEmergencyLastName;
    }

    public String getCustomerEmergencyPhoneNo () {
        return customerEmergencyPhoneNo;
    }

    public String getCustomerEmergencyRelation () {
        return customerEmergencyRelation;
    }

    public String getCustomerEmploymentStatus () {
        return customerEmploymentStatus;
    }

    public String getCustomerFirstName () {
        return customerFirstName;
    }

    public String getCustomerGender () {
        return customerGender;
    }

    public String getCustomerGoal () {
        return customerGoal;
    }

    public String getCustomerHeight () {
        return customerHeight;
    }

    public String getCustomerLandmark () {
        return customerLandmark;
    }

    public String getCustomerLastName () {
        return customerLastName;
    }

    public String getCustomerLevel () {
        return customerLevel;
    }

    public String getCustomerMobile () {
        return customerMobile;
    }

    public String getCustomerOrganizationName () {
        return customerOrganizationName;
    }

    public String getCustomerPincode () {
        return customerPincode;
    }

    public String getCustomerProfilePic () {
        return customerProfilePic;
    }

    public String getCustomerSourceOfPromo () {
        return customerSourceOfPromo;
    }

    public String getCustomerState () {
        return customerState;
    }

    public String getCustomerStreetAddr1 () {
        return customerStreetAddr1;
    }

    public String getCustomerStreetAddr2 () {
        return customerStreetAddr2;
    }

    public String getCustomerUserId () {
        return customerUserId;
    }

    public String getCustomerWeightKg () {
        return customerWeightKg;
    }

    /**
     * Returns "-" until a response carrying MemberId, or a call to setMemberId, replaces it.
     */
    public String getMemberId () {
        return memberId;
    }

    public String getMotivationStatus () {
        return motivationStatus;
    }

    public String getProfileMeterMsg () {
        return profileMeterMsg;
    }

    public String getProfileMeterPercent () {
        return profileMeterPercent;
    }

    public String getTotalCheckins () {
        return totalCheckins;
    }

    /**
     * Setters only assign: they validate nothing and accept null. Gson never calls them while
     * parsing, so logic placed in a setter will not run for values read from JSON.
     */
    public void setCustomerAge (String customerAge) {
        this.customerAge = customerAge;
    }

    public void setCustomerCity (String customerCity) {
        this.customerCity = customerCity;
    }

    public void setCustomerCountry (String customerCountry) {
        this.customerCountry = customerCountry;
    }

    public void setCustomerCoverPic (String customerCoverPic) {
        this.customerCoverPic = customerCoverPic;
    }

    public void setCustomerDOB (String customerDOB) {
        this.customerDOB = customerDOB;
    }

    public void setCustomerDaysOfWeek (String customerDaysOfWeek) {
        this.customerDaysOfWeek = customerDaysOfWeek;
    }

    public void setCustomerDaysOfWorkout (String customerDaysOfWorkout) {
        this.customerDaysOfWorkout = customerDaysOfWorkout;
    }

    public void setCustomerEmail (String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerEmergencyEmail (String customerEmergencyEmail) {
        this.customerEmergencyEmail = customerEmergencyEmail;
    }

    public void setCustomerEmergencyFirstName (String customerEmergencyFirstName) {
        this.customerEmergencyFirstName = customerEmergencyFirstName;
    }

    public void setCustomerEmergencyLastName (String customerEmergencyLastName) {
        this.customerEmergencyLastName = customerEmergencyLastName;
    }

    public void setCustomerEmergencyPhoneNo (String customerEmergencyPhoneNo) {
        this.customerEmergencyPhoneNo = customerEmergencyPhoneNo;
    }

    public void setCustomerEmergencyRelation (String customerEmergencyRelation) {
        this.customerEmergencyRelation = customerEmergencyRelation;
    }

    public void setCustomerEmploymentStatus (String customerEmploymentStatus) {
        this.customerEmploymentStatus = customerEmploymentStatus;
    }

    public void setCustomerFirstName (String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public void setCustomerGender (String customerGender) {
        this.customerGender = customerGender;
    }

    public void setCustomerGoal (String customerGoal) {
        this.customerGoal = customerGoal;
    }

    public void setCustomerHeight (String customerHeight) {
        this.customerHeight = customerHeight;
    }

    public void setCustomerLandmark (String customerLandmark) {
        this.customerLandmark = customerLandmark;
    }

    public void setCustomerLastName (String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public void setCustomerLevel (String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setCustomerMobile (String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerOrganizationName (String customerOrganizationName) {
        this.customerOrganizationName = customerOrganizationName;
    }

    public void setCustomerPincode (String customerPincode) {
        this.customerPincode = customerPincode;
    }

    public void setCustomerProfilePic (String customerProfilePic) {
        this.customerProfilePic = customerProfilePic;
    }

    public void setCustomerSourceOfPromo (String customerSourceOfPromo) {
        this.customerSourceOfPromo = customerSourceOfPromo;
    }

    public void setCustomerState (String customerState) {
        this.customerState = customerState;
    }

    public void setCustomerStreetAddr1 (String customerStreetAddr1) {
        this.customerStreetAddr1 = customerStreetAddr1;
    }

    public void setCustomerStreetAddr2 (String customerStreetAddr2) {
        this.customerStreetAddr2 = customerStreetAddr2;
    }

    public void setCustomerUserId (String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void setCustomerWeightKg (String customerWeightKg) {
        this.customerWeightKg = customerWeightKg;
    }

    /**
     * Passing null here removes the "-" placeholder, after which getMemberId returns null.
     */
    public void setMemberId (String memberId) {
        this.memberId = memberId;
    }

    public void setMotivationStatus (String motivationStatus) {
        this.motivationStatus = motivationStatus;
    }

    /**
     * Same rule as for the meter percent: null can be set and replaces the empty-string default.
     */
    public void setProfileMeterMsg (String profileMeterMsg) {
        this.profileMeterMsg = profileMeterMsg;
    }

    public void setProfileMeterPercent (String profileMeterPercent) {
        this.profileMeterPercent = profileMeterPercent;
    }

    public void setTotalCheckins (String totalCheckins) {
        this.totalCheckins = totalCheckins;
    }
}
