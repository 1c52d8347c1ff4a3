/*
 * Saves a weight set when its log control is tapped. It checks the unit and the reps, then maps
 * the spinner's shown label to its stored unit value. Finally it hands the weight, unit, reps,
 * record id and date, exercise id and exercise index to the adapter's callback.saveProfileFields.
 */
package app.workout.setlog.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;
import app.common.ErrorLogger;

import java.util.List;

public class WeightLogClickListener implements View.OnClickListener {

    public final SetLogAdapter2.SetLogViewHolder holder;
    public final SetLogAdapter2 adapter;

    public WeightLogClickListener(SetLogAdapter2 adapter, SetLogAdapter2.SetLogViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {

        // The tag must hold a boxed Integer row index; it picks the stored set and is also passed
        // as the last save argument.
        int position = (int) view.getTag();

        // A unit is required only when a weight has been typed; with an empty weight the "Select"
        // placeholder is allowed through.
        if (!holder.weightInput.getText().toString().equals("")) {
            if (ErrorLogger.textEquals(holder.unitSpinner, "Select")) {

                ErrorLogger.showMessage(adapter.context,
                        R.color.closeColor, adapter.context,
                        "Select a valid weight unit", 0);
                return;
            }
        }

        // Reps are rejected when ErrorLogger.textEquals matches "" or "0"; the message is shown
        // and nothing is saved.
        if (ErrorLogger.textEquals(holder.repsInput, "") || ErrorLogger.textEquals(holder.repsInput, "0")) {
            ErrorLogger.showMessage(adapter.context,
                    R.color.closeColor, adapter.context,
                    "Enter valid reps", 0);
            return;
        }

        // Despite its name this ends up holding a unit value. The first label equal to the trimmed
        // selection, ignoring case, picks the entry at the same index in unitValues. It stays ""
        // when nothing matches.
        String unitLabel = "";

        for (int i = 0; i < adapter.unitLabels.size(); i++) {
            if (holder.unitSpinner.getSelectedItem().toString().trim().equalsIgnoreCase(adapter.unitLabels.get(i))) {
                unitLabel = adapter.unitValues.get(i);
                break;
            }
        }

        List<SetLogDO> setLogs = adapter.workout.getCurrentRecordLogs();

        // When the list has any sets, the tag's row must index into it to supply the record id and
        // date. With an empty list both are sent as "".
        adapter.callback.saveProfileFields(adapter.context, ErrorLogger.getTextValue(holder.weightInput), unitLabel,
                ErrorLogger.getTextValue(holder.repsInput),
                setLogs.size() > 0 ? setLogs.get(position).getRecordId() : "",
                setLogs.size() > 0 ? setLogs.get(position).getRecordDate() : "",
                adapter.workout.getCustomerWorkoutExerciseId(),
                adapter.exerciseIndex, position);
    }
}
