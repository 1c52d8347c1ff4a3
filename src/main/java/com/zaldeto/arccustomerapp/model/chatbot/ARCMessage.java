package com.zaldeto.arccustomerapp.model.chatbot;

import java.util.List;

import k.p.c.c0.b;

/**
 * One chatbot message. Every field is a nullable wrapper or reference, so a missing value stays
 * null rather than taking a primitive default.
 */
public class ARCMessage {

    @b("speech")
    public String speech;
    @b("type")
    public Integer type;
    @b("title")
    public String title;
    @b("subtitle")
    public String subtitle;
    @b("imageUrl")
    public String imageUrl;
    @b("platform")
    public String platform;
    @b("replies")
    public List<String> replies = null;
    @b("isMultiSelect")
    public Integer isMultiSelect;
    @b("buttonText")
    public String buttonText;
    @b("link")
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

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through this
     * message.
     */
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
