/*
 * Opens a gallery image full-screen: the tag gives the row index into the owning GalleryAdapter's
 * image list, and that URL goes to ZoomImageActivity under the "url" extra.
 */
package app.fitnesscenter.browse;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;

public class ImageClickListener implements View.OnClickListener {

    final FCInfoActivity.GalleryAdapter owner;

    public ImageClickListener(FCInfoActivity.GalleryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();

        // An empty string entry makes the tap do nothing.
        if (!owner.images.get(position).equals("")) {
            Intent intent = new Intent(owner.context, ZoomImageActivity.class);
            intent.putExtra("url", owner.images.get(position));
            owner.context.startActivity(intent);
        }
    }
}
