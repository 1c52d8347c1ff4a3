/*
 * Shows a delete confirmation for the set at the tapped view's position tag and does not check the
 * set's record id. The choice goes to ConfirmDeleteDialogListener along with the set and position.
 */
package app.workout.setlog.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.UiHelper;

public class SetDeleteRequestListener implements View.OnClickListener {
    public final SetLogAdapter adapter;

    public SetDeleteRequestListener(SetLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();

        SetLogDO setLog = this.adapter.setLogs.get(position);

        UiHelper.showConfirmDialog(this.adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new ConfirmDeleteDialogListener(this, setLog, position));
    }
}
