/*
 * Maps one element of HomePageDO's "Notifications" list through Gson, and its getters and setters
 * only read and overwrite the public fields. linkSubId and customerUserType start as empty
 * strings. id, linkId, link, text, colorCode, icon and image have no initializer and stay null
 * when their keys are missing.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

public class Notifications {
    @SerializedName("Id")
    public String id;

    @SerializedName("LinkId")
    public String linkId;

    @SerializedName("LinkSubId")
    public String linkSubId = "";

    public String getLinkSubId() {
        return linkSubId;
    }

    public void setLinkSubId(String linkSubId) {
        this.linkSubId = linkSubId;
    }

    /**
     * Defaults to an empty string, so a missing "CustomerUserType" reads as "" rather than null.
     */
    @SerializedName("CustomerUserType")
    public String customerUserType = "";

    public String getCustomerUserType() {
        return customerUserType;
    }

    public void setCustomerUserType(String customerUserType) {
        this.customerUserType = customerUserType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    @SerializedName("Link")
    public String link;

    @SerializedName("Text")
    public String text;

    /**
     * Stored as raw text; no colour format is checked here, so whatever the server sends reaches
     * the reader unchanged.
     */
    @SerializedName("ColorCode")
    public String colorCode;

    @SerializedName("Icon")
    public String icon;

    @SerializedName("Image")
    public String image;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
