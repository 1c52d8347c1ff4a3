/*
 * Saves a time-only row. On tap the row index comes from the view tag, and the time input must be
 * neither empty nor "0". The time text, the adapter's default time and reps units, and the row's
 * exercise name label are then passed to the edit listener.
 */
package app.workout.setlog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

import app.common.StringBuilderUtil;

public class TimeLogSaveListener implements View.OnClickListener {

    public final SetLogAdapter adapter;
    public final TimeLogHolder holder;

    public TimeLogSaveListener(SetLogAdapter adapter, TimeLogHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        int position = (int) view.getTag();

        SetLogDO setLog = adapter.setLogs.get(position);

        if ((!StringBuilderUtil.textEquals(holder.timeField, "")) && !StringBuilderUtil.textEquals(holder.timeField, "0")) {

            // A null record id or date is sent as an empty string, and the distance, calories and
            // other slots are empty. For example, time "15" for a set with no record id sends ""
            // as the id and "15" as the time.
            adapter.setEditListener
                    .saveSetLog(adapter.context, position, setLog.getRecordId() == null ? "" : setLog.getRecordId()
                            , setLog.getRecordDate() == null ? "" : setLog.getRecordDate(), setLog.getSetId(),
                            "", "", "", "", holder.timeField.getText().toString(),
                            adapter.defaultTimeUnit, adapter.defaultRepsUnit, "",
                            "", "", "", "","", holder.exerciseNameField.getText().toString(),"","","","","","","","");
        } else {

            Context ctx = adapter.context;
            // An empty or "0" time skips the save and shows a short toast tinted with the close
            // color.
            StringBuilderUtil.showToastWithColor(ctx, R.color.closeColor, ctx, "Enter valid time", Toast.LENGTH_SHORT);
        }


    }
}
