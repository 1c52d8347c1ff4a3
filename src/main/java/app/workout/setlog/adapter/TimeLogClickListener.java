/*
 * Saves a set log from a row with two time inputs and a sets input, which the toasts call time and
 * set. The holder fields distanceField and secondDistanceField must both be neither empty nor "0"
 * before setsField is checked. Only when all checks pass does it call saveSetLog with the set's
 * ids.
 */
package app.workout.setlog.adapter;

import android.view.View;

import app.common.StringBuilderUtil;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

public class TimeLogClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final DistancePaceSetViewHolder holder;

    public TimeLogClickListener(SetLogAdapter adapter, DistancePaceSetViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        SetLogDO setLog = adapter.setLogs.get(pos);
        // A failure in either time field shows "Enter valid time". The sets field is checked only
        // after both time fields pass.
        if (StringBuilderUtil.textEquals(holder.distanceField, "") || StringBuilderUtil.textEquals(holder.distanceField, "0")
                || StringBuilderUtil.textEquals(holder.secondDistanceField, "") || StringBuilderUtil.textEquals(holder.secondDistanceField, "0")) {
            StringBuilderUtil.showInfoToast(adapter.context, R.color.closeColor, adapter.context, "Enter valid time", 0);

        } else if (StringBuilderUtil.textEquals(holder.setsField, "") || StringBuilderUtil.textEquals(holder.setsField, "0")) {
            StringBuilderUtil.showInfoToast(adapter.context, R.color.closeColor, adapter.context, "Enter valid set", 0);
        }else{

            // The first time uses the set's time unit and the second uses its secondary unit, each
            // defaulting to "mins". The speed value defaults to "Fast", and a null record id or
            // date is sent as an empty string.
            adapter.setEditListener.saveSetLog(adapter.context, pos, setLog.getRecordId() == null ? "" : setLog.getRecordId(),
                    setLog.getRecordDate() == null ? "" : setLog.getRecordDate(), setLog.getSetId(), "", "", holder.setsField.getText().toString(),
                    "", holder.distanceField.getText().toString(),
                    setLog.getTimeUnit() != null ? setLog.getTimeUnit() : "mins",
                    setLog.getTimeUnit() != null ? setLog.getTimeUnit() : "mins"
                    , "", "", "", "", "", "", "", "", "", "", holder.secondDistanceField.getText().toString(), setLog.getSecondayTimeUnits() != null ? setLog.getSecondayTimeUnits() : "mins", setLog.getSecondayTimeUnits() != null ? setLog.getSecondayTimeUnits() : "mins",
                    setLog.getSpeedValue() != null ? setLog.getSpeedValue() : "Fast", "");
        }
    }
}
