/*
 * Acts on the join confirmation. Only the positive button reports the batch id to the sheet's host
 * and closes the sheet; any other button leaves things as they are.
 */
package ui.batchslot;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;

public class BatchJoinListener implements DialogInterface.OnClickListener {
    public final BatchClickListener owner;
    public final BatchList batch;

    public BatchJoinListener(BatchClickListener owner, BatchList batch) {
        this.owner = owner;
        this.batch = batch;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            BatchSlotAdapter adapter = owner.adapter;
            adapter.fragment.listener.onBatchSelected(batch.getBatchId());
            // The host is notified before dismissing, because the fragment clears its listener
            // when it detaches.
            adapter.fragment.dismiss();
        }
    }
}
