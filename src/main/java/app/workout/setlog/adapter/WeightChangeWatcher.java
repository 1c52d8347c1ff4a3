/*
 * Refreshes a weight row's log icon once each text change completes: the adapter's icon setter
 * gets the row's log button and the record id read from setLogs at the position captured in the
 * constructor, while beforeTextChanged and onTextChanged stay empty.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class WeightChangeWatcher implements TextWatcher {
    public final WeightLogViewHolder holderRef;
    public final SetLogAdapter adapterRef;
    public final int rowPosition;

    public WeightChangeWatcher(SetLogAdapter adapter, WeightLogViewHolder holder, int position) {
        this.adapterRef = adapter;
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
