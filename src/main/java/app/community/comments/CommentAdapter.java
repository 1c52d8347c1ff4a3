/*
 * Binds a list of post comments into RecyclerView rows, each showing the commenter's avatar, name
 * and HTML-formatted text, and nests a second adapter inside each row for that comment's replies.
 * Both levels inflate the same row layout. Top-level rows fill its main section. Reply rows hide
 * the main section, show the reply section and hide their own nested list, so nesting stops at one
 * level. Click handling goes to separate listener classes, which reach back into this adapter for
 * the context, the shared profile intent and popup menu fields, and the ItemActionListener that
 * receives row actions.
 */
package app.community.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ItemActionListener;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.community.PostCommentsListDO;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor must set context before any row is created, because onCreateViewHolder and
 * CommentViewHolder both read it.
 */
public class CommentAdapter extends RecyclerView.Adapter {

    /**
     * The constructor assigns the caller's list directly rather than copying it, so changes the
     * caller makes to it need an adapter notify call before they appear.
     */
    public ArrayList<PostCommentsListDO.AllComment> comments;
    public Context context;
    /**
     * Shared by the reply avatar and name listeners; each tap replaces it with a new Intent before
     * starting it.
     */
    public Intent profileIntent;
    /**
     * Holds the popup most recently opened from a reply row; SubCommentMenuClickListener replaces
     * it on every menu tap.
     */
    public PopupMenu popupMenu;

    /**
     * Receives the delete and report actions confirmed from reply menus, through
     * DeleteSubCommentListener and ReportSubCommentListener.
     */
    public ItemActionListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.post_comment_raw, parent, false);
        return new CommentViewHolder(view);
    }

    /**
     * A non-static inner class, so its constructor can read the enclosing adapter's context when
     * styling the name and time views.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mainPostLayout, replyLayout;
        public RecyclerView subCommentRecycler;
        public ImageView mainUserImage, replyUserImage, mainPostMenu, replyPostMenu;
        public TextView mainUserName, replyUserNameView, mainTime, replyTimeView, mainPostComment, replyPostComment;
        public View mainPostDivider, replyDivider;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);

            // Both the main and the reply sections of the shared layout are looked up, even though
            // top-level rows bind only the main section and the nested list.
            mainPostLayout = itemView.findViewById(R.id.mainPost);
            mainUserImage = itemView.findViewById(R.id.mainUsrImage);
            mainUserName = itemView.findViewById(R.id.mainUserName);
            mainTime = itemView.findViewById(R.id.mainTime);
            mainPostComment = itemView.findViewById(R.id.mainPostComment);
            mainPostMenu = itemView.findViewById(R.id.mainPostMenu);
            mainPostDivider = itemView.findViewById(R.id.viewMainPost);

            replyLayout = itemView.findViewById(R.id.replyPost);
            replyUserImage = itemView.findViewById(R.id.replyPostImg);
            replyUserNameView = itemView.findViewById(R.id.replyUserName);
            replyTimeView = itemView.findViewById(R.id.replyTime);
            replyPostMenu = itemView.findViewById(R.id.replyPostMenu);
            replyPostComment = itemView.findViewById(R.id.replyPostComment);
            replyDivider = itemView.findViewById(R.id.viewReplyPost);

            subCommentRecycler = itemView.findViewById(R.id.subCommentRecycler);

            // Styling runs once per holder rather than on each bind, since it does not depend on
            // which comment the row shows.
            UiHelper.styleNameViews(context, mainUserName, replyUserNameView);
            UiHelper.styleTimeViews(context, mainTime, replyTimeView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns CommentViewHolder instances.
        final CommentViewHolder commentHolder = (CommentViewHolder) holder;

        final PostCommentsListDO.AllComment comment = comments.get(position);

        // A null or empty picture URL falls back to the bundled user icon. Setting the icon
        // explicitly also replaces any image left over from the comment a recycled row showed
        // before.
        if (comment.getUserProfilePic() != null && !comment.getUserProfilePic().equalsIgnoreCase("")) {
            UiHelper.loadImageWithPlaceholder(context, commentHolder.mainUserImage, comment.getUserProfilePic());
        } else {
            commentHolder.mainUserImage.setImageResource(R.drawable.ic_user_color);
        }

        // Name and comment text are only set when non-blank; otherwise they are cleared so a
        // recycled row does not keep the text it showed before.
        if (comment.getUserName() != null && !comment.getUserName().trim().equalsIgnoreCase("")) {
            commentHolder.mainUserName.setText(comment.getUserName().trim());
        } else {
            commentHolder.mainUserName.setText("");
        }

        if (comment.getComment() != null && !comment.getComment().trim().equalsIgnoreCase("")) {
            // API 24 (N) and later take a parsing flag, and FROM_HTML_MODE_COMPACT separates block
            // elements with single line breaks; older releases use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                commentHolder.mainPostComment.setText(Html.fromHtml(comment.getComment().trim(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                commentHolder.mainPostComment.setText(Html.fromHtml(comment.getComment().trim()));
            }
        } else {
            commentHolder.mainPostComment.setText("");
        }

        // getSubComments() must not be null, since size() is called on it. For example, a comment
        // with no replies hides the nested list but still shows the reply divider, while one with
        // two replies shows both and binds a two-row SubCommentAdapter.
        if (comments.get(position).getSubComments().size() == 0) {
            UiHelper.hideViews(commentHolder.subCommentRecycler);
            UiHelper.showViews(commentHolder.replyDivider);
        } else {
            UiHelper.showViews(commentHolder.subCommentRecycler, commentHolder.replyDivider);

            // A new adapter and layout manager are built on every bind. Passing this row's
            // position lets reply actions report which parent comment they belong to.
            SubCommentAdapter subAdapter = new SubCommentAdapter(context, comment.getSubComments(), position);
            commentHolder.subCommentRecycler.setLayoutManager(new LinearLayoutManager(context));
            // Declares that the nested list's own size does not depend on adapter content changes,
            // so item updates need not trigger a relayout of the list itself.
            commentHolder.subCommentRecycler.setHasFixedSize(true);
            commentHolder.subCommentRecycler.setAdapter(subAdapter);
        }

        // Listeners are created anew on each bind, so each captures this row's current comment and
        // position rather than those of an earlier item the holder displayed.
        commentHolder.mainPostMenu.setOnClickListener(new CommentMenuClickListener(this, commentHolder, comment, position));

        commentHolder.mainUserImage.setOnClickListener(new CommentProfileClickListener(this, comment));

        commentHolder.mainUserName.setOnClickListener(new CommentUserClickListener(this, comment));

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * The listener is called from reply delete and report confirmations, so it must be non-null
     * for those actions to work.
     */
    public CommentAdapter(Context context, ArrayList<PostCommentsListDO.AllComment> comments, ItemActionListener listener) {
        this.context = context;
        this.comments = comments;
        this.listener = listener;
    }

    /**
     * Adapter for one comment's replies. Its position field holds the parent comment's index in
     * comments, which differs from the reply index each bind receives. The delete and report
     * listeners pass both indexes to ItemActionListener.
     */
    public class SubCommentAdapter extends RecyclerView.Adapter {

        public List<PostCommentsListDO.AllComment.SubComment> subComments;
        public Context context;
        public int position;
        // enclosing adapter, used by the sub-comment listeners
        public final CommentAdapter commentAdapter = CommentAdapter.this;

        public SubCommentAdapter(Context context, List<PostCommentsListDO.AllComment.SubComment> subComments, int position) {
            this.context = context;
            this.subComments = subComments;
            this.position = position;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.post_comment_raw, parent, false);
            return new SubCommentViewHolder(view);
        }

        /**
         * Performs the same lookups as CommentViewHolder, because replies inflate the same row
         * layout.
         */
        public class SubCommentViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout mainPostLayout, replyLayout;
            public ImageView mainUserImage, replyUserImage, mainPostMenu, replyPostMenu;
            public RecyclerView subCommentRecycler;
            public TextView mainUserName, replyUserNameView, mainTime, replyTimeView, mainPostComment, replyPostComment;
            public View mainPostDivider, replyDivider;

            public SubCommentViewHolder(@NonNull View itemView) {
                super(itemView);

                mainPostLayout = itemView.findViewById(R.id.mainPost);
                mainUserImage = itemView.findViewById(R.id.mainUsrImage);
                mainUserName = itemView.findViewById(R.id.mainUserName);
                mainTime = itemView.findViewById(R.id.mainTime);
                mainPostComment = itemView.findViewById(R.id.mainPostComment);
                mainPostMenu = itemView.findViewById(R.id.mainPostMenu);
                mainPostDivider = itemView.findViewById(R.id.viewMainPost);

                replyLayout = itemView.findViewById(R.id.replyPost);
                replyUserImage = itemView.findViewById(R.id.replyPostImg);
                replyUserNameView = itemView.findViewById(R.id.replyUserName);
                replyTimeView = itemView.findViewById(R.id.replyTime);
                replyPostMenu = itemView.findViewById(R.id.replyPostMenu);
                replyPostComment = itemView.findViewById(R.id.replyPostComment);
                replyDivider = itemView.findViewById(R.id.viewReplyPost);

                subCommentRecycler = itemView.findViewById(R.id.subCommentRecycler);

                UiHelper.styleNameViews(context, mainPostLayout, replyUserNameView);
                UiHelper.styleTimeViews(context, mainTime, replyTimeView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            final SubCommentViewHolder commentHolder = (SubCommentViewHolder) holder;

            final PostCommentsListDO.AllComment.SubComment comment = subComments.get(position);

            // Each reply row shows only the reply section, reusing the layout's second half for
            // the reply's content.
            UiHelper.hideViews(commentHolder.mainPostLayout);
            UiHelper.showViews(commentHolder.replyLayout);

            // loading post profile image
            if (comment.getUserProfilePic() != null && !comment.getUserProfilePic().trim().equalsIgnoreCase("")) {
                // Unlike the top-level check, this one trims the URL, so a whitespace-only value
                // also falls back to the default icon.
                UiHelper.loadImageWithPlaceholder(context, commentHolder.replyUserImage, comment.getUserProfilePic());
            } else {
                commentHolder.replyUserImage.setImageResource(R.drawable.ic_user_color);
            }

            if (comment.getUserName() != null && !comment.getUserName().trim().equalsIgnoreCase("")) {
                commentHolder.replyUserNameView.setText(comment.getUserName().trim());
            } else {
                commentHolder.replyUserNameView.setText("");
            }

            if (comment.getComment() != null && !comment.getComment().trim().equalsIgnoreCase("")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    commentHolder.replyPostComment.setText(Html.fromHtml(comment.getComment().trim(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    commentHolder.replyPostComment.setText(Html.fromHtml(comment.getComment().trim()));
                }
            } else {
                commentHolder.replyPostComment.setText("");
            }

            // Hiding the nested list on every bind keeps replies to one level, whatever visibility
            // the inflated or recycled row had.
            UiHelper.hideViews(commentHolder.subCommentRecycler);

            // The avatar and the name both open the reply author's profile. The menu listener
            // receives this reply's index within the parent's replies as its position.
            commentHolder.replyUserImage.setOnClickListener(new SubCommentAvatarClickListener(this, comment));

            commentHolder.replyUserNameView.setOnClickListener(new SubCommentNameClickListener(this, comment));

            commentHolder.replyPostMenu.setOnClickListener(new SubCommentMenuClickListener(this, commentHolder, comment, position));

        }

        @Override
        public int getItemCount() {
            return subComments.size();
        }

    }

}
