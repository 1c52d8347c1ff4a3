/*
 * Saves a timed row. The reps field must be filled and not "0", and then only the reps are sent,
 * with the set's ids and empty strings in every other slot.
 */
package app.workout.setlog.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

import app.common.ErrorLogger;

public class SaveWeightSetClickListener implements View.OnClickListener {
	public final SetLogAdapter adapter;
	public final TimedLogViewHolder holder;

	public SaveWeightSetClickListener(SetLogAdapter adapter, TimedLogViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		int position = (int) v.getTag();
		SetLogDO sldo = adapter.setLogs.get(position);

		if (ErrorLogger.textEquals(holder.repsInput, "")
				|| ErrorLogger.textEquals(holder.repsInput, "0")) {
			ErrorLogger.showMessage(adapter.context, R.color.closeColor, adapter.context, "Enter valid reps", 0);
		} else {
			// A missing record id or record date is sent as an empty string rather than null.
			adapter.setEditListener.saveSetLog(adapter.context,
					position,
					sldo.getRecordId() == null ? "" : sldo.getRecordId(),
					sldo.getRecordDate() == null ? "" : sldo.getRecordDate(),
					sldo.getSetId(),
					"",
					"",
					holder.repsInput.getText().toString(),
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"");
		}
	}
}
