/*
 * Sends "postLikeList" only when the post's trimmed like count is neither empty nor exactly "0",
 * so a post with no likes opens no list.
 */
package app.community.comments;

import android.view.View;

public class LikeListClickListener implements View.OnClickListener {

    public final PostListAdapter adapter;
    public final int position;

    public LikeListClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        if (!adapter.posts.get(position).getLikesCount().trim().equalsIgnoreCase("") && !adapter.posts.get(position).getLikesCount().trim().equalsIgnoreCase("0")) {
            adapter.listener.onRowAction(v, position, "postLikeList", 0);
        }
    }
}
