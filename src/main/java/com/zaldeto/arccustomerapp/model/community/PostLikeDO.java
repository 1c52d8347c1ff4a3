/*
 * Holds a post's like state and like count as Gson reads them from JSON.
 */
package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

public class PostLikeDO {
    /**
     * Boxed Integer, so it is null when the key is absent, and unboxing it into an int then throws
     * NullPointerException.
     */
    @SerializedName("is_liked")
    public Integer isLiked;

    @SerializedName("LikesCount")
    public String likesCount;

    public Integer getIsLiked() {
        return isLiked;
    }

    public String getLikesCount() {
        return likesCount;
    }

    public void setIsLiked(Integer isLiked) {
        this.isLiked = isLiked;
    }

    public void setLikesCount(String likesCount) {
        this.likesCount = likesCount;
    }
}
