/*
 * Confirms a report from the post menu. The positive button sends "reportPost" with flag 0, the
 * menu's anchor view and the post position to the post adapter's listener. Any other button
 * dismisses the dialog.
 */
package app.community.comments;

import android.content.DialogInterface;

public class ReportPostDialogListener implements DialogInterface.OnClickListener {
    public final PostMenuItemClickListener menu;

    public ReportPostDialogListener(PostMenuItemClickListener menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE)
            menu.adapterHolder.adapter.listener.onRowAction(menu.anchor, menu.adapterHolder.position, "reportPost", 0);
        else dialog.dismiss();
    }
}
