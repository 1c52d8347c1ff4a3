/*
 * Acts the same as SignInDialogDismissListener: onClick only dismisses the dialog passed at
 * construction, so either class fits any close control.
 */
package app.signin.dialog;

import android.app.Dialog;
import android.view.View;

import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

/**
 * Dismisses the sign-in offer dialog from its close icon.
 */
public class SignInDialogDismissListenerAlt implements View.OnClickListener {
    public final ArcSignIn activity;
    public final Dialog dialog;

    public SignInDialogDismissListenerAlt(ArcSignIn activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
