/*
 * Watches a weight row's unit spinner and changes the row's log button image when the chosen unit
 * no longer matches the unit already logged for that set.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.ydl.nutrivibes.R;

public class WeightUnitSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * Row index into the workout's current record logs, separate from the spinner index that
     * onItemSelected receives.
     */
    public final int position;
    public final SetLogAdapter2.SetLogViewHolder holder;
    public final SetLogAdapter2 holderOwner;

    public WeightUnitSelectedListener(SetLogAdapter2 holderOwner, int position, SetLogAdapter2.SetLogViewHolder holder) {
        this.holderOwner = holderOwner;
        this.position = position;
        this.holder = holder;
    }

    /**
     * The parameter position is the spinner index into unitLabels, while this.position is the row.
     * Rows whose logged unit is null or empty never change the icon.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // selected unit differs from the logged one: mark the set as unsaved
        if (holderOwner.workout.getCurrentRecordLogs().get(this.position).getPoundageUnit() == null
                || holderOwner.workout.getCurrentRecordLogs().get(this.position).getPoundageUnit().equalsIgnoreCase("")
                || holderOwner.unitLabels.get(position).equalsIgnoreCase(holderOwner.workout.getCurrentRecordLogs().get(this.position).getPoundageUnit()))
            return;
        // Reached only when a unit is logged and the new label differs from it ignoring case;
        // nothing here restores the image if the original unit is picked again.
        holder.logButton.setImageResource(R.drawable.new_add_set_icon);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
