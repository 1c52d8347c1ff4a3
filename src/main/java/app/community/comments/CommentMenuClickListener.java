/*
 * Opens a popup menu for a comment row, anchored on the row's menu icon rather than on the tapped
 * view. The stored user id, which defaults to "0", is compared with the comment's author: the
 * author sees Delete, and anyone else sees Report. The popup is kept in the adapter's popupMenu
 * field, replacing any earlier one, and its item taps go to CommentMenuItemClickListener.
 */
package app.community.comments;

import android.view.View;
import android.widget.PopupMenu;

import com.zaldeto.arccustomerapp.model.community.PostCommentsListDO;
import com.ydl.nutrivibes.R;

import app.util.AppPreferences;

public class CommentMenuClickListener implements View.OnClickListener {

    public final CommentAdapter adapter;
    public final CommentAdapter.CommentViewHolder viewHolder;
    public final PostCommentsListDO.AllComment comment;
    public final int position;

    public CommentMenuClickListener(CommentAdapter adapter, CommentAdapter.CommentViewHolder viewHolder, PostCommentsListDO.AllComment comment, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        adapter.popupMenu = new PopupMenu(adapter.context, viewHolder.mainPostMenu);
        adapter.popupMenu.inflate(R.menu.post_menu);

        // The comparison ignores case, and a null comment user id simply fails the match. The
        // reply item's visibility is not changed here, so it keeps whatever the menu resource
        // gives it.
        if (AppPreferences.getInstance().getString(AppPreferences.userId, "0").equalsIgnoreCase(comment.getUserId())) {
            adapter.popupMenu.getMenu().findItem(R.id.delete).setVisible(true);
            adapter.popupMenu.getMenu().findItem(R.id.report).setVisible(false);
        } else {
            adapter.popupMenu.getMenu().findItem(R.id.delete).setVisible(false);
            adapter.popupMenu.getMenu().findItem(R.id.report).setVisible(true);
        }

        adapter.popupMenu.setOnMenuItemClickListener(new CommentMenuItemClickListener(this, v));
        adapter.popupMenu.show();
    }
}
