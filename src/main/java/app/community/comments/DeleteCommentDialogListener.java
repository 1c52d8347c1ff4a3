/*
 * Sends "deleteMainComment" for the menu's row only when the dialog's positive button is pressed;
 * any other button just dismisses the dialog.
 */
package app.community.comments;

import android.content.DialogInterface;

public class DeleteCommentDialogListener implements DialogInterface.OnClickListener {

    public final CommentMenuItemClickListener menuListener;

    public DeleteCommentDialogListener(CommentMenuItemClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            CommentAdapter adapter = menuListener.commentMenu.adapter;
            adapter.listener.onRowAction(menuListener.anchorView, menuListener.commentMenu.position, "deleteMainComment", 0);
        } else {
            dialog.dismiss();
        }
    }
}
