/*
 * After text in a distance/pace row changes, passes the row's log button to the adapter's
 * setLogIcon. It also passes the record id of the set log at the position captured when the
 * watcher was created.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class PaceTextWatcher2 implements TextWatcher {
    public final SetLogAdapter adapter;
    public final DistancePaceSetViewHolder holder;
    public final int position;

    public PaceTextWatcher2(SetLogAdapter l, DistancePaceSetViewHolder q, int i) {
        adapter = l;
        holder = q;
        position = i;
    }

    /**
     * Empty because only afterTextChanged acts, so the refresh runs once per completed edit.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        adapter.setLogIcon(holder.logButton, adapter.setLogs.get(position).getRecordId());
    }
}
