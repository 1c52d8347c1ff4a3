/*
 * Reacts to a choice in the weight-unit spinner of one weight row: when the set log already has a
 * saved poundage unit and the entry picked from the adapter's poundage unit list differs from it,
 * the row's log icon is refreshed.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class PoundageSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SetLogDO setLog;
    public final WeightLogViewHolder owner;
    public final int position;
    public final SetLogAdapter adapterContext;

    public PoundageSelectionListener(SetLogAdapter adapter, SetLogDO setLog, WeightLogViewHolder owner, int position) {
        this.adapterContext = adapter;
        this.setLog = setLog;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // With a null or empty saved unit nothing is compared and no pick changes the icon.
        // Example: saved "kg" and pick "lb" refreshes it, while pick "KG" does not, since the
        // comparison ignores case.
        if (setLog.getPoundageUnit() != null && !setLog.getPoundageUnit().equalsIgnoreCase("")) {
            if (!adapterContext.poundageUnits.get(i).equalsIgnoreCase(setLog.getPoundageUnit())) {
                adapterContext.setLogIcon(owner.logButton, adapterContext.setLogs.get(position).getRecordId());
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
