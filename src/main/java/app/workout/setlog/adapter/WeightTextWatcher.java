/*
 * After each edit of a timed row's field, passes the row's log button and the record id of its set
 * to adapter.setLogIcon.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class WeightTextWatcher implements TextWatcher {
	public final SetLogAdapter adapter;
	public final TimedLogViewHolder holder;
	/**
	 * Position captured when the watcher is made; adapter.setLogs is indexed with it on every
	 * edit.
	 */
	public final int position;

	public WeightTextWatcher(SetLogAdapter adapter, TimedLogViewHolder holder, int position) {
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
