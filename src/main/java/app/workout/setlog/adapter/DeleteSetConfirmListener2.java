/*
 * Receives the Yes/No answer from the dialog opened by DeleteSetGuardClickListener and passes a
 * confirmed deletion to the adapter's setEditListener.
 */
package app.workout.setlog.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class DeleteSetConfirmListener2 implements DialogInterface.OnClickListener {

    public final DeleteSetGuardClickListener parent;
    public final SetLogDO setLog;
    public final int position;

    public DeleteSetConfirmListener2(DeleteSetGuardClickListener parent, SetLogDO setLog, int position) {
        this.parent = parent;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Only the positive (Yes) button continues; the null check repeats the guard already
        // applied before the dialog was shown.
        if (which != DialogInterface.BUTTON_POSITIVE || setLog.getRecordId() == null)
            return;
        // Reaches the adapter through the parent listener, so the deletion goes to whatever
        // setEditListener and context that adapter holds.
        SetLogAdapter adapter = parent.adapter;
        adapter.setEditListener.deleteSetLog(
                adapter.context, setLog.getRecordId(), position);

    }
}
