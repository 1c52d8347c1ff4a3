/*
 * Opens a delete confirmation for the tapped set without checking whether it was ever recorded.
 * The answer goes to SetDeleteConfirmAltListener with the set and its row index.
 */
package app.workout.setlog.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.UiHelper;

public class SetDeleteAltClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;

    public SetDeleteAltClickListener(SetLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        final int pos = (int) view.getTag();
        SetLogDO setLog = adapter.setLogs.get(pos);
        UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set",
                "Yes", "No",
                new SetDeleteConfirmAltListener(this, setLog, pos));
    }
}
