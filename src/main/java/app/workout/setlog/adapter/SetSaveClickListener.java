/*
 * Checks a cardio row's time, pace and set-count fields in that order and stops at the first that
 * fails, showing one toast. A field fails when it matches "" or "0". If all pass, it calls the
 * edit listener's saveSetLog with the row position, the set's record id, date, set id and time
 * unit, and the three field texts. All other arguments are sent as empty strings.
 */
package app.workout.setlog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

import app.util.UiHelper;
import app.common.StringBuilderUtil;

public class SetSaveClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final CardioSetViewHolder holder;

    public SetSaveClickListener(SetLogAdapter adapter, CardioSetViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag position is used both to read the set and as the position argument passed to
        // saveSetLog.
        int position = (int) v.getTag();

        // A null record id or date is sent as an empty string. A null time unit becomes "mins" for
        // both unit arguments.
        SetLogDO setLog = this.adapter.setLogs.get(position);

        // validate the fields are not empty or zero
        if(StringBuilderUtil.textEquals(this.holder.distanceTimeField, "") || StringBuilderUtil.textEquals(this.holder.distanceTimeField, "0")) {
            Context context = this.adapter.context;
            // Each failed check shows a short toast in closeColor and returns without saving.
            // Later fields are not checked.
            UiHelper.showToast(context, "Enter valid time", Toast.LENGTH_SHORT, context.getResources().getColor(R.color.closeColor));
        }
        else if(StringBuilderUtil.textEquals(this.holder.paceField, "") || StringBuilderUtil.textEquals(this.holder.paceField, "0")) {
            Context context = this.adapter.context;
            // The pace is checked only after the time has passed.
            UiHelper.showToast(context, "Enter valid pace", Toast.LENGTH_SHORT, context.getResources().getColor(R.color.closeColor));
        }
        else if(StringBuilderUtil.textEquals(this.holder.setsField, "") || StringBuilderUtil.textEquals(this.holder.setsField, "0")) {
            Context context = this.adapter.context;
            // The set count is checked last; passing it leads to the save.
            UiHelper.showToast(context, "Enter valid set", Toast.LENGTH_SHORT, context.getResources().getColor(R.color.closeColor));
        }
        else {
            // call save
            this.adapter.setEditListener.saveSetLog(this.adapter.context,
                    position,
                    setLog.getRecordId() == null ? "" : setLog.getRecordId(),
                    setLog.getRecordDate() == null ? "" : setLog.getRecordDate(),
                    setLog.getSetId(),
                    "",
                    "",
                    this.holder.setsField.getText().toString(),
                    "",
                    this.holder.distanceTimeField.getText().toString(), // time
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
                    "",
                    this.holder.paceField.getText().toString()); // pace
        }
    }
}
