/*
 * Watches a row's speed spinner and calls adapter.setLogIcon only when the set already has a speed
 * and the newly chosen speed value differs from it, ignoring case.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class SpeedSpinnerListener2 implements AdapterView.OnItemSelectedListener {
	public final SetLogAdapter adapter;
	public final SetLogDO setLog;
	public final TimeSpinnerSetViewHolder viewHolder;
	public final int position;

	public SpeedSpinnerListener2(SetLogAdapter adapter, SetLogDO sldo, TimeSpinnerSetViewHolder viewHolder, int position) {
		this.adapter = adapter;
		this.setLog = sldo;
		this.viewHolder = viewHolder;
		this.position = position;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// Example: with a stored "Fast", a selection whose speedValues entry is "fast" does
		// nothing, while "Slow" triggers the call. A set with no stored speed never triggers it.
		if (setLog.getSpeedValue() != null
				&& !setLog.getSpeedValue().equalsIgnoreCase("")
				&& !adapter.speedValues.get(pos).equalsIgnoreCase(setLog.getSpeedValue())) {
			adapter.setLogIcon(viewHolder.logButton, adapter.setLogs.get(position).getRecordId());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
