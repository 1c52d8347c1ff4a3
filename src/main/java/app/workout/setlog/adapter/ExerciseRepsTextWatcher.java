/*
 * Watches a distance row's text field and, after every edit, passes the row's log button and the
 * record id of its set to adapter.setLogIcon; the two earlier callbacks do nothing.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class ExerciseRepsTextWatcher implements TextWatcher {
	public final SetLogAdapter adapter;
	public final DistanceLogViewHolder holder;
	/**
	 * Fixed when the watcher is made, so it must still index adapter.setLogs when an edit arrives.
	 */
	public final int position;

	public ExerciseRepsTextWatcher(SetLogAdapter adapter, DistanceLogViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void afterTextChanged(Editable editable) {
		adapter.setLogIcon(holder.logButton, adapter.setLogs.get(position).getRecordId());
	}
}
