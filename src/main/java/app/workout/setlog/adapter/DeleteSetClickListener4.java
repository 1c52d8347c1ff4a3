/*
 * Shows a delete confirmation for the SetLogAdapter row whose position is in the tapped view's
 * tag, handing the set log and position captured at tap time to DeleteSetConfirmListener4.
 */
package app.workout.setlog.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.UiHelper;

public class DeleteSetClickListener4 implements View.OnClickListener {
	public final SetLogAdapter adapter;

	public DeleteSetClickListener4(SetLogAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = (int) v.getTag();
		SetLogDO sldo = adapter.setLogs.get(position);
		UiHelper.showConfirmDialog(
				adapter.context,
				"Are you sure?",
				"Delete Set",
				"Yes",
				"No",
				new DeleteSetConfirmListener4(this, sldo, position));
	}
}
