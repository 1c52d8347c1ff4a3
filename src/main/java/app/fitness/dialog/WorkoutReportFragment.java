/*
 * Bottom sheet for choosing a start and an end date for a workout report. onAttach resolves the
 * host as the parent fragment or else the activity; it must implement WorkoutReportListener and is
 * cleared in onDetach. onCreateView looks up the views. onViewCreated sets the title and gives
 * each date field and each button its own listener, which works on this fragment's public fields.
 */
package app.fitness.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.UiHelper;
import com.ydl.nutrivibes.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class WorkoutReportFragment extends BottomSheetDialogFragment {

    public WorkoutReportListener host;
    public View rootView;
    public RelativeLayout container;
    public TextView titleText;
    public EditText startDateInput, endDateInput;
    public Button submitButton;
    public Button cancelButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            // Throws ClassCastException if the host does not implement WorkoutReportListener.
            this.host = (WorkoutReportListener) parentFragment;
        } else {
            this.host = (WorkoutReportListener) context;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.app_bottom_workoutreport, container, false);
        this.container = rootView.findViewById(R.id.container);
        titleText = rootView.findViewById(R.id.titleTxt);
        startDateInput = rootView.findViewById(R.id.selectStartDateEt);
        endDateInput = rootView.findViewById(R.id.selectEndDateTxt);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        /*** applying bold fonts to desired views ***/
        UiHelper.applyBoldFont(getContext(), titleText, cancelButton, submitButton);

        return rootView;
    }

    @Override
    public void onDetach() {
        // Clearing the field drops the reference to the old host, so a listener firing afterward
        // sees null.
        this.host = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The title is set in code here rather than left to the layout.
        titleText.setText("Select Date");

        startDateInput.setOnClickListener(new StartDateClickListener(this));
        endDateInput.setOnClickListener(new EndDateClickListener(this));
        submitButton.setOnClickListener(new DateRangeSubmitListener(this));
        cancelButton.setOnClickListener(new DateRangeCancelListener(this));
    }

    /**
     * The callback receives the chosen start and end dates plus a boolean flag.
     */
    public interface WorkoutReportListener {
        void onReportRequested(String startDate, String endDate, boolean checked);
    }
}
