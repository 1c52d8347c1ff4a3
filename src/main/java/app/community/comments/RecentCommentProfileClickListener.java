/*
 * Opens the community profile of the author of the first sub-comment under a post's first recent
 * comment. It passes that author's user id and user type as profile extras.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class RecentCommentProfileClickListener implements View.OnClickListener {
    public final PostListAdapter adapter;
    public final int position;

    public RecentCommentProfileClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The intent lands in the adapter's shared shareIntent field, replacing any intent another
        // listener stored there, and is started after both extras are set.
        adapter.shareIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        // Throws if the post has no recent comments, or if the first one has no sub-comments.
        adapter.shareIntent.putExtra("profileUserId", adapter.posts.get(position).getRecentComment().get(0).getSubComments().get(0).getUserId());
        adapter.shareIntent.putExtra("profileUserType", adapter.posts.get(position).getRecentComment().get(0).getSubComments().get(0).getUserType());
        adapter.context.startActivity(adapter.shareIntent);
    }
}
