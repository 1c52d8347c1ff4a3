/*
 * Reacts to a speed spinner choice in a time log row. When the captured set log already holds a
 * non-empty speed that differs from the chosen entry, the row's log button and record id go to the
 * adapter's setLogIcon.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class SpeedSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SetLogAdapter adapter;
    public final SetLogDO setLog;
    public final TimeLogViewHolder holder;
    public final int position;

    public SpeedSpinnerListener(SetLogAdapter l, SetLogDO sldo, TimeLogViewHolder h_, int i) {
        adapter = l;
        setLog = sldo;
        holder = h_;
        position = i;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A null or empty stored speed skips the refresh, and so does re-picking the same value;
        // the comparison ignores case. For example, a stored "5" against "6" at the chosen index
        // triggers it.
        if (setLog.getSpeedValue() != null && !setLog.getSpeedValue().equalsIgnoreCase("")) {
            // The spinner index is used directly as an index into adapter.speedValues, so both
            // must list the same items in the same order.
            if (!adapter.speedValues.get(i).equalsIgnoreCase(setLog.getSpeedValue())) {
                adapter.setLogIcon(holder.logButton, adapter.setLogs.get(position).getRecordId());
            }
        }
    }

    /**
     * Clearing the selection changes nothing.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
