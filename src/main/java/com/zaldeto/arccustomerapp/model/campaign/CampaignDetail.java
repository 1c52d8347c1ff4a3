/*
 * Describes one display item of a campaign: an image, an animated image, button text, a video URL,
 * a link with its link id and sub id, and a customer user type. Gson fills it by name from the
 * keys in @SerializedName, so the order of field declarations does not matter. All fields default
 * to "", so an item missing a key carries empty text for it.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import com.google.gson.annotations.SerializedName;

public class CampaignDetail {
    /**
     * Backed by the JSON key "CampaignImage", not "CampaignImg".
     */
    public String getCampaignImg() {
        return campaignImg;
    }

    public void setCampaignImg(String campaignImg) {
        this.campaignImg = campaignImg;
    }

    public String getCampaignGif() {
        return campaignGif;
    }

    public void setCampaignGif(String campaignGif) {
        this.campaignGif = campaignGif;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * The link id and sub id are separate from the link text and are stored as opaque strings.
     */
    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkSubId() {
        return linkSubId;
    }

    public void setLinkSubId(String linkSubId) {
        this.linkSubId = linkSubId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Stored as text; this class does not restrict its values.
     */
    public String getCustomerUserType() {
        return customerUserType;
    }

    public void setCustomerUserType(String customerUserType) {
        this.customerUserType = customerUserType;
    }

    @SerializedName("CampaignImage")
    public String campaignImg="";
    @SerializedName("CampaignGif")
    public String campaignGif="";
    @SerializedName("ButtonText")
    public String buttonText="";
    @SerializedName("VideoUrl")
    public String videoUrl="";
    /**
     * The link is kept exactly as sent and is not checked or parsed as a URL here.
     */
    @SerializedName("Link")
    public String link="";
    @SerializedName("LinkId")
    public String linkId="";
    @SerializedName("LinkSubId")
    public String linkSubId="";
    @SerializedName("CustomerUserType")
    public String customerUserType="";
}
