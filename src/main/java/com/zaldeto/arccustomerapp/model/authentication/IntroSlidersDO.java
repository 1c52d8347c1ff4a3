/*
 * Gson fills each field from its SerializedName key. A missing key leaves the empty-string
 * default, but an explicit JSON null still sets the field to null, so callers comparing type
 * should allow for that.
 */
package com.zaldeto.arccustomerapp.model.authentication;

import com.google.gson.annotations.SerializedName;

/**
 * One walkthrough slide of the fitness center, as FCInfoDO's introSliders list carries it. A slide
 * shows either an image or a video, as its Type says.
 */
public class IntroSlidersDO {
    /**
     * "VIDEO" for a video slide; any other value shows the image.
     */
    @SerializedName("Type")
    public String type = "";
    @SerializedName("Image")
    public String image = "";
    @SerializedName("VideoURL")
    public String videoUrl = "";

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
