package app.dashboard.bodypart;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;

public class ExerciseThirdSelectionListener implements AdapterView.OnItemSelectedListener {
    public final AutoPlayExerciseScreenActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.selectedType.equalsIgnoreCase("2")) {
            this.activity.thirdSelection = this.activity.thirdOptions.get(position);
            this.activity.thirdSelectionId = this.activity.thirdOptionIds.get(position);
        } else {
            this.activity.thirdSelection = "";
            this.activity.thirdSelectionId = "";
        }

        this.activity.reloadExercises();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public ExerciseThirdSelectionListener(AutoPlayExerciseScreenActivity activity) {
        this.activity = activity;
    }
}
