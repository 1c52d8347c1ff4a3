/*
 * Handles a tap on a row's delete-set control by reading the row index from the view tag and
 * picking that set log from the adapter's list. It then shows a Yes/No dialog whose answer goes to
 * ExerciseSetDeleteConfirmListener.
 */
package app.workout.setlog.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import app.util.UiHelper;

public class DeleteSetClickListener implements View.OnClickListener {

    public final SetLogAdapter adapter;

    public DeleteSetClickListener(SetLogAdapter l) {
        adapter = l;
    }

    @Override
    public void onClick(View view) {
        int position;
        // The unboxing cast needs the tag to be a non-null Integer.
        position = (int) view.getTag();
        SetLogDO setLog = adapter.setLogs.get(position);
        UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes",
                "No", new ExerciseSetDeleteConfirmListener(this, setLog, position));
    }

}
