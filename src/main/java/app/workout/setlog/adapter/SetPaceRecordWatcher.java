/*
 * Refreshes a set row's log icon after any edit to the watched field. It hands the icon and the
 * record id of the set log at a fixed position to the adapter.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class SetPaceRecordWatcher implements TextWatcher {
    public final SetLogAdapter adapter;
    public final SetLogViewHolder setRow;
    /**
     * Fixed at construction, so each edit looks up whichever log sits at this index when it fires.
     */
    public final int position;

    public SetPaceRecordWatcher(SetLogAdapter adapter, SetLogViewHolder setRow, int position) {
        this.adapter = adapter;
        this.setRow = setRow;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the end of an edit matters; the other two callbacks are left empty.
        adapter.setLogIcon(setRow.logButton, adapter.setLogs.get(position).getRecordId());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
