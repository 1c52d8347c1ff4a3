/*
 * Receives the answer from the dialog shown by DeleteLoggedSetClickListener. On the positive
 * button it passes the set's record id, the adapter's exercise index and the row position to the
 * adapter's callback.
 */
package app.workout.setlog.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class DeleteLoggedSetConfirmListener implements DialogInterface.OnClickListener {
	public final DeleteLoggedSetClickListener parent;
	public final SetLogDO setLog;
	public final int position;

	public DeleteLoggedSetConfirmListener(DeleteLoggedSetClickListener parent, SetLogDO sldo, int position) {
		this.parent = parent;
		this.setLog = sldo;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing is sent for a negative answer or for a set without a record id.
		if (which != DialogInterface.BUTTON_POSITIVE || this.setLog.getRecordId() == null) {
			return;
		}
		parent.adapter.callback.scheduleReminder(
				parent.adapter.context,
				this.setLog.getRecordId(),
				parent.adapter.exerciseIndex,
				position);
	}
}
