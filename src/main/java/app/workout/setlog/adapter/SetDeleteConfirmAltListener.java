/*
 * Handles the dialog opened by SetDeleteAltClickListener. Only the positive button, for a set with
 * a non-null record id, calls deleteSetLog with the position fixed when the dialog opened.
 */
package app.workout.setlog.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class SetDeleteConfirmAltListener implements DialogInterface.OnClickListener {
    public final SetDeleteAltClickListener owner;
    public final SetLogDO setLog;
    public final int position;

    public SetDeleteConfirmAltListener(SetDeleteAltClickListener owner, SetLogDO setLog, int position) {
        this.owner = owner;
        this.setLog = setLog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An unsaved set has no id to delete, so pressing Yes does nothing for it.
        if (which != DialogInterface.BUTTON_POSITIVE || setLog.getRecordId() == null) {
            return;
        }

        owner.adapter.setEditListener.deleteSetLog(owner.adapter.context, setLog.getRecordId(), position);
    }
}
