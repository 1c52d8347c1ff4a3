/*
 * Refreshes a time-log row's log button when the selected time unit differs from the unit stored
 * on the row's set.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class TimeUnitSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SetLogAdapter adapter;
    public final SetLogDO setLog;
    public final TimeLogViewHolder2 holder;
    /**
     * This is the row position. The spinner index arrives separately as the onItemSelected
     * parameter of the same name.
     */
    public final int position;

    public TimeUnitSpinnerListener(SetLogAdapter adapter, SetLogDO setLog, TimeLogViewHolder2 holder, int position) {
        this.adapter = adapter;
        this.setLog = setLog;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A set with no stored unit, null or empty, never triggers a refresh.
        if(this.setLog.getTimeUnit() == null || this.setLog.getTimeUnit().equalsIgnoreCase(""))
            return;

        // The parameter position indexes timeUnits, while this.position picks the row. The
        // comparison ignores case, so "Mins" against a stored "mins" changes nothing.
        if(!this.adapter.timeUnits.get(position).equalsIgnoreCase(this.setLog.getTimeUnit())) {
            String recordId = this.adapter.setLogs.get(this.position).getRecordId();
            this.adapter.setLogIcon(this.holder.logButton, recordId);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
