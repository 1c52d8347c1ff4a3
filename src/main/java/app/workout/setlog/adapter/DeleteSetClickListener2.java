/*
 * Handles a tap on a set row's delete control by asking for confirmation before anything is
 * removed; the deletion itself happens in DeleteSetConfirmListener.
 */
package app.workout.setlog.adapter;

import android.view.View;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class DeleteSetClickListener2 implements View.OnClickListener {

    public final SetLogAdapter adapter;

    public DeleteSetClickListener2(SetLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        // The view's tag must hold a boxed Integer row index, or the cast fails; that index picks
        // the set from the adapter's list.
        int position = (int) view.getTag();
        SetLogDO setLog = adapter.setLogs.get(position);

        UiHelper.showConfirmDialog(adapter.context, "Are you sure?",
                "Delete Set", "Yes", "No", new DeleteSetConfirmListener(DeleteSetClickListener2.this, setLog, position));
    }
}
