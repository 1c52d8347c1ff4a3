/*
 * Receives the Yes/No answer from the dialog opened by DeleteSetClickListener22 and passes a
 * confirmed deletion to the adapter's setEditListener.
 */
package app.workout.setlog.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class TimedDeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteSetClickListener22 parent;
    public final SetLogDO setLog;
    public final int position;

    public TimedDeleteConfirmListener(DeleteSetClickListener22 parent, SetLogDO setLog, int position) {
        this.parent = parent;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Only the positive (Yes) button continues, and a set whose record id is null is dropped,
        // so deleteSetLog never gets a null id.
        if (which != DialogInterface.BUTTON_POSITIVE || setLog.getRecordId() == null)
            return;

        // The row index is the one captured when the dialog opened.
        parent.adapter.setEditListener.deleteSetLog(
                parent.adapter.context, setLog.getRecordId(), position);

    }
}
