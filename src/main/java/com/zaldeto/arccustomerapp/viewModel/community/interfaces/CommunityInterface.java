/*
 * Retrofit declarations for the community feature: posts, comments, likes, follower and friend
 * lists, requests, notifications and profiles. Most calls POST form-url-encoded fields with
 * caller-supplied Authorization and Content-Type headers and return Call<BaseResponseDO>. Two
 * multipart variants upload video to the same upload-video-post path. List calls take an int
 * PageNo so callers can page through results.
 */
package com.zaldeto.arccustomerapp.viewModel.community.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface CommunityInterface {
    /**
     * Sends ParentCommentId together with the post id and comment text; the value is passed as
     * given.
     */
    @FormUrlEncoded
    @POST("post-comment/")
    Call<BaseResponseDO> addComment(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                    @Field("CustomerUserId") String customerUserId, @Field("PostId") String postId,
                                    @Field("ParentCommentId") String parentCommentId, @Field("Comment") String comment);



    /**
     * Multipart calls take no Content-Type parameter because the request sets its own multipart
     * type with a boundary. The video goes as a RequestBody part named PostVideo, next to the
     * thumbnail and its extension.
     */
    @Multipart
    @POST("upload-video-post/")
    Call<BaseResponseDO> addPostVideo(@Header("Authorization") String authorization,
                                      @Part("CustomerUserId") String customerUserId,
                                      @Part("VideoThumbnail") String videoThumbnail,@Part("ThumbnailExtension") String thumbnailExtension,
                                      @Part("PostText") String postText, @Part("PostId") String postId, @Part("PostVideo") RequestBody postVideo);

    /**
     * Sends everything as url-encoded fields, so the Post value and its Extension must already be
     * strings, unlike in the video uploads.
     */
    @FormUrlEncoded
    @POST("upload-post/")
    Call<BaseResponseDO> addEditPost(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                     @Field("CustomerUserId") String customerUserId, @Field("Post") String post,
                                     @Field("Extension") String extension, @Field("PostText") String postText,
                                     @Field("PostId") String postId);

    /**
     * Part names come from the map keys, and the video part carries its own name and filename
     * inside MultipartBody.Part; this is the same path as addPostVideo.
     */
    @Multipart
    @POST("upload-video-post/")
    Call<BaseResponseDO> addPostVideoWithPartData(@Header("Authorization") String authorization,
                                                  @PartMap() Map<String, RequestBody> partMap, @Part MultipartBody.Part videoPart);

    /**
     * Returns one page of community notifications for the user.
     */
    @FormUrlEncoded
    @POST("customer-community-notifications/")
    Call<BaseResponseDO> communityNotification(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                               @Field("CustomerUserId") String customerUserId, @Field("PageNo") int pageNo);

    /**
     * Takes only the user id and returns the notification count.
     */
    @FormUrlEncoded
    @POST("community-notification-count/")
    Call<BaseResponseDO> communityNotificationCount(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                                    @Field("CustomerUserId") String customerUserId);

    /**
     * Identifies the post by its id alone; no user id is sent.
     */
    @FormUrlEncoded
    @POST("delete-post/")
    Call<BaseResponseDO> deletePost(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                    @Field("PostId") String postId);

    /**
     * Identifies the comment by its id alone.
     */
    @FormUrlEncoded
    @POST("comment-delete/")
    Call<BaseResponseDO> deletePostComment(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                           @Field("CommentId") String commentId);

    /**
     * Followers and following take the same arguments and differ only in path; ProfileUserId
     * selects whose list is shown, CustomerUserId is the viewer, and SearchCustomer filters the
     * list.
     */
    @FormUrlEncoded
    @POST("followers-list/")
    Call<BaseResponseDO> followersClient(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                         @Field("CustomerUserId") String customerUserId, @Field("ProfileUserId") String profileUserId,
                                         @Field("PageNo") int pageNo, @Field("SearchCustomer") String searchCustomer);


    @FormUrlEncoded
    @POST("following-list/")
    Call<BaseResponseDO> followingClient(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                         @Field("CustomerUserId") String customerUserId, @Field("ProfileUserId") String profileUserId,
                                         @Field("PageNo") int pageNo, @Field("SearchCustomer") String searchCustomer);

    /**
     * ShowGoldMember is sent as a string, not a boolean.
     */
    @FormUrlEncoded
    @POST("friend-list/")
    Call<BaseResponseDO> friendList(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                    @Field("CustomerUserId") String customerUserId,
                                    @Field("PageNo") int pageNo, @Field("SearchCustomer") String searchCustomer, @Field("ShowGoldMember") String ShowGoldMember);


    /**
     * The home feed takes the page number first and the user id second.
     */
    @FormUrlEncoded
    @POST("community-hompage/")
    Call<BaseResponseDO> homePostList(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                      @Field("PageNo") int pageNo, @Field("CustomerUserId") String customerUserId);

    /**
     * Sends the acting user's id and type together with a ProfileUserId and the post id.
     */
    @FormUrlEncoded
    @POST("post-like/")
    Call<BaseResponseDO> likePost(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                  @Field("PostId") String postId, @Field("CustomerUserId") String customerUserId,
                                  @Field("CustomerUserType") String customerUserType, @Field("ProfileUserId") String profileUserId);

    /**
     * Comments on a post are returned one page at a time.
     */
    @FormUrlEncoded
    @POST("comment-list/")
    Call<BaseResponseDO> postCommentList(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                         @Field("PostId") String postId, @Field("PageNo") int pageNo,
                                         @Field("CustomerUserId") String customerUserId);

    /**
     * Fetches one post by its id for the given user.
     */
    @FormUrlEncoded
    @POST("post-details/")
    Call<BaseResponseDO> postDetails(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                     @Field("CustomerUserId") String customerUserId, @Field("PostId") String postId);

    /**
     * Lists who liked a post, one page at a time, with optional search text.
     */
    @FormUrlEncoded
    @POST("like-list/")
    Call<BaseResponseDO> postLikeClient(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                        @Field("CustomerUserId") String customerUserId, @Field("PostId") String postId,
                                        @Field("PageNo") int pageNo, @Field("SearchCustomer") String searchCustomer);


    /**
     * Positional order here is RequestTo then RequestFrom, the reverse of sendRequest; because
     * both are Strings, a swapped call still compiles. RequestResponse is an int.
     */
    @FormUrlEncoded
    @POST("confirm-request/")
    Call<BaseResponseDO> receivedRequest(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                         @Field("RequestTo") String requestTo, @Field("RequestFrom") String requestFrom,
                                         @Field("RequestResponse") int requestResponse);

    /**
     * Reporting a post sends the post id and the reporting user.
     */
    @FormUrlEncoded
    @POST("report-post/")
    Call<BaseResponseDO> reportPost(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                    @Field("PostId") String postId, @Field("CustomerUserId") String customerUserId);

    /**
     * This one takes the user id before the comment id, the opposite order to reportPost.
     */
    @FormUrlEncoded
    @POST("report-comment/")
    Call<BaseResponseDO> reportPostComment(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                           @Field("CustomerUserId") String customerUserId, @Field("CommentId") String commentId);

    /**
     * Pending requests for the user, one page at a time, with search text.
     */
    @FormUrlEncoded
    @POST("pending-req-list/")
    Call<BaseResponseDO> requestsClient(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                        @Field("CustomerUserId") String customerUserId, @Field("PageNo") int pageNo,
                                        @Field("SearchCustomer") String searchCustomer);


    /**
     * RequestFrom is the sender and RequestTo the receiver, in that argument order.
     */
    @FormUrlEncoded
    @POST("send-request/")
    Call<BaseResponseDO> sendRequest(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                     @Field("RequestFrom") String requestFrom, @Field("RequestTo") String requestTo);

    /**
     * The Filter string and the viewer's type are sent alongside the profile whose posts are
     * listed.
     */
    @FormUrlEncoded
    @POST("is-published-post/")
    Call<BaseResponseDO> showPostList(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                      @Field("ProfileUserId") String profileUserId, @Field("PageNo") int pageNo,
                                      @Field("Filter") String filter, @Field("CustomerUserId") String customerUserId, @Field("CustomerUserType") String customerUserType);


    /**
     * Despite the method name, this posts to the unfollow-request path.
     */
    @FormUrlEncoded
    @POST("unfollow-request/")
    Call<BaseResponseDO> unfriendRequest(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                         @Field("RequestFrom") String requestFrom, @Field("RequestTo") String requestTo);


    /**
     * Sends a CampaignId together with the profile, viewer and user-type fields.
     */
    @FormUrlEncoded
    @POST("community-profile/")
    Call<BaseResponseDO> userProfile(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                     @Field("ProfileUserId") String profileUserId, @Field("CustomerUserId") String customerUserId,
                                     @Field("CustomerUserType") String customerUserType, @Field("CampaignId") String campaignId );
}
