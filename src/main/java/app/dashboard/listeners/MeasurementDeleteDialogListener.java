/*
 * Dialog button handler that confirms deleting a measurement. The positive button sends a delete
 * request for the activity's current page and selected measurement id; any other button just
 * dismisses the dialog.
 */
package app.dashboard.listeners;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;

public class MeasurementDeleteDialogListener implements DialogInterface.OnClickListener {

    private final MeasurementsListActivity.DeleteConfirmHandler owner;

    public MeasurementDeleteDialogListener(MeasurementsListActivity.DeleteConfirmHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE. The mode is stored before the request so the
        // activity can tell that the request is a delete.
        if (which == -1) {
            owner.activity.currentMode = "delete";
            owner.activity.requestMeasurements(owner.activity.page, "delete", owner.activity.measurementId);
            return;
        }
        dialog.dismiss();
    }
}
