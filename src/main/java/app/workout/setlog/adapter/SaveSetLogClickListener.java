/*
 * Validates and saves a time log row on tap. The row index comes from the tapped view's tag, while
 * the holder is fixed at construction. If the time unit spinner or time input fails its check, a
 * toast shows the error. Otherwise the entered time, the selected unit text and a matching unit
 * entry go to the adapter's setEditListener.saveSetLog.
 */
package app.workout.setlog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

import app.util.UiHelper;

public class SaveSetLogClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final TimeLogViewHolder2 holder;

    public SaveSetLogClickListener(SetLogAdapter l, TimeLogViewHolder2 u1) {
        adapter = l;
        holder = u1;
    }

    @Override
    public void onClick(View view) {
        int position;
        position = (int) view.getTag();
        SetLogDO setLog = adapter.setLogs.get(position);
        String distanceUnit;
        // The prompt entry "Select Time Unit" counts as no choice, and the comparison ignores
        // case.
        if (holder.timeSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Time Unit")) {
            UiHelper.showToast(adapter.context, R.color.closeColor, "Select a valid time unit", 0);
        } else if (holder.timeInput.getText().toString().equals("") || holder.timeInput.getText().toString().equals("0")) {
            UiHelper.showToast(adapter.context, R.color.closeColor, "Enter valid time", 0);
        } else {
            // The spinner's selected index picks the entry at the same index in
            // adapter.calorieUnits, so that list must line up with the spinner items.
            distanceUnit = adapter.calorieUnits.get(holder.timeSpinner.getSelectedItemPosition());
            // A null record id or record date is sent as an empty string. Every field not taken
            // from the time inputs is sent blank.
            adapter.setEditListener.saveSetLog(adapter.context, position, setLog.getRecordId() == null ? "" : setLog.getRecordId(),
                    setLog.getRecordDate() != null ? setLog.getRecordDate() : "",
                    setLog.getSetId(), "", "", "", "", holder.timeInput.getText().toString(),
                    holder.timeSpinner.getSelectedItem().toString(), distanceUnit,
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        }

    }
}
