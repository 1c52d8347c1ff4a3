/*
 * Handles a tap on a batch row. It finds the batch from the position stored in the row's tag and,
 * when the batch can be joined, opens a Yes/No confirmation whose answer is handled by
 * BatchJoinListener.
 */
package ui.batchslot;

import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;

import app.util.UiHelper;

public class BatchClickListener implements View.OnClickListener {
    public final BatchSlotAdapter adapter;

    public BatchClickListener(BatchSlotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the adapter position that onBindViewHolder stored on the container, so the
        // index points into the same batches list the row was bound from.
        final int index = (int) view.getTag();
        final BatchList batch = adapter.batches.get(index);
        // only batches that are neither full nor already booked can be joined
        if (batch.getBatchFull() != null && batch.getBatchFull().equalsIgnoreCase("0")) {
            // As with the full flag, a null flag or any value other than "0" means the tap is
            // ignored and no dialog opens.
            if (batch.getBatchBooked() != null && batch.getBatchBooked().equalsIgnoreCase("0")) {

                String text = "";
                if (batch.getBatchName() != null) {
                    text = batch.getBatchName();
                }
                // A null name still produces a prompt, with nothing between "join" and "?".
                text = "Are you sure you want to join " + text + "?";
                UiHelper.showConfirmDialog(adapter.fragment.getContext(), text, "Alert", "Yes",
                        "No", new BatchJoinListener(BatchClickListener.this, batch));
            }
        }
    }
}
