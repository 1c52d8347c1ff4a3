/*
 * Validates a time-and-distance row and sends it to the adapter's edit listener for saving. On tap
 * it reads the row index from the view tag and requires both inputs to be neither empty nor "0".
 * If they pass, it saves them with the set log's record id, date and set id. Otherwise it shows a
 * short toast in the close color.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.Toast;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

import app.common.StringBuilderUtil;

public class ExerciseRepsSaveListener implements View.OnClickListener {

    public final SetLogAdapter adapter ;
    public final TimeDistanceLogHolder holder;

    public ExerciseRepsSaveListener(SetLogAdapter adapterSetLog, TimeDistanceLogHolder holder) {
        this.adapter =adapterSetLog;
        this.holder =holder;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        SetLogDO setLog = adapter.setLogs.get(position);
        // Empty text and the literal "0" both count as missing. The time field is checked first,
        // so when both inputs are empty only the outer branch's toast appears.
        if ((!StringBuilderUtil.textEquals(holder.timeField, "")) && !StringBuilderUtil.textEquals(holder.timeField, "0")) {
            if (!StringBuilderUtil.textEquals(holder.distanceField, "") && !StringBuilderUtil.textEquals(holder.distanceField, "0")) {
                // A null record id or date becomes an empty string. A null time unit falls back to
                // "mins" and a null distance unit to "km", and each unit fills two adjacent
                // argument slots. For example, a set with no units sends "mins","mins" and
                // "km","km". All other slots are empty strings.
                adapter.setEditListener
                        .saveSetLog(adapter.context, position, setLog.getRecordId() == null ? "" : setLog.getRecordId()
                                , setLog.getRecordDate() == null ? "" : setLog.getRecordDate(), setLog.getSetId(),
                                "", "", "", "", holder.distanceField.getText().toString(),
                                setLog.getTimeUnit() != null ? setLog.getTimeUnit() : "mins",setLog.getTimeUnit() != null ?  setLog.getTimeUnit() : "mins",holder.timeField.getText().toString(),
                                setLog.getDistanceUnit() != null ? setLog.getDistanceUnit() : "km",setLog.getDistanceUnit() != null ? setLog.getDistanceUnit() : "km","","","","","","","","","","","","");
            }
            else {
                UiHelper.showToast(adapter.context,"Enter valid time",Toast.LENGTH_SHORT,adapter.context.getResources().getColor(R.color.closeColor));
            }
        } else {
            UiHelper.showToast(adapter.context,"Enter valid distance",Toast.LENGTH_SHORT,adapter.context.getResources().getColor(R.color.closeColor));
        }
    }
}
