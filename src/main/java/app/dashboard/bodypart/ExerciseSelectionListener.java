/*
 * Stores the time unit picked in a spinner on the auto-play exercise screen and rebuilds the set
 * list from it.
 */
package app.dashboard.bodypart;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;

public class ExerciseSelectionListener implements AdapterView.OnItemSelectedListener {
    public final AutoPlayExerciseScreenActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Set types "2", "6" and "7" use a time unit, and selectedSetType must be non-null. The
        // position indexes the parallel name and value lists, which must be at least as long as
        // the spinner's items. Any other type clears both fields.
        if (this.activity.selectedSetType.equalsIgnoreCase("2") || this.activity.selectedSetType.equalsIgnoreCase("6") || this.activity.selectedSetType.equalsIgnoreCase("7")) {
            this.activity.timeUnitName = this.activity.timeUnitNames.get(position);
            this.activity.timeUnitValue = this.activity.timeUnitValues.get(position);
        } else {
            this.activity.timeUnitName = "";
            this.activity.timeUnitValue = "";
        }

        // Runs on every selection, so the set list always matches the current time unit fields.
        this.activity.setupSetList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public ExerciseSelectionListener(AutoPlayExerciseScreenActivity activity) {
        this.activity = activity;
    }
}
