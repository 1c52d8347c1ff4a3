/*
 * Handles the confirmation dialog for deleting a reply. The positive button sends a
 * "deleteSubComment" action to the comment adapter's ItemActionListener, with the menu anchor
 * view, the reply's index and the parent comment's index; any other button only dismisses the
 * dialog.
 */
package app.community.comments;

import android.content.DialogInterface;

public class DeleteSubCommentListener implements DialogInterface.OnClickListener {

    public final SubCommentMenuItemListener menuItemListener;

    public DeleteSubCommentListener(SubCommentMenuItemListener menuItem) {
        this.menuItemListener = menuItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            menuItemListener.menuListener.adapter.commentAdapter.listener.onRowAction(menuItemListener.anchor, menuItemListener.menuListener.position, "deleteSubComment", menuItemListener.menuListener.adapter.position);
        } else {
            dialog.dismiss();
        }
    }
}
