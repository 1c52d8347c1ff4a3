/*
 * Finishes the delete flow started by DeleteSetClickListener4: a positive answer for a set with a
 * record id becomes a deleteSetLog request on the adapter's set edit listener.
 */
package app.workout.setlog.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class DeleteSetConfirmListener4 implements DialogInterface.OnClickListener {
	public final DeleteSetClickListener4 parent;
	public final SetLogDO setLog;
	/**
	 * Row position captured when the dialog opened and passed on unchanged.
	 */
	public final int position;

	public DeleteSetConfirmListener4(DeleteSetClickListener4 parent, SetLogDO sldo, int position) {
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
