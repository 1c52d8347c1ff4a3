/*
 * Represents one category entry from JSON. Gson fills id, image, title and three fields with
 * defaults from their annotated keys, and the getters and setters only expose the fields.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import com.google.gson.annotations.SerializedName;

public class SubscriptionCategoryDO {
    @SerializedName("Id")
    public String id;
    @SerializedName("Image")
    public String image;
    @SerializedName("Title")
    public String title;
    /**
     * Defaults to "1", so an entry whose JSON lacks IsWorkout reads as "1"; an explicit JSON null
     * still yields null.
     */
    @SerializedName("IsWorkout")
    public String isWorkout="1";
    /**
     * The Java name differs from its key, IsSubCategoryAvailable, and the field defaults to "0"
     * when that key is missing.
     */
    @SerializedName("IsSubCategoryAvailable")
    public String subCatAvailable="0";
    /**
     * The empty-string default means a missing BodyPartId gives "" instead of null.
     */
    @SerializedName("BodyPartId")
    public String bodyPartId="";

    public String getBodyPartId() {
        return bodyPartId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsWorkout() {
        return isWorkout;
    }

    public String getSubCatAvailable() {
        return subCatAvailable;
    }

    public String getTitle() {
        return title;
    }

    public void setBodyPartId(String bodyPartId) {
        this.bodyPartId = bodyPartId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsWorkout(String isWorkout) {
        this.isWorkout = isWorkout;
    }

    public void setSubCatAvailable(String subCatAvailable) {
        this.subCatAvailable = subCatAvailable;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
