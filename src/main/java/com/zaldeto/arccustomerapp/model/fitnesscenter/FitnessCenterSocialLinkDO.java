/*
 * Holds one social link decoded by Gson: the link itself, an image for it and a display name, each
 * from a Social-prefixed JSON key.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class FitnessCenterSocialLinkDO {

    @SerializedName("SocialImage")
    public String socialImage;

    /**
     * The field is named link while its key is SocialLink, so renaming the field leaves the
     * mapping intact.
     */
    @SerializedName("SocialLink")
    public String link;

    @SerializedName("SocialName")
    public String socialName;


    public String getLink() {
        return link;
    }

    public String getSocialImage() {
        return socialImage;
    }

    public String getSocialName() {
        return socialName;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSocialImage(String socialImage) {
        this.socialImage = socialImage;
    }

    public void setSocialName(String socialName) {
        this.socialName = socialName;
    }
}
