package app.fitnesscenter.browse;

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
        // The link string is parsed as given. If no app handles it, startActivity throws.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.links.get(pos).getLink()));
        owner.activity.startActivity(intent);
    }
}
