package com.zaldeto.arccustomerapp.model.fitnesscenter;

import k.p.c.c0.b;

/**
 * Used for both certificates and awards in TrainerProfileDO.
 */
public class TrainerCertDO {

    /**
     * Maps the Id key into a field named certId.
     */
    @b("Id")
    public String certId;

    @b("Title")
    public String title;

    @b("Image")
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
