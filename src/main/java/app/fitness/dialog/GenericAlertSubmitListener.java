/*
 * Closes the generic alert when its submit button is tapped, then tells the attached host that the
 * alert was submitted.
 */
package app.fitness.dialog;

import android.view.View;

public class GenericAlertSubmitListener implements View.OnClickListener {
    public final GenericAlertDialogFragment fragment;

    public GenericAlertSubmitListener(GenericAlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
        fragment.host.onSubmitted();
    }
}
