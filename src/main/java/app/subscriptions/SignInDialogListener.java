/*
 * Opens the ArcSignIn screen when the sign-up prompt raised by CategoryClickListener is confirmed.
 */
package app.subscriptions;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

public class SignInDialogListener implements DialogInterface.OnClickListener {
    public final CategoryClickListener owner;

    public SignInDialogListener(CategoryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive YES button navigates; any other button does nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(owner.host.context, ArcSignIn.class);
            owner.host.activity.startActivity(intent);
        }
    }
}
