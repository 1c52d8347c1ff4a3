/*
 * Responds to a delete tap on a set row by reading the set log at the tagged position. It then
 * opens a confirmation dialog whose listener receives this click listener, that log and the
 * position.
 */
package app.workout.setlog.adapter;

import android.view.View;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class SetDeleteDialogListener2 implements View.OnClickListener {
    public final SetLogAdapter adapter;

    public SetDeleteDialogListener2(SetLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        SetLogDO setLog = adapter.setLogs.get(position);
        // Yes and No are the dialog's button labels; what each does is left to the passed
        // listener.
        UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new DeleteRecordConfirmListener(this, setLog, position));
    }
}
