/*
 * Holds one session-count entry from JSON: a category id, a title and a count, all as Strings. The
 * count is not parsed; the category id defaults to an empty string, while the other two start as
 * null.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;

public class SessionStatsDO {
    @SerializedName("CategoryId")
    public String categoryId = "";
    @SerializedName("Count")
    public String count;
    @SerializedName("Title")
    public String title;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
