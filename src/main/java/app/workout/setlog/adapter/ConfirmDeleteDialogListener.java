/*
 * Handles the answer to a delete-set confirmation dialog. On the positive button it asks the
 * adapter's set edit listener to delete the captured set log by record id and row position.
 */
package app.workout.setlog.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class ConfirmDeleteDialogListener implements DialogInterface.OnClickListener {
	public final SetDeleteRequestListener parent;
	public final SetLogDO setLog;
	public final int position;

	public ConfirmDeleteDialogListener(SetDeleteRequestListener parent, SetLogDO sldo, int position) {
		this.parent = parent;
		this.setLog = sldo;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other button, or a set with no record id, closes the dialog without sending a
		// request.
		if (which != DialogInterface.BUTTON_POSITIVE || setLog.getRecordId() == null) {
			return;
		}
		parent.adapter.setEditListener.deleteSetLog(parent.adapter.context, setLog.getRecordId(), position);
	}
}
