/*
 * Sends the community requests and routes their replies to callbacks. Each public method reads the
 * signed-in user id from AppPreferences, falling back to "0", and passes it to the shared
 * CommunityInterface proxy. It also passes AppConstants.currentUrl and, apart from the video
 * upload, a form-urlencoded content type, then enqueues the call with a callback that is given
 * this service. The callbacks use the static appContext for error reporting and may read the
 * listener fields, such as communityListener in UserProfileCallback, so those must be set before
 * the matching reply arrives. Some of the requests are also kept in static Call fields.
 */
package app.community.callback;

import android.content.Context;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.ClientProfileDO;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.community.interfaces.CommunityInterface;

import java.util.HashMap;

import app.network.client.RetrofitClient;
import app.util.AppConstants;
import app.util.AppPreferences;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class CommunityService {
    /**
     * Created once when the class loads and shared by every instance, so all requests go through
     * the same Retrofit proxy.
     */
    public static CommunityInterface communityApi = RetrofitClient.getRetrofit().create(CommunityInterface.class);
    /**
     * Static, so each newly built service replaces the context that every callback in this package
     * uses for logging and for the class name in error reports.
     */
    public static Context appContext;
    /**
     * The constructor does not set this, so it stays null until a caller assigns it.
     */
    public PostListener postListener;
    /**
     * UserProfileCallback reads this when the profile reply arrives, on success and on failure, so
     * it must be assigned before loadUserProfile's reply comes back.
     */
    public CommunityListener communityListener;

    /**
     * Each field holds only the latest request of its kind and is overwritten on every new call.
     * This gives other code a handle to the request still in flight. Only the list-loading methods
     * and the video upload store their calls here.
     */
    public static Call<BaseResponseDO> videoUploadCall, followersCall, followingCall, friendsCall, requestsCall, postLikeCall;

    /**
     * Replaces the static context for all instances, not just this one.
     */
    public CommunityService(Context context) {
        appContext = context;
    }

    /**
     * Receives the result of adding a post: the new post, a cancelled upload, or an error.
     */
    public interface PostListener {


        void onPostAdded(CommunityPostListDO.AllPost post);


        void onUploadCancelled();


        void onPostAddError();
    }

    /**
     * Receives profile and post-list results; UserProfileCallback sends every outcome other than
     * success to onError.
     */
    public interface CommunityListener {

        void onProfileLoaded(ClientProfileDO cpdo);


        void onPostListLoaded(CommunityPostListDO cpdo);


        void onError();
    }

    public void getNotificationCount() {
        // With no stored id the request goes out with "0", and every method below that reads the
        // id uses the same fallback.
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        communityApi.communityNotificationCount(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                userId).enqueue(new NotificationCountCallback(this));
    }

    /**
     * The page number is passed through as given; the paging position is kept by the caller.
     */
    public void loadHomePosts(int pageNumber) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        communityApi.homePostList(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                pageNumber, userId).enqueue(new HomePostsCallback(this));
    }

    public void loadRequests(int pageNumber, String filter) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // Stored before enqueue, so requestsCall points at this request while it is in flight.
        requestsCall = communityApi.requestsClient(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                userId, pageNumber, filter);
        requestsCall.enqueue(new FriendReqsCallback(this));
    }

    /**
     * search and showGoldMember are sent unchanged, and the reply is handled by
     * GymClientListCallback.
     */
    public void loadFriends(int pageNumber, String search, String showGoldMember) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        friendsCall = communityApi.friendList(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                userId, pageNumber, search, showGoldMember);
        friendsCall.enqueue(new GymClientListCallback(this));
    }

    /**
     * profileUserId goes before pageNo in the call, which differs from this method's parameter
     * order.
     */
    public void loadPostList(int pageNo, String filter, String profileUserId, String userType) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // Sends both the caller-supplied profileUserId and the signed-in id; filter and userType
        // are passed through unchanged.
        communityApi.showPostList(AppConstants.currentUrl, "application/x-www-form-urlencoded", profileUserId,
                pageNo, filter, userId, userType).enqueue(new PostListCallback(this));
    }

    /**
     * Sends only the post id; unlike most methods here it does not read the signed-in id.
     */
    public void deletePost(String postId) {
        communityApi.deletePost(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                postId).enqueue(new DeletePostCallback(this));
    }

    public void loadComments(String postId, int pageNumber) {
        // Reads the signed-in id inline instead of into a local, with the same "0" fallback.
        communityApi.postCommentList(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                postId, pageNumber, AppPreferences.getInstance().getString(AppPreferences.userId, "0"))
                .enqueue(new PostCommentsListCallback(this));
    }

    public void loadFollowers(String userId, int pageNumber, String search) {
        String uId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // The signed-in id uId goes first and the caller-supplied userId second.
        followersCall = communityApi.followersClient(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                uId, userId, pageNumber, search);
        followersCall.enqueue(new FollowerListCallback(this));
    }

    public void loadUserProfile(String userId, String flag) {

        String authUserId;
        // fUserId starts as the signed-in id, and authUserId keeps that value for the comparison
        // below even if fUserId is later replaced.
        String fUserId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        authUserId = fUserId;

        // Own profile in this app package: both ids switch to the stored original user id
        if (userId.equals(authUserId) && AppApplication.packageName.equals("com.zaldeto.arccustomerapp")) {
            // Example: with signed-in id 42, a userId of 42 and this package, both fUserId and
            // userId become the stored ogUserId value. Any other userId or package leaves both ids
            // as they were.
            fUserId = AppPreferences.getInstance().getString(AppPreferences.ogUserId, "0");
            userId = AppPreferences.getInstance().getString(AppPreferences.ogUserId, "0");
        }

        // The last argument is always an empty string on this path.
        communityApi.userProfile(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                userId, fUserId, flag, "").enqueue(new UserProfileCallback(this));


    }

    public void addComment(String postId, String comment, String parentComId) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // parentComId is passed through unchanged, after the signed-in id, the post id and the
        // comment text.
        communityApi.addComment(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                userId, postId, comment, parentComId).enqueue(new AddPostCommentCallback(this));
    }

    public void uploadVideoPost(String postIdStr, String videoType, String description, MultipartBody.Part bodyImage) {

        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // Each text field is wrapped as its own multipart part so it can travel in the same
        // request as the file part bodyImage.
        RequestBody customerUserId =
                RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        RequestBody CommunityPostId =
                RequestBody.create(MediaType.parse("multipart/form-data"), postIdStr);
        RequestBody ImageExtension =
                RequestBody.create(MediaType.parse("multipart/form-data"), videoType);
        RequestBody PostText =
                RequestBody.create(MediaType.parse("multipart/form-data"), description);

        // The map keys become the part names sent to the server. postIdStr goes under
        // "VideoThumbnail" and videoType under "ThumbnailExtension", so the keys, not the variable
        // names, decide what the server receives.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("CustomerUserId", customerUserId);
        map.put("VideoThumbnail", CommunityPostId);
        map.put("ThumbnailExtension", ImageExtension);
        map.put("PostText", PostText);

        // Set before the upload is enqueued, so the flag is raised even if the upload later fails
        // or is cancelled.
        AppApplication.isRefreshNeeded = true;
        // Unlike the other requests, this one passes no form-urlencoded content type, because its
        // body is multipart.
        videoUploadCall = communityApi.addPostVideoWithPartData(AppConstants.currentUrl, map, bodyImage);
        videoUploadCall.enqueue(new AddPostUploadCallback(this));
    }

    public void reportPost(String postId) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        communityApi.reportPost(AppConstants.currentUrl, "application/x-www-form-urlencoded", postId, userId)
                .enqueue(new ReportPostCallback(this));
    }

    /**
     * The signed-in id is sent first, then requesterId, then the int response, unchanged.
     */
    public void loadReceivedRequests(String requesterId, int response) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        communityApi.receivedRequest(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                userId, requesterId, response).enqueue(new ReceivedFriendRequestCallback(this));
    }

    /**
     * Same as loadFollowers but for the following list; the call is stored in followingCall and
     * the reply goes to ClientListCallback.
     */
    public void loadFollowing(String userId, int pageNumber, String search) {
        String uId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        followingCall = communityApi.followingClient(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                uId, userId, pageNumber, search);
        followingCall.enqueue(new ClientListCallback(this));
    }


    /**
     * The post id is sent before the signed-in id, followed by userType and profileUserId as
     * given.
     */
    public void likePost(String postId, String userType, String profileUserId) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        communityApi.likePost(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                postId, userId, userType, profileUserId).enqueue(new PostLikeCallback(this));
    }

    public void sendRequest(String clientId) {
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        communityApi.sendRequest(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                userId, clientId).enqueue(new SendFriendRequestCallback(this));
    }

    /**
     * Stores the call in postLikeCall and sends the signed-in id before the post id, page number
     * and search text.
     */
    public void loadPostLikes(String postId, int pageNumber, String search) {

        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        postLikeCall = communityApi.postLikeClient(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                userId, postId, pageNumber, search);
        postLikeCall.enqueue(new LikeListCallback(this));
    }

    /**
     * The reply to an unfriend request is handled by FriendRequestCallback.
     */
    public void unfriend(String clientId) {

        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");

        communityApi.unfriendRequest(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                userId, clientId).enqueue(new FriendRequestCallback(this));
    }
}
