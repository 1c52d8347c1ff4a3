/*
 * Handles a tap on a set log's delete control by taking the row index from the view tag, looking
 * up that log in the shared adapter, and opening a Yes/No dialog whose answer goes to
 * DeleteLogConfirmListener.
 */
package app.workout.setlog.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.UiHelper;

public class DeleteLogClickListener implements View.OnClickListener {
    public final SetLogAdapter adapter;

    public DeleteLogClickListener(SetLogAdapter l) {
        adapter = l;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a non-null Integer row index, because unboxing a null tag throws.
        int position = (int) view.getTag();
        SetLogDO setLog = adapter.setLogs.get(position);
        UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes",
                "No", new DeleteLogConfirmListener(this, setLog, position));
    }
}
