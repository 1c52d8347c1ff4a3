/*
 * Opens the comments screen for a post, sending its post id and a row position as a string extra.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.PostCommentsActivity;

public class PostCommentsClickListener implements View.OnClickListener {
    public final PostListAdapter adapter;
    public final int position;

    public PostCommentsClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The post id comes from the position captured at creation, while "postPosition" comes
        // from the view's tag. The tag must hold an Integer, or the cast throws.
        int pos = (int) v.getTag();
        adapter.shareIntent = new Intent(adapter.context, PostCommentsActivity.class);
        adapter.shareIntent.putExtra("postId", adapter.posts.get(position).getPostId());
        adapter.shareIntent.putExtra("postPosition", String.valueOf(pos));
        adapter.context.startActivity(adapter.shareIntent);
    }
}
