/*
 * Item-selected handler for the exercise log's first unit spinner. For set types "2", "6" and "7"
 * it stores the chosen time unit's name and value; otherwise it clears both. It then rebuilds the
 * set list.
 */
package app.workout.log;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class PrimarySpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ExerciseLogActivity activity;

    public PrimarySpinnerListener(ExerciseLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (activity.selectedSetType.equalsIgnoreCase("2") || activity.selectedSetType.equalsIgnoreCase("6") || activity.selectedSetType.equalsIgnoreCase("7")) {
            // timeUnitNames and timeUnitValues are both read at the spinner position, so they must
            // match the spinner's entries in order.
            activity.selectedTimeUnit = activity.timeUnitNames.get(position);
            activity.selectedTimeUnitValue = activity.timeUnitValues.get(position);
        } else {
            activity.selectedTimeUnit = "";
            activity.selectedTimeUnitValue = "";
        }
        activity.setupSetList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
