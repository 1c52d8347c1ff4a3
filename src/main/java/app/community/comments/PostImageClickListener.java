/*
 * Opens the image details screen and passes it the whole post object together with a position read
 * from the view's tag under the app_name key, sent as a string.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.PostImageDetailsActivity;
import com.ydl.nutrivibes.R;

public class PostImageClickListener implements View.OnClickListener {

    public final PostListAdapter adapter;
    public final int position;

    public PostImageClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        int postPosition = (int) v.getTag(R.string.app_name);
        adapter.shareIntent = new Intent(adapter.context, PostImageDetailsActivity.class);
        // The post goes into the extras as a value, so it must be Serializable or Parcelable for
        // this putExtra to compile.
        adapter.shareIntent.putExtra("postData", adapter.posts.get(position));
        adapter.shareIntent.putExtra("postPosition", String.valueOf(postPosition));
        adapter.context.startActivity(adapter.shareIntent);
    }
}
