/*
 * Updates the log icon of a time-and-distance row after each edit. The adapter decides the icon
 * from the record id of the set log at the stored row index.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class SetTimeWatcher implements TextWatcher {

    public final SetLogAdapter adapter;
    public final TimeDistanceLogHolder holder;
    public final int position;

    public SetTimeWatcher(SetLogAdapter adapter, TimeDistanceLogHolder holder, int position) {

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

        // The set log is fetched from the list on every edit, so a record id assigned after the
        // watcher was created is still taken into account.
        adapter.setLogIcon(holder.logButton, adapter.setLogs.get(position).getRecordId());

    }
}
