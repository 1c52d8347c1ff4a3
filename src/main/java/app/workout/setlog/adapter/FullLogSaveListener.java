/*
 * Validates a row with distance-time, pace and sets inputs and saves it through the adapter's edit
 * listener. On tap the row index comes from the view tag. The three inputs are checked in that
 * order, and each is rejected when empty or "0". The first one that fails gets its own toast and
 * stops the save.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.Toast;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

import app.common.StringBuilderUtil;

public class FullLogSaveListener implements View.OnClickListener {

    public final SetLogAdapter adapter;
    public final DistanceLogViewHolder2 holder;

    public FullLogSaveListener(SetLogAdapter adapter, DistanceLogViewHolder2 holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        int position = (int) view.getTag();

        SetLogDO setLog = adapter.setLogs.get(position);

        // The checks are nested, so a failing distance-time input hides problems in the others.
        // For example, an empty distance-time together with an empty pace shows only the distance
        // toast.
        if ((!StringBuilderUtil.textEquals(holder.distanceTimeInput, "")) && !StringBuilderUtil.textEquals(holder.distanceTimeInput, "0")) {
            if (!StringBuilderUtil.textEquals(holder.paceInput, "") && !StringBuilderUtil.textEquals(holder.paceInput, "0")) {
                if (!StringBuilderUtil.textEquals(holder.setsInput, "") && !StringBuilderUtil.textEquals(holder.setsInput, "0")) {
                    // A null record id or date becomes an empty string. Time units default to
                    // "mins" and distance units to "km", each passed twice, and the speed value
                    // defaults to "Fast". The sets and pace text fill their own slots and every
                    // other field is empty.
                    adapter.setEditListener
                            .saveSetLog(adapter.context, position, setLog.getRecordId() == null ? "" : setLog.getRecordId()
                                    , setLog.getRecordDate() == null ? "" : setLog.getRecordDate(),
                                    setLog.getSetId(), "", "", holder.setsInput.getText().toString(),
                                    "", holder.paceInput.getText().toString(),setLog.getTimeUnit() != null ? setLog.getTimeUnit() : "mins",setLog.getTimeUnit() != null ? setLog.getTimeUnit() : "mins",holder.distanceTimeInput.getText().toString(),
                                    setLog.getDistanceUnit() != null ? setLog.getDistanceUnit() : "km",setLog.getDistanceUnit() != null ? setLog.getDistanceUnit() : "km","","","","","","","","","","",setLog.getSpeedValue() != null ? setLog.getSpeedValue() : "Fast","");
                }
                else {
                    UiHelper.showToast(adapter.context,"Enter valid set",Toast.LENGTH_SHORT,adapter.context.getResources().getColor(R.color.closeColor));
                }
            }
            else {
                UiHelper.showToast(adapter.context,"Enter valid time",Toast.LENGTH_SHORT,adapter.context.getResources().getColor(R.color.closeColor));
            }
        }
        else {
            UiHelper.showToast(adapter.context,"Enter valid distance",Toast.LENGTH_SHORT,adapter.context.getResources().getColor(R.color.closeColor));
        }


    }
}
