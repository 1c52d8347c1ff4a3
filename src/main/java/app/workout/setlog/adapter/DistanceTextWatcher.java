/*
 * Watches a text field in a distance/pace row. Once an edit completes, it passes that row's log
 * button and the record id of the set log at the captured position to the adapter's setLogIcon.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class DistanceTextWatcher implements TextWatcher {
    public final SetLogAdapter adapter;
    public final DistancePaceSetViewHolder holder;
    public final int position;

    public DistanceTextWatcher(SetLogAdapter l, DistancePaceSetViewHolder q, int i) {
        adapter = l;
        holder = q;
        position = i;
    }

    /**
     * Left empty because only afterTextChanged does work, once per completed edit.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The position is fixed when the watcher is built, so this reads whichever entry sits at
        // that index when the edit happens.
        adapter.setLogIcon(holder.logButton, adapter.setLogs.get(position).getRecordId());
    }
}
