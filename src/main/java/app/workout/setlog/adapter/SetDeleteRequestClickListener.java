/*
 * When a set's delete control is tapped, finds the set from the view's position tag. Only for sets
 * with a non-null, non-empty record id, it shows a confirmation dialog handled by
 * SetDeleteConfirmListener.
 */
package app.workout.setlog.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.UiHelper;

public class SetDeleteRequestClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;
    public final SetLogDO setLog;

    public SetDeleteRequestClickListener(SetLogAdapter adapter, SetLogDO setLog) {
        this.adapter = adapter;
        this.setLog = setLog;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();

        // The set is re-read from the list by the tag rather than taken from the setLog field.
        SetLogDO setLog = this.adapter.setLogs.get(position);

        // The null check and the empty check both read the tagged set.
        if(setLog.getRecordId() == null || setLog.getRecordId().equalsIgnoreCase(""))
            return;

        // The dialog listener captures this set and position and acts only on the positive button.
        UiHelper.showConfirmDialog(this.adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new SetDeleteConfirmListener(this, setLog, position));
    }
}
