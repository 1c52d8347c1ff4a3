/*
 * Holds a page of community feed posts as Gson maps it from JSON, and can also pass through Java
 * serialization. The top level carries a total post count, unread-notification and member-request
 * counts, and a list of AllPost entries. Each post holds its author, text, media, counts and
 * flags, plus a list of RecentComment items that in turn hold SubComment replies. This forms a
 * tree of page, post, comment and reply, built from nested non-static inner classes, so every
 * inner object keeps a reference to the object that encloses it. Counts and ids are strings
 * throughout.
 */
package com.zaldeto.arccustomerapp.model.community;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable so a whole page, with its nested posts and comments, can go through Java
 * serialization. Every nested class also implements it, because serializing an inner instance
 * writes its enclosing instance too.
 */
public class CommunityPostListDO implements Serializable {

    /**
     * A total kept as a string that need not equal allPost.size(); for example, a page holding 10
     * posts can still report "57".
     */
    @SerializedName("TotalCount")
    public String totalCount;

    /**
     * Null when "AllPost" is absent, unlike each post's recentComment, which starts as an empty
     * list.
     */
    @SerializedName("AllPost")
    public List<AllPost> allPost = null;

    /**
     * Both badge counts default to "" when their key is missing, whereas totalCount stays null.
     */
    @SerializedName("UnreadNotificationCount")
    public String unreadNotificationCount = "";

    @SerializedName("MemberRequestCount")
    public String memberRequestCount = "";

    public List<AllPost> getAllPost() {
        return allPost;
    }

    public String getMemberRequestCount() {
        return memberRequestCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getUnreadNotificationCount() {
        return unreadNotificationCount;
    }

    public void setAllPost(List<AllPost> allPost) {
        this.allPost = allPost;
    }

    public void setMemberRequestCount(String memberRequestCount) {
        this.memberRequestCount = memberRequestCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setUnreadNotificationCount(String unreadNotificationCount) {
        this.unreadNotificationCount = unreadNotificationCount;
    }

    /**
     * One post. As a non-static inner class it keeps a reference to its enclosing page, so Java
     * serialization of a post also writes that page.
     */
    public class AllPost implements Serializable {

        @SerializedName("PostCreatedAt")
        public String postCreatedAt;
        @SerializedName("Link")
        public String link;
        @SerializedName("LikedPost")
        public String likedPost;
        @SerializedName("ButtonText")
        public String buttonText;
        @SerializedName("Post")
        public String post;
        /**
         * The reported flag is a string defaulting to "0", while the published flag below is a
         * Boolean defaulting to false, so the two are tested differently: one with equals("1") or
         * similar string checks, the other with a null-safe Boolean test.
         */
        @SerializedName("IsPostReported")
        public String isPostReported = "0";

        /**
         * Two accessor pairs, getIsPostPublished/setIsPostPublished and
         * getPostPublished/setPostPublished, read and write this one field.
         */
        @SerializedName("IsPostPublished")
        public Boolean isPostPublished = false;

        /**
         * commentsCount and likesCount start as "0" on construction. They are text, so bumping a
         * count means parsing, adjusting and storing a new string, e.g. "4" becomes "5".
         */
        @SerializedName("CommentsCount")
        public String commentsCount = "0";
        @SerializedName("LinkSubId")
        public String linkSubId;
        @SerializedName("CustomerUserProfilePic")
        public String userProfilePic;
        @SerializedName("VideoURL")
        public String videoUrl;
        @SerializedName("CustomerUserId")
        public String userId;
        @SerializedName("LinkId")
        public String linkId;
        @SerializedName("LikesCount")
        public String likesCount = "0";
        @SerializedName("PostId")
        public String postId;
        @SerializedName("CustomerUserType")
        public String userType;
        @SerializedName("PostText")
        public String postText;
        @SerializedName("CustomerUserName")
        public String userName;
        /**
         * Starts as an empty ArrayList on construction, so a post built in code can be iterated
         * without a null check. setRecentComment(null) or an explicit JSON null replaces it with
         * null.
         */
        @SerializedName("RecentComment")
        public List<RecentComment> recentComment = new ArrayList();

        /**
         * Because the class is not static, creating a post in code needs an enclosing page, e.g.
         * page.new AllPost().
         */
        public AllPost() {
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getCommentsCount() {
            return commentsCount;
        }

        public Boolean getIsPostPublished() {
            return isPostPublished;
        }

        public String getIsPostReported() {
            return isPostReported;
        }

        public String getLikedPost() {
            return likedPost;
        }

        public String getLikesCount() {
            return likesCount;
        }

        public String getLink() {
            return link;
        }

        public String getLinkId() {
            return linkId;
        }

        public String getLinkSubId() {
            return linkSubId;
        }

        public String getPost() {
            return post;
        }

        public String getPostCreatedAt() {
            return postCreatedAt;
        }

        /**
         * Reads the same field as getPostCreatedAt; setPostCredatedAt and setPostCreatedAt
         * likewise both write postCreatedAt.
         */
        public String getPostCredatedAt() {
            return postCreatedAt;
        }

        /**
         * getPostID and getPostId, together with setPostID and setPostId, all share the single
         * postId field.
         */
        public String getPostID() {
            return postId;
        }

        public String getPostId() {
            return postId;
        }

        public Boolean getPostPublished() {
            return isPostPublished;
        }

        public String getPostText() {
            return postText;
        }

        public List<RecentComment> getRecentComment() {
            return recentComment;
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

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setCommentsCount(String commentsCount) {
            this.commentsCount = commentsCount;
        }

        public void setIsPostPublished(Boolean isPostPublished) {
            this.isPostPublished = isPostPublished;
        }

        public void setIsPostReported(String isPostReported) {
            this.isPostReported = isPostReported;
        }

        public void setLikedPost(String likedPost) {
            this.likedPost = likedPost;
        }

        public void setLikesCount(String likesCount) {
            this.likesCount = likesCount;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public void setLinkSubId(String linkSubId) {
            this.linkSubId = linkSubId;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public void setPostCreatedAt(String postCreatedAt) {
            this.postCreatedAt = postCreatedAt;
        }

        public void setPostCredatedAt(String postCreatedAt) {
            this.postCreatedAt = postCreatedAt;
        }

        public void setPostID(String postId) {
            this.postId = postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public void setPostPublished(Boolean isPostPublished) {
            this.isPostPublished = isPostPublished;
        }

        public void setPostText(String postText) {
            this.postText = postText;
        }

        public void setRecentComment(List<RecentComment> recentComment) {
            this.recentComment = recentComment;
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

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * One comment under a post. Its JSON keys match SubComment's apart from the SubComments
         * list, so the two levels share one shape.
         */
        public class RecentComment implements Serializable {

            /**
             * Gson matches keys exactly, so this field is filled only from a key spelled
             * "CredatedAt"; a "CreatedAt" key would leave it null.
             */
            @SerializedName("CredatedAt")
            public String credatedAt;
            @SerializedName("Comment")
            public String comment;
            @SerializedName("CustomerUserProfilePic")
            public String userProfilePic;
            @SerializedName("CustomerUserId")
            public String userId;
            @SerializedName("CommentId")
            public String commentId;
            @SerializedName("CustomerUserName")
            public String userName;
            /**
             * Starts as an empty ArrayList on construction, like recentComment one level up, and
             * holds the replies to this comment.
             */
            @SerializedName("SubComments")
            public List<SubComment> subComments = new ArrayList();
            @SerializedName("CustomerUserType")
            public String userType;

            /**
             * Needs an enclosing post to be created in code, e.g. post.new RecentComment().
             */
            public RecentComment() {
            }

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
             * A reply to a comment. It is the innermost level and has no list of its own, so the
             * nesting stops here.
             */
            public class SubComment implements Serializable {

                @SerializedName("CustomerUserProfilePic")
                public String userProfilePic;
                /**
                 * Reads the same "CommentId" key as the parent comment but stores it as
                 * subCommentId, so a reply's id is reached through getSubCommentId.
                 */
                @SerializedName("CommentId")
                public String subCommentId;
                @SerializedName("CustomerUserId")
                public String userId;
                @SerializedName("Comment")
                public String comment;
                @SerializedName("CredatedAt")
                public String credatedAt;
                @SerializedName("CustomerUserName")
                public String userName;
                @SerializedName("CustomerUserType")
                public String userType;

                /**
                 * Creating a reply in code needs the enclosing comment, e.g. comment.new
                 * SubComment(), since the class is not static.
                 */
                public SubComment() {
                }

                public String getComment() {
                    return comment;
                }

                public String getCredatedAt() {
                    return credatedAt;
                }

                public String getSubCommentId() {
                    return subCommentId;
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

                public void setCredatedAt(String credatedAt) {
                    this.credatedAt = credatedAt;
                }

                public void setSubCommentId(String subCommentId) {
                    this.subCommentId = subCommentId;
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
}
