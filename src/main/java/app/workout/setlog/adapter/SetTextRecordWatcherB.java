/*
 * Refreshes an exercise-log row's log icon after any edit to the watched field. It hands the icon
 * and the record id of the set log at a fixed position to the adapter.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class SetTextRecordWatcherB implements TextWatcher {
    public final SetLogAdapter adapter;
    public final ExerciseLogHolder rowHolder;
    /**
     * Fixed when the watcher is built, so each edit looks up whichever log sits at this index at
     * that moment.
     */
    public final int position;

    public SetTextRecordWatcherB(SetLogAdapter adapter, ExerciseLogHolder rowHolder, int position) {
        this.adapter = adapter;
        this.rowHolder = rowHolder;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The list is read on every change, so the record id used is the current one at that
        // index.
        adapter.setLogIcon(rowHolder.logButton, adapter.setLogs.get(position).getRecordId());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
