/*
 * Handles a tap on a set row's delete control, but opens the Yes/No confirmation only for sets
 * that already carry a record id; DeleteSetConfirmListener2 performs the deletion.
 */
package app.workout.setlog.adapter;

import android.view.View;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class DeleteSetGuardClickListener implements View.OnClickListener {

    public final SetLogAdapter adapter;
    public final SetLogDO setLog;

    public DeleteSetGuardClickListener(SetLogAdapter adapter, SetLogDO setLog) {
        this.adapter = adapter;
        this.setLog = setLog;
    }

    @Override
    public void onClick(View view) {

        // The view's tag must hold a boxed Integer row index; the set is then read from the
        // adapter's list at that index.
        int position = (int) view.getTag();
        SetLogDO setLog2 = adapter.setLogs.get(position);

        // A null or empty record id returns before any dialog is shown, so rows without an id get
        // no response to the tap.
        if (setLog2.getRecordId() == null || setLog2.getRecordId().equalsIgnoreCase(""))
            return;

        UiHelper.showConfirmDialog(adapter.context, "Are you sure?",
                "Delete Set", "Yes", "No", new DeleteSetConfirmListener2(DeleteSetGuardClickListener.this, setLog2, position));
    }
}
