/*
 * On the positive button, checks the user out through FitnessCenterService tagged with this
 * class's name and shows a wait dialog; any other button only dismisses the dialog.
 */
package app.dashboard.callbacks;

import android.content.DialogInterface;

import app.fitness.callback.FitnessCenterService;
import app.util.UiHelper;

public class LogoutDialogListener implements DialogInterface.OnClickListener {

    public final HomeFragment fragment;

    public LogoutDialogListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE.
        if (i == -1) {
            new FitnessCenterService(this.fragment.getActivity(), LogoutDialogListener.class.getName()).checkout();
            UiHelper.showWaitProgress(this.fragment.getActivity());
            return;
        }
        dialogInterface.dismiss();
    }
}
