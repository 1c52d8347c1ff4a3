/*
 * Opens a zoom screen for a trainer certificate image when its item is tapped. The position comes
 * from the tapped view's tag, and the certificate list and context come from the profile's
 * certificate adapter.
 */
package app.fitnesscenter.browse;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;

/**
 * Purpose: Listener for Zoom Click
 */
public class TrainerZoomClickListener implements View.OnClickListener {
    /**
     * Certificate adapter reference
     */
    public final TrainerProfileActivity.TrainerCertAdapter holder;

    public TrainerZoomClickListener(TrainerProfileActivity.TrainerCertAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tapped view must carry an Integer tag matching an index in the adapter's certificate
        // list.
        int position = (int) v.getTag();
        // An empty image value skips the tap. Otherwise the image value is passed under the extra
        // key "url".
        if (!holder.certificates.get(position).getImage().equals("")) {
            Intent intent = new Intent(holder.context, ZoomImageActivity.class);
            intent.putExtra("url", holder.certificates.get(position).getImage());
            holder.context.startActivity(intent);
        }
    }
}
