/*
 * Turns a Delete or Report choice from a reply's popup menu into a Yes/No confirmation dialog. The
 * dialog's listener later fires the matching row action through the chain of menuListener
 * references.
 */
package app.community.comments;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.util.UiHelper;

import com.ydl.nutrivibes.R;

public class SubCommentMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final SubCommentMenuClickListener menuListener;
    public final View anchor;

    public SubCommentMenuItemListener(SubCommentMenuClickListener menuListener, View anchor) {
        this.menuListener = menuListener;
        this.anchor = anchor;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Item ids other than delete and report fall through with no action. Returning false marks
        // the click as not consumed by this listener.
        switch (item.getItemId()) {

            case R.id.delete:
                UiHelper.showConfirmDialog(menuListener.adapter.context, "Are you sure you want to Delete this Post?",
                        "Delete", "Yes", "No", new DeleteSubCommentListener(this));
                break;

            case R.id.report:
                UiHelper.showConfirmDialog(menuListener.adapter.context, "Are you sure you want to Report this Post?",
                        "Report", "Yes", "No", new ReportSubCommentListener(this));

                break;
        }
        return false;
    }

}
