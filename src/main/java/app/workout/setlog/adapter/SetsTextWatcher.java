/*
 * Watches a field in a time log row. After each completed edit, it passes that row's log button
 * and the record id of the set log at the captured position to the adapter's setLogIcon.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class SetsTextWatcher implements TextWatcher {
    public final SetLogAdapter adapter;
    public final TimeLogViewHolder holder;
    public final int position;

    public SetsTextWatcher(SetLogAdapter l, TimeLogViewHolder h_, int i) {
        adapter = l;
        holder = h_;
        position = i;
    }


    /**
     * Required by TextWatcher but empty, because the work happens only in afterTextChanged.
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
