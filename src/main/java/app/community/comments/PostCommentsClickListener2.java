/*
 * Opens the comments screen for a post. The post id is taken from the adapter's list at the bound
 * position, while the position sent as an extra comes from the tapped view's tag and is passed on
 * as a string.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.PostCommentsActivity;

public class PostCommentsClickListener2 implements View.OnClickListener {

    public final PostListAdapter adapter;
    public final int position;

    public PostCommentsClickListener2(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // The tag must hold an Integer; any other tag makes this cast fail.
        int postPosition = (int) v.getTag();
        adapter.shareIntent = new Intent(adapter.context, PostCommentsActivity.class);
        adapter.shareIntent.putExtra("postId", adapter.posts.get(position).getPostId());
        adapter.shareIntent.putExtra("postPosition", String.valueOf(postPosition));
        adapter.context.startActivity(adapter.shareIntent);
    }
}
