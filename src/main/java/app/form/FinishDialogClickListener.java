/*
 * Closes the customer information form when the dialog button is pressed, reaching the activity
 * through the close-dialog handler that created this listener. The pressed button is ignored, so
 * any button given this listener finishes the screen.
 */
package app.form;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.bleedFit.CustomerInformationFormActivity;

public class FinishDialogClickListener implements DialogInterface.OnClickListener {
  public final CustomerInformationFormActivity.CloseDialogHandler parent;

  @Override
  public void onClick(DialogInterface dialog, int which) {
    parent.activity.finish();
  }

  public FinishDialogClickListener(CustomerInformationFormActivity.CloseDialogHandler parent) {
    this.parent = parent;
  }
}
