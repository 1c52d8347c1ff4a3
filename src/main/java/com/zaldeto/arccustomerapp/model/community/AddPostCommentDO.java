/*
 * A Gson model of the server's reply after a comment is posted: the comment text and id, its type,
 * its creation time, and the author's id, name, picture and kind.
 */
package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * The comment just added to a post. CommentType is "ParentComment" for a top-level comment and
 * "SubComment" for a reply.
 */
public class AddPostCommentDO {
    /**
     * Unlike commentType, this field and the others after it have no default, so each stays null
     * when its key is missing from the reply.
     */
    @SerializedName("Comment")
    public String comment;
    @SerializedName("CommentId")
    public String commentId;
    @SerializedName("CommentType")
    public String commentType = "";
    /**
     * The server key is spelled "CredatedAt", as in PostCommentsListDO.
     */
    @SerializedName("CredatedAt")
    public String createdAt;
    @SerializedName("CustomerUserId")
    public String userId;
    @SerializedName("CustomerUserName")
    public String userName;
    @SerializedName("CustomerUserProfilePic")
    public String userProfilePic;
    @SerializedName("CustomerUserType")
    public String userType;

    public String getComment() {
        return comment;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public String getUserType() {
        return userType;
    }
}
