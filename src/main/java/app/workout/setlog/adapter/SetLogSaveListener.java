/*
 * Checks and saves a time, distance and calories row. After reading the row index from the view
 * tag, it requires time and distance to be neither empty nor "0". It then calls the adapter's edit
 * listener with the inputs and the adapter's default units. Otherwise a short toast in the close
 * color names the first invalid field.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.Toast;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

import app.common.StringBuilderUtil;

public class SetLogSaveListener implements View.OnClickListener {

    public final SetLogAdapter adapter;
    public final SetLogHolder holder;

    public SetLogSaveListener(SetLogAdapter adapter, SetLogHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        int position = (int) view.getTag();

        SetLogDO setLog = adapter.setLogs.get(position);

        // Calories is not validated, so an empty calories input is saved as an empty string.
        if ((!StringBuilderUtil.textEquals(holder.timeField, "")) && !StringBuilderUtil.textEquals(holder.timeField, "0")) {
            if (!StringBuilderUtil.textEquals(holder.distanceField, "") && !StringBuilderUtil.textEquals(holder.distanceField, "0")) {
                // Units come from the adapter's defaults for time, reps, distance, poundage,
                // calories and speed, not from the set log. A null record id or date is sent as an
                // empty string.
                adapter.setEditListener
                        .saveSetLog(adapter.context, position, setLog.getRecordId() == null ? "" : setLog.getRecordId()
                                , setLog.getRecordDate() == null ? "" : setLog.getRecordDate(), setLog.getSetId(),
                                "", "", "", "", holder.timeField.getText().toString(),
                                adapter.defaultTimeUnit, adapter.defaultRepsUnit, holder.distanceField.getText().toString(),
                                adapter.defaultDistanceUnit, adapter.defaultPoundageUnit,holder.caloriesField.getText().toString(),adapter.defaultCaloriesUnit,adapter.defaultSpeedUnit,"","","","","","","","","");
            }
            else {
                UiHelper.showToast(adapter.context,"Enter valid distance",Toast.LENGTH_SHORT,adapter.context.getResources().getColor(R.color.closeColor));
            }
        } else {

            UiHelper.showToast(adapter.context,"Enter valid time",Toast.LENGTH_SHORT,adapter.context.getResources().getColor(R.color.closeColor));
        }


    }
}
