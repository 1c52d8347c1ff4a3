package app.workout.setlog.adapter;

import android.view.View;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

/**
 * Delete click handler that also keeps the log captured when the row was bound.
 */
public class SetLogDeleteClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final SetLogDO setLog;

    public SetLogDeleteClickListener(SetLogAdapter adapter, SetLogDO setLog) {
        this.adapter = adapter;
        this.setLog = setLog;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // This local log shadows the captured field, and both checks use it.
        SetLogDO setLog = adapter.setLogs.get(position);
        // the emptiness check uses the log at the current position
        if (setLog.getRecordId() == null || setLog.getRecordId().equalsIgnoreCase("")) {
            return;
        }
        // Deletion is confirmed for the log at the current position, not the captured one.
        UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new SetDeleteConfirmListener3(this, setLog, position));
    }
}
