/*
 * Opens a yes/no dialog for the tapped set; the delete itself runs only from the dialog's
 * listener.
 */
package app.workout.setlog.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.UiHelper;

/**
 * Asks for confirmation, then hands the set at the tapped position to SetDeleteConfirmListener2.
 */
public class SetDeleteClickListener2 implements View.OnClickListener {
    public final SetLogAdapter adapter;

    public SetDeleteClickListener2(SetLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The position is captured at click time and passed on to the dialog listener.
        final int pos = (int) view.getTag();
        SetLogDO setLog = adapter.setLogs.get(pos);
        UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set",
                "Yes", "No",
                new SetDeleteConfirmListener2(this, setLog, pos));
    }
}
