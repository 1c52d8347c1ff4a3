/*
 * Bottom sheet for adding a meal, changing a meal's name and time, or adding a note. Its inputs
 * come through static fields that the caller sets before showing it. Results go back through
 * MealInfoListener, which the parent fragment must implement, or the host activity when there is
 * no parent. Views are found in onCreateView and filled in onViewCreated, which also wires the
 * time field, submit and cancel to their click listeners.
 */
package app.diet.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ydl.nutrivibes.R;

import app.util.UiHelper;

public class MealEntrySheet extends BottomSheetDialogFragment {

    public MealInfoListener callback;
    public TextView heading;
    public EditText nameInput, timeInput;
    public TextView cancelView, submitView;
    /**
     * These are static, so they outlive any single sheet and must be set by the caller for each
     * showing. mealId must not be null, since onViewCreated calls equals on it.
     */
    public static String mealId, mealName, mealTime;
    /**
     * When true, the sheet reuses the name field for noteText and hides the time field.
     */
    public static boolean noteMode;
    public static String noteText;

    public MealEntrySheet() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();

        if (fragment != null) {
            // This cast throws ClassCastException if the parent does not implement
            // MealInfoListener.
            callback = (MealInfoListener) fragment;
        } else {
            callback = (MealInfoListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_change_meal_info, container, false);

        heading = rootView.findViewById(R.id.txtScreenHeading);
        nameInput = rootView.findViewById(R.id.etMealName);
        timeInput = rootView.findViewById(R.id.etTime);
        cancelView = rootView.findViewById(R.id.txtCancel);
        submitView = rootView.findViewById(R.id.txtSubmit);

        UiHelper.applyBoldFont(getContext(), heading, cancelView, submitView);

        return rootView;
    }


    @Override
    public void onDetach() {
        // Cleared on detach so the sheet keeps no reference to a host that has gone.
        callback = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //If mealId is not blank then customer wants to change info
        if (mealId.equals("")) {
            heading.setText("Add meal");
        } else {
            heading.setText("Change meal info");
        }

        // A null or empty value leaves the field at its layout default.
        if (mealName != null && !mealName.equalsIgnoreCase("")) {
            nameInput.setText(mealName);
        }

        if (mealTime != null && !mealTime.equalsIgnoreCase("")) {
            timeInput.setText(mealTime);
        }

        // Checked last, so note mode overrides the heading and name set above. For example, mealId
        // "5" with noteMode true shows "Add note", not "Change meal info".
        if (noteMode) {
            heading.setText("Add note");
            nameInput.setText(noteText);
            nameInput.setHint("Enter note");
            UiHelper.hideViews(timeInput);
        }

        timeInput.setOnClickListener(new TimePickerClickListener(this));

        submitView.setOnClickListener(new SaveClickListener(this));

        cancelView.setOnClickListener(new DialogCloseListener(this));
    }

    public interface MealInfoListener {

        void onMealInfoSaved(String mealId, String mealName, String mealTime);
        void onMealInfoWithNoteSaved(String mealId, String mealName, String mealTime, String note);
    }

}
