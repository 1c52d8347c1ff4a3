/*
 * Saves a distance-and-pace set when its log control is tapped. It reads the row index from the
 * view's tag and checks the row's distance, pace and sets fields in turn. Only when all three pass
 * does it call the adapter's setEditListener.saveSetLog with the entered text and the stored set's
 * ids.
 */
package app.workout.setlog.adapter;

import android.view.View;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;
import app.common.ErrorLogger;

public class DistanceLogClickListener2 implements View.OnClickListener {

    public final SetLogAdapter adapter;
    public final PaceLogViewHolder holder;

    public DistanceLogClickListener2(SetLogAdapter adapter, PaceLogViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        // The tag must hold a boxed Integer row index; the set at that index supplies the record
        // id, record date, set id and distance unit.
        int position = (int) v.getTag();
        SetLogDO setLog = adapter.setLogs.get(position);

        // The checks run in order (distance, pace, sets). The first field that
        // ErrorLogger.textEquals matches against "" or "0" shows its toast and stops the save, so
        // at most one message appears per tap.
        if (ErrorLogger.textEquals(holder.distanceTimeField, "") || ErrorLogger.textEquals(holder.distanceTimeField, "0")) {
            UiHelper.showToast(adapter.context, "Enter valid distance", 0, adapter.context.getResources().getColor(R.color.closeColor));
            return;
        }

        if (ErrorLogger.textEquals(holder.paceField, "") || ErrorLogger.textEquals(holder.paceField, "0")) {
            UiHelper.showToast(adapter.context, "Enter valid pace", 0, adapter.context.getResources().getColor(R.color.closeColor));
            return;
        }

        if (ErrorLogger.textEquals(holder.setsField, "") || ErrorLogger.textEquals(holder.setsField, "0")) {
            UiHelper.showToast(adapter.context, "Enter valid set", 0, adapter.context.getResources().getColor(R.color.closeColor));
            return;
        }

         // saveSetLog takes positional strings, so each blank "" keeps the slot order. A null
         // record id or date becomes "", and a null distance unit falls back to "km", passed
         // twice. The pace text goes last.
         adapter.setEditListener.saveSetLog(adapter.context, position, setLog.getRecordId() == null ? "" : setLog.getRecordId(), setLog.getRecordDate() == null ? "" : setLog.getRecordDate(), setLog.getSetId(),
                "", "", holder.setsField.getText().toString(), "", "", "", "", holder.distanceTimeField.getText().toString(),
                setLog.getDistanceUnit() != null ? setLog.getDistanceUnit() : "km", setLog.getDistanceUnit() != null ? setLog.getDistanceUnit() : "km",
                 "", "", "", "", "",
                 "", "",
                 "", "", "", "",  holder.paceField.getText().toString());
    }
}
