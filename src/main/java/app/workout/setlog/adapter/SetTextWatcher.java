/*
 * Refreshes a row's log icon after each text change by passing the icon and the set's record id to
 * the adapter's setLogIcon. The position is fixed at construction, so it has to match the row this
 * watcher is attached to.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class SetTextWatcher implements TextWatcher {
    public final SetLogAdapter adapter;
    public final RepsLogHolder holder;
    public final int position;

    public SetTextWatcher(SetLogAdapter adapter, RepsLogHolder holder, int position) {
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
        adapter.setLogIcon(holder.logButton,adapter.setLogs.get(position).getRecordId());
    }
}
