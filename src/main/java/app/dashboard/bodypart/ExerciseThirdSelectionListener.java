/*
 * Stores the calorie unit picked in a spinner on the auto-play exercise screen and rebuilds the
 * set list from it.
 */
package app.dashboard.bodypart;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;

public class ExerciseThirdSelectionListener implements AdapterView.OnItemSelectedListener {
    public final AutoPlayExerciseScreenActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only set type "2" uses a calorie unit, and selectedSetType must be non-null. The
        // position indexes the parallel name and value lists, which must cover every spinner item.
        // Any other type clears both fields to empty strings.
        if (this.activity.selectedSetType.equalsIgnoreCase("2")) {
            this.activity.caloriesUnitName = this.activity.calorieUnitNames.get(position);
            this.activity.caloriesUnitValue = this.activity.calorieUnitValues.get(position);
        } else {
            this.activity.caloriesUnitName = "";
            this.activity.caloriesUnitValue = "";
        }

        // Runs on every selection, so the set list always reflects the current calorie fields.
        this.activity.setupSetList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public ExerciseThirdSelectionListener(AutoPlayExerciseScreenActivity activity) {
        this.activity = activity;
    }
}
