/*
 * Carries one trainer subscription as Gson reads it from JSON, with each field bound to a
 * capitalised key through @SerializedName. Every value, including counts, prices and dates, stays
 * a String, so callers parse numbers and dates themselves. Fields start as empty strings and
 * BackLogSupport starts as "0", so a key absent from the JSON leaves that default instead of null,
 * while an explicit JSON null still replaces it. Because the class is Serializable, a whole
 * subscription can be stored or passed on as one value.
 */
package com.zaldeto.arccustomerapp.model.torreRex;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and copies serialized before the change can no longer be read back.
 */
public class PTCustomerSubscriptions implements Serializable {

    /**
     * Session counts (TotalPTSessions, PendingSessions, ClientShow, ClientNoShow) arrive as
     * separate strings, and no sum or difference between them is computed here.
     */
    @SerializedName("TotalPTSessions")
    public String totalPTSessions="";
    /**
     * DisplayStatus and Status are kept as two independent values; nothing in this class keeps one
     * in step with the other.
     */
    @SerializedName("DisplayStatus")
    public String displayStatus="";
    @SerializedName("EndDate")
    public String endDate="";
    @SerializedName("ClientShow")
    public String clientShow="";
    /**
     * PaymentStatus and DisplayPaymentStatus are likewise stored separately, and neither is
     * derived from the other.
     */
    @SerializedName("PaymentStatus")
    public String paymentStatus="";
    @SerializedName("TrainerProfilePic")
    public String trainerProfilePic="";
    @SerializedName("TrainerId")
    public String trainerId="";
    @SerializedName("TrainerPhoneNo")
    public String trainerPhoneNo="";
    @SerializedName("TrainerName")
    public String trainerName="";
    @SerializedName("MembershipPlanId")
    public String membershipPlanId="";
    @SerializedName("Status")
    public String status="";
    @SerializedName("ClientNoShow")
    public String clientNoShow="";
    @SerializedName("TotalPrice")
    public String totalPrice="";
    /**
     * PlanPeriodUnits and PlanPeriodLength come as two separate strings; joining them into a
     * period is left to callers.
     */
    @SerializedName("PlanPeriodUnits")
    public String planPeriodUnits="";
    @SerializedName("PendingDays")
    public String pendingDays="";
    @SerializedName("SubscriptionId")
    public String subscriptionId="";
    @SerializedName("MembershipPlanName")
    public String membershipPlanName="";
    @SerializedName("DisplayPaymentStatus")
    public String displayPaymentStatus="";
    @SerializedName("PendingSessions")
    public String pendingSessions="";
    @SerializedName("StartDate")
    public String startDate="";
    @SerializedName("PlanPeriodLength")
    public String planPeriodLength="";
    /**
     * Unlike every other field this defaults to "0" rather than an empty string, so code testing
     * this flag sees "0" when the response omits BackLogSupport.
     */
    @SerializedName("BackLogSupport")
    public String backLogSupport="0";

    /**
     * Getters return the field directly; a value read before any setter call or parse is the
     * declared default.
     */
    public String getBackLogSupport() {
        return backLogSupport;
    }

    public String getClientNoShow() {
        return clientNoShow;
    }

    public String getClientShow() {
        return clientShow;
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

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPendingDays() {
        return pendingDays;
    }

    public String getPendingSessions() {
        return pendingSessions;
    }

    public String getPlanPeriodLength() {
        return planPeriodLength;
    }

    public String getPlanPeriodUnits() {
        return planPeriodUnits;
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

    public String getTotalPTSessions() {
        return totalPTSessions;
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

    public String getTrainerPhoneNo() {
        return trainerPhoneNo;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    /**
     * Setters store the given value unchanged, null included, replacing the empty-string or "0"
     * default.
     */
    public void setBackLogSupport(String backLogSupport) {
        this.backLogSupport = backLogSupport;
    }

    public void setClientNoShow(String clientNoShow) {
        this.clientNoShow = clientNoShow;
    }

    public void setClientShow(String clientShow) {
        this.clientShow = clientShow;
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

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPendingDays(String pendingDays) {
        this.pendingDays = pendingDays;
    }

    public void setPendingSessions(String pendingSessions) {
        this.pendingSessions = pendingSessions;
    }

    public void setPlanPeriodLength(String planPeriodLength) {
        this.planPeriodLength = planPeriodLength;
    }

    public void setPlanPeriodUnits(String planPeriodUnits) {
        this.planPeriodUnits = planPeriodUnits;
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

    public void setTotalPTSessions(String totalPTSessions) {
        this.totalPTSessions = totalPTSessions;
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

    public void setTrainerPhoneNo(String trainerPhoneNo) {
        this.trainerPhoneNo = trainerPhoneNo;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }
}
