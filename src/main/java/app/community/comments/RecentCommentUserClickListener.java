/*
 * Opens the community profile for the first sub-comment of the first recent comment on the tapped
 * post. It sends that sub-comment's user id and user type.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class RecentCommentUserClickListener implements View.OnClickListener {
    public final PostListAdapter adapter;
    public final int position;

    public RecentCommentUserClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.shareIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        // Both extras read the same nested entry, index 0 at each level, so that entry must exist
        // when the row is tapped.
        adapter.shareIntent.putExtra("profileUserId", adapter.posts.get(position).getRecentComment().get(0).getSubComments().get(0).getUserId());
        adapter.shareIntent.putExtra("profileUserType", adapter.posts.get(position).getRecentComment().get(0).getSubComments().get(0).getUserType());
        adapter.context.startActivity(adapter.shareIntent);
    }
}
