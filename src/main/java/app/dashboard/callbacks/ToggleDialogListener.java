/*
 * Records the user's answer to the service alert dialog and sends the alert with a page value
 * chosen by that answer.
 */
package app.dashboard.callbacks;

import android.content.DialogInterface;

public class ToggleDialogListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public ToggleDialogListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Positive (-1) sets physioPending and passes defaultLimit; any other button clears it and
        // passes startPage. Both paths set serviceAlertShown.
        if (i == -1) {
            HomeFragment homeFragment = this.fragment;
            homeFragment.physioPending = true;
            homeFragment.serviceAlertShown = true;
            HomeFragment.sendServiceAlert(homeFragment, homeFragment.defaultLimit);
        } else {
            HomeFragment homeFragment2 = this.fragment;
            homeFragment2.physioPending = false;
            homeFragment2.serviceAlertShown = true;
            HomeFragment.sendServiceAlert(homeFragment2, homeFragment2.startPage);
        }
        dialogInterface.dismiss();
    }
}
