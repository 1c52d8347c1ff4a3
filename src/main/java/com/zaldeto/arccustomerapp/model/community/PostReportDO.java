/*
 * Holds whether a post is reported, read by Gson from "is_post_reported" into a boxed Integer that
 * stays null if the key is absent.
 */
package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

public class PostReportDO {
    @SerializedName("is_post_reported")
    public Integer isPostReported;

    public Integer getIsPostReported() {
        return isPostReported;
    }

    public void setIsPostReported(Integer isReported) {
        this.isPostReported = isReported;
    }
}
