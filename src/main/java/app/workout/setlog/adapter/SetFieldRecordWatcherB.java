/*
 * Refreshes a pace-log row's log icon after any edit to the watched field. It passes the icon and
 * the record id of the set log at a fixed position to the adapter.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class SetFieldRecordWatcherB implements TextWatcher {
    public final SetLogAdapter adapter;
    public final PaceLogViewHolder rowField;
    /**
     * Fixed when the watcher is built, so each edit looks up whichever log sits at this index at
     * that moment.
     */
    public final int position;

    public SetFieldRecordWatcherB(SetLogAdapter adapter, PaceLogViewHolder rowField, int position) {
        this.adapter = adapter;
        this.rowField = rowField;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The list is read on every change, so the record id used is the current one at that
        // index.
        adapter.setLogIcon(rowField.logButton, adapter.setLogs.get(position).getRecordId());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
