/*
 * Responds to a delete tap on a set row by looking up the set log at the tagged position. It then
 * asks for confirmation, handing the log and position to the dialog listener.
 */
package app.workout.setlog.adapter;

import android.view.View;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class SetDeleteClickListener3 implements View.OnClickListener {
    public final SetLogAdapter adapter;

    public SetDeleteClickListener3(SetLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        SetLogDO setLog = adapter.setLogs.get(position);
        // The log and position are captured now, so the dialog listener acts on this row even if
        // it is dismissed later.
        UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new DeleteRecordDialogListener(this, setLog, position));
    }
}
