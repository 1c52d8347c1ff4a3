/*
 * Updates the like icon and count on screen at once, then sends "likePost" so the listener can act
 * on the server side. The post model itself is not changed, so the count shown is always worked
 * out from the stored likesCount and likedPost values.
 */
package app.community.comments;

import android.view.View;

import com.ydl.nutrivibes.R;

public class PostLikeClickListener implements View.OnClickListener {

    public final PostListAdapter adapter;
    public final PostListAdapter.PostViewHolder viewHolder;
    public final int position;

    public PostLikeClickListener(PostListAdapter adapter, int position, PostListAdapter.PostViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {

        // Not yet liked ("0"): show the filled icon and add one. For example, a count of "0"
        // becomes 1, which is shown as "1 Like".
        if (adapter.posts.get(position).getLikedPost() != null && adapter.posts.get(position).getLikedPost().trim().equalsIgnoreCase("0")) {
            viewHolder.likeIcon.setImageResource(R.drawable.post_like);

            // A likesCount that is not a plain integer, including an empty string, makes parseInt
            // throw.
            int likeCount = Integer.parseInt(adapter.posts.get(position).getLikesCount()) + 1;
            if (likeCount != 1) {
                viewHolder.likeCount.setText(String.valueOf(likeCount) + " Likes");
            } else {
                viewHolder.likeCount.setText(String.valueOf(likeCount) + " Like");
            }
        } else if (adapter.posts.get(position).getLikedPost() != null && adapter.posts.get(position).getLikedPost().trim().equalsIgnoreCase("1")) {
            viewHolder.likeIcon.setImageResource(R.drawable.ic_heart_black);

            int likeCount = Integer.parseInt(adapter.posts.get(position).getLikesCount()) - 1;
            if (likeCount != 1) {
                viewHolder.likeCount.setText(String.valueOf(likeCount) + " Likes");
            } else {
                viewHolder.likeCount.setText(String.valueOf(likeCount) + " Like");
            }
        } else {
            viewHolder.likeIcon.setImageResource(R.drawable.ic_heart_black);

            int likeCount = Integer.parseInt(adapter.posts.get(position).getLikesCount()) - 1;
            if (likeCount != 1) {
                viewHolder.likeCount.setText(String.valueOf(likeCount) + " Likes");
            } else {
                viewHolder.likeCount.setText(String.valueOf(likeCount) + " Like");
            }
        }

        adapter.listener.onRowAction(v, position, "likePost",0);
    }
}
