/*
 * Holds one notice: a date, a title and a description, each read as text from the JSON key named
 * in its @SerializedName.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class FCNoticesDO {
    /**
     * noticeDate starts empty, so a missing NoticeDate key gives "", while a missing title or
     * description stays null.
     */
    @SerializedName("NoticeDate")
    public String  noticeDate="";

    public String getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }

    @SerializedName("NoticeDescription")
    public String  noticeDescription;
    @SerializedName("NoticeTitle")
    public String  noticeTitle;

    public String getNoticeDescription() {
        return noticeDescription;
    }

    public void setNoticeDescription(String noticeDescription) {
        this.noticeDescription = noticeDescription;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

}
