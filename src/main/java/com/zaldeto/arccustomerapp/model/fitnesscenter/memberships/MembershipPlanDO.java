/*
 * Describes one membership plan and serves as the element type of MembershipListDO's plan list,
 * with Gson setting each public String field from its annotated JSON key. Prices, dates, counts
 * and period values are all kept as unparsed text, and the accessors only read or replace fields.
 * The description field has two getter and setter pairs whose capitalization differs, and both
 * pairs reach the same field.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import com.google.gson.annotations.SerializedName;

public class MembershipPlanDO {
    @SerializedName("Category")
    public String category;
    /**
     * Four price strings, DiscountPrice, PlanPrice, RenewalPrice and TotalPrice, are stored side
     * by side with no relation enforced. Nothing here computes TotalPrice from the others, so a
     * caller must pick the one it shows and parse that one itself.
     */
    @SerializedName("DiscountPrice")
    public String discountPrice;
    @SerializedName("FixedExpiryDate")
    public String fixedExpiryDate;
    @SerializedName("GstText")
    public String gstText;
    @SerializedName("MembershipPlanId")
    public String membershipPlanId;
    @SerializedName("NoOfMemberships")
    public String noOfMemberships;
    /**
     * The JSON key is spelled PLanDescription, capital L included; the annotation must keep that
     * exact spelling for Gson to fill the field, whatever the Java name.
     */
    @SerializedName("PLanDescription")
    public String pLanDescription;
    /**
     * This is the only field here with a default. It is "" when the key is absent and null when
     * the JSON sends null.
     */
    @SerializedName("PlanImage")
    public String planImage="";
    @SerializedName("PlanName")
    public String planName;
    /**
     * Period length and units arrive as separate strings, for example a length "3" with its own
     * unit string, so a caller joins them to show a duration.
     */
    @SerializedName("PlanPeriodLength")
    public String planPeriodLength;
    @SerializedName("PlanPeriodUnits")
    public String planPeriodUnits;
    @SerializedName("PlanPrice")
    public String planPrice;
    @SerializedName("PlanTermsConditions")
    public String planTermsConditions;
    /**
     * The purchase window start and end dates stay as raw strings, and no format is assumed or
     * checked here. A caller that compares them to a date must parse them first.
     */
    @SerializedName("PurchasePeriodEndDate")
    public String purchasePeriodEndDate;
    @SerializedName("PurchasePeriodStartDate")
    public String purchasePeriodStartDate;
    @SerializedName("RenewalPrice")
    public String renewalPrice;
    @SerializedName("TotalPrice")
    public String totalPrice;

    public String getCategory() {
        return category;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getFixedExpiryDate() {
        return fixedExpiryDate;
    }

    public String getGstText() {
        return gstText;
    }

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public String getNoOfMemberships() {
        return noOfMemberships;
    }

    public String getPLanDescription() {
        return pLanDescription;
    }

    public String getPlanImage() {
        return planImage;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanPeriodLength() {
        return planPeriodLength;
    }

    public String getPlanPeriodUnits() {
        return planPeriodUnits;
    }

    public String getPlanPrice() {
        return planPrice;
    }

    public String getPlanTermsConditions() {
        return planTermsConditions;
    }

    public String getPurchasePeriodEndDate() {
        return purchasePeriodEndDate;
    }

    public String getPurchasePeriodStartDate() {
        return purchasePeriodStartDate;
    }

    public String getRenewalPrice() {
        return renewalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Reads the same field as getPLanDescription, so the two getters always agree; likewise
     * setpLanDescription and setPLanDescription both write this one field.
     */
    public String getpLanDescription() {
        return pLanDescription;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setFixedExpiryDate(String fixedExpiryDate) {
        this.fixedExpiryDate = fixedExpiryDate;
    }

    public void setGstText(String gstText) {
        this.gstText = gstText;
    }

    public void setMembershipPlanId(String membershipPlanId) {
        this.membershipPlanId = membershipPlanId;
    }

    public void setNoOfMemberships(String noOfMemberships) {
        this.noOfMemberships = noOfMemberships;
    }

    public void setPLanDescription(String pLanDescription) {
        this.pLanDescription = pLanDescription;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanPeriodLength(String planPeriodLength) {
        this.planPeriodLength = planPeriodLength;
    }

    public void setPlanPeriodUnits(String planPeriodUnits) {
        this.planPeriodUnits = planPeriodUnits;
    }

    public void setPlanPrice(String planPrice) {
        this.planPrice = planPrice;
    }

    public void setPlanTermsConditions(String planTermsConditions) {
        this.planTermsConditions = planTermsConditions;
    }

    public void setPurchasePeriodEndDate(String purchasePeriodEndDate) {
        this.purchasePeriodEndDate = purchasePeriodEndDate;
    }

    public void setPurchasePeriodStartDate(String purchasePeriodStartDate) {
        this.purchasePeriodStartDate = purchasePeriodStartDate;
    }

    public void setRenewalPrice(String renewalPrice) {
        this.renewalPrice = renewalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setpLanDescription(String pLanDescription) {
        this.pLanDescription = pLanDescription;
    }
}
