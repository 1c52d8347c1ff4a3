/*
 * Keeps a cardio row's log button in step with edits: after each change it calls
 * adapter.setLogIcon with that button and the record id of the set at the stored position.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class SecondaryRepsTextWatcher implements TextWatcher {

	public final SetLogAdapter adapter;
	public final CardioSetViewHolder holder;
	/**
	 * Must still be a valid index into adapter.setLogs whenever the field is edited.
	 */
	public final int position;

	public SecondaryRepsTextWatcher(SetLogAdapter adapter, CardioSetViewHolder holder, int position) {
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
