/*
 * Runs after each reps edit and finds the row's set in the workout's current record logs. It only
 * ever sets the add icon, and never restores the log icon when the text matches again.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

/**
 * Swaps the log button to the add icon when the reps typed in a row no longer matches the reps
 * already logged for that set.
 */
public class RepsTextWatcher3 implements TextWatcher {
	public final SetLogAdapter2 adapter;
	public final SetLogAdapter2.SetLogViewHolder holder;

	public RepsTextWatcher3(SetLogAdapter2 adapter, SetLogAdapter2.SetLogViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void afterTextChanged(Editable editable) {
		// The row's current position is read from the holder, since no position is captured.
		int position = holder.getAdapterPosition();
		// getAdapterPosition returns -1 while the holder is unbound or a layout is pending, so
		// out-of-range positions are skipped instead of throwing.
		if (position < 0 || position >= adapter.workout.getCurrentRecordLogs().size())
			return;
		SetLogDO setLog = adapter.workout.getCurrentRecordLogs().get(position);
		// A set that was never logged already shows the add icon.
		if (setLog.getRecordId() == null || setLog.getRecordId().equalsIgnoreCase(""))
			return;
		// Both sides are trimmed and compared ignoring case, and null reps count as empty: logged
		// "10" and typed " 10 " match, so the icon stays.
		if (!editable.toString().trim().equalsIgnoreCase(setLog.getReps() == null ? "" : setLog.getReps().trim()))
			holder.logButton.setImageResource(R.drawable.new_add_set_icon);
	}
}
