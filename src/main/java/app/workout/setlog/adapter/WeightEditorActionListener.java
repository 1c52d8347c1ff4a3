/*
 * Lets the keyboard's Next action save a weight set from the new-entry row. It checks the unit and
 * the reps, then maps the spinner's shown label to its stored unit value. Finally it hands the
 * weight, unit, reps and exercise id to the adapter's callback.saveProfileFields. It works only on
 * the row just past the last logged set.
 */
package app.workout.setlog.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;
import app.common.ErrorLogger;

import java.util.List;

public class WeightEditorActionListener implements TextView.OnEditorActionListener {

    /**
     * Index given at construction; it is passed to saveProfileFields separately from the row index
     * read from the tag.
     */
    public final int position;
    public final SetLogAdapter2.SetLogViewHolder holder;
    public final SetLogAdapter2 adapter;

    public WeightEditorActionListener(SetLogAdapter2 adapter, SetLogAdapter2.SetLogViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // This local shadows the field: it is the row index taken from the edited view's tag,
        // which must be a boxed Integer.
        int position = (int) v.getTag();

        // Acts only when the tag's row equals the count of logged sets and the action is Next. For
        // example, with 3 logged sets only row 3 qualifies. Every other case returns false so the
        // default editor handling runs.
        if (adapter.workout.getCurrentRecordLogs().size() == position && actionId == EditorInfo.IME_ACTION_NEXT) {
            // A weight with the spinner still on "Select" is refused; an empty weight skips this
            // check, so reps can be logged without a unit.
            if (!holder.weightInput.getText().toString().equals("") && ErrorLogger.textEquals(holder.unitSpinner, "Select")) {
                ErrorLogger.showMessage(adapter.context, R.color.closeColor, adapter.context, "Select a valid weight unit", Toast.LENGTH_SHORT);
                return true;
            }

            if (ErrorLogger.textEquals(holder.repsInput, "") || ErrorLogger.textEquals(holder.repsInput, "0")) {
                ErrorLogger.showMessage(adapter.context, R.color.closeColor, adapter.context, "Enter valid reps", Toast.LENGTH_SHORT);
                return true;
            }

            // Labels and values are parallel lists: the first label equal to the trimmed
            // selection, ignoring case, gives the value at the same index. Example: a selection of
            // "Kg " matching label 1 yields unitValues.get(1). With no match the value stays "".
            String unitValue = "";

            for (int i = 0; i < adapter.unitLabels.size(); i++) {
                if (holder.unitSpinner.getSelectedItem().toString().trim().equalsIgnoreCase(adapter.unitLabels.get(i))) {
                    unitValue = adapter.unitValues.get(i);
                    break;
                }
            }

            List<SetLogDO> setLogs = adapter.workout.getCurrentRecordLogs();

            // The new-entry row has no logged set yet, so no record id or date is sent for it.
            adapter.callback.saveProfileFields(adapter.context, ErrorLogger.getTextValue(holder.weightInput), unitValue,
                    ErrorLogger.getTextValue(holder.repsInput),
                    setLogs.size() > position ? setLogs.get(position).getRecordId() : "",
                    setLogs.size() > position ?  setLogs.get(position).getRecordDate() : "",
                    adapter.workout.getCustomerWorkoutExerciseId(),
                    this.position, position);
            // Returning true consumes the Next action, so focus does not move on after a save
            // attempt or a refused one.
            return true;
        }

        return false;
    }
}
