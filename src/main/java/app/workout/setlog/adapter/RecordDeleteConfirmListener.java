/*
 * Acts on the delete dialog's answer by calling the adapter edit listener's deleteSetLog with the
 * set's record id and the row position captured when the dialog opened.
 */
package app.workout.setlog.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class RecordDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final RecordDeleteClickListener owner;
    public final SetLogDO setLog;
    public final int position;

    public RecordDeleteConfirmListener(RecordDeleteClickListener owner, SetLogDO setLog, int position) {
        this.owner = owner;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The negative button, or a set with no record id, leaves everything unchanged.
        if (which != DialogInterface.BUTTON_POSITIVE || setLog.getRecordId() == null) {
            return;
        }

        owner.adapter.setEditListener.deleteSetLog(owner.adapter.context, setLog.getRecordId(), position);
    }
}
