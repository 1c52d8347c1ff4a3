package app.fitness.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Purpose: Social link item click listener
 */
public class SocialLinkClickListener implements View.OnClickListener {

    /**
     * Adapter reference
     */
    public final SocialLinksAdapter adapter;

    /**
     * @param adapter adapter
     */
    public SocialLinkClickListener(SocialLinksAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the row position stored by SocialLinksAdapter when it binds the row.
        int position = (int) v.getTag();
        // The link is parsed as it is, and any app that can handle the URI may open it.
        final Intent intent = new Intent(
                Intent.ACTION_VIEW, Uri.parse(adapter.links.get(position).getLink()));
        try {
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can handle this link, so the tap does nothing.
        }
    }
}
