/*
 * Turns a tap on a logged set's delete button into a confirmation dialog. The set is looked up in
 * the workout's current record logs by the position stored in the view's tag.
 */
package app.workout.setlog.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.UiHelper;

public class DeleteLoggedSetClickListener implements View.OnClickListener {
	public final SetLogAdapter2 adapter;

	public DeleteLoggedSetClickListener(SetLogAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = (int) v.getTag();
		SetLogDO sldo = adapter.workout.getCurrentRecordLogs().get(position);
		UiHelper.showConfirmDialog(
				adapter.context,
				"Are you sure?",
				"Delete Set",
				"Yes",
				"No",
				new DeleteLoggedSetConfirmListener(this, sldo, position));
	}
}
