package app.dashboard.bodypart;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;

public class ExerciseSecondSelectionListener implements AdapterView.OnItemSelectedListener {
    public final AutoPlayExerciseScreenActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.selectedType.equalsIgnoreCase("2")) {
            this.activity.secondSelection = this.activity.secondOptions.get(position);
            this.activity.secondSelectionId = this.activity.secondOptionIds.get(position);
        } else {
            this.activity.secondSelection = "";
            this.activity.secondSelectionId = "";
        }

        this.activity.reloadExercises();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public ExerciseSecondSelectionListener(AutoPlayExerciseScreenActivity activity) {
        this.activity = activity;
    }
}
