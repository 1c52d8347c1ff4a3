/*
 * Holds one subscription record parsed by Gson, where each public field is tied by @SerializedName
 * to a case-sensitive JSON key, so renaming a Java field keeps parsing intact while editing an
 * annotation string breaks it. Every value except the installment list is kept as a raw String,
 * including prices, dates, period data and flags. No constructor is declared, so Gson can use the
 * implicit no-argument one and the field initializers survive for keys absent from the JSON. The
 * getters and setters read and write the same public fields with no checks.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SubscriptionSummaryDO {


    /**
     * Price values arrive and stay as text; nothing here converts or validates them, so a missing
     * key leaves a field null and a non-numeric value is stored as is.
     */
    @SerializedName("PayablePrice")
    public String payablePrice;

    @SerializedName("Category")
    public String category;

    @SerializedName("PlanPrice")
    public String planPrice;

    @SerializedName("CouponDiscountPrice")
    public String couponDiscountPrice;

    @SerializedName("BillPrice")
    public String billPrice;

    @SerializedName("CouponText")
    public String couponText;

    /**
     * Start and end dates are kept in whatever text form the JSON carries, with no parsing or
     * ordering check, so an end date earlier than the start date is stored unchanged.
     */
    @SerializedName("StartDate")
    public String startDate;

    @SerializedName("PaymentStatus")
    public String paymentStatus;

    @SerializedName("MembershipPlanId")
    public String membershipPlanId;

    @SerializedName("PlanName")
    public String planName;


    @SerializedName("CouponCodeApplied")
    public String couponCodeApplied;

    @SerializedName("EndDate")
    public String endDate;

    @SerializedName("DisplayStatus")
    public String displayStatus;

    /**
     * Period units and length are separate strings; combining them is left to callers, and a
     * missing key leaves either one null independently of the other.
     */
    @SerializedName("PlanPeriodUnits")
    public String planPeriodUnits;

    @SerializedName("PlanPeriodLength")
    public String planPeriodLength;

    @SerializedName("DisplayPaymentStatus")
    public String displayPaymentStatus;

    /**
     * Coupon validity is a string, not a boolean, and is null when the key is absent, so calling
     * equals on a literal rather than on this field avoids a NullPointerException.
     */
    @SerializedName("CouponIsValid")
    public String couponIsValid;

    @SerializedName("TrainerProfilePic")
    public String trainerProfilePic;

    @SerializedName("DiscountedPrice")
    public String discountedPrice;

    @SerializedName("TrainerId")
    public String trainerId;

    @SerializedName("TrainerName")
    public String trainerName;

    /**
     * The field name starts with a capital letter, and setGatewayKey relies on that case
     * difference to assign it without this, so renaming the field to gatewayKey would make that
     * setter assign the parameter to itself.
     */
    @SerializedName("GatewayKey")
    public String GatewayKey;


    /**
     * Stays "1" when the JSON has no IsPaymentEnabled key because this initializer runs in the
     * no-argument constructor; for example, parsing {"PlanName":"Gold"} gives planName "Gold",
     * isPaymentEnabled "1", installments null and null for the other strings.
     */
    @SerializedName("IsPaymentEnabled")
    public String isPaymentEnabled = "1";

    /**
     * An absent Installments key leaves no list at all rather than an empty one, so code iterating
     * getInstallments() must check for null as well as for emptiness.
     */
    @SerializedName("Installments")
    public List<SubscriptionInstallmentDO> installments = null;

    @SerializedName("NoOfSession")
    public String noOfSession;

    @SerializedName("NewBillPrice")
    public String newBillPrice;

    public String getBillPrice() {
        return billPrice;
    }

    public String getCategory() {
        return category;
    }

    public String getCouponCodeApplied() {
        return couponCodeApplied;
    }

    public String getCouponDiscountPrice() {
        return couponDiscountPrice;
    }

    public String getCouponIsValid() {
        return couponIsValid;
    }

    public String getCouponText() {
        return couponText;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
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

    public String getGatewayKey() {
        return GatewayKey;
    }

    /**
     * Returns the stored list reference itself, so changes made through the returned list are seen
     * by every later reader of this object.
     */
    public List<SubscriptionInstallmentDO> getInstallments() {
        return installments;
    }

    public String getIsPaymentEnabled() {
        return isPaymentEnabled;
    }

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public String getNewBillPrice() {
        return newBillPrice;
    }

    public String getNoOfSession() {
        return noOfSession;
    }

    public String getPayablePrice() {
        return payablePrice;
    }

    public String getPaymentStatus() {
        return paymentStatus;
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

    public String getStartDate() {
        return startDate;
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

    public void setBillPrice(String billPrice) {
        this.billPrice = billPrice;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCouponCodeApplied(String couponCodeApplied) {
        this.couponCodeApplied = couponCodeApplied;
    }

    public void setCouponDiscountPrice(String couponDiscountPrice) {
        this.couponDiscountPrice = couponDiscountPrice;
    }

    public void setCouponIsValid(String couponIsValid) {
        this.couponIsValid = couponIsValid;
    }

    public void setCouponText(String couponText) {
        this.couponText = couponText;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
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

    public void setGatewayKey(String gatewayKey) {
        GatewayKey = gatewayKey;
    }

    /**
     * Stores the caller's list reference, which may be null; later changes the caller makes to
     * that list show through getInstallments().
     */
    public void setInstallments(List<SubscriptionInstallmentDO> installments) {
        this.installments = installments;
    }

    public void setIsPaymentEnabled(String isPaymentEnabled) {
        this.isPaymentEnabled = isPaymentEnabled;
    }

    public void setMembershipPlanId(String membershipPlanId) {
        this.membershipPlanId = membershipPlanId;
    }

    public void setNewBillPrice(String newBillPrice) {
        this.newBillPrice = newBillPrice;
    }

    public void setNoOfSession(String noOfSession) {
        this.noOfSession = noOfSession;
    }

    public void setPayablePrice(String payablePrice) {
        this.payablePrice = payablePrice;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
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

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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
