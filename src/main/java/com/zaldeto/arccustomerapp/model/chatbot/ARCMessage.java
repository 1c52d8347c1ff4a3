/*
 * Describes one chatbot message item as Gson reads it from JSON. It carries spoken text, optional
 * card fields (title, subtitle, image), quick-reply strings, a platform string, and a link with
 * its button text.
 */
package com.zaldeto.arccustomerapp.model.chatbot;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ARCMessage {

    @SerializedName("speech")
    public String speech;
    /**
     * Boxed Integer, so a missing "type" key leaves null rather than zero; check for null before
     * unboxing or comparing with ==.
     */
    @SerializedName("type")
    public Integer type;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("platform")
    public String platform;
    /**
     * Stays null when the JSON has no "replies" key. The getter returns this same list, not a
     * copy, so edits through it change the message.
     */
    @SerializedName("replies")
    public List<String> replies = null;
    /**
     * An Integer flag rather than a Boolean, matching the numeric value in the JSON; like type, it
     * is null when absent.
     */
    @SerializedName("isMultiSelect")
    public Integer isMultiSelect;
    @SerializedName("buttonText")
    public String buttonText;
    /**
     * Read independently of buttonText, so either may be present without the other and each is
     * null when missing.
     */
    @SerializedName("link")
    public String link;

    public String getButtonText() {
        return buttonText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getIsMultiSelect() {
        return isMultiSelect;
    }

    public String getLink() {
        return link;
    }

    public String getPlatform() {
        return platform;
    }

    public List<String> getReplies() {
        return replies;
    }

    public String getSpeech() {
        return speech;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsMultiSelect(Integer isMultiSelect) {
        this.isMultiSelect = isMultiSelect;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setReplies(List<String> replies) {
        this.replies = replies;
    }

    public void setSpeech(String speech) {
        this.speech = speech;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
