/*
 * Holds one notification parsed by Gson: title, description and creation time, plus link fields
 * and a user-type field. The link fields and user type default to empty strings, so a notification
 * without link data yields "" rather than null; title, description and date start as null.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;

public class NotificationsDO {
    /**
     * The Java name date differs from the CreatedAt key; the value stays as received text and is
     * not parsed into a date.
     */
    @SerializedName("CreatedAt")
    public String date;
    @SerializedName("NotificationDescription")
    public String description;
    /**
     * Link, LinkId and LinkSubId are independent strings; this class does not require an id to be
     * present when a link is.
     */
    @SerializedName("Link")
    public String link = "";
    @SerializedName("LinkId")
    public String linkId = "";
    @SerializedName("LinkSubId")
    public String linkSubId = "";

    @SerializedName("NotificationTitle")
    public String title;
    @SerializedName("CustomerUserType")
    public String customerUserType = "";

    public String getCustomerUserType() {
        return customerUserType;
    }

    public void setCustomerUserType(String customerUserType) {
        this.customerUserType = customerUserType;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLinkSubId() {
        return linkSubId;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setLinkSubId(String linkSubId) {
        this.linkSubId = linkSubId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
