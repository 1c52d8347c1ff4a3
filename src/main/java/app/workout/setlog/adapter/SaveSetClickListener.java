/*
 * Validates a weight row and saves it through the set edit listener, sending the weight, the
 * spinner's label, the reps and the unit looked up by spinner index.
 */
package app.workout.setlog.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

import app.common.ErrorLogger;

public class SaveSetClickListener implements View.OnClickListener {
	public final SetLogAdapter adapter;
	public final WeightLogViewHolder holder;

	public SaveSetClickListener(SetLogAdapter adapter, WeightLogViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		int position = (int) v.getTag();
		SetLogDO sldo = adapter.setLogs.get(position);

		// The unit is required only when a weight is typed; an empty weight with the placeholder
		// still passes on to the reps check.
		if (!holder.weightInput.getText().toString().equals("")
				&& ErrorLogger.selectedItemEquals(holder.weightSpinner, "Select Weight Unit")) {
			ErrorLogger.showMessage(adapter.context, R.color.closeColor, adapter.context, "Select a valid weight unit", 0);
		} else if (ErrorLogger.textEquals(holder.repsInput, "") || ErrorLogger.textEquals(holder.repsInput, "0")) {
			ErrorLogger.showMessage(adapter.context, R.color.closeColor, adapter.context, "Enter valid reps", 0);
		} else {
			// distanceUnits must run parallel to the spinner's entries: selecting index 2 sends
			// distanceUnits.get(2) as the unit value alongside the label text.
			int weightUnitIndex = holder.weightSpinner.getSelectedItemPosition();
			String poundageUnit = adapter.distanceUnits.get(weightUnitIndex);

			adapter.setEditListener.saveSetLog(adapter.context,
					position,
					sldo.getRecordId() == null ? "" : sldo.getRecordId(),
					sldo.getRecordDate() == null ? "" : sldo.getRecordDate(),
					sldo.getSetId(),
					holder.weightInput.getText().toString(),
					holder.weightSpinner.getSelectedItem().toString(),
					holder.repsInput.getText().toString(),
					poundageUnit,
					"", "", "", "", "", "",
					"", "", "", "", "", "",
					"", "", "", "", "", "");
		}
	}
}
