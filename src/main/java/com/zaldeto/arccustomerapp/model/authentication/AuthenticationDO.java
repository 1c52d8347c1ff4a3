/*
 * Holds the customer account returned by authentication: names, contact details, gender, a demo
 * user id, a CheckList object, the profile and cover pictures, a motivation status and a payload
 * string. Gson fills the public fields from the JSON keys named in each @SerializedName
 * annotation, not from the Java field names. So a Java field can be renamed freely, but changing
 * an annotation string stops that key from being read. Every field has a getter and a setter that
 * read and write that field directly with no checks, so code may use either the field or its
 * accessors.
 */
package com.zaldeto.arccustomerapp.model.authentication;

import com.zaldeto.arccustomerapp.model.generic.CheckList;

import com.google.gson.annotations.SerializedName;

public class AuthenticationDO {
    @SerializedName("CustomerUserId")
    public String customerUserId;

    @SerializedName("CustomerFirstName")
    public String customerFirstName;

    @SerializedName("CustomerLastName")
    public String customerLastName;

    @SerializedName("CustomerEmail")
    public String customerEmail;

    @SerializedName("CustomerMobile")
    public String customerMobile;

    @SerializedName("CustomerGender")
    public String customerGender;

    /**
     * Unlike the other fields it starts as an empty string, so it stays non-null when the JSON has
     * no "DemoUserId" key, while the other fields stay null in that case.
     */
    @SerializedName("DemoUserId")
    public String demoUserId="";

    /**
     * The nested "CheckList" JSON object is mapped onto a CheckList instance through that class's
     * own annotations.
     */
    @SerializedName("CheckList")
    public CheckList checklist;

    @SerializedName("CustomerProfilePic")
    public String customerProfilePic;

    @SerializedName("CustomerCoverPic")
    public String customerCoverPic;

    @SerializedName("MotivationStatus")
    public String motivationStatus;

    /**
     * Kept as a raw string and not parsed further here.
     */
    @SerializedName("Payload")
    public String payload;

    public String getCustomerProfilePic() {
        return customerProfilePic;
    }

    public void setCustomerProfilePic(String customerProfilePic) {
        this.customerProfilePic = customerProfilePic;
    }

    public String getCustomerCoverPic() {
        return customerCoverPic;
    }

    public void setCustomerCoverPic(String customerCoverPic) {
        this.customerCoverPic = customerCoverPic;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerGender() {
        return customerGender;
    }

    public void setCustomerGender(String customerGender) {
        this.customerGender = customerGender;
    }

    public String getDemoUserId() {
        return demoUserId;
    }

    public void setDemoUserId(String demoUserId) {
        this.demoUserId = demoUserId;
    }

    /**
     * Returns the stored CheckList object itself, so changes made through it show up in this
     * object.
     */
    public CheckList getChecklist() {
        return checklist;
    }

    public void setChecklist(CheckList checklist) {
        this.checklist = checklist;
    }

    public String getMotivationStatus() {
        return motivationStatus;
    }

    public void setMotivationStatus(String motivationStatus) {
        this.motivationStatus = motivationStatus;
    }

    public String getPayload() {
        return payload;
    }

    /**
     * Replaces the payload as given; null is accepted and nothing is validated.
     */
    public void setPayload(String payload) {
        this.payload = payload;
    }
}
