/*
 * Shows the community feed. onCreateView wires the views and both adapters, then asks for page 1
 * through performRequest, which maps a mode string to one CommunityService call. Replies come back
 * later as EventBus events, and the payload type picks the onSuccessEvent or onErrorEvent handler.
 * Those handlers read shared fields such as page, likesPageNo and clickedPosition, so these must
 * hold the right values before a request is sent and until its reply arrives. Posts fill the main
 * list, and the likers of a post fill a second list in a bottom sheet. onResume also applies
 * changes that a detail screen left in static AppApplication fields, and the upload callbacks
 * drive an in-page progress panel.
 */
package app.community.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.model.community.CommunityNotificationCountDO;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.model.community.FriendRequestDO;
import com.zaldeto.arccustomerapp.model.community.PostLikeDO;
import com.zaldeto.arccustomerapp.model.community.PostReportDO;
import com.zaldeto.arccustomerapp.model.community.PostUploadDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.community.AddCommunityPostActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityNotificationActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.FriendListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.community.callback.CommunityService;
import app.community.comments.ClientListAdapter;
import app.community.comments.PostListAdapter;
import app.helpers.ProgressRequestBody;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the click, post, upload-progress, filter and pull-to-refresh callbacks itself, so
 * every listener set in onCreateView passes this.
 */
public class CommunityFragment extends Fragment implements View.OnClickListener, CommunityService.PostListener, ProgressRequestBody.ProgressListener, FilterFragment.FilterListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set true in onStart and onResume and false in onPause and onStop; the post-list handler
     * returns early while it is false. Being static, one value is shared by every instance of the
     * class.
     */
    public static boolean isActive = false;
    /**
     * Reused by onClick for both the add-post launch and the friend-list launch.
     */
    public Intent pendingIntent;
    public LinearLayout bottomSheetContainer, uploadButtonLayout;
    public NestedScrollView bottomScrollView;
    public RelativeLayout friendsLayout, notificationLayout, addPostLayout, uploadingLayout, uploadProgressLayout;

    public TextInputLayout clientSearchInputLayout;
    public EditText clientSearchEditText;
    public CoordinatorLayout mainContainer;
    public ImageView notificationImage, addPostImage, bottomSheetCancelImage, timelineImage, uploadCancelImage, uploadImage;
    public TextView notificationCountText, newPostLabel, memberRequestCountText, bottomSheetTitle, noDataLabel, noClientLabel, uploadProgressText, dismissUploadText, goToTimelineText;
    public RecyclerView clientListRecyclerView, postRecyclerView;
    public PostListAdapter postAdapter;
    public ClientListAdapter clientAdapter;
    public LinearLayoutManager layoutManager, clientLayoutManager;
    /**
     * onActivityResult builds a thumbnail only when the returned request code equals this value,
     * so the add-post launch and the result check stay in step through this one field.
     */
    public int videoRequestCode = 10;
    /**
     * Holds the latest page of posts from the server. onCreateView starts it as an empty object
     * and each post-list event replaces it; its total count string is parsed and moved by one
     * whenever a post is added or removed locally.
     */
    public CommunityPostListDO postList;
    public ProgressBar uploadProgressBar;
    public ImageView friendsImage;
    public NestedScrollView scrollView;
    /**
     * tooltipStep counts the four-step tip tour. clickedPosition is the row that like, delete,
     * report and friend-request replies update, so it must be set before such a request goes out.
     * totalCount mirrors the server's post total.
     */
    public int tooltipStep = 0, totalCount, clickedPosition;
    public TextView navBarTitle;
    /**
     * filterValue is set by onFilterSelected and cleared by onRefresh; postId, userId, status and
     * userName are only forwarded as extra arguments by this class's showPost calls, which that
     * branch does not read.
     */
    public String filterValue = "", currentAction = "", postId = "", userId = "", status = "";
    /**
     * Page of the post list being loaded, starting at 1; page 1 gets a blocking progress dialog
     * and the header views, later pages only the bottom spinner.
     */
    public int page = 1;
    public SimpleTooltip tooltip;

    public BottomSheetBehavior bottomSheetBehavior;
    public SpinKitView loadMoreLoader, loadMorePostSpinner;
    /**
     * Backing list of postAdapter. onCreateView replaces it before building the adapter, so both
     * share one list, and each add or remove here needs a matching notify call.
     */
    public ArrayList<CommunityPostListDO.AllPost> posts = new ArrayList<>();
    public ArrayList<String> filterOptions = new ArrayList<>();
    /**
     * Backing list of clientAdapter for the likers sheet; a first-page likes request clears it and
     * later pages append to it.
     */
    public ArrayList<CommunityClientListDO.AllClient> clients;
    public RelativeLayout headerLayout;
    /**
     * likesPageNo drives the first-page check in the likes branch of performRequest;
     * requestsPageNo is passed in the requestResponse position by the showPost calls.
     */
    public int likesPageNo = 1, requestsPageNo;
    public String searchText = "";
    public SwipeRefreshLayout refreshLayout;
    public String userName = "";
    /**
     * Total likers reported by the server, parsed again from each non-empty likes page.
     */
    public int totalClients;
    /**
     * Cleared by showNextTooltip each time the tour advances.
     */
    public boolean isTooltipPending = false;

    /**
     * Compares mode without regard to case and makes one CommunityService call on a fresh service
     * bound to the host activity; a mode that matches no branch sends nothing. Nothing is
     * returned: each reply is posted later as an event to one of the subscriber methods. Any
     * exception, such as a null mode, is logged and swallowed.
     */
    public final void performRequest(String mode, int pageNo, String targetPostId, String postOwnerId,
                               String postOwnerType, String likeSearch, int likePage,
                               int requestResponse, String targetUserId) {
        try {
            CommunityService postService = new CommunityService(getActivity());
            // Cancels and drops the static postLikeCall, if one is held, before a request of any
            // mode is sent.
            if (CommunityService.postLikeCall != null) {
                CommunityService.postLikeCall.cancel();
                CommunityService.postLikeCall = null;
            }
            if (mode.equalsIgnoreCase("showPost")) {

                // Page 1 shows a blocking dialog unless pull-to-refresh is spinning over a
                // non-empty list. onRefresh empties posts before calling here, so posts.size() is
                // 0 and a refresh still gets the dialog; later pages show only the bottom spinner.
                if (pageNo == 1) {
                    UiHelper.hideViews(loadMorePostSpinner);
                    if (!refreshLayout.isRefreshing() || posts.size() == 0) {
                        UiHelper.showProgress(getActivity(), "Please wait...", true);
                    }
                } else {
                    UiHelper.showViews(loadMorePostSpinner);
                }
                postService.loadHomePosts(pageNo);
            } else if (mode.equalsIgnoreCase("likePost")) {
                postService.likePost(targetPostId, postOwnerType, postOwnerId);
            } else if (mode.equalsIgnoreCase("deletePost")) {
                postService.deletePost(targetPostId);
            } else if (mode.equalsIgnoreCase("reportPost")) {
                postService.reportPost(targetPostId);
            } else if (mode.equalsIgnoreCase("postLikeList")) {
                // The first-page check reads the field likesPageNo, while the page actually
                // requested is the likePage argument, so the field must be set before calling.
                // Page 1 empties the liker list and redraws it before loading, so likers of a
                // previous post do not mix in.
                if (likesPageNo == 1) {
                    UiHelper.hideViews(loadMoreLoader);
                    clients.clear();
                    clientAdapter.notifyDataSetChanged();
                } else
                    UiHelper.showViews(loadMoreLoader);
                postService.loadPostLikes(targetPostId, likePage, likeSearch);

            } else if (mode.equalsIgnoreCase("Follow") || mode.equalsIgnoreCase("requestCancel") || mode.equalsIgnoreCase("Follow Back")) {
                postService.sendRequest(targetUserId);
            } else if (mode.equalsIgnoreCase("Accept") || mode.equalsIgnoreCase("receivedCancel")) {
                postService.loadReceivedRequests(targetUserId, requestResponse);
            } else if (mode.equalsIgnoreCase("Following")) {
                postService.unfriend(targetUserId);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    // The fourth argument is not passed on.
    public static void dispatchRequest(CommunityFragment fragment, String mode, int pageNo, String ignoredValue,
                                       String targetPostId, String postOwnerId, String postOwnerType,
                                       String likeSearch, int likePage, int requestResponse, String targetUserId) {
        // Forwards to the instance method, so all behaviour and error handling stay in
        // performRequest.
        fragment.performRequest(mode, pageNo, targetPostId, postOwnerId, postOwnerType, likeSearch, likePage, requestResponse, targetUserId);
    }

    @Override
    public void onPostAdded(CommunityPostListDO.AllPost allCommunityPostList) {
        // Final state of the upload panel: the buttons appear, cancel is hidden and the bar is
        // pinned at 100. The new post is not inserted into the list here.
        UiHelper.showViews(uploadButtonLayout);
        UiHelper.hideViews(uploadCancelImage);
        uploadProgressBar.setProgress(100);
        uploadProgressText.setText("Upload completed. Your post is in review.");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result returns at once. Only RESULT_OK with videoRequestCode loads the
        // trimmedVideoPath extra as a bitmap with Glide, and VideoThumbnailTarget receives that
        // bitmap with the original intent data. A null data with RESULT_OK throws inside the try
        // and is only logged.
        try {
            if (resultCode == Activity.RESULT_CANCELED) {
                return;
            } else if (resultCode == Activity.RESULT_OK) {
                if (requestCode == videoRequestCode) {
                    RequestBuilder<Bitmap> imBuilder = Glide.with(getActivity()).asBitmap();
                    imBuilder.load(data.getStringExtra("trimmedVideoPath"));
                    imBuilder.into(new VideoThumbnailTarget(this, uploadImage, data));
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All lookups and setup share one try block, so a failing step skips the rest of the
        // setup, is logged at debug level, and the view is still returned.
        View view = inflater.inflate(R.layout.fragment_community, container, false);
        try {
            uploadButtonLayout = (LinearLayout) view.findViewById(R.id.uploadButtonLayout);
            timelineImage = (ImageView) view.findViewById(R.id.timelineImg);
            uploadCancelImage = (ImageView) view.findViewById(R.id.postUploadCancelImg);
            dismissUploadText = (TextView) view.findViewById(R.id.btnDimissUpload);
            goToTimelineText = (TextView) view.findViewById(R.id.goToTimeline);
            uploadingLayout = (RelativeLayout) view.findViewById(R.id.uploadingLayout);
            uploadProgressLayout = (RelativeLayout) view.findViewById(R.id.uploadProgressLayout);
            uploadProgressText = (TextView) view.findViewById(R.id.uploadProgressTxt);
            uploadImage = (ImageView) view.findViewById(R.id.postUploadImg);
            uploadProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            friendsLayout = (RelativeLayout) view.findViewById(R.id.friendRelative);
            mainContainer = (CoordinatorLayout) view.findViewById(R.id.mainContainer);
            headerLayout = (RelativeLayout) view.findViewById(R.id.relativeHeader);
            friendsImage = (ImageView) view.findViewById(R.id.friendBtn);
            memberRequestCountText = (TextView) view.findViewById(R.id.memberRequestCountTxt);
            notificationLayout = (RelativeLayout) view.findViewById(R.id.notificationRelative);
            notificationImage = (ImageView) view.findViewById(R.id.notificationImg);
            notificationCountText = (TextView) view.findViewById(R.id.notificationCountTxt);
            refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
            ViewGroup container1 = (ViewGroup) view.findViewById(R.id.container);
            scrollView = (NestedScrollView) view.findViewById(R.id.scoller);
            navBarTitle = (TextView) view.findViewById(R.id.navBarTitle);
            addPostLayout = (RelativeLayout) view.findViewById(R.id.addPostRelative);
            addPostImage = (ImageView) view.findViewById(R.id.addPostImg);
            newPostLabel = (TextView) view.findViewById(R.id.newPostLbl);
            postRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerviewPostList);
            noDataLabel = (TextView) view.findViewById(R.id.noDataLbl);
            loadMorePostSpinner = (SpinKitView) view.findViewById(R.id.loadMorePost);


            memberRequestCountText.setOnClickListener(this);
            friendsImage.setOnClickListener(this);
            notificationLayout.setOnClickListener(this);
            notificationImage.setOnClickListener(this);
            notificationCountText.setOnClickListener(this);
            addPostLayout.setOnClickListener(this);
            addPostImage.setOnClickListener(this);
            newPostLabel.setOnClickListener(this);
            refreshLayout.setOnRefreshListener(this);
            timelineImage.setOnClickListener(this);
            uploadCancelImage.setOnClickListener(this);


            // The list and empty label stay hidden until the first page answers; the badges stay
            // hidden until a count above zero arrives.
            UiHelper.hideViews(notificationCountText, memberRequestCountText, postRecyclerView, noDataLabel);
            UiHelper.applyBoldFont(getActivity(), navBarTitle);
            UiHelper.applyLabelStyle(getActivity(), newPostLabel);

            // Choices passed to FilterFragment through its static field when the filter button is
            // tapped.
            filterOptions.add("Active");
            filterOptions.add("Pending");
            filterOptions.add("Clear");
            navBarTitle.setText("Community");
            // Pull-to-refresh stays off until the first page or an error event arrives; both
            // handlers turn it on.
            refreshLayout.setEnabled(false);
            currentAction = "showPost";
            // The first page is requested before posts is replaced and before postAdapter exists;
            // the reply reaches onSuccessEvent, which appends to posts and notifies postAdapter.
            performRequest("showPost", page, postId, userId, status, searchText, likesPageNo, requestsPageNo, userName);


            postList = new CommunityPostListDO();
            // Replacing posts here gives the adapter below the same list that later replies append
            // to.
            posts = new ArrayList<>();
            postAdapter = new PostListAdapter(view.getContext(), posts, new PostDetailItemActionListener(this), "communityFragment");
            layoutManager = new LinearLayoutManager(getActivity());
            postRecyclerView.setLayoutManager(layoutManager);
            // The list sits inside scrollView with nested scrolling off, so scroll events come
            // from the outer NestedScrollView, where ScrollChangeListener is attached.
            postRecyclerView.setHasFixedSize(true);
            postRecyclerView.setNestedScrollingEnabled(false);
            postRecyclerView.setAdapter(postAdapter);
            scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));


            bottomSheetContainer = (LinearLayout) view.findViewById(R.id.bottomSheetContainer);
            bottomScrollView = (NestedScrollView) view.findViewById(R.id.bottomScrolling);
            bottomSheetTitle = (TextView) view.findViewById(R.id.bottomSheetTitleTxt);
            bottomSheetCancelImage = (ImageView) view.findViewById(R.id.bottomSheetCancelImg);
            clientSearchInputLayout = (TextInputLayout) view.findViewById(R.id.inputSearchClientTil);
            clientSearchEditText = (EditText) view.findViewById(R.id.searchClientEt);
            clientListRecyclerView = (RecyclerView) view.findViewById(R.id.clientListsRV);
            noClientLabel = (TextView) view.findViewById(R.id.noClientLbl);
            loadMoreLoader = (SpinKitView) view.findViewById(R.id.loadMoreLoader);

            // The likers sheet. PostDetailSheetCallback is attached only once a non-empty likes
            // page arrives.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer);
            bottomSheetCancelImage.setOnClickListener(this);
            clients = new ArrayList<>();
            clientAdapter = new ClientListAdapter(getActivity(), clients, new ClientItemListener(this));
            clientListRecyclerView.setAdapter(clientAdapter);
            clientLayoutManager = new LinearLayoutManager(getActivity());
            clientListRecyclerView.setLayoutManager(clientLayoutManager);
            clientListRecyclerView.setNestedScrollingEnabled(false);
            clientListRecyclerView.setHasFixedSize(true);
            bottomScrollView.setOnScrollChangeListener(new ClientScrollListener(this));

        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
        return view;
    }


    @Override
    public void onFilterSelected(String value) {
        // Starts over from page 1 with the chosen value kept in filterValue; loadHomePosts
        // receives only the page number, so the value is not part of this request.
        posts.clear();
        filterValue = value;
        page = 1;
        currentAction = "showPost";
        performRequest("showPost", page, postId, userId, status, searchText, likesPageNo, requestsPageNo, userName);
    }

    @Override
    public void onClick(View view) {


        // Icon, label and container ids share one branch, so a tap on any part of a control does
        // the same thing.
        switch (view.getId()) {
            case R.id.addPostImg:
            case R.id.addPostRelative:
            case R.id.newPostLbl: {
                // While AppApplication.isRefreshNeeded is set, the add-post screen does not open;
                // the alert says a previous post is still uploading.
                if (!AppApplication.isRefreshNeeded) {
                    pendingIntent = new Intent(getActivity(), AddCommunityPostActivity.class);
                    pendingIntent.putExtra("screen", "communityFragment");
                    pendingIntent.putExtra("mode", "add");
                    pendingIntent.putExtra("type", "");
                    pendingIntent.putExtra("action", "");
                    // Started for a result with videoRequestCode so that onActivityResult can
                    // build the thumbnail of the trimmed video.
                    startActivityForResult(pendingIntent, videoRequestCode);
                } else {
                    UiHelper.showAlert(getActivity(), "Please wait till your previous post is uploaded completely", "");
                }

                break;
            }

            case R.id.notificationImg:
            case R.id.notificationCountTxt:
            case R.id.notificationRelative:
                Intent notificationIntent = new Intent(getActivity(), CommunityNotificationActivity.class);
                startActivity(notificationIntent);
                break;


            case R.id.friendBtn:
            case R.id.memberRequestCountTxt:
                pendingIntent = new Intent(getActivity(), FriendListActivity.class);
                // The friend list opens with apiMode set to Following.
                pendingIntent.putExtra("apiMode", "Following");
                startActivity(pendingIntent);
                break;
            case R.id.timelineImg:
                Intent timelineIntent = new Intent(getActivity(), TimelinePostActivity.class);
                startActivity(timelineIntent);
                break;
            case R.id.postUploadCancelImg:
                // The confirm dialog's answer goes to PostDetailCancelRequestListener, which holds
                // this fragment.
                UiHelper.showOptionsConfirmDialog(getActivity(), "Are you sure want to cancel?", "Cancel", "Yes", "No", new PostDetailCancelRequestListener(this), true, false);
                break;
            case R.id.bottomSheetCancelImg: {

                // Collapsing keeps the sheet's rows; the next likes request on page 1 is what
                // clears them.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            }

            case R.id.filterBtn: {
                // FilterFragment reads its options from a static field, so it is assigned before
                // the dialog is shown.
                FilterFragment.filterOptions = filterOptions;
                FilterFragment returnFragment = new FilterFragment();
                returnFragment.show(getActivity().getSupportFragmentManager(), "");
                break;
            }

        }

    }


    /**
     * Each tip is shown at most once: the preference key in tipVisibilityLiteral marks that it was
     * seen. If it is set, the tour skips straight to the next step; if not, the tip is posted 150
     * ms later on the calling thread's Looper through PostDetailTooltipRunnable.
     */
    public final void showTooltip(String message, View view, String tipVisibilityLiteral) {
        if (!AppPreferences.getInstance().getBoolean(tipVisibilityLiteral, false)) {
            new Handler().postDelayed(new PostDetailTooltipRunnable(this, view, message, tipVisibilityLiteral), 150);
        } else
            showNextTooltip();
    }

    /**
     * Advances the four-step tour and stops once the add-post flag, the last step's flag, is set;
     * steps past 4 do nothing. With no flags set, the first call makes tooltipStep 1 and anchors a
     * tip to timelineImage; if that flag were already set, showTooltip calls back here at once and
     * step 2 anchors to friendsLayout.
     */
    public void showNextTooltip() {
        isTooltipPending = false;
        // Each step taken while posts is empty sends another page-1 request.
        if (posts.size() == 0) {
            currentAction = "showPost";
            page = 1;
            performRequest("showPost", 1, postId, userId, status, searchText, likesPageNo, requestsPageNo, userName);
        }

        if (!AppPreferences.getInstance().getBoolean(AppPreferences.isAddPostTooltipShown, false)) {
            tooltipStep++;
            if (tooltipStep == 1) {
                showTooltip("View your community timeline\n\nClick to view next tip", timelineImage, AppPreferences.isMyTimelineTooltipShown);

            } else if (tooltipStep == 2) {
                showTooltip("Find new friends, manage your follow requests and much more\n\nClick to view next tip", friendsLayout, AppPreferences.isFriendListTooltipShown);

            } else if (tooltipStep == 3) {
                showTooltip("View your community and post related notifications here\n\nClick to view next tip", notificationLayout, AppPreferences.isCommunityNotificationTooltipShown);

            } else if (tooltipStep == 4) {
                showTooltip("Post your workout pictures and videos in community\n\nClick to dismiss tip", addPostLayout, AppPreferences.isAddPostTooltipShown);
            }
        }
    }


    @Override
    public void onRefresh() {
        // Resets to an unfiltered page 1. posts is emptied before the request, but the adapter is
        // not notified until the reply appends the new page.
        UiHelper.hideViews(loadMorePostSpinner, loadMoreLoader);
        refreshLayout.setRefreshing(true);
        posts.clear();
        filterValue = "";
        page = 1;
        currentAction = "showPost";
        performRequest("showPost", page, postId, userId, status, searchText, likesPageNo, requestsPageNo, userName);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The fragment registers for events on start and resume and unregisters on both pause and
        // stop, so events are received only while it is visible.
        EventBus.getDefault().register(this);
        isActive = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registers only if onStart has not already done so, since EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isActive = true;
        UiHelper.hideKeyboard(getActivity(), mainContainer);
        // Asks for fresh badge counts on every resume; the reply arrives in the
        // CommunityNotificationCountDO handler.
        CommunityService postService = new CommunityService(getContext());
        postService.getNotificationCount();

        // One hand-off is applied per resume: a pending featured post takes precedence, and any
        // changed-post record waits for a later resume.
        if (AppApplication.featuredPost != null) {
            // The featured post is inserted at index 0, so any index kept in changedPostIndex from
            // before would now point one row too high.
            posts.add(0, AppApplication.featuredPost);
            postAdapter.notifyDataSetChanged();
            postAdapter.notifyItemChanged(0, AppApplication.featuredPost);
            // Keeps the stored total in step with the list: a total of 25 becomes 26 once the
            // featured post is inserted.
            totalCount = Integer.parseInt(postList.getTotalCount());
            totalCount = totalCount + 1;
            postList.setTotalCount(String.valueOf(totalCount));
            AppApplication.featuredPost = null;
        } else if (AppApplication.changedPostIndex != null) {

            // Copies the like count and liked flag left by the detail screen into the matching row
            // and redraws only that row.
            if (AppApplication.changedPostAction.equalsIgnoreCase("likePost")) {
                // Integer.parseInt throws on a non-numeric token, which is not caught here; an
                // index past the end of the list, for example after a refresh, skips the update.
                if (Integer.parseInt(AppApplication.changedPostIndex) < posts.size() && posts.get(Integer.parseInt(AppApplication.changedPostIndex)).getPostId().trim().equalsIgnoreCase(AppApplication.changedPostId)) {

                    posts.get(Integer.parseInt(AppApplication.changedPostIndex)).setLikesCount(AppApplication.changedPostLikesCount);
                    posts.get(Integer.parseInt(AppApplication.changedPostIndex)).setLikedPost(AppApplication.changedPostIsLiked);
                    postAdapter.notifyItemChanged(Integer.parseInt(AppApplication.changedPostIndex));
                    AppApplication.changedPostAction = "";
                    AppApplication.changedPostId = "";
                    AppApplication.changedPostIsLiked = "";
                    AppApplication.changedPostLikesCount = "";
                    // Clearing changedPostIndex to "" rather than null means the outer null check
                    // still passes on the next resume; Integer.parseInt("") then throws, so the
                    // hand-off only works once per set of values.
                    AppApplication.changedPostIndex = "";
                }
            } else if (AppApplication.changedPostAction.equalsIgnoreCase("removePost")) {
                // Removes the row only when the post id still matches, then lowers the stored
                // total by one, for example 25 to 24. The empty label appears if this was the last
                // row.
                if (Integer.parseInt(AppApplication.changedPostIndex) < posts.size() && posts.get(Integer.parseInt(AppApplication.changedPostIndex)).getPostId().trim().equalsIgnoreCase(AppApplication.changedPostId)) {

                    posts.remove(Integer.parseInt(AppApplication.changedPostIndex));
                    totalCount = Integer.parseInt(postList.getTotalCount());
                    totalCount = totalCount - 1;
                    postList.setTotalCount(String.valueOf(totalCount));
                    postAdapter.notifyDataSetChanged();
                    AppApplication.changedPostIndex = "";
                    AppApplication.changedPostId = "";
                    AppApplication.changedPostAction = "";

                    if (posts.size() == 0) {
                        UiHelper.hideViews(postRecyclerView);
                        noDataLabel.setText("No feeds found");
                        UiHelper.showViews(noDataLabel);
                    }
                }
            } else if (AppApplication.changedPostAction.equalsIgnoreCase("addMainComment")) {
                // Only the comment count is copied here; the post's recent comment preview is left
                // unchanged.
                if (Integer.parseInt(AppApplication.changedPostIndex) < posts.size() && posts.get(Integer.parseInt(AppApplication.changedPostIndex)).getPostId().trim().equalsIgnoreCase(AppApplication.changedPostId)) {
                    posts.get(Integer.parseInt(AppApplication.changedPostIndex)).setCommentsCount(AppApplication.changedPostCommentCount);
                    postAdapter.notifyItemChanged(Integer.parseInt(AppApplication.changedPostIndex));

                    AppApplication.changedPostAction = "";
                    AppApplication.changedPostId = "";
                    // The AppApplication fields act as a hand-off from a detail screen:
                    // changedPostAction names the action, changedPostIndex holds the list index as a
                    // decimal string, changedPostId the post id. The post id check skips the update
                    // when the list changed since the index was taken.
                    AppApplication.changedPostIndex = "";
                    AppApplication.changedPostCommentCount = "";
                }


            } else if (AppApplication.changedPostAction.equalsIgnoreCase("deleteMainComment") || AppApplication.changedPostAction.equalsIgnoreCase("reportMainComment")) {
                // Only the first recent comment is compared with the removed comment id in
                // changedCommentId; the comment count is updated whether or not it matched.
                if (posts.get(Integer.parseInt(AppApplication.changedPostIndex)).getRecentComment() != null && posts.get(Integer.parseInt(AppApplication.changedPostIndex)).getRecentComment().size() > 0) {
                    // A match sets the whole recent comment list to null, so the row shows no
                    // preview comment.
                    if (posts.get(Integer.parseInt(AppApplication.changedPostIndex)).getRecentComment().get(0).getCommentId().equalsIgnoreCase(AppApplication.changedCommentId)) {
                        posts.get(Integer.parseInt(AppApplication.changedPostIndex)).setRecentComment(null);
                    }
                }
                posts.get(Integer.parseInt(AppApplication.changedPostIndex)).setCommentsCount(String.valueOf(AppApplication.changedPostCommentCount));
                postAdapter.notifyItemChanged(Integer.parseInt(AppApplication.changedPostIndex));
                // All five hand-off fields are cleared here, changedCommentId included, since both
                // comment branches read it.
                AppApplication.changedPostAction = "";
                AppApplication.changedPostId = "";
                AppApplication.changedPostIndex = "";
                AppApplication.changedPostCommentCount = "";
                AppApplication.changedCommentId = "";
            } else if (AppApplication.changedPostAction.equalsIgnoreCase("deleteSubComment") || AppApplication.changedPostAction.equalsIgnoreCase("reportSubComment")) {
                // A post with a null or empty recent comment list skips the sub-comment check.
                if (posts.get(Integer.parseInt(AppApplication.changedPostIndex)).getRecentComment() != null && posts.get(Integer.parseInt(AppApplication.changedPostIndex)).getRecentComment().size() > 0
                        && (posts.get(Integer.parseInt(AppApplication.changedPostIndex))
                        .getRecentComment().get(0)).getSubComments() != null) {
                    // Only the first sub-comment of the first recent comment is compared, and a
                    // match clears that comment's whole sub-comment list.
                    if ((posts.get(Integer.parseInt(AppApplication.changedPostIndex))
                            .getRecentComment().get(0)).getSubComments().get(0).getSubCommentId().equalsIgnoreCase(AppApplication.changedCommentId)) {
                        posts.get(Integer.parseInt(AppApplication.changedPostIndex))
                                .getRecentComment().get(0).getSubComments().clear();
                    }
                }
                posts.get(Integer.parseInt(AppApplication.changedPostIndex)).setCommentsCount(String.valueOf(AppApplication.changedPostCommentCount));
                postAdapter.notifyItemChanged(Integer.parseInt(AppApplication.changedPostIndex));
                AppApplication.changedPostAction = "";
                AppApplication.changedPostId = "";
                AppApplication.changedCommentId = "";
                AppApplication.changedPostIndex = "";
                AppApplication.changedPostCommentCount = "";
            }
        }

    }


    @Override
    public void onUploadCancelled() {
        // Hides the whole progress panel, unlike the success and error callbacks, which keep it
        // and show the buttons.
        UiHelper.hideViews(uploadProgressLayout);
        Toast.makeText(getActivity(), "Upload has been cancelled.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(int progress) {
        try {

            // The cancel icon appears on each tick because showUploadProgress hides it at the
            // start. A progress of 42 gives the text Uploading post... 42 % and sets the bar to
            // 42.
            UiHelper.showViews(uploadCancelImage);
            uploadProgressText.setText("Uploading post... " + progress + " %");
            uploadProgressBar.setProgress(progress);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Resets the panel for a new upload: the bar starts at 1, the text is empty, and the cancel
     * icon and button row are hidden until onProgress or a finish callback shows them. The dismiss
     * and go-to-timeline listeners are attached here, so they exist from the first upload on.
     */
    public final void showUploadProgress() {
        try {
            UiHelper.hideViews(uploadCancelImage);
            UiHelper.showViews(uploadProgressLayout);
            UiHelper.hideViews(uploadButtonLayout);
            uploadProgressText.setText("");
            uploadProgressBar.setProgress(1);

            UiHelper.applySemiBoldFont(getActivity(), dismissUploadText, goToTimelineText);
            UiHelper.applyRegularFont(getActivity(), uploadProgressText);

            dismissUploadText.setOnClickListener(new PostDetailTapListener(this));
            goToTimelineText.setOnClickListener(new PostDetailTimelineClickListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onPostAddError() {
        try {
            // Shows the button row but hides the timeline link, so only dismiss remains after a
            // failed upload.
            UiHelper.showViews(uploadButtonLayout);
            UiHelper.hideViews(goToTimelineText);
            UiHelper.hideViews(uploadCancelImage);
            uploadProgressText.setText("Failed to upload");
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Host activity callback for bottom sheet state changes; null between onDetach and the next
     * onAttach.
     */
    public FeedInteractionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement FeedInteractionListener makes onAttach throw a
        // RuntimeException right away.
        if (context instanceof FeedInteractionListener) {
            listener = (FeedInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse er) {
        // Error events are shared across screens, so only those tagged with this class's name are
        // handled. The RETRY action goes to PostDetailSubmitClickListener, and pull-to-refresh is
        // enabled as a second way to retry.
        if (er.getClassName().equals(CommunityFragment.class.getName())) {
            UiHelper.dismissProgress(getActivity());

            refreshLayout.setEnabled(true);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new PostDetailSubmitClickListener(this));

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        isActive = false;
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        isActive = false;
    }

    @Subscribe
    public void onSuccessEvent(CommunityNotificationCountDO cncdo) {
        try {
            // A badge shows only when its count is present, not blank and not 0: a count of 3
            // shows 3, while 0 or an empty string hides the badge. Each badge is checked on its
            // own.
            if (cncdo.getNotificationCount() != null && !cncdo.getNotificationCount().trim().equalsIgnoreCase("") && !cncdo.getNotificationCount().trim().equalsIgnoreCase("0")) {
                UiHelper.showViews(notificationCountText);
                notificationCountText.setText(cncdo.getNotificationCount());
            } else {
                UiHelper.hideViews(notificationCountText);
            }
            if (cncdo.getFriendRequestsCount() != null && !cncdo.getFriendRequestsCount().trim().equalsIgnoreCase("") && !cncdo.getFriendRequestsCount().trim().equalsIgnoreCase("0")) {
                UiHelper.showViews(memberRequestCountText);
                memberRequestCountText.setText(cncdo.getFriendRequestsCount());
            } else {
                UiHelper.hideViews(memberRequestCountText);
            }


        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(PostLikeDO pldo) {
        UiHelper.dismissProgress(getActivity());
        try {
            // The reply does not name a row, so the row at clickedPosition is updated; that field
            // must still hold the liked row's index when the reply arrives. getIsLiked is stored
            // through String.valueOf.
            posts.get(clickedPosition).setLikedPost(String.valueOf(pldo.getIsLiked()));
            posts.get(clickedPosition).setLikesCount(pldo.getLikesCount());

            postAdapter.notifyItemChanged(clickedPosition);


        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Subscribe
    public void startUpload(PostUploadDO pudo) {
        Intent intent = new Intent();
        intent.putExtra("trimmedVideoPath", pudo.getTrimmedVideoPath());
        intent.putExtra("encodeUrl", pudo.getEncodeUrl());
        intent.putExtra("extension", pudo.getExtension());
        intent.putExtra("caption", pudo.getCaption());
        intent.putExtra("postId", pudo.getPostId());

    }


    @Subscribe
    public void onSuccessEvent(BaseResponseDO brdo) {
        UiHelper.dismissProgress(getActivity());
        try {
            // Any BaseResponseDO event this subscriber receives is handled as a successful delete
            // of the row at clickedPosition: the row is removed and the stored total drops by one,
            // for example 10 to 9.
            posts.remove(clickedPosition);
            postAdapter.notifyDataSetChanged();
            totalCount = Integer.parseInt(postList.getTotalCount());
            totalCount = totalCount - 1;
            postList.setTotalCount(String.valueOf(totalCount));
            if (posts.size() == 0) {
                UiHelper.hideViews(postRecyclerView);
                UiHelper.showViews(noDataLabel);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Subscribe
    public void onSuccessEvent(PostReportDO prdo) {
        UiHelper.dismissProgress(getActivity());
        try {
            // A reported post leaves this feed the same way a deleted one does, and the stored
            // total drops by one as well.
            posts.remove(clickedPosition);
            postAdapter.notifyDataSetChanged();
            totalCount = Integer.parseInt(postList.getTotalCount());
            totalCount = totalCount - 1;
            postList.setTotalCount(String.valueOf(totalCount));

            if (posts.size() == 0) {
                UiHelper.hideViews(postRecyclerView);
                UiHelper.showViews(noDataLabel);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(CommunityPostListDO apldo) {


        // The refresh spinner is stopped and pull-to-refresh enabled before the isActive check, so
        // both happen even when the rest of the reply is then ignored.
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        if (!isActive)
            return;

        UiHelper.dismissProgress(getActivity());
        UiHelper.hideViews(loadMoreLoader, loadMorePostSpinner);
        try {
            postList = apldo;
            // The header row appears with the first page even when it is empty, so the add-post
            // entry point is still reachable.
            if (page == 1) {
                UiHelper.showViews(headerLayout, navBarTitle, addPostLayout);
            }
            // A null, blank or "0" unread count hides the badge.
            if (postList.getUnreadNotificationCount() != null && !postList.getUnreadNotificationCount().trim().equalsIgnoreCase("") && !postList.getUnreadNotificationCount().trim().equalsIgnoreCase("0")) {
                UiHelper.showViews(notificationCountText);
                notificationCountText.setText(postList.getUnreadNotificationCount());
            } else {
                UiHelper.hideViews(notificationCountText);
            }

            if (postList.getMemberRequestCount() != null && !postList.getMemberRequestCount().trim().equalsIgnoreCase("") && !postList.getMemberRequestCount().trim().equalsIgnoreCase("0")) {
                UiHelper.showViews(memberRequestCountText);
                memberRequestCountText.setText(postList.getMemberRequestCount());
            } else {
                UiHelper.hideViews(memberRequestCountText);
            }

            // An empty later page changes nothing and leaves earlier pages on screen; only an
            // empty first page swaps the list for the no-data label.
            if (apldo.getAllPost().size() == 0) {
                if (page == 1) {
                    UiHelper.showViews(noDataLabel);
                    noDataLabel.setText("No feeds available.");
                    UiHelper.hideViews(postRecyclerView);
                }

            } else {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(postRecyclerView);
                // Pages are appended, never replaced: two pages of 10 give 20 rows. After a
                // refresh, page 1 lands in a list that onRefresh already emptied.
                totalCount = Integer.parseInt(apldo.getTotalCount());
                for (int i = 0; i < apldo.getAllPost().size(); i++) {
                    posts.add(apldo.getAllPost().get(i));
                }
                postAdapter.notifyDataSetChanged();

            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Subscribe
    public void onSuccessEvent(CommunityClientListDO ccldo) {
        UiHelper.dismissProgress(getActivity());
        UiHelper.hideViews(loadMoreLoader, loadMorePostSpinner);
        try {
            bottomSheetTitle.setText("Liked by");
            // Sets the sheet title and search watcher for each likes page; an empty first page
            // shows No result found and leaves the sheet closed, since the sheet only expands when
            // at least one liker arrives.
            clientSearchEditText.addTextChangedListener(new PostDetailSearchWatcher(this));
            if (ccldo.getAllClients().size() == 0) {
                if (likesPageNo == 1) {
                    UiHelper.showViews(noClientLabel);
                    noClientLabel.setText("No result found.");
                    UiHelper.hideViews(clientListRecyclerView);
                }
            } else {
                UiHelper.hideViews(noClientLabel);
                UiHelper.showViews(clientListRecyclerView, clientSearchInputLayout, clientSearchEditText);
                // totalClients is refreshed from each non-empty page, and the new likers are
                // appended after those already in clients.
                totalClients = Integer.parseInt(ccldo.getTotalClients());
                for (int i = 0; i < ccldo.getAllClients().size(); i++)
                    clients.add(ccldo.getAllClients().get(i));

                clientAdapter.notifyDataSetChanged();
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // The sheet callback is set only here, after expansion, so sheet state changes
                // before the first non-empty likes page are not reported.
                bottomSheetBehavior.setBottomSheetCallback(new PostDetailSheetCallback(this));

            }


        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(FriendRequestDO frdo) {
        try {
            // clickedPosition must index the clients list here, not posts, since this reply
            // updates a liker row; the whole list is then redrawn.
            clients.get(clickedPosition).setMutualStatus(frdo.getMutualStatus());
            clientAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Implemented by the host activity and captured in onAttach; passes a sheet state together
     * with the behaviour object that produced it.
     */
    public interface FeedInteractionListener {
        void onSheetStateChanged(int state, BottomSheetBehavior bottomSheetBehavior);
    }

}
