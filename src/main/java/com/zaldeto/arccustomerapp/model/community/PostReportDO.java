package com.zaldeto.arccustomerapp.model.community;

import k.p.c.c0.b;

/**
 * Result of reporting a post. The flag is a boxed Integer and stays null if the key is missing.
 */
public class PostReportDO {
    @b("is_post_reported")
    public Integer isPostReported;

    public Integer getIsPostReported() {
        return isPostReported;
    }

    public void setIsPostReported(Integer isReported) {
        this.isPostReported = isReported;
    }
}
