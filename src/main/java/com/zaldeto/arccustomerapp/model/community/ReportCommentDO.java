/*
 * Holds whether a comment is reported, read by Gson from "is_comment_reported" as a String rather
 * than the Integer that PostReportDO uses for posts.
 */
package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

public class ReportCommentDO {
    @SerializedName("is_comment_reported")
    public String isCommentReported;

    public String getIsCommentReported() {
        return isCommentReported;
    }

    public void setIsCommentReported(String isCommentReported) {
        this.isCommentReported = isCommentReported;
    }
}
