/*
 * Holds one certificate or award entry decoded by Gson, as an id, a title and an image, each a
 * String.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class TrainerCertDO {

    /**
     * The Id key maps to certId. TrainerProfileDO reuses this type for both certificates and
     * awards.
     */
    @SerializedName("Id")
    public String certId;

    @SerializedName("Title")
    public String title;

    @SerializedName("Image")
    public String image;

    public String getCertId() {
        return certId;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
