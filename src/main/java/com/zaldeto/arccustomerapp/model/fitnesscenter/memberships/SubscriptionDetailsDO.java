/*
 * Carries the full details of one membership plan read from JSON, each public String field filled
 * by Gson from the key in its annotation and exposed through plain accessors. It repeats most
 * MembershipPlanDO keys but has no image, discount, GST or total price, and it adds separate
 * Description and TermsAndCondition keys. No field has a default, so absent keys give null.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import com.google.gson.annotations.SerializedName;

public class SubscriptionDetailsDO {
    @SerializedName("Category")
    public String category;
    /**
     * Description and PLanDescription are two keys held in two fields; neither falls back to the
     * other when one is null.
     */
    @SerializedName("Description")
    public String description;
    @SerializedName("FixedExpiryDate")
    public String fixedExpiryDate;
    @SerializedName("MembershipPlanId")
    public String membershipPlanId;
    @SerializedName("NoOfMemberships")
    public String noOfMemberships;
    /**
     * The key keeps the PLanDescription spelling with a capital L, the same key MembershipPlanDO
     * maps.
     */
    @SerializedName("PLanDescription")
    public String pLanDescription;
    @SerializedName("PlanName")
    public String planName;
    /**
     * Length and units arrive apart, for example a length "6" plus its units string, and a caller
     * joins them to state the plan period.
     */
    @SerializedName("PlanPeriodLength")
    public String planPeriodLength;
    @SerializedName("PlanPeriodUnits")
    public String planPeriodUnits;
    /**
     * PlanPrice and RenewalPrice are unparsed text, so a caller that needs amounts must parse them
     * and cope with null or non-numeric values.
     */
    @SerializedName("PlanPrice")
    public String planPrice;
    /**
     * PlanTermsConditions and TermsAndCondition are separate keys in separate fields. Which one
     * the server fills is not decided here, so showing terms may require checking both.
     */
    @SerializedName("PlanTermsConditions")
    public String planTermsConditions;
    /**
     * The purchase window dates and FixedExpiryDate are kept as raw strings, with no format
     * enforced.
     */
    @SerializedName("PurchasePeriodEndDate")
    public String purchasePeriodEndDate;
    @SerializedName("PurchasePeriodStartDate")
    public String purchasePeriodStartDate;
    @SerializedName("RenewalPrice")
    public String renewalPrice;
    @SerializedName("TermsAndCondition")
    public String termsAndCondition;

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getFixedExpiryDate() {
        return fixedExpiryDate;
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

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFixedExpiryDate(String fixedExpiryDate) {
        this.fixedExpiryDate = fixedExpiryDate;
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

    public void setTermsAndCondition(String termsAndCondition) {
        this.termsAndCondition = termsAndCondition;
    }
}
