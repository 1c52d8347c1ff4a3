package app.workout.setlog.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

/**
 * Confirmation handler for a set delete; it sends the delete only when the set has a record id.
 */
public class SetDeleteConfirmListener2 implements DialogInterface.OnClickListener {
    public final SetDeleteClickListener2 owner;
    public final SetLogDO setLog;
    public final int position;

    public SetDeleteConfirmListener2(SetDeleteClickListener2 owner, SetLogDO setLog, int position) {
        this.owner = owner;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A set that was never logged has no record id, so the dialog just closes.
        if (which != DialogInterface.BUTTON_POSITIVE || setLog.getRecordId() == null) {
            return;
        }

        owner.adapter.setEditListener.deleteSetLog(owner.adapter.context, setLog.getRecordId(), position);
    }
}
