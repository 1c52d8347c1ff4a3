/*
 * Receives the Yes/No answer from the dialog opened by DeleteSetClickListener2 and passes a
 * confirmed deletion to the adapter's setEditListener.
 */
package app.workout.setlog.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class DeleteSetConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteSetClickListener2 parent;
    public final SetLogDO setLog;
    public final int position;

    public DeleteSetConfirmListener(DeleteSetClickListener2 parent, SetLogDO setLog, int position) {
        this.parent = parent;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Only the positive (Yes) button continues, and a set whose record id is null is dropped
        // here, so deleteSetLog never gets a null id.
        if (which != DialogInterface.BUTTON_POSITIVE || setLog.getRecordId() == null)
            return;

        // The row index is the one captured when the dialog opened, not one read again at confirm
        // time.
        parent.adapter.setEditListener.deleteSetLog(
                parent.adapter.context, setLog.getRecordId(), position);

    }
}
