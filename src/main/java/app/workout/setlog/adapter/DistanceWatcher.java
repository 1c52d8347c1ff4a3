/*
 * Each edit to a pace row's distance field refreshes that row's log button through the adapter's
 * setLogIcon. The stored set's record id is passed along with the button.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class DistanceWatcher implements TextWatcher {

    public final SetLogAdapter adapter;
    public final PaceLogViewHolder holder;
    public final int position;

    public DistanceWatcher(SetLogAdapter adapter, PaceLogViewHolder holder, int position) {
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
        // The position is fixed when the watcher is created. The lookup uses that index rather
        // than the view's current tag, and it must still be within the adapter's setLogs.
        adapter.setLogIcon(holder.logButton, adapter.setLogs.get(position).getRecordId());
    }
}
