/*
 * Handles a tap on a batch row's delete icon by asking the user to confirm leaving that batch. The
 * adapter's bind step stores the row position in the view's tag. onClick reads it back, looks the
 * batch up in the adapter's list, and passes that model and the view to a
 * BatchLeaveDialogListener, which acts on the answer.
 */
package app.dashboard.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;

import app.util.UiHelper;

public class BatchLeaveClickListener implements View.OnClickListener {
    public final BatchSlotAdapter adapter;
    public final BatchList batch;

    public BatchLeaveClickListener(BatchSlotAdapter adapter, BatchList batch) {
        this.adapter = adapter;
        this.batch = batch;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // The batch whose ID is later sent comes from the adapter's list at the tagged position.
        // The name shown in the message comes from the batch given to the constructor.
        BatchList originalModel = this.adapter.batches.get(position);

        // A null name leaves this empty, so the heading then reads "Are you sure about leaving
        // this ?".
        String batchName = "";
        if (this.batch.getBatchName() != null) {
            batchName = this.batch.getBatchName();
        }

        String headingMessage = "Are you sure about leaving this " + batchName + "?";
        String positiveTxt = "Yes";
        String negativeTxt = "No";

        UiHelper.showOptionsConfirmDialog(this.adapter.context, headingMessage, "Alert", positiveTxt, negativeTxt, new BatchLeaveDialogListener(this, view, originalModel), true, false);

    }
}
