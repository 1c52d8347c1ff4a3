/*
 * Bottom sheet that edits one exercise's sets, rep range, weight range and weight unit, then
 * returns it to its host together with a position. newInstance packs the exercise, the workout
 * data as a JSON string and the position into the arguments. onViewCreated unpacks them, fills the
 * unit spinner from the workout data's weight units and prefills the inputs.
 * AddExerciseSubmitListener then reads the public views, unit lists, exercise and position
 * directly off this sheet. It validates the inputs into the exercise and calls
 * listener.onExerciseAdded. The host, either the parent fragment or the activity, must implement
 * AddExerciseListener.
 */
package app.workout.addexercise;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zaldeto.arccustomerapp.model.workout.create.AddExercisePlainDO;
import com.zaldeto.arccustomerapp.model.workout.create.WeightTimeRoundListDO;
import com.google.gson.Gson;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.ui.sheet.SheetBaseFragment;
import app.util.Logger;
import app.util.UiHelper;

public class AddExerciseSheet extends SheetBaseFragment {

    public TextView headerLabel, nameLabel, optionalLabel;
    public LinearLayout container, repsLayout;
    public Button submitButton;
    public Spinner weightUnitSpinner;
    public EditText setsInput, minRepsInput, maxRepsInput, minWeightInput, maxWeightInput;
    /**
     * Parallel to unitNames: the entry at index i is what gets stored on the exercise when the
     * name at index i is chosen, so both lists must keep the same length and order.
     */
    public ArrayList<String> unitValues = new ArrayList<>();
    public ArrayList<String> unitNames = new ArrayList<>();
    public ArrayAdapter<String> unitAdapter;

    public AddExerciseListener listener;
    public AddExercisePlainDO exercise;
    public WeightTimeRoundListDO workoutData;
    /**
     * Read from the "Pos" argument and passed back unchanged in onExerciseAdded.
     */
    public int position = 0;
    public AddExerciseSheet() {
    }

    /**
     * Keys must match those read in onViewCreated: "item_count" holds the exercise, "unit" the
     * workout data as Gson JSON, and "Pos" the position.
     */
    public static AddExerciseSheet newInstance(AddExercisePlainDO items, WeightTimeRoundListDO workoutData,  int position) {
        AddExerciseSheet fragment = new AddExerciseSheet();
        Bundle args = new Bundle();
        args.putSerializable("item_count", items);
        args.putString("unit", new Gson().toJson(workoutData));
        args.putInt("Pos", position);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The parent fragment takes precedence over the activity; whichever is chosen must
        // implement AddExerciseListener or this cast throws ClassCastException.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (AddExerciseListener) parentFragment;
        } else {
            listener = (AddExerciseListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_exercise_sheet, container, false);


        optionalLabel = v.findViewById(R.id.txtOptionalL);
        nameLabel = v.findViewById(R.id.txtName);
        headerLabel = v.findViewById(R.id.sheetHeaderL);
        this.container = v.findViewById(R.id.container);

        submitButton = v.findViewById(R.id.btnSubmit);
        weightUnitSpinner = v.findViewById(R.id.spinnerWeight);
        maxWeightInput = v.findViewById(R.id.etMaxWeight);
        minWeightInput = v.findViewById(R.id.etMinWeight);
        repsLayout = v.findViewById(R.id.linearReps);
        maxRepsInput = v.findViewById(R.id.etMaxReps);
        minRepsInput = v.findViewById(R.id.etMinReps);
        setsInput = v.findViewById(R.id.etSets);

        UiHelper.applyBoldFont(getContext(), headerLabel);
        UiHelper.applyRegularFont(getContext(), nameLabel);
        UiHelper.applySemiBoldFont(getContext(), optionalLabel, submitButton);
        return v;
    }

    @Override
    public void onDetach() {
        // Cleared so the sheet keeps no reference to its host once detached.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {

        // Any exception during unpacking or prefill, such as a missing argument, is logged and
        // swallowed; if it occurs before the last step, the submit button gets no click listener.
        try {
            String unit = getArguments().getString("unit");
            Gson gson = new Gson();
            workoutData = gson.fromJson(unit, WeightTimeRoundListDO.class);

            position = getArguments().getInt("Pos");
            // Both lists are built from the same WeightUnit entries in one pass, so an index maps
            // a shown name to its stored value.
            for (int i = 0; i < workoutData.getWeightUnit().size(); i++) {
                unitNames.add(workoutData.getWeightUnit().get(i).getUnitName());
                unitValues.add(workoutData.getWeightUnit().get(i).getUnitValue());
            }
            unitAdapter = new ArrayAdapter<String>(getContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    unitNames);

            weightUnitSpinner.setAdapter(unitAdapter);
            // Selection starts at the first unit; the exercise's saved unit is selected below.
            weightUnitSpinner.setSelection(0);

            exercise = (AddExercisePlainDO)getArguments().getSerializable("item_count");

            nameLabel.setText(exercise.getName());
            // An empty sets value is prefilled as 3; any other stored value is shown as is.
            setsInput.setText(exercise.getSets().equals("") ? "3" : exercise.getSets());
            minRepsInput.setText(exercise.getMinReps());
            maxRepsInput.setText(exercise.getMaxReps());
            minWeightInput.setText(exercise.getMinWeight());
            maxWeightInput.setText(exercise.getMaxWeight());
            // indexOf returns -1 when the saved unit is not among unitValues, and Math.max turns
            // that into 0, the first unit.
            weightUnitSpinner.setSelection(Math.max(0, unitValues.indexOf(exercise.getWeightUnit())));

            submitButton.setOnClickListener(new AddExerciseSubmitListener(this));
        }
        catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public interface AddExerciseListener {
        void onExerciseAdded(AddExercisePlainDO exerciseList, int position);
    }
}
