/*
 * Saves a speed-based set log. It requires a spinner choice other than "Select Speed" and a
 * distance that is neither empty nor "0", and shows a toast for the first check that fails. The
 * spinner's selected position indexes adapter.speedValues to get the value that is sent, along
 * with the typed distance and the set's ids.
 */
package app.workout.setlog.adapter;

import android.view.View;

import app.common.StringBuilderUtil;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

public class SpeedLogClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final TimeLogViewHolder holder;

    public SpeedLogClickListener(SetLogAdapter adapter, TimeLogViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        SetLogDO setLog = adapter.setLogs.get(pos);
        if (StringBuilderUtil.textEquals(holder.timeSpinner, "Select Speed")) {
            StringBuilderUtil.showInfoToast(adapter.context, R.color.closeColor, adapter.context, "Select a valid speed", 0);

        } else if (StringBuilderUtil.textEquals(holder.timeInput, "") || StringBuilderUtil.textEquals(holder.timeInput, "0")) {
            StringBuilderUtil.showInfoToast(adapter.context, R.color.closeColor, adapter.context, "Enter valid distance", 0);
        }else{
            // The speedValues list must line up with the spinner items. For example, spinner
            // position 2 sends speedValues.get(2).
            int selectedSpeed = holder.timeSpinner.getSelectedItemPosition();
            String selectedValue = adapter.speedValues.get(selectedSpeed);
            // A null record id or date becomes an empty string, and the distance unit falls back
            // to "km". The speed value goes in the second-to-last argument.
            adapter.setEditListener.saveSetLog(adapter.context, pos, setLog.getRecordId() == null ? "" : setLog.getRecordId(),
                    setLog.getRecordDate() != null ? setLog.getRecordDate() : ""
                    , setLog.getSetId(),
                    "", "", "",
                    "", "", "",
                    "", holder.timeInput.getText().toString(), setLog.getDistanceUnit() != null ? setLog.getDistanceUnit() : "km",
                    setLog.getDistanceUnit() != null ? setLog.getDistanceUnit() : "km"
                    , "", "", "", "", "", "", "", "", "", "",
                    selectedValue, "");
        }
    }
}
