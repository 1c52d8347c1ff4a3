package com.zaldeto.arccustomerapp.model.fitnesscenter;

import k.p.c.c0.b;

/**
 * Every field lacks a default, so any key missing from the check-in payload leaves that field
 * null.
 */
public class CheckinDO {

    @b("BlogId")
    public String blogId;
    @b("BlogWebURL")
    public String blogWebURL;
    @b("CheckedInId")
    public String checkedInId;
    @b("IsCheckedIn")
    public String isCheckedIn;
    /**
     * The key is "isPersonlized" in lowercase and spelled that way on purpose: it must match the
     * payload exactly, unlike the capitalised keys around it.
     */
    @b("isPersonlized")
    public String isPersonlized;
    @b("IsRestDay")
    public String isRestDay;
    /**
     * The annotation key is "QRCodeType" while the field is qRCodeType; the getter and setter
     * names follow the key, not the field.
     */
    @b("QRCodeType")
    public String qRCodeType;
    @b("RedirectLink")
    public String redirectLink;
    @b("ScanBodyPartId")
    public String scanBodyPartId;
    @b("TodaysBodyPartWorkout")
    public String todaysBodyPartWorkout;
    @b("TodaysBodyPartWorkoutId")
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
