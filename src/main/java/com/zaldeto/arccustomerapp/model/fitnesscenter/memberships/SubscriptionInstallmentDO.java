/*
 * Describes one installment of a subscription payment plan read from JSON. Gson sets each public
 * String field from its annotated key, and the accessors only read or replace the fields. Price,
 * date and status are unparsed text, and every field defaults to null.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import com.google.gson.annotations.SerializedName;

public class SubscriptionInstallmentDO {
    @SerializedName("InstallmentPrice")
    public String installmentPrice;
    @SerializedName("PaymentDate")
    public String paymentDate;
    @SerializedName("PaymentStatus")
    public String paymentStatus;
    /**
     * SchedulePayments is held as a single string, not a list, and its contents are stored exactly
     * as sent.
     */
    @SerializedName("SchedulePayments")
    public String schedulePayments;
    @SerializedName("SubscriptionId")
    public String subscriptionId;
    /**
     * Stored as transactionId but read from InstallmentTranxId, the same key AddSubscriptionDO
     * maps, so an installment's id can be copied across with the setter.
     */
    @SerializedName("InstallmentTranxId")
    public String transactionId;
    @SerializedName("TransactionNo")
    public String transactionNo;

    public String getInstallmentPrice() {
        return installmentPrice;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getSchedulePayments() {
        return schedulePayments;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setInstallmentPrice(String installmentPrice) {
        this.installmentPrice = installmentPrice;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setSchedulePayments(String schedulePayments) {
        this.schedulePayments = schedulePayments;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }
}
