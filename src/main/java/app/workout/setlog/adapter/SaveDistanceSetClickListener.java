/*
 * Validates a distance row and saves it. The first distance, the second distance and the set count
 * must each be filled and not "0"; they are checked in that order, so only the first problem is
 * reported. A valid row is sent to the set edit listener as one long positional argument list
 * built from the inputs and the set log.
 */
package app.workout.setlog.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

import app.common.ErrorLogger;

public class SaveDistanceSetClickListener implements View.OnClickListener {
	public final SetLogAdapter adapter;
	public final DistanceLogViewHolder holder;

	public SaveDistanceSetClickListener(SetLogAdapter adapter, DistanceLogViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag holds the row position, while the fields are read from the holder
		// given at construction.
		int position = (int) v.getTag();
		SetLogDO sldo = adapter.setLogs.get(position);

		if (ErrorLogger.textEquals(holder.distanceField, "") || ErrorLogger.textEquals(holder.distanceField, "0")) {
			ErrorLogger.showMessage(adapter.context, R.color.closeColor, adapter.context, "Enter valid distance", 0);
		} else if (ErrorLogger.textEquals(holder.secondDistanceField, "") || ErrorLogger.textEquals(holder.secondDistanceField, "0")) {
			ErrorLogger.showMessage(adapter.context, R.color.closeColor, adapter.context, "Enter valid distance", 0);
		} else if (ErrorLogger.textEquals(holder.setsField, "") || ErrorLogger.textEquals(holder.setsField, "0")) {
			ErrorLogger.showMessage(adapter.context, R.color.closeColor, adapter.context, "Enter valid set", 0);
		} else {
			// A null record id or date becomes an empty string. Each distance unit is sent twice
			// and falls back to "km" when unset, and the speed falls back to "Fast"; other slots
			// are empty.
			adapter.setEditListener.saveSetLog(adapter.context,
					position,
					sldo.getRecordId() == null ? "" : sldo.getRecordId(),
					sldo.getRecordDate() == null ? "" : sldo.getRecordDate(),
					sldo.getSetId(),
					"",
					"",
					holder.setsField.getText().toString(),
					"",
					"",
					"",
					"",
					holder.distanceField.getText().toString(),
					sldo.getDistanceUnit() != null ? sldo.getDistanceUnit() : "km",
					sldo.getDistanceUnit() != null ? sldo.getDistanceUnit() : "km",
					"",
					"",
					"",
					"",
					holder.secondDistanceField.getText().toString(),
					sldo.getSecondaryDistanceUnits() != null ? sldo.getSecondaryDistanceUnits() : "km",
					sldo.getSecondaryDistanceUnits() != null ? sldo.getSecondaryDistanceUnits() : "km",
					"",
					"",
					"",
					sldo.getSpeedValue() != null ? sldo.getSpeedValue() : "Fast",
					"");
		}
	}
}
