/*
 * After each change to a watched input, asks the adapter to set the log icon of a time, distance
 * and calories row from the record id of its set log.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class SetDistanceWatcher implements TextWatcher {

    public final SetLogAdapter adapter;
    public final SetLogHolder holder;
    public final int position;

    public SetDistanceWatcher(SetLogAdapter adapter, SetLogHolder holder, int position) {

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

        // The row index is captured when the watcher is made. Each edit reads the list again, so
        // the icon reflects the record id stored at that moment.
        adapter.setLogIcon(holder.logButton, adapter.setLogs.get(position).getRecordId());

    }
}
