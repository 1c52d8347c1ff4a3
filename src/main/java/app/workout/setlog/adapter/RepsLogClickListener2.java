/*
 * Saves an exercise set given by name, reps and time when its log control is tapped. It reads the
 * row index from the view's tag and checks the name, then the reps, then the time. Only then does
 * it call the adapter's setEditListener.saveSetLog with the entered text and the stored set's ids.
 */
package app.workout.setlog.adapter;

import android.view.View;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;
import app.common.ErrorLogger;

public class RepsLogClickListener2 implements View.OnClickListener {

    public final SetLogAdapter adapter;
    public final ExerciseLogHolder holder;

    public RepsLogClickListener2(SetLogAdapter adapter, ExerciseLogHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {

        // The tag must hold a boxed Integer row index; the set at that index supplies the record
        // id, record date and set id.
        int position = (int) v.getTag();
        SetLogDO setLog = adapter.setLogs.get(position);

        // The name check is an exact empty-string match, so a name of only spaces passes.
        if (holder.exerciseNameField.getText().toString().equalsIgnoreCase("")) {
            UiHelper.showToast(adapter.context, "Enter valid exercise name", 0, adapter.context.getResources().getColor(R.color.closeColor));
            return;
        }

        // Reps, and then time, are rejected when ErrorLogger.textEquals matches "" or "0". The
        // first failure toasts and returns, so no save happens.
        if (ErrorLogger.textEquals(holder.repsField, "") || ErrorLogger.textEquals(holder.repsField, "0")) {
            UiHelper.showToast(adapter.context, "Enter valid reps", 0, adapter.context.getResources().getColor(R.color.closeColor));
            return;
        }

        if (ErrorLogger.textEquals(holder.timeField, "") || ErrorLogger.textEquals(holder.timeField, "0")) {
            UiHelper.showToast(adapter.context, "Enter valid time", 0, adapter.context.getResources().getColor(R.color.closeColor));
            return;
        }

        // The arguments are positional. A null record id or date becomes "". The units come from
        // the adapter's defaultTimeUnit and defaultRepsUnit rather than from the set, and the
        // exercise name goes in its own slot among the blanks.
        adapter.setEditListener.saveSetLog(adapter.context, position, setLog.getRecordId() == null ? "" : setLog.getRecordId(),
                setLog.getRecordDate() == null ? "" : setLog.getRecordDate(),
                setLog.getSetId(),
                "", "",
                holder.repsField.getText().toString(), "", holder.timeField.getText().toString(),
                adapter.defaultTimeUnit, adapter.defaultRepsUnit,
                "", "", "", "", "",
                "", holder.exerciseNameField.getText().toString(),
                "", "", "", "", "", "", "", "");
    }
}
