/*
 * After any edit to a watched field of one set-log row, asks the adapter to redraw that row's log
 * button, passing the record id of the set log found at the position fixed when the watcher was
 * created. The two earlier callbacks do nothing.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class SetsChangeWatcher implements TextWatcher{
    public final SetLogHolder holderRef;
    public final int rowPosition;
    public final SetLogAdapter adapterRef;

    public SetsChangeWatcher(SetLogAdapter setLogAdapter, SetLogHolder holder, int position) {
        this.adapterRef = setLogAdapter;
        this.holderRef = holder;
        this.rowPosition = position;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        adapterRef.setLogIcon(holderRef.logButton, adapterRef.setLogs.get(rowPosition).getRecordId());
    }
}
