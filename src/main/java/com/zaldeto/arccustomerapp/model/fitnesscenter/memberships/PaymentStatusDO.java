/*
 * Holds a payment status response as public String fields that Gson fills from their annotated
 * keys: plan, subscription, trainer and transaction identifiers, plus membership and payment
 * status text. No field has a default, so any key the JSON omits leaves that field null. The
 * accessors only read or replace fields.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import com.google.gson.annotations.SerializedName;

public class PaymentStatusDO {
    @SerializedName("MembershipPlanId")
    public String membershipPlanId;
    /**
     * MembershipStatus and PaymentStatus are separate values; nothing here derives one from the
     * other, so a caller must read both.
     */
    @SerializedName("MembershipStatus")
    public String membershipStatus;
    @SerializedName("PaymentStatus")
    public String paymentStatus;
    @SerializedName("SubscriptionId")
    public String subscriptionId;
    @SerializedName("TrainerId")
    public String trainerId;
    @SerializedName("TransactionNo")
    public String transactionNo;

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public String getMembershipStatus() {
        return membershipStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setMembershipPlanId(String membershipPlanId) {
        this.membershipPlanId = membershipPlanId;
    }

    public void setMembershipStatus(String membershipStatus) {
        this.membershipStatus = membershipStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }
}
