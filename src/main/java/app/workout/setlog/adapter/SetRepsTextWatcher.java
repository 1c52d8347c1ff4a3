/*
 * Calls adapter.setLogIcon for a cardio row after every text change, with the row's log button and
 * the record id from adapter.setLogs at the captured position.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class SetRepsTextWatcher implements TextWatcher {
	public final SetLogAdapter adapter;
	public final CardioSetViewHolder holder;
	public final int position;

	public SetRepsTextWatcher(SetLogAdapter adapter, CardioSetViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	/**
	 * The before and on-change callbacks are left empty, so the button is updated once per edit.
	 */
	@Override
	public void afterTextChanged(Editable editable) {
		adapter.setLogIcon(holder.logButton, adapter.setLogs.get(position).getRecordId());
	}
}
