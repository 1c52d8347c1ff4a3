/*
 * Carries one customer subscription read from JSON, with Gson filling each public String field
 * from the key named in its @SerializedName annotation. Plan, category, trainer, date, price and
 * status values are kept exactly as text. Nothing here parses, checks or combines them, and the
 * accessors only read or replace fields. Status and payment status each arrive under two keys, a
 * plain one and a Display one, stored in separate fields with no link between them.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import com.google.gson.annotations.SerializedName;

public class FCCustomerSubscriptionDO {
    @SerializedName("Category")
    public String category;
    @SerializedName("CategoryId")
    public String categoryId;
    @SerializedName("DisplayPaymentStatus")
    public String displayPaymentStatus;
    @SerializedName("DisplayStatus")
    public String displayStatus;
    @SerializedName("EndDate")
    public String endDate;
    @SerializedName("MembershipPlanId")
    public String membershipPlanId;
    @SerializedName("MembershipPlanName")
    public String membershipPlanName;
    /**
     * Defaults to "" like the subscription and trainer fields below, while the other fields
     * default to null. With Gson, a key missing from the JSON keeps this default, but an explicit
     * JSON null replaces it with null, so callers still need a null check.
     */
    @SerializedName("NoOfSession")
    public String noOfSession="";
    @SerializedName("PaymentStatus")
    public String paymentStatus;
    /**
     * These field names drop part of the JSON keys PlanPeriodLength and PlanPeriodUnits, so
     * getPlanPeriod returns the length and getPlanPeriodUnit returns the units. The annotation,
     * not the field name, fixes the mapping.
     */
    @SerializedName("PlanPeriodLength")
    public String planPeriod;
    @SerializedName("PlanPeriodUnits")
    public String planPeriodUnit;
    /**
     * TotalPrice stays a string, so a caller doing arithmetic must parse it and handle null or
     * non-numeric text.
     */
    @SerializedName("TotalPrice")
    public String totalPrice;
    @SerializedName("StartDate")
    public String startDate;
    @SerializedName("Status")
    public String status;
    @SerializedName("SubscriptionId")
    public String subscriptionId="";
    /**
     * The three trainer fields default to "", so a subscription without trainer keys yields empty
     * strings instead of null.
     */
    @SerializedName("TrainerName")
    public String trainerName="";
    @SerializedName("TrainerId")
    public String trainerId="";
    @SerializedName("TrainerProfilePic")
    public String trainerProfilePic="";

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getDisplayPaymentStatus() {
        return displayPaymentStatus;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public String getMembershipPlanName() {
        return membershipPlanName;
    }

    public String getNoOfSession() {
        return noOfSession;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPlanPeriod() {
        return planPeriod;
    }

    public String getPlanPeriodUnit() {
        return planPeriodUnit;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDisplayPaymentStatus(String displayPaymentStatus) {
        this.displayPaymentStatus = displayPaymentStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMembershipPlanId(String membershipPlanId) {
        this.membershipPlanId = membershipPlanId;
    }

    public void setMembershipPlanName(String membershipPlanName) {
        this.membershipPlanName = membershipPlanName;
    }

    public void setNoOfSession(String noOfSession) {
        this.noOfSession = noOfSession;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPlanPeriod(String planPeriod) {
        this.planPeriod = planPeriod;
    }

    public void setPlanPeriodUnit(String planPeriodUnit) {
        this.planPeriodUnit = planPeriodUnit;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }
}
