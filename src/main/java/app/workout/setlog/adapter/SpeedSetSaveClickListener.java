/*
 * Saves a speed row after two checks. The spinner must not be on "Select Speed", and the time must
 * not match "" or "0". The chosen speed is looked up in the adapter's speedValues by the spinner's
 * selected position. It is sent to saveSetLog with the time, time unit, set id, record id and
 * date, and every other argument is empty.
 */
package app.workout.setlog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

import app.util.UiHelper;
import app.common.StringBuilderUtil;

public class SpeedSetSaveClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final TimeSpinnerSetViewHolder holder;

    public SpeedSetSaveClickListener(SetLogAdapter adapter, TimeSpinnerSetViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag position picks the set and is passed on to saveSetLog.
        int position = (int) v.getTag();

        // A null record id or date is later sent as an empty string. A null time unit becomes
        // "mins".
        SetLogDO setLog = this.adapter.setLogs.get(position);

        // validate the fields are not empty or zero
        if(StringBuilderUtil.selectedItemEquals(this.holder.spinner, "Select Speed")) {
            Context context = this.adapter.context;
            // A placeholder speed stops the save here, so the time is not checked.
            UiHelper.showToast(context, "Select a valid speed", Toast.LENGTH_SHORT, context.getResources().getColor(R.color.closeColor));

        }
        else if(StringBuilderUtil.textEquals(this.holder.timeField, "") || StringBuilderUtil.textEquals(this.holder.timeField, "0")) {
            Context context = this.adapter.context;
            // Short toast in closeColor; nothing is saved.
            UiHelper.showToast(context, "Enter valid time", Toast.LENGTH_SHORT, context.getResources().getColor(R.color.closeColor));
        }
        else {
            // call save
            int speedItemPosition = this.holder.spinner.getSelectedItemPosition();
            // Spinner positions index speedValues directly, so both must list the same entries in
            // the same order. For example, position 2 sends speedValues.get(2).
            String speedSelection = this.adapter.speedValues.get(speedItemPosition);

            this.adapter.setEditListener.saveSetLog(this.adapter.context,
                    position,
                    setLog.getRecordId() == null ? "" : setLog.getRecordId(),
                    setLog.getRecordDate() == null ? "" : setLog.getRecordDate(),
                    setLog.getSetId(),
                    "",
                    "",
                    "",
                    "",
                    this.holder.timeField.getText().toString(), // time
                    setLog.getTimeUnit() != null ? setLog.getTimeUnit() : "mins", //time unit
                    setLog.getTimeUnit() != null ? setLog.getTimeUnit() : "mins",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    speedSelection,
                    "");
        }
    }
}
