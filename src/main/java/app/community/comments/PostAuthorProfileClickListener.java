/*
 * Opens the community profile of a post's author when tapped. It passes the post's user id and
 * user type as the "profileUserId" and "profileUserType" extras.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class PostAuthorProfileClickListener implements View.OnClickListener {
    public final PostListAdapter adapter;
    public final int position;

    public PostAuthorProfileClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Keeps the intent in PostListAdapter's shareIntent field, overwriting whatever intent
        // another listener left there, and starts it from the adapter's context.
        adapter.shareIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.shareIntent.putExtra("profileUserId", adapter.posts.get(position).getUserId());
        adapter.shareIntent.putExtra("profileUserType", adapter.posts.get(position).getUserType());
        adapter.context.startActivity(adapter.shareIntent);
    }
}
