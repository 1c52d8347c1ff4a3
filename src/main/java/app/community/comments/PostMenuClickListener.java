/*
 * Opens a popup menu for a post row, anchored on the post's menu icon. The reply item is hidden in
 * both cases. The post's author, matched by comparing the stored user id (default "0") with the
 * post's user id, sees only Delete; any other user sees only Report. The popup replaces the
 * adapter's popupMenu field and forwards item taps to PostMenuItemClickListener along with the
 * tapped view.
 */
package app.community.comments;

import android.view.View;
import android.widget.PopupMenu;

import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.ydl.nutrivibes.R;

import app.util.AppPreferences;

public class PostMenuClickListener implements View.OnClickListener {

    public final PostListAdapter adapter;
    public final PostListAdapter.PostViewHolder viewHolder;
    public final CommunityPostListDO.AllPost post;
    public final int position;

    public PostMenuClickListener(PostListAdapter adapter, PostListAdapter.PostViewHolder viewHolder, CommunityPostListDO.AllPost post, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.post = post;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        adapter.popupMenu = new PopupMenu(adapter.context, viewHolder.postMenuIcon);
        adapter.popupMenu.inflate(R.menu.post_menu);
        if (AppPreferences.getInstance().getString(AppPreferences.userId, "0").equalsIgnoreCase(post.getUserId())) {
            adapter.popupMenu.getMenu().findItem(R.id.delete).setVisible(true);
            adapter.popupMenu.getMenu().findItem(R.id.reply).setVisible(false);
            adapter.popupMenu.getMenu().findItem(R.id.report).setVisible(false);
        } else {
            adapter.popupMenu.getMenu().findItem(R.id.delete).setVisible(false);
            adapter.popupMenu.getMenu().findItem(R.id.reply).setVisible(false);
            adapter.popupMenu.getMenu().findItem(R.id.report).setVisible(true);
        }

        adapter.popupMenu.setOnMenuItemClickListener(new PostMenuItemClickListener(this, v));
        adapter.popupMenu.show();
    }
}
