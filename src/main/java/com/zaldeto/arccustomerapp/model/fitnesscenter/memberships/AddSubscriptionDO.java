/*
 * Holds the fields of a subscription purchase record as plain strings, mapped to and from JSON
 * keys by Gson through the @SerializedName annotations. Gson reads and writes the public fields
 * directly, so the getters and setters serve app code only and add no checks or conversions. Dates
 * and price stay unparsed text.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import com.google.gson.annotations.SerializedName;

public class AddSubscriptionDO {
    /**
     * Starts as an empty string, so an object built by its constructor and serialized by a default
     * Gson instance sends this key as "" instead of dropping it, as it drops null fields.
     */
    @SerializedName("GatewayKey")
    public String GatewayKey = "";
    @SerializedName("EndDate")
    public String endDate;
    @SerializedName("Price")
    public String price;
    @SerializedName("StartDate")
    public String startDate;
    @SerializedName("SubscriptionId")
    public String subscriptionId;
    /**
     * The Java name differs from the JSON key InstallmentTranxId; only the annotation text decides
     * the mapping.
     */
    @SerializedName("InstallmentTranxId")
    public String transactionId;
    @SerializedName("TransactionNo")
    public String transactionNo;

    public String getEndDate() {
        return endDate;
    }

    public String getGatewayKey() {
        return GatewayKey;
    }

    public String getPrice() {
        return price;
    }

    public String getStartDate() {
        return startDate;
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

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGatewayKey(String gatewayKey) {
        GatewayKey = gatewayKey;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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
