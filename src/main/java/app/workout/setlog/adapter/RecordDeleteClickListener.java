/*
 * Asks the user to confirm deleting a recorded set, then hands the answer to
 * RecordDeleteConfirmListener along with the row index.
 */
package app.workout.setlog.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.UiHelper;

public class RecordDeleteClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final SetLogDO setLog;

    public RecordDeleteClickListener(SetLogAdapter adapter, SetLogDO setLog) {
        this.adapter = adapter;
        this.setLog = setLog;
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        // The set is read again from adapter.setLogs by the tag's position, which hides the setLog
        // field given to the constructor.
        SetLogDO setLog = adapter.setLogs.get(pos);
        // Both checks use the set at the tapped position.
        if (setLog.getRecordId() == null || setLog.getRecordId().equalsIgnoreCase("")) {
            // A set without a record id has not been saved, so no confirmation dialog is shown for
            // it.
            return;
        }
        UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set",
                "Yes", "No",
                new RecordDeleteConfirmListener(this, setLog, pos));
    }
}
