/*
 * Handles choices from a post's popup menu. "Report" and "delete" each open a Yes/No confirmation
 * dialog whose listener sends the matching action later. It keeps the PostMenuClickListener that
 * opened the menu and the anchor view, which the dialog listeners read to reach the adapter, the
 * post position and the view.
 */
package app.community.comments;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.ydl.nutrivibes.R;

import app.util.UiHelper;

public class PostMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PostMenuClickListener adapterHolder;
    public final View anchor;

    public PostMenuItemClickListener(PostMenuClickListener adapterHolder, View anchor) {
        this.adapterHolder = adapterHolder;
        this.anchor = anchor;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.report:
                UiHelper.showConfirmDialog(adapterHolder.adapter.context, "Are you sure you want to Report this Post?", "Report", "Yes", "No", new ReportPostDialogListener(this));
                // Every path returns false, so the click is reported as not consumed, even after a
                // dialog has been shown.
                return false;
            case R.id.delete:
                UiHelper.showConfirmDialog(adapterHolder.adapter.context, "Are you sure you want to Delete this Post?", "Delete", "Yes", "No", new DeletePostDialogListener(this));
                return false;
        }
        return false;
    }
}
