/*
 * Receives the answer to the leave-batch confirmation. Only the positive button reports anything:
 * it passes the tapped view and the batch ID to the adapter's ItemActionListener with an empty
 * action string, where the weight-delete flow sends "delete". Every button then dismisses the
 * dialog.
 */
package app.dashboard.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;

public class BatchLeaveDialogListener implements DialogInterface.OnClickListener {

    public final BatchLeaveClickListener parent;
    public final View view;
    public final BatchList batch;

    public BatchLeaveDialogListener(BatchLeaveClickListener parent, View view, BatchList batch) {
        this.parent = parent;
        this.view = view;
        this.batch = batch;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        if (i == DialogInterface.BUTTON_POSITIVE) {
            parent.adapter.listener.onRowText(view, this.batch.getBatchId(), "");
        }
        dialogInterface.dismiss();
    }
}
