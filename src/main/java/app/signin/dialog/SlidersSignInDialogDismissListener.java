/*
 * Click handler that keeps the slider screen's dialog. onClick only dismisses it: it pauses no
 * video, starts no screen and leaves the slider activity untouched.
 */
package app.signin.dialog;

import android.app.Dialog;
import android.view.View;

import com.zaldeto.arccustomerapp.view.signin.SlidersSignInActivity;

/**
 * Dismisses the offer dialog of the slider sign-in screen when the member taps the sign-in tile.
 */
public class SlidersSignInDialogDismissListener implements View.OnClickListener {
    public final SlidersSignInActivity activity;
    public final Dialog dialog;

    public SlidersSignInDialogDismissListener(SlidersSignInActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
