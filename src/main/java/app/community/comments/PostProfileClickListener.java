/*
 * Opens the community profile screen for the author of a post's first recent comment, passing that
 * user's id and type as extras.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class PostProfileClickListener implements View.OnClickListener {

    public final PostListAdapter adapter;
    public final int position;

    public PostProfileClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The intent is stored on the adapter's shareIntent field, replacing any earlier one. The
        // post must have at least one recent comment, or get(0) throws IndexOutOfBoundsException.
        adapter.shareIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.shareIntent.putExtra("profileUserId", adapter.posts.get(position).getRecentComment().get(0).getUserId());
        adapter.shareIntent.putExtra("profileUserType", adapter.posts.get(position).getRecentComment().get(0).getUserType());
        adapter.context.startActivity(adapter.shareIntent);
    }

}
