/*
 * Handles the confirmation dialog for reporting a reply. The positive button sends a
 * "reportSubComment" action to the comment adapter's ItemActionListener, with the menu anchor
 * view, the reply's index and the parent comment's index; any other button only dismisses the
 * dialog.
 */
package app.community.comments;

import android.content.DialogInterface;

public class ReportSubCommentListener implements DialogInterface.OnClickListener {

    public final SubCommentMenuItemListener menuItemListener;

    public ReportSubCommentListener(SubCommentMenuItemListener menuItem) {
        this.menuItemListener = menuItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            menuItemListener.menuListener.adapter.commentAdapter.listener.onRowAction(menuItemListener.anchor, menuItemListener.menuListener.position, "reportSubComment", menuItemListener.menuListener.adapter.position);
        } else {
            dialog.dismiss();
        }
    }
}
