/*
 * Saves the reps typed in a row as a set log. It passes the set's record id, date and set id, plus
 * the reps text and the exercise name field's text, to the adapter's edit listener. Reps that are
 * empty or "0" are refused with a toast.
 */
package app.workout.setlog.adapter;

import android.view.View;

import app.common.StringBuilderUtil;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

public class RepsLogClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final RepsLogHolder holder;

    public RepsLogClickListener(SetLogAdapter adapter, RepsLogHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        int pos = (int) view.getTag();
        SetLogDO setLog = adapter.setLogs.get(pos);
        if (StringBuilderUtil.textEquals(holder.repsField, "") || StringBuilderUtil.textEquals(holder.repsField, "0")) {
            StringBuilderUtil.showInfoToast(adapter.context, R.color.closeColor, adapter.context, "Enter valid reps", 0);
        } else {
            // A null record id or date becomes an empty string. The reps go in the eighth argument
            // and the exercise name in the nineteenth, and the other slots are empty.
            adapter.setEditListener.saveSetLog(adapter.context, pos, setLog.getRecordId() == null ? "" : setLog.getRecordId(),
                    setLog.getRecordDate() == null ? "" : setLog.getRecordDate(), setLog.getSetId(), "", "", holder.repsField.getText().toString(),
                    "", "", "", "", "", "", "", "", "", "", holder.exerciseNameField.getText().toString(), ""
                    , "", "", "", "", "", "", "");
        }
    }
}
