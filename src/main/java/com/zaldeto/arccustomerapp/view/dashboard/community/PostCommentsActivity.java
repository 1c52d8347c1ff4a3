/*
 * Shows one post's comments and lets the user add top-level comments and replies, and delete or
 * report comments, keeping a local list in step with the server. Every request goes through
 * executeAction, which picks its call from the action string field. The onSuccessEvent overloads,
 * subscribed on EventBus, then apply each result using the action, itemPosition, subItemPosition
 * and parentCommentId fields set when the request was made, so those fields must not change
 * between a request and its result. More pages load when the scroll view reaches its bottom. After
 * each change, the action and new count are written to static fields on AppApplication.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.AddPostCommentDO;
import com.zaldeto.arccustomerapp.model.community.PostCommentsListDO;
import com.zaldeto.arccustomerapp.model.community.ReportCommentDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.util.AppConstants;
import app.util.UiHelper;
import app.util.ItemActionListener;
import app.util.AppLog;
import app.util.AppPreferences;
import app.community.feed.AddSubCommentFragment;
import app.community.comments.CommentAdapter;
import app.community.callback.BaseResponseCallback;
import app.community.callback.ReportCommentCallback;
import app.community.callback.CommunityService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements AddSubCommentListener so the reply dialog can hand its text back through
 * submitComment.
 */
public class PostCommentsActivity extends AppCompatActivity implements View.OnClickListener, AddSubCommentFragment.AddSubCommentListener {

    public RelativeLayout mainContainer, addCommentLayout;
    public LinearLayout navBarLayout;
    public ImageButton backButton, sendButton;
    public NestedScrollView scrollView;
    public TextView titleView, noCommentLabel;
    public EditText commentEditText;
    public RecyclerView commentRecyclerView;
    public LinearLayoutManager layoutManager;
    public CommentAdapter commentsAdapter;
    public SpinKitView loadMoreSpinner;
    /**
     * Top-level comments in display order, with replies nested inside each entry; it is passed to
     * the adapter, and every change here is followed by notifyDataSetChanged.
     */
    public ArrayList<PostCommentsListDO.AllComment> comments;
    /**
     * Set from each page response, raised on add and lowered on delete or report; the delete
     * arithmetic treats it as counting replies too, and it bounds paging.
     */
    public int totalCommentCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays while
        // the app-wide flag is set.
        if(AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_post_comments);

        mainContainer = this.<RelativeLayout>findViewById(R.id.mainContainer);
        navBarLayout = this.<LinearLayout>findViewById(R.id.navBarLayout);
        backButton = this.<ImageButton>findViewById(R.id.backBtn);
        scrollView = this.<NestedScrollView>findViewById(R.id.scrollView);
        titleView = this.<TextView>findViewById(R.id.title);
        commentRecyclerView = this.<RecyclerView>findViewById(R.id.commentRecyclerView);
        noCommentLabel = this.<TextView>findViewById(R.id.noFoundLbl);
        addCommentLayout = this.<RelativeLayout>findViewById(R.id.addCommentLayout);
        commentEditText = this.<EditText>findViewById(R.id.etPostComment);
        sendButton = this.<ImageButton>findViewById(R.id.sendBtn);
        loadMoreSpinner = this.<SpinKitView>findViewById(R.id.loadMoreComment);

        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // Kept hidden until the first page arrives; onSuccessEvent(PostCommentsListDO) shows them
        // again.
        UiHelper.hideViews(navBarLayout, scrollView, addCommentLayout, loadMoreSpinner);
        UiHelper.applyBoldFont(this, titleView);
        UiHelper.applyRegularFont(this, commentEditText);

        // getStringExtra gives null for an absent extra; postPosition is only echoed back through
        // the AppApplication fields.
        postId = getIntent().getStringExtra("postId");
        postPosition = getIntent().getStringExtra("postPosition");

        action = "showComment";
        // First load uses page 1, so executeAction shows a blocking progress dialog rather than
        // the footer spinner.
        executeAction(action, postId, page, commentText, parentCommentId, pendingText);

        comments = new ArrayList<>();
        // Rows name their target by position: for main-comment actions, position indexes comments;
        // for reply actions, extra is the parent's index and position is the reply's index within
        // it.
        commentsAdapter = new CommentAdapter(this, comments, new ItemActionListener() {
            @Override
            public void onRowAction(View row, int position, String action, int extra) {
                // Positions are kept as strings and parsed back later, here and in the result
                // handlers, so they must still match the list when the result arrives.
                itemPosition = String.valueOf(position);
                // The parameter named action shadows the field, hence the qualified assignment;
                // the field is what executeAction, the result handlers and retry read.
                PostCommentsActivity.this.action = action;
                subItemPosition = String.valueOf(extra);
                if(
                        PostCommentsActivity.this.action.equalsIgnoreCase("replyMainComment") ||
                        PostCommentsActivity.this.action.equalsIgnoreCase("deleteMainComment") ||
                        PostCommentsActivity.this.action.equalsIgnoreCase("reportMainComment")){
                    // For a reply this id is the parent the new reply attaches to; for delete or
                    // report it is the id of the comment to remove.
                    parentCommentId = comments.get(Integer.parseInt(itemPosition)).getCommentId();
                } else {
                    // Any other action is treated as a reply action. Example: extra 2 and position
                    // 0 select the first reply under the third top-level comment, and that reply's
                    // own id is used.
                    parentCommentId = (comments.get(Integer.parseInt(subItemPosition)).getSubComments().get(Integer.parseInt(itemPosition))).getCommentId();
                }
                if(action.equalsIgnoreCase("replyMainComment")) {
                    // A reply needs text, so a dialog collects it and returns it through
                    // submitComment instead of calling executeAction here.
                    new AddSubCommentFragment().show(getSupportFragmentManager(), "");
                } else {
                    executeAction(PostCommentsActivity.this.action, postId, page, commentText, parentCommentId, pendingText);
                }
            }

            @Override
            public void onRowText(View row, String extra, String action) {

            }
        });
        commentRecyclerView.setAdapter(commentsAdapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentRecyclerView.setLayoutManager(layoutManager);
        commentRecyclerView.setHasFixedSize(true);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child is the scrolled content; its height minus the viewport height is
                // the largest scrollY, so reaching it means the bottom is on screen. Example:
                // content 2400 and viewport 1600 give footerPos 800.
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);

                if(view != null) {
                    int footerPos = view.getMeasuredHeight() - scrollView.getMeasuredHeight();
                    if (scrollY >= footerPos) {
                        // Only a downward scroll triggers a load, so scrolling up while at the
                        // bottom does not.
                        if(scrollY > oldScrollY) {
                            // As named, firstVisibleItem holds the attached row count,
                            // lastVisibleItem the adapter item count and visibleItemCount the
                            // first visible position.
                            int firstVisibleItem = layoutManager.getChildCount();
                            int lastVisibleItem = layoutManager.getItemCount();
                            int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                            // Paging stops once the loaded item count reaches totalCommentCount.
                            // With 25 comments, 25 loaded items means all are loaded.
                            if(lastVisibleItem < totalCommentCount) {
                                // Example: 10 loaded of 25, 10 attached rows, first visible
                                // position 0: 10 + 0 >= 10, so page becomes 2 and the next page is
                                // requested.
                                if ((firstVisibleItem + visibleItemCount) >= (lastVisibleItem)){
                                    action = "showComment";
                                    // page is raised before the request, so a retry from
                                    // onErrorEvent asks for this same new page.
                                    page++;
                                    executeAction(action, postId, page, commentText, parentCommentId, pendingText);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    // Event Listeners
    @Subscribe
    public void onSuccessEvent(PostCommentsListDO data) {
        // Clears both the page-1 dialog and the paging spinner, whichever was shown.
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMoreSpinner);
        try {
            UiHelper.showViews(navBarLayout, scrollView, addCommentLayout);
            // Only an empty first page shows the empty label; an empty later page falls into the
            // else branch and adds nothing.
            if(data.getAllComments().size() == 0 && page == 1) {
                UiHelper.hideViews(commentRecyclerView);
                UiHelper.showViews(noCommentLabel);
                noCommentLabel.setText("No Comment available.");
            } else {
                UiHelper.hideViews(noCommentLabel);
                UiHelper.showViews(commentRecyclerView);
                // The total arrives as a string; a non-numeric value throws here and the catch
                // logs it, so no rows from this page are added.
                totalCommentCount = Integer.parseInt(data.getTotalCommentCount());
                for(int i = 0; i < data.getAllComments().size(); i++) {
                    comments.add(data.getAllComments().get(i));
                }
                commentsAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Handles a newly created comment: commentType decides whether it becomes a top-level row or a
     * reply under the comment whose id is in parentCommentId.
     */
    @Subscribe
    public void onSuccessEvent(AddPostCommentDO data) {
        UiHelper.dismissProgress(this);
        try {
            commentEditText.setText("");
            if(data.getCommentType().equalsIgnoreCase("ParentComment")) {
                PostCommentsListDO.AllComment allComment = new PostCommentsListDO.AllComment();
                allComment.setCommentId(data.getCommentId());
                allComment.setComment(data.getComment());
                allComment.setUserId(data.getUserId());
                allComment.setUserName(data.getUserName());
                allComment.setUserProfilePic(data.getUserProfilePic());
                allComment.setUserType(data.getUserType());
                // Index 0 puts the new comment first without reloading the list.
                comments.add(0, allComment);
                if(comments.size() == 0) {
                    UiHelper.hideViews(commentRecyclerView);
                    UiHelper.showViews(noCommentLabel);
                    noCommentLabel.setText("No comment available");
                } else {
                    UiHelper.hideViews(noCommentLabel);
                    UiHelper.showViews(commentRecyclerView);
                }
                commentsAdapter.notifyDataSetChanged();
                // The total is raised locally rather than reloaded, and the static AppApplication
                // fields record the post id, position, action and new count for other code to
                // read.
                totalCommentCount++;
                AppApplication.changedPostAction = "addMainComment";
                AppApplication.changedPostId = postId;
                AppApplication.changedPostIndex = postPosition;
                AppApplication.changedPostCommentCount = String.valueOf(totalCommentCount);

            } else if(data.getCommentType().equalsIgnoreCase("SubComment")) {
                for(int i = 0; i < comments.size(); i++) {
                    // parentCommentId still holds the id from the tapped reply row; every entry
                    // whose id matches, ignoring case, receives the reply.
                    if(comments.get(i).getCommentId().equalsIgnoreCase(parentCommentId)) {
                        PostCommentsListDO.AllComment.SubComment subComment = new PostCommentsListDO.AllComment.SubComment();
                        subComment.setCommentId(data.getCommentId());
                        subComment.setComment(data.getComment());
                        subComment.setUserId(data.getUserId());
                        subComment.setUserName(data.getUserName());
                        subComment.setUserProfilePic(data.getUserProfilePic());
                        subComment.setUserType(data.getUserType());
                        subComment.setCredatedAt(data.getCreatedAt());
                        comments.get(i).getSubComments().add(0, subComment);
                        commentsAdapter.notifyDataSetChanged();
                        // The reply count is set from the local list size rather than incremented,
                        // so it reflects only replies present in this list.
                        int subCommentCount = comments.get(i).getSubComments().size();
                        comments.get(i).setSubCommentsCount(String.valueOf(subCommentCount));
                        if (comments.size() == 0) {
                            UiHelper.hideViews(commentRecyclerView);
                            UiHelper.showViews(noCommentLabel);
                            noCommentLabel.setText("No comment available");
                        } else {
                            UiHelper.hideViews(noCommentLabel);
                            UiHelper.showViews(commentRecyclerView);
                        }
                        totalCommentCount++;
                        // A reply is published under the same action name as a top-level comment.
                        AppApplication.changedPostAction = "addMainComment";
                        AppApplication.changedPostId = postId;
                        AppApplication.changedPostIndex = postPosition;
                        AppApplication.changedPostCommentCount = String.valueOf(totalCommentCount);
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Handles a successful delete; the response carries nothing to inspect, so the action field
     * from the request decides which row goes.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO data) {
        UiHelper.dismissProgress(this);
        try {
            if(action.equalsIgnoreCase("deleteMainComment")) {
                // Read before removal, since the entry is gone afterwards.
                String subCommentCount = comments.get(Integer.parseInt(itemPosition)).getSubCommentsCount();
                comments.remove(Integer.parseInt(itemPosition));
                commentsAdapter.notifyDataSetChanged();
                if(subCommentCount.equalsIgnoreCase("0"))
                    totalCommentCount--;
                else {
                    // A top-level delete takes its replies out of the total as well. Example:
                    // total 20 and reply count "3" give 20 - (3 + 1) = 16; reply count "0" takes
                    // the branch above and gives 19.
                    totalCommentCount = totalCommentCount - (Integer.parseInt(subCommentCount) + 1);
                }
                if (comments.size() == 0) {
                    UiHelper.hideViews(commentRecyclerView);
                    UiHelper.showViews(noCommentLabel);
                    noCommentLabel.setText("No comment available");
                } else {
                    UiHelper.hideViews(noCommentLabel);
                    UiHelper.showViews(commentRecyclerView);
                }
                AppApplication.changedPostAction = "deleteMainComment";
                AppApplication.changedPostId = postId;
                AppApplication.changedCommentId = parentCommentId;
                AppApplication.changedPostIndex = postPosition;
                AppApplication.changedPostCommentCount = String.valueOf(totalCommentCount);

            } else if(action.equalsIgnoreCase("deleteSubComment")) {
                // For reply actions subItemPosition is the parent's index and itemPosition the
                // reply's index within it.
                String subCommentCount = comments.get(Integer.parseInt(subItemPosition)).getSubCommentsCount();
                PostCommentsListDO.AllComment.SubComment subComment = comments.get(Integer.parseInt(subItemPosition)).getSubComments().get(Integer.parseInt(itemPosition));
                comments.get(Integer.parseInt(subItemPosition)).getSubComments().remove(subComment);
                commentsAdapter.notifyDataSetChanged();
                // The stored reply count is a string, so it is parsed, lowered by one and stored
                // back.
                subCommentCount = String.valueOf(Integer.parseInt(subCommentCount) - 1);
                comments.get(Integer.parseInt(subItemPosition)).setSubCommentsCount(subCommentCount);
                if (comments.size() == 0) {
                    UiHelper.hideViews(commentRecyclerView);
                    UiHelper.showViews(noCommentLabel);
                    noCommentLabel.setText("No comment available");
                } else {
                    UiHelper.hideViews(noCommentLabel);
                    UiHelper.showViews(commentRecyclerView);
                }

                AppApplication.changedPostAction = "deleteSubComment";
                AppApplication.changedPostId = postId;
                AppApplication.changedCommentId = parentCommentId;
                AppApplication.changedPostIndex = postPosition;
                // totalCommentCount itself stays unchanged in this branch; only the published
                // count is one lower.
                AppApplication.changedPostCommentCount = String.valueOf(totalCommentCount - 1);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Handles a successful report: the reported comment leaves the local list just as a delete
     * would, with the same count arithmetic, but is published under the report action names.
     */
    @Subscribe
    public void onSuccessEvent(ReportCommentDO data) {
        UiHelper.dismissProgress(this);
        try {
            if(action.equalsIgnoreCase("reportMainComment")) {
                String subCommentCount = comments.get(Integer.parseInt(itemPosition)).getSubCommentsCount();
                comments.remove(Integer.parseInt(itemPosition));
                commentsAdapter.notifyDataSetChanged();
                if(subCommentCount.equalsIgnoreCase("0"))
                    totalCommentCount--;
                else {
                    totalCommentCount = totalCommentCount - (Integer.parseInt(subCommentCount) + 1);
                }
                if (comments.size() == 0) {
                    UiHelper.hideViews(commentRecyclerView);
                    UiHelper.showViews(noCommentLabel);
                    noCommentLabel.setText("No comment available");
                } else {
                    UiHelper.hideViews(noCommentLabel);
                    UiHelper.showViews(commentRecyclerView);
                }
                AppApplication.changedPostAction = "reportMainComment";
                AppApplication.changedPostId = postId;
                AppApplication.changedCommentId = parentCommentId;
                AppApplication.changedPostIndex = postPosition;
                AppApplication.changedPostCommentCount = String.valueOf(totalCommentCount);

            } else if(action.equalsIgnoreCase("reportSubComment")) {
                String subCommentCount = comments.get(Integer.parseInt(subItemPosition)).getSubCommentsCount();
                PostCommentsListDO.AllComment.SubComment subComment = comments.get(Integer.parseInt(subItemPosition)).getSubComments().get(Integer.parseInt(itemPosition));
                comments.get(Integer.parseInt(subItemPosition)).getSubComments().remove(subComment);
                commentsAdapter.notifyDataSetChanged();
                subCommentCount = String.valueOf(Integer.parseInt(subCommentCount) - 1);
                comments.get(Integer.parseInt(subItemPosition)).setSubCommentsCount(subCommentCount);
                if (comments.size() == 0) {
                    UiHelper.hideViews(commentRecyclerView);
                    UiHelper.showViews(noCommentLabel);
                    noCommentLabel.setText("No comment available");
                } else {
                    UiHelper.hideViews(noCommentLabel);
                    UiHelper.showViews(commentRecyclerView);
                }
                AppApplication.changedPostAction = "reportSubComment";
                AppApplication.changedPostId = postId;
                AppApplication.changedCommentId = parentCommentId;
                AppApplication.changedPostIndex = postPosition;
                AppApplication.changedPostCommentCount = String.valueOf(totalCommentCount - 1);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void submitComment(String subComment) {
        action = "replyMainComment";
        pendingText = subComment;
        executeAction(action, postId, page, commentText, parentCommentId, subComment);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.sendBtn:
                // Only the exact empty string is rejected; whitespace-only text is sent.
                if(!commentEditText.getText().toString().equals("")) {
                    // Kept in its field so a retry after an error sends the same text.
                    commentText = commentEditText.getText().toString();
                    action = "addMainComment";
                    executeAction(action, postId, page, commentText, parentCommentId, pendingText);
                } else {
                    commentEditText.setError("Enter Comments");
                }
                break;
        }
    }

    /**
     * Dispatches on the action string, compared without case; an unknown action sends nothing. The
     * parameters shadow the fields of the same names, so callers pass the field values explicitly.
     */
    public final void executeAction(String action, String postId, int page, String commentText, String parentCommentId, String pendingText) {
        try {
            CommunityService service = new CommunityService(this);
            if(action.equalsIgnoreCase("showComment")) {
                // Page 1 uses a blocking dialog; later pages use the footer spinner, which
                // onSuccessEvent(PostCommentsListDO) hides.
                if(page == 1)
                    UiHelper.showProgress(this, "Please wait...", true);
                    else
                    UiHelper.showViews(loadMoreSpinner);
                service.loadComments(postId, page);
            } else if(action.equalsIgnoreCase("addMainComment")) {
                // An empty parent id marks a top-level comment; replies pass the parent id
                // instead.
                service.addComment(postId, "", commentText);
            } else if(action.equalsIgnoreCase("replyMainComment")) {
                service.addComment(postId, parentCommentId, pendingText);
            } else if(action.equalsIgnoreCase("deleteMainComment") || action.equalsIgnoreCase("deleteSubComment")){
                // Delete and report enqueue the api call directly with a callback built on the
                // service; for both, parentCommentId is the id of the target, whether main comment
                // or reply.
                CommunityService.communityApi.deletePostComment(AppConstants.currentUrl, "application/x-www-form-urlencoded", parentCommentId).enqueue(new BaseResponseCallback(service));
            }  else if(action.equalsIgnoreCase("reportMainComment") || action.equalsIgnoreCase("reportSubComment")){
                // Falls back to "0" when no user id is stored.
                String senderId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
                CommunityService.communityApi.reportPostComment(AppConstants.currentUrl, "application/x-www-form-urlencoded", senderId, parentCommentId).enqueue(new ReportCommentCallback(service));
            }
        } catch (Exception e) {
            // A failure while building a request is only logged at debug level.
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any progress dialog still open so it is not left behind when the activity goes.
        UiHelper.dismissProgress(this);
    }

    // Error Event Listener
    @Subscribe
    public void onErrorEvent(ErrorResponse error){
        // The bus hands each ErrorResponse to every registered subscriber, so only errors tagged
        // with this class name are handled here.
        if(error.getClassName().equals(PostCommentsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry reuses the current field values, so it repeats the last requested
                    // action, page and text.
                    executeAction(action, postId, page, commentText, parentCommentId, pendingText);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed only between onStart and onStop; a plain event posted while the activity is
        // stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // Instance Variable
    public String postId = "";
    public String postPosition = "";
    /**
     * Pages start at 1; only page 1 shows the blocking dialog and can show the empty label.
     */
    public int page = 1;
    /**
     * The last requested action; result and error handlers read it to tell what a response belongs
     * to.
     */
    public String action = "";
    public String commentText = "";
    public String parentCommentId = "";
    /**
     * Row positions as strings, parsed with Integer.parseInt when results arrive; empty until a
     * row action runs.
     */
    public String itemPosition = "";
    /**
     * Reply text from the dialog, kept for retry.
     */
    public String pendingText = "";
    public String subItemPosition = "";
}
