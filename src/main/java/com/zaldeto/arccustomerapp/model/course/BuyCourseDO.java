/*
 * Holds the payment details returned when buying a course: a gateway key, a gateway value read
 * from the "PG" key and a transaction id. Each field starts as an empty string, so a missing key
 * leaves "" instead of null.
 */
package com.zaldeto.arccustomerapp.model.course;

import com.google.gson.annotations.SerializedName;

public class BuyCourseDO {
    @SerializedName("GatewayKey")
    public String gatewayKey = "";
    @SerializedName("PG")
    public String paymentGateway = "";
    @SerializedName("TransactionId")
    public String transactionId = "";

    public String getGatewayKey() {
        return gatewayKey;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setGatewayKey(String gatewayKey) {
        this.gatewayKey = gatewayKey;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
