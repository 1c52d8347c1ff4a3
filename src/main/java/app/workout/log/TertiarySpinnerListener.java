/*
 * Item-selected handler for the exercise log's third spinner. It stores the chosen calorie unit's
 * name and value for set type "2", clears them otherwise, and then rebuilds the set list.
 */
package app.workout.log;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class TertiarySpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ExerciseLogActivity activity;

    public TertiarySpinnerListener(ExerciseLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (activity.selectedSetType.equalsIgnoreCase("2")) {
            // calorieUnitNames and calorieUnitValues are indexed by the same spinner position and
            // must stay aligned with the spinner's entries.
            activity.selectedCaloriesUnit = activity.calorieUnitNames.get(position);
            activity.selectedCaloriesUnitValue = activity.calorieUnitValues.get(position);
        } else {
            activity.selectedCaloriesUnit = "";
            activity.selectedCaloriesUnitValue = "";
        }
        activity.setupSetList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
