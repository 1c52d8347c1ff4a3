/*
 * Holds one web link or blog page as plain mutable strings with getters and setters. Unlike the
 * other models here, it has no SerializedName annotations. Every field starts non-null, so a new
 * instance can be read without null checks.
 */
package com.zaldeto.arccustomerapp.model.home;

public class WebLinkDO  {
    public String blogId = "";
    public String webURL = "";
    public String blogBody = "";
    public String blogTitle = "";
    public String blogSubTitle = "";
    /**
     * The two flag fields default to "0" rather than to an empty string, so code that compares
     * them gets a definite value before any setter runs.
     */
    public String appendData = "0";
    public String isExternalLink = "0";

    public String getAppendData() {
        return appendData;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public String getBlogId() {
        return blogId;
    }

    public String getBlogSubTitle() {
        return blogSubTitle;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setAppendData(String appendData) {
        this.appendData = appendData;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setBlogSubTitle(String blogSubTitle) {
        this.blogSubTitle = blogSubTitle;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }
}
