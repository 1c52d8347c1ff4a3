/*
 * Confirmation handler that, on the positive button, passes the record id of the set at the stored
 * position to LogWOActivity.startLog along with the adapter's activity.
 */
package app.workout.log;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.LogWOActivity;

public class DeleteSetConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteSetClickListener parent;
    public final int position;
    public DeleteSetConfirmListener(DeleteSetClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, or a set with no record id, does nothing; the position was captured
        // when the dialog opened and is looked up again here.
        if(which != DialogInterface.BUTTON_POSITIVE || this.parent.setLogAdapter.sets.get(position).getRecordId() == null) {
            return;
        } else {
            LogWOActivity.startLog(this.parent.setLogAdapter.activity, this.parent.setLogAdapter.sets.get(position).getRecordId());
        }
    }
}
