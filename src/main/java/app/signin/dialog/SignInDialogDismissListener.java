/*
 * Click handler that keeps the dialog passed at construction. onClick only calls dismiss on it; it
 * starts no screen and changes no state of ArcSignIn.
 */
package app.signin.dialog;

import android.app.Dialog;
import android.view.View;

import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

/**
 * Dismisses the sign-in offer dialog when the member taps the sign-in tile, leaving the sign-in screen as it is.
 */
public class SignInDialogDismissListener implements View.OnClickListener {
    public final ArcSignIn activity;
    public final Dialog dialog;

    public SignInDialogDismissListener(ArcSignIn activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
