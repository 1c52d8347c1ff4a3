package com.zaldeto.arccustomerapp.model.community;

import k.p.c.c0.b;

/**
 * Unlike PostReportDO, this report flag is a String, so it is compared as text rather than as a
 * number.
 */
public class ReportCommentDO {
    @b("is_comment_reported")
    public String isCommentReported;

    public String getIsCommentReported() {
        return isCommentReported;
    }

    public void setIsCommentReported(String isCommentReported) {
        this.isCommentReported = isCommentReported;
    }
}
