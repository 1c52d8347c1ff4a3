/*
 * Handles the confirmation for the ConfirmSetDeleteClickListener flow. Only the positive button,
 * and only for a set that has a record id, leads to a deleteSetLog call with that id and the
 * captured position.
 */
package app.workout.setlog.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class DeleteSetDialogListener implements DialogInterface.OnClickListener {
	public final ConfirmSetDeleteClickListener parent;
	public final SetLogDO setLog;
	public final int position;

	public DeleteSetDialogListener(ConfirmSetDeleteClickListener parent, SetLogDO sldo, int position) {
		this.parent = parent;
		this.setLog = sldo;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which != DialogInterface.BUTTON_POSITIVE || setLog.getRecordId() == null) {
			return;
		}
		parent.adapter.setEditListener.deleteSetLog(parent.adapter.context, setLog.getRecordId(), position);
	}
}
