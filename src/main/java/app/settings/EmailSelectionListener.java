/*
 * Opens a mail chooser with the tapped address as the only recipient. The context comes from
 * whichever owner built the listener: a SettingsItemClickListener's adapter or an
 * EmailClickListener.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.util.EmailClickListener;

/**
 * Sends mail to the fitness center address the user picked from the email dialog, from the
 * settings list or from a contact button.
 */
public class EmailSelectionListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String[] emails;

    public EmailSelectionListener(SettingsItemClickListener owner, String[] emails) {
        this.context = owner.adapter.context;
        this.emails = emails;
    }

    public EmailSelectionListener(EmailClickListener owner, String[] emails) {
        this.context = owner.context;
        this.emails = emails;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped item, so the dialog must list emails in this order.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // An empty mailto URI with ACTION_SENDTO limits the choices to email apps; the recipient
        // is carried in EXTRA_EMAIL instead.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emails[which]});
        // The intent goes through a chooser, so the user picks the mail app on each send.
        context.startActivity(Intent.createChooser(intent, "Send mail"));
    }
}
