/*
 * Opens the community profile screen for the author of a post's first recent comment, passing that
 * author's user id and user type as extras.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class CommunityProfileClickListener implements View.OnClickListener {

    public final PostListAdapter adapter;
    public final int position;

    public CommunityProfileClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        adapter.shareIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        // A post whose recent comment list is empty makes get(0) throw here.
        adapter.shareIntent.putExtra("profileUserId", adapter.posts.get(position).getRecentComment().get(0).getUserId());
        adapter.shareIntent.putExtra("profileUserType", adapter.posts.get(position).getRecentComment().get(0).getUserType());
        adapter.context.startActivity(adapter.shareIntent);
    }
}
