/*
 * Handles a press in a delete-confirmation dialog for one set log: only the positive button, and
 * only for a log that has a record id, forwards that id and the row position to the edit listener
 * of the owner's adapter, along with the adapter's context.
 */
package app.workout.setlog.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class DeleteLogClickListener2 implements DialogInterface.OnClickListener {
    public final SetLogDO setLog;
    public final int position;
    public final ConfirmSetDeleteListener owner;

    public DeleteLogClickListener2(ConfirmSetDeleteListener owner, SetLogDO setLog, int position) {
        this.owner = owner;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i != DialogInterface.BUTTON_POSITIVE || setLog.getRecordId() == null) {
            return;
        }
        owner.adapter.setEditListener.deleteSetLog(owner.adapter.context, setLog.getRecordId(), position);
    }
}
