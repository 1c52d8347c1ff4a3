/*
 * Keeps the log icon of one time-and-distance row in step with its text: after each edit it passes
 * the row's log button, and the record id of the set log at the row position stored in the
 * constructor, to the adapter's icon setter.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class ExerciseTimeWatcher implements TextWatcher {
    public final TimeDistanceLogHolder holderRef;
    public final SetLogAdapter adapterRef;
    public final int rowPosition;

    public ExerciseTimeWatcher(SetLogAdapter adapter, TimeDistanceLogHolder holder, int position) {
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
