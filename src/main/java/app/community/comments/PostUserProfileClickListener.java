/*
 * Opens the community profile of the user who made the post at the captured position. That user's
 * id and type go in as "profileUserId" and "profileUserType".
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class PostUserProfileClickListener implements View.OnClickListener {
    public final PostListAdapter adapter;
    public final int position;

    public PostUserProfileClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The intent is written to the adapter's shareIntent field, replacing any earlier one,
        // before it is started from the adapter's context.
        adapter.shareIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.shareIntent.putExtra("profileUserId", adapter.posts.get(position).getUserId());
        adapter.shareIntent.putExtra("profileUserType", adapter.posts.get(position).getUserType());
        adapter.context.startActivity(adapter.shareIntent);
    }
}
