package app.dashboard.bodypart;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;

public class ExerciseSelectionListener implements AdapterView.OnItemSelectedListener {
    public final AutoPlayExerciseScreenActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.selectedType.equalsIgnoreCase("2") || this.activity.selectedType.equalsIgnoreCase("6") || this.activity.selectedType.equalsIgnoreCase("7")) {
            this.activity.firstSelection = this.activity.firstOptions.get(position);
            this.activity.firstSelectionId = this.activity.firstOptionIds.get(position);
        } else {
            this.activity.firstSelection = "";
            this.activity.firstSelectionId = "";
        }

        this.activity.reloadExercises();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public ExerciseSelectionListener(AutoPlayExerciseScreenActivity activity) {
        this.activity = activity;
    }
}
