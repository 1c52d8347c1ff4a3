/*
 * Follows a post's link when tapped. UiHelper.getScreenIntent builds the intent from the link, its
 * id and sub id, the post's user type and a new WebLinkDO.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import app.util.UiHelper;

public class PostLinkClickListener implements View.OnClickListener {
    public final PostListAdapter adapter;
    public final int position;

    public PostLinkClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null or empty link does nothing, and so does a null intent returned by
        // getScreenIntent.
        if (adapter.posts.get(position).getLink() != null && !adapter.posts.get(position).getLink().equalsIgnoreCase("")) {
            Intent i = UiHelper.getScreenIntent(adapter.context, adapter.posts.get(position).getLink(), adapter.posts.get(position).getLinkId(), adapter.posts.get(position).getLinkSubId(), adapter.posts.get(position).getUserType(), new WebLinkDO());
            if (i != null) adapter.context.startActivity(i);
        }
    }
}
