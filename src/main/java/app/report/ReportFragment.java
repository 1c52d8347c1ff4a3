/*
 * A bottom sheet in which the user picks a report's start and end dates within bounds held in
 * static strings, then hands the range to its host. The host is the parent fragment, or the
 * activity when there is none; it is set on attach and cleared on detach. Views are found once in
 * onCreateView. onViewCreated parses the bounds into two calendars shared by both date pickers and
 * wires the submit and cancel buttons.
 */
package app.report;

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

import com.ydl.nutrivibes.R;

import java.util.Calendar;
import java.util.Date;

import app.util.UiHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReportFragment extends BottomSheetDialogFragment {
  /**
   * Static, so every instance of the sheet shares them; onViewCreated parses them as yyyy-MM-dd.
   */
  public static String startDate, endDate;
  public ReportListener listener;
  public View rootView;
  public RelativeLayout container;
  public TextView titleText;
  public EditText startDateInput, endDateInput;
  public Button submitButton, cancelButton;

  /**
   * SubmitClickListener passes showConfirmation as true.
   */
  public interface ReportListener {
    void onRangeSelected(String startDate, String endDate, boolean showConfirmation);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // A parent fragment takes priority over the activity, and the cast throws ClassCastException
    // if that host does not implement ReportListener.
    Fragment parentFragment = getParentFragment();
    if (parentFragment != null) {
      this.listener = (ReportListener) parentFragment;
    } else {
      this.listener = (ReportListener) context;
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.app_bottom_workoutreport, container, false);
    this.container = rootView.findViewById(R.id.container);
    titleText = rootView.findViewById(R.id.titleTxt);
    startDateInput = rootView.findViewById(R.id.selectStartDateEt);
    endDateInput = rootView.findViewById(R.id.selectEndDateTxt);
    submitButton = rootView.findViewById(R.id.btnSubmit);
    cancelButton = rootView.findViewById(R.id.btnCancel);
    UiHelper.applyBoldFont(getContext(), titleText, cancelButton, submitButton);
    return rootView;
  }

  @Override public void onDetach() {
    // Cleared so the sheet keeps no reference to its host after detaching.
    this.listener = null;
    super.onDetach();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    titleText.setText("Select Date");
    Date minDate = UiHelper.parseDate(startDate, "yyyy-MM-dd");
    final Calendar startCalendar = Calendar.getInstance();
    startCalendar.setTime(minDate);
    Date maxDate = UiHelper.parseDate(endDate, "yyyy-MM-dd");
    final Calendar endCalendar = Calendar.getInstance();
    endCalendar.setTime(maxDate);
    // Both pickers receive the same two calendar objects, so they are bounded by the same range.
    startDateInput.setOnClickListener(new StartDateClickListener(ReportFragment.this, startCalendar, endCalendar));

    endDateInput.setOnClickListener(new EndDateClickListener(ReportFragment.this, startCalendar, endCalendar));
    submitButton.setOnClickListener(new SubmitClickListener(ReportFragment.this));
    cancelButton.setOnClickListener(new CancelClickListener(ReportFragment.this));
  }
}
