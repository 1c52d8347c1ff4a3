/*
 * Holds one promotion decoded by Gson, with plain getters and setters and no logic of its own. It
 * carries an id, category, title, subtitle, description, body text, a full image and a small
 * picture, two link fields, a trainer id, an action title and a customer user type. Every value is
 * a String. Four fields have defaults that remain when their keys are missing, while the others
 * stay null.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class PromotionalDO {

    /**
     * Read from PromoId, not from an Id key.
     */
    @SerializedName("PromoId")
    public String id;

    @SerializedName("CategoryId")
    public String categoryId;

    @SerializedName("Description")
    public String description;

    @SerializedName("Link")
    public String link;

    /**
     * Image and SmallPicture are separate keys, so a missing small picture does not fall back to
     * the main image here.
     */
    @SerializedName("Image")
    public String imageUrl;

    @SerializedName("SmallPicture")
    public String smallPic;

    @SerializedName("Title")
    public String title;

    @SerializedName("SubTitle")
    public String subTitle;

    /**
     * The Body key is stored as blogBody, the same naming OfferDO uses.
     */
    @SerializedName("Body")
    public String blogBody;

    /**
     * This field and AppendData default to "0" when their keys are absent and stay strings, so
     * callers compare text such as "0", not booleans.
     */
    @SerializedName("IsExternalLink")
    public String isExternalLink = "0";

    @SerializedName("AppendData")
    public String appendData = "0";

    @SerializedName("TrainerId")
    public String trainerId;

    @SerializedName("WebURL")
    public String webURL;

    /**
     * Defaults to an empty string, as does CustomerUserType, so an absent key reads as "" rather
     * than null.
     */
    @SerializedName("ActionTitle")
    public String actionTitle = "";

    @SerializedName("CustomerUserType")
    public String customerUserType = "";


    public String getActionTitle() {
        return actionTitle;
    }

    public String getAppendData() {
        return appendData;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCustomerUserType() {
        return customerUserType;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public String getLink() {
        return link;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getSubTitle() {
        return subTitle;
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

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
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

    public void setCustomerUserType(String customerUserType) {
        this.customerUserType = customerUserType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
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
