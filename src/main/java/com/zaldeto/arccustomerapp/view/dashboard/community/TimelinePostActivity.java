/*
 * Lists the member's posts in a RecyclerView inside a NestedScrollView and asks CommunityService
 * for the next page as the scroll nears the end. Page results arrive through the CommunityListener
 * methods, while the answers to row actions arrive on the EventBus. pendingAction and
 * selectedIndex record which action and which row an answer belongs to, so only one row action is
 * tracked at a time. totalCount limits the paging and drops by one for each post removed.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.ClientProfileDO;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.model.community.PostLikeDO;
import com.zaldeto.arccustomerapp.model.community.PostReportDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.ydl.nutrivibes.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import app.community.callback.CommunityService;
import app.community.comments.PostListAdapter;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.ItemActionListener;
import app.util.UiHelper;

/**
 * "My timeline": the signed-in member's own community posts, published or still in review, page
 * by page (is-published-post/). Posts can be liked, deleted or reported from their rows. After a
 * new post ("goBack2Home"), back leads to the home screen.
 */
public class TimelinePostActivity extends AppCompatActivity implements CommunityService.CommunityListener {

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView navBarTitle, noDataLabel;
    public NestedScrollView scrollView;
    public RecyclerView postsRecycler;
    public ProgressBar loadMoreProgress;
    public LinearLayoutManager layoutManager;

    /**
     * The adapter is given this same list, so it is always changed in place and then notified,
     * never replaced.
     */
    public ArrayList<CommunityPostListDO.AllPost> posts = new ArrayList<>();
    public PostListAdapter postAdapter;
    public CommunityPostListDO postList;
    /**
     * pageNumber starts at 1. totalCount comes from the server's count, and paging stops once
     * posts holds that many. selectedIndex is the row of the last action, and -1 before any
     * action.
     */
    public int pageNumber = 1, totalCount = 0, selectedIndex = -1;
    /**
     * The row action waiting for its answer: likePost, deletePost or reportPost.
     */
    public String pendingAction = "";
    /**
     * Read once from the intent. When true, back restarts the home screen in a fresh task.
     */
    public boolean goBack2Home = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_timeline_post);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            navBarTitle = findViewById(R.id.navBarTitle);
            noDataLabel = findViewById(R.id.noDataLbl);
            scrollView = findViewById(R.id.scrollView);
            postsRecycler = findViewById(R.id.postsRV);
            loadMoreProgress = findViewById(R.id.loadMoreProgress);

            navBarTitle.setText("My Timeline");
            UiHelper.applyBoldFont(this, navBarTitle);
            UiHelper.applyRegularFont(this, noDataLabel);
            goBack2Home = getIntent().getBooleanExtra("goBack2Home", false);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // Row actions from the adapter go to onPostAction; the text callback is left empty.
            postAdapter = new PostListAdapter(this, posts, new ItemActionListener() {
                @Override
                public void onRowAction(View view, int position, String action, int actType) {
                    onPostAction(position, action);
                }

                @Override
                public void onRowText(View view, String text, String tag) {
                }
            }, "myTimeline");
            layoutManager = new LinearLayoutManager(this);
            postsRecycler.setLayoutManager(layoutManager);
            postsRecycler.setAdapter(postAdapter);
            // The outer NestedScrollView does the scrolling, which is why paging watches that view
            // rather than the RecyclerView.
            postsRecycler.setNestedScrollingEnabled(false);

            // The next page is asked for when the end of the list is scrolled into view.
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The end is reached when scrollY is at least the content height minus the
                    // viewport height: with 3000 px of content and a 1200 px view, that is from a
                    // scrollY of 1800. Only downward scrolls, where scrollY is greater than
                    // oldScrollY, count.
                    if (v.getChildAt(v.getChildCount() - 1) != null
                            && scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())
                            && scrollY > oldScrollY) {
                        // A new page is requested only while fewer posts are shown than totalCount
                        // and no later page is already loading, which a visible loadMoreProgress
                        // signals.
                        if (posts.size() < totalCount && loadMoreProgress.getVisibility() != View.VISIBLE) {
                            pageNumber++;
                            loadPosts();
                        }
                    }
                }
            });

            // Both views start hidden; loadPosts and the result callbacks show them as needed.
            UiHelper.hideViews(noDataLabel, loadMoreProgress);
            loadPosts();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // NEW_TASK together with CLEAR_TASK empties the back stack, so back from the home screen
        // does not return to the earlier screens.
        if (goBack2Home) {
            Intent intent = new Intent(this, AppHomePageActitvity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The first page blocks the screen with the wait progress, while later pages show only the
     * small progress at the end of the list. Each call creates its own CommunityService with this
     * activity as its listener, and pageNumber must already hold the page wanted.
     */
    public final void loadPosts() {
        if (pageNumber == 1) {
            UiHelper.showWaitProgress(this);
        } else {
            UiHelper.showViews(loadMoreProgress);
        }
        CommunityService communityService = new CommunityService(this);
        communityService.communityListener = this;
        // An empty filter returns the member's posts in review as well as the published ones.
        communityService.loadPostList(pageNumber, "", AppPreferences.getInstance().getString(AppPreferences.userId, "0"), "Customer");
    }

    /**
     * Stores the row and the action before the request goes out, because the answer comes back on
     * the EventBus without them. Liking shows no wait progress, so the list stays usable, while
     * delete and report block until they are answered. Any other action name is ignored, and
     * pendingAction keeps its old value.
     */
    public final void onPostAction(int position, String action) {
        selectedIndex = position;
        CommunityPostListDO.AllPost post = posts.get(position);
        CommunityService communityService = new CommunityService(this);
        if (action.equalsIgnoreCase("likePost")) {
            pendingAction = action;
            communityService.likePost(post.getPostId(), post.getUserType(), post.getUserId());
        } else if (action.equalsIgnoreCase("deletePost")) {
            pendingAction = action;
            UiHelper.showWaitProgress(this);
            communityService.deletePost(post.getPostId());
        } else if (action.equalsIgnoreCase("reportPost")) {
            pendingAction = action;
            UiHelper.showWaitProgress(this);
            communityService.reportPost(post.getPostId());
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. When the count is missing or empty,
     * totalCount falls back to the number of posts held: with 12 posts held and no count, paging
     * stops because posts.size() is no longer below it.
     */
    @Override
    public void onPostListLoaded(CommunityPostListDO postListData) {
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMoreProgress);
        try {
            postList = postListData;
            if (pageNumber == 1) {
                posts.clear();
            }
            if (postListData.getAllPost() != null) {
                posts.addAll(postListData.getAllPost());
            }
            totalCount = postListData.getTotalCount() == null || postListData.getTotalCount().equals("")
                    ? posts.size() : Integer.parseInt(postListData.getTotalCount());
            postAdapter.notifyDataSetChanged();
            showEmptyState();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows either the list or the message, never both. It is called after every load, failure and
     * removal.
     */
    public final void showEmptyState() {
        if (posts.size() == 0) {
            UiHelper.hideViews(postsRecycler);
            UiHelper.showViews(noDataLabel);
            noDataLabel.setText("You have not posted anything yet.");
        } else {
            UiHelper.hideViews(noDataLabel);
            UiHelper.showViews(postsRecycler);
        }
    }

    @Override
    public void onProfileLoaded(ClientProfileDO cpdo) {
    }

    /**
     * Clears both kinds of progress because either one may be showing. showEmptyState then shows
     * the message only if nothing was loaded before.
     */
    @Override
    public void onError() {
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMoreProgress);
        // A failed later page can be asked for again.
        if (pageNumber > 1) pageNumber--;
        UiHelper.showSnackbar(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG);
        showEmptyState();
    }

    /**
     * Takes the liked state and count from the server's answer for the row in selectedIndex, then
     * redraws only that row. A like event that arrives while no like is pending is ignored.
     */
    @Subscribe
    public void onSuccessEvent(PostLikeDO data) {
        if (!pendingAction.equalsIgnoreCase("likePost")) return;
        pendingAction = "";
        try {
            // setLikedPost takes a string, so the answer is converted with String.valueOf.
            posts.get(selectedIndex).setLikedPost(String.valueOf(data.getIsLiked()));
            posts.get(selectedIndex).setLikesCount(data.getLikesCount());
            postAdapter.notifyItemChanged(selectedIndex);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * A deleted post (BaseResponseDO) or a reported one (PostReportDO) leaves the list.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO data) {
        // BaseResponseDO is a general reply type, so the pending action decides whether this event
        // is the answer to the delete.
        if (pendingAction.equalsIgnoreCase("deletePost")) {
            removeSelectedPost();
        }
    }

    @Subscribe
    public void onSuccessEvent(PostReportDO data) {
        if (pendingAction.equalsIgnoreCase("reportPost")) {
            removeSelectedPost();
        }
    }

    /**
     * Drops the row, lowers totalCount by one so paging keeps its limit, and shows the empty
     * message if that was the last post. Clearing pendingAction first means a second answer to the
     * same action does nothing.
     */
    public final void removeSelectedPost() {
        UiHelper.dismissProgress(this);
        pendingAction = "";
        try {
            posts.remove(selectedIndex);
            postAdapter.notifyDataSetChanged();
            totalCount--;
            showEmptyState();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors carrying this activity's class name are handled. The pending action is
        // dropped, so a late success for it does nothing, and the row stays as it was.
        if (errorResponse.getClassName() != null && errorResponse.getClassName().equals(TimelinePostActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            pendingAction = "";
            UiHelper.showSnackbar(mainContainer, "Something went wrong. Please try again", Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Answers to row actions are delivered only while the activity is registered, between
        // onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any wait progress still showing, so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }
}
