/*
 * After each edit of a set row's text, hands the row's log button and its set's record id to
 * adapter.setLogIcon; only afterTextChanged acts.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class LogRepsTextWatcher implements TextWatcher {
	public final SetLogAdapter adapter;
	public final SetLogHolder holder;
	/**
	 * Index into adapter.setLogs captured at construction; get throws if the list has since become
	 * shorter.
	 */
	public final int position;

	public LogRepsTextWatcher(SetLogAdapter adapter, SetLogHolder holder, int position) {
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
