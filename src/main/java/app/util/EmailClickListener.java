/*
 * Click handler for a contact action. When AppApplication.useDirectEmailContact is set, it opens
 * an email chooser addressed to the fitness center's email; otherwise it opens ContactActivity.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;

import app.settings.EmailSelectionListener;

import java.util.ArrayList;

public final class EmailClickListener implements View.OnClickListener
{
    public final Context context;
    
    public EmailClickListener(final Context context) {
        this.context = context;
    }
    
    @Override
    public void onClick(final View view) {
        if (AppApplication.useDirectEmailContact) {
            final ArrayList<String> list = new ArrayList<String>();
            list.add(AppApplication.fcInfo.getFitnessCenterEmail());
            // With more than one address, the user picks one from a titled dialog whose choice is
            // handled by EmailSelectionListener; otherwise the first address is used directly.
            if (list.size() > 1) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
                builder.setTitle("Email");
                final String[] s = list.toArray(new String[list.size()]);
                builder.setItems(s, new EmailSelectionListener(this, s));
                builder.show();
            }
            else {
                final String[] array = list.toArray(new String[list.size()]);
                // A SENDTO intent with a bare mailto: URI limits the chooser to email apps, and
                // the address goes in EXTRA_EMAIL as a one-element array.
                final Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[] { array[0] });
                this.context.startActivity(Intent.createChooser(intent, "Send mail"));
            }
        }
        else {
            this.context.startActivity(new Intent(this.context, ContactActivity.class));
        }
    }
}
