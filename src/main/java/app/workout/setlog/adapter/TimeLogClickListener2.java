/*
 * Saves a time-and-distance set when its log control is tapped. It reads the row index from the
 * view's tag and checks the time field, then the distance field. Only then does it call the
 * adapter's setEditListener.saveSetLog with the entered text and the stored set's ids.
 */
package app.workout.setlog.adapter;

import android.view.View;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;
import app.common.ErrorLogger;

public class TimeLogClickListener2 implements View.OnClickListener {

    public final SetLogAdapter adapter;
    public final TimeDistanceSetViewHolder holder;

    public TimeLogClickListener2(SetLogAdapter adapter, TimeDistanceSetViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold a boxed Integer row index; the set at that index supplies the record
        // id, record date, set id and time unit.
        int position = (int) v.getTag();
        SetLogDO setLog = adapter.setLogs.get(position);

        // The time field is checked first and the distance field second. Each is rejected when
        // ErrorLogger.textEquals matches "" or "0", and the first failure toasts and returns.
        if (ErrorLogger.textEquals(holder.timeField, "") || ErrorLogger.textEquals(holder.timeField, "0")) {
            UiHelper.showToast(adapter.context, "Enter valid distance", 0, adapter.context.getResources().getColor(R.color.closeColor));
            return;
        }

        if (ErrorLogger.textEquals(holder.distanceField, "") || ErrorLogger.textEquals(holder.distanceField, "0")) {
            UiHelper.showToast(adapter.context, "Enter valid pace", 0, adapter.context.getResources().getColor(R.color.closeColor));
            return;
        }

        // The arguments are positional. A null record id or date becomes "", and a null time unit
        // falls back to "mins", passed twice. The distance text goes in the final slot.
        adapter.setEditListener.saveSetLog(adapter.context, position,
                setLog.getRecordId() == null ? "" : setLog.getRecordId(),
                setLog.getRecordDate() == null ? "" : setLog.getRecordDate(), setLog.getSetId(), "", "",
                "", "", holder.timeField.getText().toString(),
                setLog.getTimeUnit() != null ? setLog.getTimeUnit() : "mins",
                setLog.getTimeUnit() != null ? setLog.getTimeUnit() : "mins", "", "",
                "", "", "", "", "", "", "",
                "", "", "", "", "",
                 holder.distanceField.getText().toString());
    }
}
