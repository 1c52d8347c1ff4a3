/*
 * Opens the overflow popup for a reply row, anchored to that row's menu icon, and decides which
 * actions it offers. The Reply item is always hidden. The current user sees Delete on their own
 * replies and Report on anyone else's. Item clicks go to SubCommentMenuItemListener, which keeps a
 * reference back to this listener for the adapter, the reply position and the tapped view.
 */
package app.community.comments;

import android.view.View;
import android.widget.PopupMenu;

import app.util.AppPreferences;

import com.zaldeto.arccustomerapp.model.community.PostCommentsListDO;
import com.ydl.nutrivibes.R;

public class SubCommentMenuClickListener implements View.OnClickListener {

    public final CommentAdapter.SubCommentAdapter adapter;
    public final CommentAdapter.SubCommentAdapter.SubCommentViewHolder holder;
    public final PostCommentsListDO.AllComment.SubComment comment;
    public final int position;

    public SubCommentMenuClickListener(CommentAdapter.SubCommentAdapter adapter, CommentAdapter.SubCommentAdapter.SubCommentViewHolder holder, PostCommentsListDO.AllComment.SubComment comment, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // creating popup menu
        adapter.commentAdapter.popupMenu = new PopupMenu(adapter.context, holder.replyPostMenu);

        // inflating post menu
        adapter.commentAdapter.popupMenu.inflate(R.menu.post_menu);

        // hide reply on comment
        adapter.commentAdapter.popupMenu.getMenu().findItem(R.id.reply).setVisible(false);

        // toggling delete/report
        if (AppPreferences.getInstance().getString(AppPreferences.userId, "0").equalsIgnoreCase(comment.getUserId())) {
            // The stored user id defaults to "0" when none is saved, and the comparison ignores
            // case. For example, a stored id "42" and a reply author "42" show Delete only, while
            // an author "7" shows Report only.
            adapter.commentAdapter.popupMenu.getMenu().findItem(R.id.delete).setVisible(true);
            adapter.commentAdapter.popupMenu.getMenu().findItem(R.id.report).setVisible(false);
        } else {
            adapter.commentAdapter.popupMenu.getMenu().findItem(R.id.delete).setVisible(false);
            adapter.commentAdapter.popupMenu.getMenu().findItem(R.id.report).setVisible(true);
        }

        // Registering popup on menu item click listener
        adapter.commentAdapter.popupMenu.setOnMenuItemClickListener(new SubCommentMenuItemListener(this, v));

        adapter.commentAdapter.popupMenu.show();

    }

}
