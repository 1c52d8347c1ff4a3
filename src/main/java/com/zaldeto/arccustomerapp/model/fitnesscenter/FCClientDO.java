/*
 * Holds one content item with title, body, descriptions, category, trainer, media and link fields,
 * filled by Gson from the JSON keys in its @SerializedName annotations. Fields without an
 * initializer read back null when their key is absent. Initialized fields keep their defaults
 * instead, such as "0" for isExternalLink and appendData and "" for link and customerUserType.
 * Getters and setters reach the same public fields, and no method here derives or checks any
 * value.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class FCClientDO {
    @SerializedName("Body")
    public String body;
    @SerializedName("CategoryId")
    public String categoryId;
    @SerializedName("Id")
    public String id;
    @SerializedName("SubTitle")
    public String subTitle;
    @SerializedName("ShortDescription")
    public String shortDescription;
    @SerializedName("Title")
    public String title;
    @SerializedName("TrainerId")
    public String trainerId;
    @SerializedName("WebURL")
    public String webURL;
    /**
     * image and gif are set to null explicitly, so they behave like the uninitialized fields
     * above: absent keys leave them null, and callers check before loading.
     */
    @SerializedName("Image")
    public String image = null;
    /**
     * The JSON key "TrainerImage" fills the field named smallPic, which is read and written
     * through getSmallPic and setSmallPic; this annotation is the only place the two names meet.
     */
    @SerializedName("TrainerImage")
    public String smallPic = "";
    @SerializedName("Gif")
    public String gif = null;
    /**
     * isExternalLink and appendData hold "0" and keep it when their key is missing; since they are
     * Strings, a test written as "1".equals(getIsExternalLink()) also copes with the null that an
     * explicit JSON null leaves behind.
     */
    @SerializedName("IsExternalLink")
    public String isExternalLink = "0";
    @SerializedName("AppendData")
    public String appendData = "0";
    /**
     * link and customerUserType default to "", so an absent key gives an empty string rather than
     * null.
     */
    @SerializedName("Link")
    public String link = "";
    @SerializedName("CustomerUserType")
    public String customerUserType = "";

    public String getAppendData() {
        return appendData;
    }

    public String getBody() {
        return body;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCustomerUserType() {
        return customerUserType;
    }

    public String getGif() {
        return gif;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public String getLink() {
        return link;
    }

    public String getShortDescription() {
        return shortDescription;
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

    public void setAppendData(String appendData) {
        this.appendData = appendData;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCustomerUserType(String customerUserType) {
        this.customerUserType = customerUserType;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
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
