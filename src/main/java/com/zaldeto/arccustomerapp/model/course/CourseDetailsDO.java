/*
 * Holds the full record of a single course as Gson reads it from JSON, one String field per key
 * named in its SerializedName annotation. Every field starts as an empty string, so a key absent
 * from the response leaves "" instead of null and the getters can be used without null checks. It
 * shares many keys with CourseList, which carries a shorter set, and adds fields such as the
 * description, level id, creator, offer, PDF link, rating and terms. Prices, counts and durations
 * all stay text; nothing in the class parses or checks them.
 */
package com.zaldeto.arccustomerapp.model.course;

import com.google.gson.annotations.SerializedName;

public class CourseDetailsDO {
    @SerializedName("BuyCourse")
    public String buyCourse = "";
    /**
     * Prices are text, so compare them only after parsing: as strings "1000".compareTo("499") is
     * negative because '1' sorts before '4', while the numbers compare the other way.
     */
    @SerializedName("BuyCoursePrice")
    public String buyCoursePrice = "";
    @SerializedName("BuyCourseValidity")
    public String buyCourseValidity = "";
    /**
     * courseAmount and courseDiscountedAmt come from separate keys and neither is derived from the
     * other here, so a saving must be computed by the caller from both parsed values, for example
     * "1000" and "800" give 200.
     */
    @SerializedName("CourseAmount")
    public String courseAmount = "";
    /**
     * The category comes both as a value and as an id from separate keys, and setting one does not
     * update the other.
     */
    @SerializedName("CourseCategory")
    public String courseCategory = "";
    @SerializedName("CourseCategoryId")
    public String courseCategoryId = "";
    @SerializedName("CourseDescription")
    public String courseDescription = "";
    @SerializedName("CourseDiscountedAmt")
    public String courseDiscountedAmt = "";
    @SerializedName("CourseId")
    public String courseId = "";
    @SerializedName("CourseImage")
    public String courseImage = "";
    /**
     * Same split as the category: courseLevel and courseLevelId are independent fields.
     */
    @SerializedName("CourseLevel")
    public String courseLevel = "";
    @SerializedName("CourseLevelId")
    public String courseLevelId = "";
    @SerializedName("CourseName")
    public String courseName = "";
    @SerializedName("CourseType")
    public String courseType = "";
    @SerializedName("CreatedBy")
    public String createdBy = "";
    @SerializedName("CreatedOn")
    public String createdOn = "";
    @SerializedName("CustomerCount")
    public String customerCount = "";
    /**
     * Duration and DurationUnit are read from separate keys, so a length is read from the pair,
     * such as "6" with "weeks"; the class neither combines nor validates them.
     */
    @SerializedName("Duration")
    public String duration = "";
    @SerializedName("DurationUnit")
    public String durationUnit = "";
    @SerializedName("Offer")
    public String offer = "";
    @SerializedName("PdfUrl")
    public String pdfUrl = "";
    /**
     * Rating arrives as text; Double.parseDouble is needed before any arithmetic, and it throws
     * NumberFormatException on the empty default.
     */
    @SerializedName("Rating")
    public String rating = "";
    @SerializedName("TermsCondition")
    public String termsCondition = "";
    /**
     * validity and buyCourseValidity are different keys held in different fields; changing one
     * leaves the other as it was.
     */
    @SerializedName("Validity")
    public String validity = "";

    public String getBuyCourse() {
        return buyCourse;
    }

    public String getBuyCoursePrice() {
        return buyCoursePrice;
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

    public String getCourseDescription() {
        return courseDescription;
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

    public String getCourseLevelId() {
        return courseLevelId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public String getDuration() {
        return duration;
    }

    public String getDurationUnit() {
        return durationUnit;
    }

    public String getOffer() {
        return offer;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getRating() {
        return rating;
    }

    public String getTermsCondition() {
        return termsCondition;
    }

    public String getValidity() {
        return validity;
    }

    /**
     * Setters store whatever they receive, including null, so the no-null default holds only while
     * callers pass non-null values.
     */
    public void setBuyCourse(String buyCourse) {
        this.buyCourse = buyCourse;
    }

    public void setBuyCoursePrice(String buyCoursePrice) {
        this.buyCoursePrice = buyCoursePrice;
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

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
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

    public void setCourseLevelId(String courseLevelId) {
        this.courseLevelId = courseLevelId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationUnit(String durationUnit) {
        this.durationUnit = durationUnit;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setTermsCondition(String termsCondition) {
        this.termsCondition = termsCondition;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
