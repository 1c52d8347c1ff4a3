/*
 * Closes the generic alert when its dismiss button is tapped, then tells the attached host that
 * the alert was cancelled.
 */
package app.fitness.dialog;

import android.view.View;

public class GenericAlertCancelListener implements View.OnClickListener {
    public final GenericAlertDialogFragment fragment;

    public GenericAlertCancelListener(GenericAlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
        fragment.host.onCancelled();
    }
}
