/*
 * Refreshes a time row's log icon after each edit. The adapter picks the icon using the record id
 * of the set log at the stored position.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class RepsWatcher implements TextWatcher {

    public final SetLogAdapter adapter;
    public final TimeLogHolder holder;
    public final int position;

    public RepsWatcher(SetLogAdapter adapter, TimeLogHolder holder, int position) {

        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // The position is fixed at construction, but the set log is looked up again on every edit,
        // so the record id currently at that index is used.
        adapter.setLogIcon(holder.logButton, adapter.setLogs.get(position).getRecordId());

    }
}
