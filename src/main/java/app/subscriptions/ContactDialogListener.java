/*
 * Opens ContactActivity from the category activity when the contact prompt shown by
 * CategoryClickListener is answered.
 */
package app.subscriptions;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;

public class ContactDialogListener implements DialogInterface.OnClickListener {
    public final CategoryClickListener owner;

    public ContactDialogListener(CategoryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // No button is checked, so any press reaching this listener opens the contact screen.
        Intent i = new Intent(owner.host.activity, ContactActivity.class);
        owner.host.activity.startActivity(i);
    }
}
