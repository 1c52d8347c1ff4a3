/*
 * Item-selected handler for the exercise log's second spinner. It records the chosen distance
 * unit's name and value only for set type "2" and clears them for any other type, then rebuilds
 * the set list.
 */
package app.workout.log;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class SecondarySpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ExerciseLogActivity activity;

    public SecondarySpinnerListener(ExerciseLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (activity.selectedSetType.equalsIgnoreCase("2")) {
            // The spinner position indexes both distanceUnitNames and distanceUnitValues, so they
            // must stay aligned with the spinner's entries.
            activity.selectedDistanceUnit = activity.distanceUnitNames.get(position);
            activity.selectedDistanceUnitValue = activity.distanceUnitValues.get(position);
        } else {
            activity.selectedDistanceUnit = "";
            activity.selectedDistanceUnitValue = "";
        }
        activity.setupSetList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
