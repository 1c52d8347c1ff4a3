/*
 * Holds one course row in a list response, filled by Gson from the keys in its SerializedName
 * annotations; CourseListDO carries a list of these. It uses a subset of the keys in
 * CourseDetailsDO, so fields such as the description or rating are not available here. Each field
 * starts as an empty string, so absent keys read back as "" and not null, while the setters still
 * store any null they receive.
 */
package com.zaldeto.arccustomerapp.model.course;

import com.google.gson.annotations.SerializedName;

public class CourseList {
    @SerializedName("BuyCourse")
    public String buyCourse = "";
    @SerializedName("BuyCourseValidity")
    public String buyCourseValidity = "";
    /**
     * The full and discounted amounts are separate text fields; parse both before comparing, as in
     * Integer.parseInt("1000") - Integer.parseInt("800") giving 200, and note that parsing the
     * empty default throws NumberFormatException.
     */
    @SerializedName("CourseAmount")
    public String courseAmount = "";
    /**
     * The category id is read alongside the category, but unlike CourseDetailsDO this class has no
     * level id, only the level value.
     */
    @SerializedName("CourseCategory")
    public String courseCategory = "";
    @SerializedName("CourseCategoryId")
    public String courseCategoryId = "";
    @SerializedName("CourseDiscountedAmt")
    public String courseDiscountedAmt = "";
    @SerializedName("CourseId")
    public String courseId = "";
    @SerializedName("CourseImage")
    public String courseImage = "";
    @SerializedName("CourseLevel")
    public String courseLevel = "";
    @SerializedName("CourseName")
    public String courseName = "";
    @SerializedName("CourseType")
    public String courseType = "";
    /**
     * Duration and its unit come from separate keys and are only meaningful together; this class
     * does not combine or validate them.
     */
    @SerializedName("Duration")
    public String duration = "";
    @SerializedName("DurationUnit")
    public String durationUnit = "";
    /**
     * validity and buyCourseValidity are independent keys and fields; changing one never changes
     * the other.
     */
    @SerializedName("Validity")
    public String validity = "";

    public String getBuyCourse() {
        return buyCourse;
    }

    public String getBuyCourseValidity() {
        return buyCourseValidity;
    }

    public String getCourseAmount() {
        return courseAmount;
    }

    public String getCourseCategory() {
        return courseCategory;
    }

    public String getCourseCategoryId() {
        return courseCategoryId;
    }

    public String getCourseDiscountedAmt() {
        return courseDiscountedAmt;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseLevel() {
        return courseLevel;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getDuration() {
        return duration;
    }

    public String getDurationUnit() {
        return durationUnit;
    }

    public String getValidity() {
        return validity;
    }

    public void setBuyCourse(String buyCourse) {
        this.buyCourse = buyCourse;
    }

    public void setBuyCourseValidity(String buyCourseValidity) {
        this.buyCourseValidity = buyCourseValidity;
    }

    public void setCourseAmount(String courseAmount) {
        this.courseAmount = courseAmount;
    }

    public void setCourseCategory(String courseCategory) {
        this.courseCategory = courseCategory;
    }

    public void setCourseCategoryId(String courseCategoryId) {
        this.courseCategoryId = courseCategoryId;
    }

    public void setCourseDiscountedAmt(String courseDiscountedAmt) {
        this.courseDiscountedAmt = courseDiscountedAmt;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public void setCourseLevel(String courseLevel) {
        this.courseLevel = courseLevel;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationUnit(String durationUnit) {
        this.durationUnit = durationUnit;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
