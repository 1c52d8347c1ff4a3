/*
 * Models a post's comment thread as Gson reads it from JSON: a list of top-level comments, each
 * holding its own list of replies, plus two counts kept as text. Unlike the lists in
 * GymClientListDO and CourseListDO, which start as null, both comment lists here begin as empty
 * ArrayLists, so a response that omits "AllComments" or "SubComments" still yields a list that can
 * be iterated without a null check. mainCommentCount and totalCommentCount come from separate
 * keys, and nothing here computes either one from the other or from list sizes.
 */
package com.zaldeto.arccustomerapp.model.community;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PostCommentsListDO {
    /**
     * The empty default only covers a missing key; setAllComments stores whatever it is given, so
     * the null-free rule holds only while callers pass a list.
     */
    @SerializedName("AllComments")
    public List<AllComment> allComments = new ArrayList<>();

    @SerializedName("MainCommentCount")
    public String mainCommentCount;

    @SerializedName("TotalCommentCount")
    public String totalCommentCount;

    public List<AllComment> getAllComments() {
        return allComments;
    }

    public String getMainCommentCount() {
        return mainCommentCount;
    }

    public String getTotalCommentCount() {
        return totalCommentCount;
    }

    /**
     * Stores the caller's list by reference, so later additions the caller makes to that list
     * appear here without another call.
     */
    public void setAllComments(List<AllComment> allComments) {
        this.allComments = allComments;
    }

    public void setMainCommentCount(String mainCommentCount) {
        this.mainCommentCount = mainCommentCount;
    }

    public void setTotalCommentCount(String totalComemntCount) {
        this.totalCommentCount = totalComemntCount;
    }

    /**
     * Static nested class, so it can be created without an enclosing PostCommentsListDO, unlike
     * AllClient in GymClientListDO.
     */
    public static class AllComment {
        @SerializedName("Comment")
        public String comment;
        @SerializedName("CommentId")
        public String commentId;
        /**
         * Gson fills this field only from the key spelled exactly "CredatedAt"; changing the
         * annotation value to another spelling leaves the field null for the same JSON.
         */
        @SerializedName("CredatedAt")
        public String credatedAt;
        @SerializedName("SubComments")
        public List<SubComment> subComments = new ArrayList<>();
        /**
         * Defaults to "0" rather than an empty string, so a comment whose JSON lacks
         * "SubCommentsCount" still parses cleanly, as Integer.parseInt("0") gives 0. The value is
         * read from its own key and is not recomputed when subComments changes.
         */
        @SerializedName("SubCommentsCount")
        public String subCommentsCount = "0";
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

        public String getCredatedAt() {
            return credatedAt;
        }

        public List<SubComment> getSubComments() {
            return subComments;
        }

        public String getSubCommentsCount() {
            return subCommentsCount;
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

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setCredatedAt(String credatedAt) {
            this.credatedAt = credatedAt;
        }

        public void setSubComments(List<SubComment> subComments) {
            this.subComments = subComments;
        }

        /**
         * Sets only the count text; nothing links it to subComments, so adding a reply to that
         * list leaves this value unchanged.
         */
        public void setSubCommentsCount(String subComemntsCount) {
            this.subCommentsCount = subComemntsCount;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserProfilePic(String userProfilePic) {
            this.userProfilePic = userProfilePic;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        /**
         * Reply entry, read from the same keys as AllComment but with no reply list or reply count
         * of its own, so replies nest only one level deep in this model.
         */
        public static class SubComment {
            @SerializedName("Comment")
            public String comment;
            @SerializedName("CommentId")
            public String commentId;
            @SerializedName("CredatedAt")
            public String credatedAt;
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

            public String getCredatedAt() {
                return credatedAt;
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

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public void setCredatedAt(String credatedAt) {
                this.credatedAt = credatedAt;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserProfilePic(String userProfilePic) {
                this.userProfilePic = userProfilePic;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }
}
