/*
 * Acts the same as SlidersSignInDialogDismissListener: onClick only dismisses the dialog passed
 * in, so the two differ only in which control they are bound to.
 */
package app.signin.dialog;

import android.app.Dialog;
import android.view.View;

import com.zaldeto.arccustomerapp.view.signin.SlidersSignInActivity;

/**
 * Dismisses the offer dialog of the slider sign-in screen from its close icon.
 */
public class SlidersSignInDialogDismissListenerAlt implements View.OnClickListener {
    public final SlidersSignInActivity activity;
    public final Dialog dialog;

    public SlidersSignInDialogDismissListenerAlt(SlidersSignInActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
