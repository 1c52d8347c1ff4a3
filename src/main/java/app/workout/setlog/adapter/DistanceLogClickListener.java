/*
 * Saves the distance typed into a row's input as a set log through the adapter's edit listener,
 * after checking that the input is neither empty nor "0". The tapped view's tag gives the row
 * index, which picks the set log whose record id, date and set id are sent along.
 */
package app.workout.setlog.adapter;

import android.view.View;

import app.common.StringBuilderUtil;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

//setting logged distance

public class DistanceLogClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final RepsLogViewHolder holder;

    public DistanceLogClickListener(SetLogAdapter adapter, RepsLogViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold the row index as an Integer, and it must be a valid index into
        // adapter.setLogs.
        int pos = (int) view.getTag();
        SetLogDO setLog = adapter.setLogs.get(pos);
        if (StringBuilderUtil.textEquals(holder.repsInput, "") || StringBuilderUtil.textEquals(holder.repsInput, "0")) {
            StringBuilderUtil.showInfoToast(adapter.context, R.color.closeColor, adapter.context, "Enter valid distance", 0);
        } else {
            // A null record id or date is sent as an empty string. A missing distance unit becomes
            // "km" in both unit slots, and the typed distance is the thirteenth argument.
            adapter.setEditListener.saveSetLog(adapter.context, pos, setLog.getRecordId() == null ? "" : setLog.getRecordId(),
                    setLog.getRecordDate() == null ? "" : setLog.getRecordDate(), setLog.getSetId(), "", "", "",
                    "", "", "", "", holder.repsInput.getText().toString(), setLog.getDistanceUnit() != null ? setLog.getDistanceUnit() : "km",
                    setLog.getDistanceUnit() != null ? setLog.getDistanceUnit() : "km"
                    , "", "", "", "", "", "", "", "", "", "", "", "");
        }
    }
}
