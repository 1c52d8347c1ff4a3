/*
 * Stores the distance unit picked in a spinner on the auto-play exercise screen and rebuilds the
 * set list from it.
 */
package app.dashboard.bodypart;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;

public class ExerciseSecondSelectionListener implements AdapterView.OnItemSelectedListener {
    public final AutoPlayExerciseScreenActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only set type "2" uses a distance unit, and selectedSetType must be non-null. The
        // position indexes the parallel name and value lists, which must hold at least as many
        // entries as the spinner. Any other type clears both fields to empty strings.
        if (this.activity.selectedSetType.equalsIgnoreCase("2")) {
            this.activity.distanceUnitName = this.activity.distanceUnitNames.get(position);
            this.activity.distanceUnitValue = this.activity.distanceUnitValues.get(position);
        } else {
            this.activity.distanceUnitName = "";
            this.activity.distanceUnitValue = "";
        }

        // Runs on every selection, so the set list always reflects the current unit fields.
        this.activity.setupSetList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public ExerciseSecondSelectionListener(AutoPlayExerciseScreenActivity activity) {
        this.activity = activity;
    }
}
