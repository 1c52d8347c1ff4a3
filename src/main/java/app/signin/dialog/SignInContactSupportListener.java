/*
 * Dialog button handler that starts ContactActivity from the slider sign-in activity. It ignores
 * which button was pressed and leaves closing the dialog to the dialog itself.
 */
package app.signin.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.signin.SlidersSignInActivity;

/**
 * "Contact Now" of the forgotten-password dialog: opens the fitness center's contact screen.
 */
public class SignInContactSupportListener implements DialogInterface.OnClickListener {
    public final SlidersSignInActivity activity;

    public SignInContactSupportListener(SlidersSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, ContactActivity.class);
        // The sign-in activity is not finished, so Back from the contact screen returns to it.
        activity.startActivity(intent);
    }
}
