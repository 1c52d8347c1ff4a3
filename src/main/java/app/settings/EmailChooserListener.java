/*
 * Handles a pick in an email-address list dialog. The tapped index selects one address, which
 * becomes the sole recipient of a mailto SENDTO intent opened through a "Send mail" chooser.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zaldeto.arccustomerapp.view.dashboard.settings.FeedbackActivity;

public class EmailChooserListener implements DialogInterface.OnClickListener {

    public final FeedbackActivity.EmailClickListener parent;
    public final String[] emails;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.activity.lastIntent = new Intent(Intent.ACTION_SENDTO);
        parent.activity.lastIntent.setData(Uri.parse("mailto:"));
        parent.activity.lastIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emails[i]});
        parent.activity.startActivity(Intent.createChooser(parent.activity.lastIntent, "Send mail"));
    }

    public EmailChooserListener(FeedbackActivity.EmailClickListener parent, String[] emails) {
        this.parent = parent;
        this.emails = emails;
    }
}
