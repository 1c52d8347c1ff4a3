/*
 * Click handler that keeps the walkthrough's dialog. onClick only calls dismiss and starts no
 * screen, so the walkthrough activity stays the visible screen.
 */
package app.starter.walkthrough;

import android.app.Dialog;
import android.view.View;

import com.zaldeto.arccustomerapp.view.starter.AppWalkThroughActivity;

/**
 * The close icon of the walkthrough's offer dialog: dismisses it and leaves the walkthrough open.
 */
public class WalkThroughDismissListener implements View.OnClickListener {
    public final AppWalkThroughActivity activity;
    public final Dialog dialog;

    public WalkThroughDismissListener(AppWalkThroughActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
