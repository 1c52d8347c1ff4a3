package app.fitnesscenter.browse;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;

/**
 * Opens the tapped social link in whichever app handles the view intent.
 */
public class WebsiteClickListener implements View.OnClickListener{

    final FCInfoActivity.SocialLinksAdapter owner;

    public WebsiteClickListener(FCInfoActivity.SocialLinksAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        // The link string is parsed as given.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.links.get(pos).getLink()));
        try {
            owner.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can handle this link, so the tap does nothing.
        }
    }
}
