package com.zaldeto.arccustomerapp.model.course;

import k.p.c.c0.b;

/**
 * Full course details. Every field defaults to "", so a missing key reads as empty rather than
 * null, though an explicit JSON null still replaces it.
 */
public class CourseDetailsDO {
    @b("BuyCourse")
    public String buyCourse = "";
    /**
     * BuyCoursePrice and CourseAmount are separate server values, and nothing here keeps them
     * consistent.
     */
    @b("BuyCoursePrice")
    public String buyCoursePrice = "";
    @b("BuyCourseValidity")
    public String buyCourseValidity = "";
    /**
     * Amounts, counts, rating and duration all arrive as strings. Callers must parse them and
     * treat "" as no value.
     */
    @b("CourseAmount")
    public String courseAmount = "";
    @b("CourseCategory")
    public String courseCategory = "";
    @b("CourseCategoryId")
    public String courseCategoryId = "";
    @b("CourseDescription")
    public String courseDescription = "";
    /**
     * The discounted amount is supplied by the server and is not computed from CourseAmount and
     * Offer.
     */
    @b("CourseDiscountedAmt")
    public String courseDiscountedAmt = "";
    @b("CourseId")
    public String courseId = "";
    @b("CourseImage")
    public String courseImage = "";
    @b("CourseLevel")
    public String courseLevel = "";
    @b("CourseLevelId")
    public String courseLevelId = "";
    @b("CourseName")
    public String courseName = "";
    @b("CourseType")
    public String courseType = "";
    @b("CreatedBy")
    public String createdBy = "";
    @b("CreatedOn")
    public String createdOn = "";
    @b("CustomerCount")
    public String customerCount = "";
    /**
     * Duration is only meaningful together with DurationUnit, for example "4" with a unit of
     * weeks.
     */
    @b("Duration")
    public String duration = "";
    @b("DurationUnit")
    public String durationUnit = "";
    @b("Offer")
    public String offer = "";
    @b("PdfUrl")
    public String pdfUrl = "";
    @b("Rating")
    public String rating = "";
    @b("TermsCondition")
    public String termsCondition = "";
    @b("Validity")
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
