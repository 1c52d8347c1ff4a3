/*
 * Carries a titled feed of BlogsDO entries for one screen, read from JSON by Gson. The screen name
 * and title stay null when absent.
 */
package com.zaldeto.arccustomerapp.model.home;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SponsoredFeedDO {
    @SerializedName("ScreenName")
    public String screenName;
    @SerializedName("FeedTitle")
    public String feedTitle;
    /**
     * Gson reads the list from either SponsoredFeed or Blogs, so two payload shapes fill the same
     * field. When writing JSON it uses SponsoredFeed.
     */
    @SerializedName(value = "SponsoredFeed", alternate = {"Blogs"})
    public List<BlogsDO> sponsoredFeed = null;

    public String getFeedTitle() {
        return feedTitle;
    }

    public String getScreenName() {
        return screenName;
    }

    public List<BlogsDO> getSponsoredFeed() {
        return sponsoredFeed;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSponsoredFeed(List<BlogsDO> sponsoredFeed) {
        this.sponsoredFeed = sponsoredFeed;
    }
}
