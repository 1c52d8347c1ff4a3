/*
 * Refreshes a distance-pace row's log button after each text change. The adapter's setLogIcon
 * picks the icon from the row's current record id. Only afterTextChanged does any work.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class PaceTextWatcher implements TextWatcher {
    public final SetLogAdapter adapter;
    public final DistancePaceSetViewHolder holder;
    public final int position;

    public PaceTextWatcher(SetLogAdapter adapter, DistancePaceSetViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The position is fixed when the watcher is made, and the record id is re-read from the
        // adapter's list on every change. The position must still be in range.
        String recordId = this.adapter.setLogs.get(position).getRecordId();
        this.adapter.setLogIcon(this.holder.logButton, recordId);
    }
}
