/*
 * Refreshes a distance row's log button through adapter.setLogIcon, with the record id of the
 * row's set, once each text edit is done.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class RepsTextWatcher2 implements TextWatcher {
	public final SetLogAdapter adapter;
	public final DistanceLogViewHolder holder;
	/**
	 * Captured at bind time and used to read adapter.setLogs on every edit.
	 */
	public final int position;

	public RepsTextWatcher2(SetLogAdapter adapter, DistanceLogViewHolder holder, int position) {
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
