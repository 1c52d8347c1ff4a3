/*
 * Receives the answer from the delete-set confirmation dialog. On a positive answer, it asks the
 * adapter's edit listener to delete the captured set log by record id and row position.
 */
package app.workout.setlog.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class SetDeleteConfirmListener3 implements DialogInterface.OnClickListener {
    public final SetLogDeleteClickListener listener;
    public final SetLogDO setLog;
    public final int position;

    public SetDeleteConfirmListener3(SetLogDeleteClickListener listener, SetLogDO setLog, int position) {
        this.listener = listener;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative or neutral answers do nothing, and so does a log that was never saved and has
        // no record id.
        if (which != DialogInterface.BUTTON_POSITIVE || setLog.getRecordId() == null) {
            return;
        }
        SetLogAdapter adapter = listener.adapter;
        // Context and edit listener are read through the originating click listener's adapter at
        // answer time.
        adapter.setEditListener.deleteSetLog(adapter.context, setLog.getRecordId(), position);
    }
}
