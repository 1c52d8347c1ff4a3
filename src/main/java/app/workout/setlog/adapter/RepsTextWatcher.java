/*
 * After each edit in a reps row, hands that row's log button and the record id of the set log at
 * the captured position to the adapter's setLogIcon.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class RepsTextWatcher implements TextWatcher {
    public final SetLogAdapter adapter;
    public final RepsLogViewHolder holder;
    public final int position;

    public RepsTextWatcher(SetLogAdapter l, RepsLogViewHolder s_, int i) {
        adapter = l;
        holder = s_;
        position = i;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The captured position must still index setLogs; if the list has shrunk below it, get
        // throws IndexOutOfBoundsException.
        adapter.setLogIcon(holder.logButton, adapter.setLogs.get(position).getRecordId());
    }
}
