/*
 * Carries out a set deletion after the confirmation dialog is answered. It passes the set's record
 * id and row index to the edit listener of the owning listener's adapter.
 */
package app.workout.setlog.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class DeleteRecordConfirmListener implements DialogInterface.OnClickListener {

    public final SetDeleteDialogListener2 owner;
    public final SetLogDO setLog;
    public final int position;

    public DeleteRecordConfirmListener(SetDeleteDialogListener2 owner, SetLogDO setLog, int position) {
        this.owner = owner;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // Only the Yes button goes on. A set log without a record id is skipped, so deleteSetLog
        // is never handed a null id.
        if (i != DialogInterface.BUTTON_POSITIVE || setLog.getRecordId() == null) {
            return;
        }

        owner.adapter
                .setEditListener
                .deleteSetLog(owner.adapter.context, setLog.getRecordId(), position);
    }
}
