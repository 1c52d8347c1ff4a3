/*
 * Holds one offer decoded by Gson from the JSON keys named in each @SerializedName, with plain
 * getters and setters and no logic of its own. Besides titles, description, header and button
 * text, it carries primary and secondary images and GIFs, a background image, body text, a
 * category, a trainer id and two link fields, Link and WebURL. Every value is a String, including
 * the flag-like IsExternalLink and AppendData, so callers compare text such as "0" rather than
 * numbers or booleans.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class OfferDO {

    /**
     * Read from the OfferId key, so the Java name can change without breaking decoding.
     */
    @SerializedName("OfferId")
    public String id;

    /**
     * Title and OfferTitle are distinct keys held in separate fields, and neither fills in for the
     * other.
     */
    @SerializedName("Title")
    public String title;

    @SerializedName("OfferTitle")
    public String offerTitle;

    @SerializedName("OfferDescription")
    public String offerDescription;

    @SerializedName("OfferPrimaryImage")
    public String offerPrimaryImg;

    @SerializedName("OfferSecondaryImage")
    public String offerSecondaryImg;

    @SerializedName("OfferHeaderText")
    public String offerHeaderText;

    @SerializedName("OfferPrimaryGif")
    public String offerPrimaryGif;

    @SerializedName("OfferSecondaryGif")
    public String offerSecondaryGif;

    @SerializedName("OfferButtonText")
    public String offerButtonText;

    /**
     * The Body key lands in blogBody, and its getter and setter carry that name.
     */
    @SerializedName("Body")
    public String blogBody;

    /**
     * Starts as an empty string, so a response without OfferBackgroundImg leaves it empty rather
     * than null.
     */
    @SerializedName("OfferBackgroundImg")
    public String offerBackgroundImg = "";

    /**
     * A text flag that defaults to "0" when the key is absent. Compare it as a string, because
     * nothing here converts it to a boolean.
     */
    @SerializedName("IsExternalLink")
    public String isExternalLink = "0";

    @SerializedName("WebURL")
    public String webURL;

    @SerializedName("CategoryId")
    public String categoryId;

    /**
     * Also a text value defaulting to "0" when AppendData is absent. Passing null to the setter
     * replaces that default.
     */
    @SerializedName("AppendData")
    public String appendData = "0";

    /**
     * Link and WebURL are separate keys and fields, and neither falls back to the other.
     */
    @SerializedName("Link")
    public String link;

    @SerializedName("TrainerId")
    public String trainerId;


    public String getAppendData() {
        return appendData;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getId() {
        return id;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public String getLink() {
        return link;
    }

    public String getOfferBackgroundImg() {
        return offerBackgroundImg;
    }

    public String getOfferButtonText() {
        return offerButtonText;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public String getOfferHeaderText() {
        return offerHeaderText;
    }

    public String getOfferPrimaryGif() {
        return offerPrimaryGif;
    }

    public String getOfferPrimaryImg() {
        return offerPrimaryImg;
    }

    public String getOfferSecondaryGif() {
        return offerSecondaryGif;
    }

    public String getOfferSecondaryImg() {
        return offerSecondaryImg;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setAppendData(String appendData) {
        this.appendData = appendData;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setOfferBackgroundImg(String offerBackgroundImg) {
        this.offerBackgroundImg = offerBackgroundImg;
    }

    public void setOfferButtonText(String offerButtonText) {
        this.offerButtonText = offerButtonText;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public void setOfferHeaderText(String offerHeaderText) {
        this.offerHeaderText = offerHeaderText;
    }

    public void setOfferPrimaryGif(String offerPrimaryGif) {
        this.offerPrimaryGif = offerPrimaryGif;
    }

    public void setOfferPrimaryImg(String offerPrimaryImg) {
        this.offerPrimaryImg = offerPrimaryImg;
    }

    public void setOfferSecondaryGif(String offerSecondaryGif) {
        this.offerSecondaryGif = offerSecondaryGif;
    }

    public void setOfferSecondaryImg(String offerSecondaryImg) {
        this.offerSecondaryImg = offerSecondaryImg;
    }

    public void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }
}
