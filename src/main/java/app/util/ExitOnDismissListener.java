/*
 * Ends the whole process with exit status 0 whenever its dialog is dismissed.
 */
package app.util;

import android.content.DialogInterface;

public final class ExitOnDismissListener implements DialogInterface.OnDismissListener {
  @Override public void onDismiss(DialogInterface dialog) {
    System.exit(0);
  }
}
