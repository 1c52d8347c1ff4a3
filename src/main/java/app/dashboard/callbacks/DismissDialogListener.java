/*
 * Closes a dialog when a view is clicked; the activity is kept alongside the dialog, but the click
 * only dismisses the dialog.
 */
package app.dashboard.callbacks;

import android.app.Dialog;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final TotalCheckInsActivity activity;

    public DismissDialogListener(TotalCheckInsActivity totalCheckInsActivity, Dialog dialog) {
        this.activity = totalCheckInsActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
