/*
 * Bottom sheet for picking a time, and for measurement reminders also a date, for one of three
 * reminder types. newInstance stores the type both in a static field and in the arguments, and
 * onViewCreated restores it from the arguments and adjusts the title and date field. Separate
 * listeners handle the clicks and reach back into this fragment's public views and host. The date
 * and time fields open pickers that fill them in, submit validates and calls onReminderSet, and
 * cancel writes preferences and calls onReminderCleared.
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
import com.google.android.material.textfield.TextInputLayout;
import com.ydl.nutrivibes.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReminderFragment extends BottomSheetDialogFragment {

    public ReminderListener host;
    public View rootView;
    public RelativeLayout container;
    public TextView titleText;
    public EditText dateEditText, timeEditText;
    public TextInputLayout timeInputLayout, dateInputLayout;
    public Button submitButton;
    public Button cancelButton;
    /**
     * Static, so it is shared across instances; each instance restores its own type from arguments
     * when its view is created.
     */
    public static String reminderType;


    public static ReminderFragment newInstance(String reminderTypeStr){
        ReminderFragment myFragment = new ReminderFragment();
        // Setting the static field here as well as in the arguments lets listeners read the newest
        // instance's type even before its view exists.
        reminderType = reminderTypeStr;
        Bundle args = new Bundle();
        args.putString("reminderType", reminderTypeStr);
        myFragment.setArguments(args);
        return myFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            // Throws ClassCastException if the host does not implement ReminderListener.
            this.host = (ReminderListener) parentFragment;
        } else {
            this.host = (ReminderListener) context;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because TimePickerClickListener takes its context from rootView.
        rootView = inflater.inflate(R.layout.select_reminder_time, container, false);
        this.container = rootView.findViewById(R.id.container);
        titleText = rootView.findViewById(R.id.titleTxt);
        dateInputLayout = rootView.findViewById(R.id.selectedDateInput);
        dateEditText = rootView.findViewById(R.id.selectDateEt);
        timeInputLayout = rootView.findViewById(R.id.selectedTimeInput);
        timeEditText = rootView.findViewById(R.id.selectTimeEt);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        /*** applying bold fonts to desired views ***/
        UiHelper.applyBoldFont(getContext(), titleText, cancelButton, submitButton);

        return rootView;
    }


    @Override
    public void onDetach() {
        this.host = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the current static value when the argument is missing; otherwise this
            // instance's own type replaces whatever another instance set.
            reminderType = getArguments().getString("reminderType", reminderType);
        }
        // Workout and log-weight reminders need only a time, so the date field and its layout are
        // hidden, while measurement reminders keep both. Any other type leaves the layout's
        // default title.
        if(reminderType.equalsIgnoreCase("workoutReminder") || reminderType.equalsIgnoreCase("logWeightReminder")){
            titleText.setText("Add Time");
            UiHelper.hideViews(dateInputLayout,dateEditText);
        }else if(reminderType.equalsIgnoreCase("measurementReminder")){
            titleText.setText("Add Date and Time");
        }

        // Listeners are attached only once the view exists, since each of them touches the
        // fragment's views.
        dateEditText.setOnClickListener(new DatePickerClickListener(this));
        timeEditText.setOnClickListener(new TimePickerClickListener(this));
        submitButton.setOnClickListener(new ReminderSubmitListener(this));
        cancelButton.setOnClickListener(new ReminderToggleListener(this));
    }

    /**
     * onReminderSet receives the time first and then the date. For time-only types the date is
     * passed as an empty string.
     */
    public interface ReminderListener {
        void onReminderSet(String time,String date);
        void onReminderCleared();
    }
}
