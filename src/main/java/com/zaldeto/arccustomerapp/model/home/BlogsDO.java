package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

public class BlogsDO {

    public String getAppendData() {
        return this.appendData;
    }

    public String getBlogBody() {
        return this.blogBody;
    }

    public String getBlogGif() {
        return this.blogGif;
    }

    public String getBlogId() {
        return this.blogId;
    }

    public String getBlogImage() {
        return this.blogImage;
    }

    public String getBlogShortDescription() {
        return this.blogShortDescription;
    }

    public String getBlogSubTitle() {
        return this.blogSubTitle;
    }

    public String getBlogTitle() {
        return this.blogTitle;
    }

    public String getCategory() {
        return this.category;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getCustomerUserType() {
        return this.customerUserType;
    }

    public String getIsExternalLink() {
        return this.isExternalLink;
    }

    public String getType() {
        return this.type;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public String getWebURL() {
        return this.webURL;
    }

    public void setAppendData(String str) {
        this.appendData = str;
    }

    public void setBlogBody(String str) {
        this.blogBody = str;
    }

    public void setBlogGif(String str) {
        this.blogGif = str;
    }

    public void setBlogId(String str) {
        this.blogId = str;
    }

    public void setBlogImage(String str) {
        this.blogImage = str;
    }

    public void setBlogShortDescription(String str) {
        this.blogShortDescription = str;
    }

    public void setBlogSubTitle(String str) {
        this.blogSubTitle = str;
    }

    public void setBlogTitle(String str) {
        this.blogTitle = str;
    }

    public void setCategory(String str) {
        this.category = str;
    }

    public void setCreatedAt(String str) {
        this.createdAt = str;
    }

    public void setCustomerUserType(String str) {
        this.customerUserType = str;
    }

    public void setIsExternalLink(String str) {
        this.isExternalLink = str;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setVideoUrl(String str) {
        this.videoUrl = str;
    }

    public void setWebURL(String str) {
        this.webURL = str;
    }

    /**
     * Defaults to "0" when AppendData is absent; the flag is a string, so callers compare text,
     * not numbers.
     */
    @SerializedName("AppendData")
    public String appendData = "0";

    @SerializedName("BlogBody")
    public String blogBody;

    @SerializedName("BlogGif")
    public String blogGif = null;

    /**
     * Filled from BlogId or, for link entries, LinkId; if both keys appear, the one read last
     * wins, and serialization writes BlogId.
     */
    @SerializedName(alternate = {"LinkId"}, value = "BlogId")
    public String blogId;

    @SerializedName("BlogImage")
    public String blogImage = null;

    @SerializedName("BlogShortDescription")
    public String blogShortDescription;

    @SerializedName("BlogSubTitle")
    public String blogSubTitle;

    @SerializedName("BlogTitle")
    public String blogTitle;

    @SerializedName("Category")
    public String category;

    @SerializedName("CreatedAt")
    public String createdAt;

    /**
     * Starts empty rather than null, so an absent key still leaves a string that can be compared
     * without a null check.
     */
    @SerializedName("CustomerUserType")
    public String customerUserType = "";

    /**
     * String flag that stays "0" when IsExternalLink is missing.
     */
    @SerializedName("IsExternalLink")
    public String isExternalLink = "0";

    /**
     * Read from Type or Link, and defaults to "Blogs", so an entry with neither key reports
     * "Blogs".
     */
    @SerializedName(alternate = {"Link"}, value = "Type")
    public String type = "Blogs";

    /**
     * Empty string rather than null when VideoUrl is absent.
     */
    @SerializedName("VideoUrl")
    public String videoUrl = "";

    @SerializedName("WebURL")
    public String webURL;
}
