/*
 * Opens the comments screen for the post at the captured position. It passes the post id and the
 * tagged row position.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.PostCommentsActivity;

public class PostCommentsTagClickListener implements View.OnClickListener {
    public final PostListAdapter adapter;
    public final int position;

    public PostCommentsTagClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tag is converted with String.valueOf, so the comments screen receives "postPosition"
        // as text, for example "4", rather than as an int.
        int pos = (int) v.getTag();
        adapter.shareIntent = new Intent(adapter.context, PostCommentsActivity.class);
        adapter.shareIntent.putExtra("postId", adapter.posts.get(position).getPostId());
        adapter.shareIntent.putExtra("postPosition", String.valueOf(pos));
        adapter.context.startActivity(adapter.shareIntent);
    }
}
