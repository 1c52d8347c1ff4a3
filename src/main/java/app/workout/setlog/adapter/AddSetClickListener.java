/*
 * Adds an empty set entry to the workout's current record logs when tapped, but only once the last
 * existing set has been recorded. Otherwise it shows a toast. After adding, it asks the adapter to
 * redraw the row at the stored position.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.Toast;

import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class AddSetClickListener implements View.OnClickListener {
    public final WorkoutLogAdapter adapter;
    public final WorkoutDO workout;
    public final int position;

    public AddSetClickListener(WorkoutLogAdapter adapter, WorkoutDO workout, int position) {
        this.adapter = adapter;
        this.workout = workout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only the last log is checked. A set counts as recorded when its record id is non-null
        // and not empty, ignoring case.
        int currentLogsCounts = workout.getCurrentRecordLogs().size();
        if (workout.getCurrentRecordLogs().get(currentLogsCounts - 1).getRecordId() == null
                || workout.getCurrentRecordLogs().get(currentLogsCounts - 1).getRecordId().equalsIgnoreCase("")) {
            Toast.makeText(adapter.context, "Please record the existing set before adding a new set", Toast.LENGTH_SHORT).show();
        } else {
            workout.getCurrentRecordLogs().add(new SetLogDO());
            adapter.notifyItemChanged(position);
        }
    }
}
