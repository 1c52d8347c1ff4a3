/*
 * Handles the delete-set confirmation raised by SetDeleteRequestClickListener. On the positive
 * button, it asks the adapter's edit listener to delete the set's record at the captured position.
 */
package app.workout.setlog.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class SetDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final SetDeleteRequestClickListener holder;
    public final SetLogDO setLog;
    public final int position;

    public SetDeleteConfirmListener(SetDeleteRequestClickListener holder, SetLogDO sldo, int position) {
        this.holder = holder;
        this.setLog = sldo;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, or a set with a null record id, returns without doing anything. An
        // empty id is not filtered here.
        if(which != DialogInterface.BUTTON_POSITIVE || this.setLog.getRecordId() == null)
            return;

        // Runs only for the positive button.
        this.holder.adapter.setEditListener.deleteSetLog(this.holder.adapter.context, this.setLog.getRecordId(), this.position);
    }
}
