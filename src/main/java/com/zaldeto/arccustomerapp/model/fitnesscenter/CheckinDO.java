/*
 * Holds the result of a check-in as Gson reads it from JSON: the check-in id and state, a rest-day
 * flag, a QR code type, a redirect link, a blog reference and today's body-part workout. All
 * eleven fields are Strings with no initializer, so any key missing from the JSON leaves its field
 * null. Flags such as IsCheckedIn and IsRestDay stay Strings, so callers compare their text rather
 * than reading a boolean. Getters and setters touch the same public fields.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class CheckinDO {

    @SerializedName("BlogId")
    public String blogId;
    @SerializedName("BlogWebURL")
    public String blogWebURL;
    @SerializedName("CheckedInId")
    public String checkedInId;
    @SerializedName("IsCheckedIn")
    public String isCheckedIn;
    /**
     * Unlike the other keys, this one starts with a lowercase letter; Gson matches keys
     * case-sensitively, so "IsPersonlized" in the JSON would not fill this field.
     */
    @SerializedName("isPersonlized")
    public String isPersonlized;
    @SerializedName("IsRestDay")
    public String isRestDay;
    /**
     * The field starts with a lowercase q while the accessors are getQRCodeType and setQRCodeType;
     * the JSON key stays "QRCodeType" either way.
     */
    @SerializedName("QRCodeType")
    public String qRCodeType;
    /**
     * redirectLink and blogWebURL are stored exactly as received with no format check, so code
     * that opens them must handle null or malformed values.
     */
    @SerializedName("RedirectLink")
    public String redirectLink;
    @SerializedName("ScanBodyPartId")
    public String scanBodyPartId;
    @SerializedName("TodaysBodyPartWorkout")
    public String todaysBodyPartWorkout;
    @SerializedName("TodaysBodyPartWorkoutId")
    public String todaysBodyPartWorkoutId;

    public String getBlogId() {
        return blogId;
    }

    public String getBlogWebURL() {
        return blogWebURL;
    }

    public String getCheckedInId() {
        return checkedInId;
    }

    public String getIsCheckedIn() {
        return isCheckedIn;
    }

    public String getIsPersonlized() {
        return isPersonlized;
    }

    public String getIsRestDay() {
        return isRestDay;
    }

    public String getQRCodeType() {
        return qRCodeType;
    }

    public String getRedirectLink() {
        return redirectLink;
    }

    public String getScanBodyPartId() {
        return scanBodyPartId;
    }

    public String getTodaysBodyPartWorkout() {
        return todaysBodyPartWorkout;
    }

    public String getTodaysBodyPartWorkoutId() {
        return todaysBodyPartWorkoutId;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setBlogWebURL(String blogWebURL) {
        this.blogWebURL = blogWebURL;
    }

    public void setCheckedInId(String checkedInId) {
        this.checkedInId = checkedInId;
    }

    public void setIsCheckedIn(String isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }

    public void setIsPersonlized(String isPersonlized) {
        this.isPersonlized = isPersonlized;
    }

    public void setIsRestDay(String isRestDay) {
        this.isRestDay = isRestDay;
    }

    public void setQRCodeType(String qRCodeType) {
        this.qRCodeType = qRCodeType;
    }

    public void setRedirectLink(String redirectLink) {
        this.redirectLink = redirectLink;
    }

    public void setScanBodyPartId(String scanBodyPartId) {
        this.scanBodyPartId = scanBodyPartId;
    }

    public void setTodaysBodyPartWorkout(String todaysBodyPartWorkout) {
        this.todaysBodyPartWorkout = todaysBodyPartWorkout;
    }

    public void setTodaysBodyPartWorkoutId(String todaysBodyPartWorkoutId) {
        this.todaysBodyPartWorkoutId = todaysBodyPartWorkoutId;
    }
}
