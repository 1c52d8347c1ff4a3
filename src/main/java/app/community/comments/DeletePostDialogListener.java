/*
 * Handles the delete confirmation dialog. The positive button reports "deletePost" with flag 0,
 * the menu's anchor view and the post position to the post adapter's listener. Any other button
 * only dismisses the dialog.
 */
package app.community.comments;

import android.content.DialogInterface;

public class DeletePostDialogListener implements DialogInterface.OnClickListener {
    public final PostMenuItemClickListener menu;

    public DeletePostDialogListener(PostMenuItemClickListener menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE)
            menu.adapterHolder.adapter.listener.onRowAction(menu.anchor, menu.adapterHolder.position, "deletePost", 0);
        else dialog.dismiss();
    }
}
