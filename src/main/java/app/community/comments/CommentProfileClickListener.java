/*
 * Opens the community profile screen for the author of one comment when a view is clicked. The
 * listener holds the adapter, whose context starts the activity and whose shared profileIntent
 * field is replaced on each click. It also holds the comment, whose user id and user type go in as
 * extras.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.community.PostCommentsListDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class CommentProfileClickListener implements View.OnClickListener {
    public final CommentAdapter adapter;
    public final PostCommentsListDO.AllComment comment;

    public CommentProfileClickListener(CommentAdapter adapter, PostCommentsListDO.AllComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        adapter.profileIntent=new Intent(adapter.context,CommunityProfileActivity.class);
        adapter.profileIntent.putExtra("profileUserId",comment.getUserId());
        adapter.profileIntent.putExtra("profileUserType", comment.getUserType());
        adapter.context.startActivity(adapter.profileIntent);
    }
}
