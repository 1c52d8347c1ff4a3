package app.dashboard.callbacks;

import android.content.DialogInterface;

/**
 * When the dialog is confirmed, the auto check-in is requested with the progress dialog shown.
 */
public class AutoCheckInDialogListener implements DialogInterface.OnClickListener {
    public final LocationCheckRunnable dialog;

    public AutoCheckInDialogListener(LocationCheckRunnable task) {
        this.dialog = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        HomeFragment2.requestCheckIn(dialog.task.fragment);
    }
}
