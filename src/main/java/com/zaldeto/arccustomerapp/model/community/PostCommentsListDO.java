package com.zaldeto.arccustomerapp.model.community;

import java.util.ArrayList;
import java.util.List;

import k.p.c.c0.b;

/**
 * Response model for a post's comments: top-level comments with nested replies, plus two separate
 * counts.
 */
public class PostCommentsListDO {
    /**
     * Starts as an empty list, so a missing key leaves an empty list rather than null. A JSON null
     * can still replace it.
     */
    @b("AllComments")
    public List<AllComment> allComments = new ArrayList<>();

    /**
     * MainCommentCount and TotalCommentCount come as separate server strings. Nothing here keeps
     * either one in step with allComments.size().
     */
    @b("MainCommentCount")
    public String mainCommentCount;

    @b("TotalCommentCount")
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
     * Static nested class, so it can be built without an outer PostCommentsListDO.
     */
    public static class AllComment {
        @b("Comment")
        public String comment;
        @b("CommentId")
        public String commentId;
        /**
         * The server key is spelled "CredatedAt", and the annotation must match it exactly or the
         * timestamp stays null.
         */
        @b("CredatedAt")
        public String credatedAt;
        @b("SubComments")
        public List<SubComment> subComments = new ArrayList<>();
        @b("SubCommentsCount")
        public String subCommentsCount = "0";
        @b("CustomerUserId")
        public String userId;
        @b("CustomerUserName")
        public String userName;
        @b("CustomerUserProfilePic")
        public String userProfilePic;
        @b("CustomerUserType")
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
         * A reply carries the same keys as a top-level comment but has no nested replies or reply
         * count, so the nesting is one level deep.
         */
        public static class SubComment {
            @b("Comment")
            public String comment;
            @b("CommentId")
            public String commentId;
            @b("CredatedAt")
            public String credatedAt;
            @b("CustomerUserId")
            public String userId;
            @b("CustomerUserName")
            public String userName;
            @b("CustomerUserProfilePic")
            public String userProfilePic;
            @b("CustomerUserType")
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
