package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

public class CampaignDO {

    public String getButtonText() {
        return this.buttonText;
    }

    public String getCampaignId() {
        return this.campaignId;
    }

    public String getCampaignName() {
        return this.campaignName;
    }

    public String getCampaignPoint() {
        return this.campaignPoint;
    }

    public String getCampaignRank() {
        return this.campaignRank;
    }

    public String getImage() {
        return this.image;
    }

    public String getLink() {
        return this.link;
    }

    public String getLinkId() {
        return this.linkId;
    }

    public String getLinkSubId() {
        return this.linkSubId;
    }

    public void setButtonText(String str) {
        this.buttonText = str;
    }

    public void setCampaignId(String str) {
        this.campaignId = str;
    }

    public void setCampaignName(String str) {
        this.campaignName = str;
    }

    public void setCampaignPoint(String str) {
        this.campaignPoint = str;
    }

    public void setCampaignRank(String str) {
        this.campaignRank = str;
    }

    public void setImage(String str) {
        this.image = str;
    }

    public void setLink(String str) {
        this.link = str;
    }

    public void setLinkId(String str) {
        this.linkId = str;
    }

    public void setLinkSubId(String str) {
        this.linkSubId = str;
    }

    /**
     * Every field below defaults to "", but a key sent with an explicit JSON null is still set to
     * null by Gson, so the empty default covers only absent keys.
     */
    @SerializedName("ButtonText")
    public String buttonText = "";

    @SerializedName("CampaignId")
    public String campaignId = "";

    @SerializedName("CampaignName")
    public String campaignName = "";

    /**
     * Points and rank are kept as text, so numeric use needs parsing that handles the "" left by
     * an absent key.
     */
    @SerializedName("CampaignPoint")
    public String campaignPoint = "";

    @SerializedName("CampaignRank")
    public String campaignRank = "";

    @SerializedName("Image")
    public String image = "";

    @SerializedName("Link")
    public String link = "";

    @SerializedName("LinkId")
    public String linkId = "";

    @SerializedName("LinkSubId")
    public String linkSubId = "";
}
