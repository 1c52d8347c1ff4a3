/*
 * Handles a tap on an item in a comment's popup menu. Delete and Report first show a Yes/No dialog
 * whose listener sends the row action only after confirmation. Reply sends "replyMainComment"
 * straight away. The tapped view and the row position are taken from the CommentMenuClickListener
 * that built the menu.
 */
package app.community.comments;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.ydl.nutrivibes.R;

import app.util.UiHelper;

public class CommentMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final CommentMenuClickListener commentMenu;
    public final View anchorView;

    public CommentMenuItemClickListener(CommentMenuClickListener commentMenu, View anchorView) {
        this.commentMenu = commentMenu;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.delete) {
            Context context = commentMenu.adapter.context;
            UiHelper.showConfirmDialog(context, "Are you sure you want to Delete this Post?", "Delete", "Yes", "No", new DeleteCommentDialogListener(this));
            // Every branch returns false, so none of the items is reported to the popup as
            // consumed.
            return false;

        } else if (itemId == R.id.reply) {
            commentMenu.adapter.listener.onRowAction(anchorView, commentMenu.position, "replyMainComment", 0);
            return false;

        } else if (itemId == R.id.report) {
            Context context = commentMenu.adapter.context;
            UiHelper.showConfirmDialog(context, "Are you sure you want to Report this Post?", "Report", "Yes", "No", new ReportCommentDialogListener(this));
            return false;

        } else {
            return false;
        }
    }
}
