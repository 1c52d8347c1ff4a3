/*
 * Opens the community profile screen for the author of the reply whose avatar was tapped, sending
 * that user's id and type as the "profileUserId" and "profileUserType" extras.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.community.PostCommentsListDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class SubCommentAvatarClickListener implements View.OnClickListener {

    public final CommentAdapter.SubCommentAdapter adapter;
    public final PostCommentsListDO.AllComment.SubComment comment;

    public SubCommentAvatarClickListener(CommentAdapter.SubCommentAdapter adapter, PostCommentsListDO.AllComment.SubComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // The intent is kept on the enclosing CommentAdapter's profileIntent field, overwritten on
        // each tap, and is started from the reply adapter's context.
        adapter.commentAdapter.profileIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.commentAdapter.profileIntent.putExtra("profileUserId", comment.getUserId());
        adapter.commentAdapter.profileIntent.putExtra("profileUserType", comment.getUserType());
        adapter.context.startActivity(adapter.commentAdapter.profileIntent);
    }

}
