/*
 * Saves one set row from its two text fields when its log button is tapped. Each field must be
 * non-empty and not "0", and the time field is checked first. When both pass, the adapter's edit
 * listener receives the row position, the log's stored ids and the entered texts.
 */
package app.workout.setlog.adapter;

import android.view.View;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

import app.common.StringBuilderUtil;

public class SetSaveClickListener2 implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final SetLogViewHolder setRow;

    public SetSaveClickListener2(SetLogAdapter adapter, SetLogViewHolder setRow) {
        this.adapter = adapter;
        this.setRow = setRow;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        SetLogDO setLog = adapter.setLogs.get(position);
        // Matching is on the exact text, so "0.0" or " 0" pass this check; a failing field shows a
        // short toast in the close colour and nothing is saved.
        if (StringBuilderUtil.textEquals(setRow.timeField, "") || StringBuilderUtil.textEquals(setRow.timeField, "0")) {
            UiHelper.showToast(adapter.context, "Enter valid distance", 0, adapter.context.getResources().getColor(R.color.closeColor));
        } else if (StringBuilderUtil.textEquals(setRow.distanceField, "") || StringBuilderUtil.textEquals(setRow.distanceField, "0")) {
            UiHelper.showToast(adapter.context, "Enter valid pace", 0, adapter.context.getResources().getColor(R.color.closeColor));
        } else {
            // A missing record id or record date is sent as an empty string, and a missing
            // distance unit becomes "km" in both unit positions. The two field texts are passed as
            // entered, and every other argument is an empty string.
            adapter.setEditListener.saveSetLog(adapter.context, position, setLog.getRecordId() == null ? "" : setLog.getRecordId(), setLog.getRecordDate() == null ? "" : setLog.getRecordDate(), setLog.getSetId(), "", "", "", "", "", "", "", setRow.timeField.getText().toString(), setLog.getDistanceUnit() != null ? setLog.getDistanceUnit() : "km", setLog.getDistanceUnit() != null ? setLog.getDistanceUnit() : "km", "", "", "", "", "", "", "", "", "", "", "", setRow.distanceField.getText().toString());
        }
    }
}
