/*
 * Bottom sheet where the user picks time, distance and calorie units for cardio logging and passes
 * them to a host UnitSelectListener. The spinners are filled from the static unit lists, which
 * must be assigned before the view is created, and each spinner starts at index 1. Cancel only
 * dismisses the sheet. Submit goes through UnitSubmitClickListener, which reads the spinners and
 * the selected fields here, calls listener.onUnitsSelected and dismisses.
 */
package app.workout.log;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.ui.sheet.SheetBaseFragment;
import app.util.UiHelper;

public class CardioSelectUnitSheet extends SheetBaseFragment {

    public TextView headingLabel, timeLabel, distanceLabel, caloriesLabel;
    public Spinner timeSpinner, caloriesSpinner, distanceSpinner;
    public Button cancelButton, submitButton;

    /**
     * Static, so every instance shares them; the caller sets them before the sheet is shown, and
     * each needs at least two entries for the setSelection(1) call to pick an item.
     */
    public static ArrayList<String> timeUnits, distanceUnits, calorieUnits;
    /**
     * These start empty and are replaced only by UnitSubmitClickListener, for spinners not left on
     * their prompt, so an unset unit reaches the listener as an empty string.
     */
    public String selectedTimeUnit = "", selectedDistanceUnit = "", selectedCaloriesUnit = "";

    public UnitSelectListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Whichever host is used must implement UnitSelectListener or the cast throws
        // ClassCastException.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (UnitSelectListener) parentFragment;
        } else {
            listener = (UnitSelectListener) context;
        }
        // Overall, this method ensures that the `listener` is always
        // set appropriately depending on the context in which the
        // CardioSelectUnitSheet  is created.
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cardio_select_unit_sheet, container, false);

        headingLabel = v.findViewById(R.id.txtHeading);
        timeLabel = v.findViewById(R.id.timeLbl);
        timeSpinner = v.findViewById(R.id.spinnerTime);
        caloriesLabel = v.findViewById(R.id.caloriesLbl);
        caloriesSpinner = v.findViewById(R.id.spinnerCalories);
        distanceLabel = v.findViewById(R.id.distanceLbl);
        distanceSpinner = v.findViewById(R.id.spinnerDistance);
        cancelButton = v.findViewById(R.id.btnCancel);
        submitButton = v.findViewById(R.id.btnSubmit);

        UiHelper.applyBoldFont(getContext(), headingLabel, submitButton, cancelButton);
        UiHelper.applySemiBoldFont(getContext(), timeLabel, caloriesLabel, distanceLabel);

        cancelButton.setOnClickListener(new CancelClickListener(this));
        submitButton.setOnClickListener(new UnitSubmitClickListener(this));

        return v;
    }

    @Override
    public void onDetach() {
        // Dropped on detach so the sheet keeps no reference to its host.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ArrayAdapter<String> timeAdapter = new ArrayAdapter<String>(view.getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                timeUnits);
        timeSpinner.setAdapter(timeAdapter);
        // Each spinner starts on its second entry rather than the first.
        timeSpinner.setSelection(1);

        ArrayAdapter<String> calorieAdapter = new ArrayAdapter<String>(view.getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                calorieUnits);
        caloriesSpinner.setAdapter(calorieAdapter);
        caloriesSpinner.setSelection(1);

        ArrayAdapter<String> distanceAdapter = new ArrayAdapter<String>(view.getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                distanceUnits);
        distanceSpinner.setAdapter(distanceAdapter);
        distanceSpinner.setSelection(1);
    }

    public interface UnitSelectListener {
        void onUnitsSelected(String timeUnit, String distanceUnit, String caloriesUnit);
    }
}
