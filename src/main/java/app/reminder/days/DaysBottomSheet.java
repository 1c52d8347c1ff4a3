/*
 * Bottom sheet listing the seven weekdays from which one reminder day is picked. newInstance fills
 * a static day list and stores the weekly day count as an argument, onAttach resolves the
 * selection callback, and tapping a row reports the day and closes the sheet.
 */
package app.reminder.days;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.List;

import app.util.UiHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DaysBottomSheet extends BottomSheetDialogFragment {

    /**
     * Static, so every instance shares one list, and each newInstance call replaces it.
     */
    public static List<AppFilterDO> dayOptions;
    public Button submitButton;
    public RecyclerView dayList;
    public DaySelectListener listener;

    /**
     * Rebuilds the Monday-to-Sunday list with every entry unselected and stores weeklyDays under
     * "maxCount".
     */
    public static DaysBottomSheet newInstance(int weeklyDays) {
        dayOptions = new ArrayList<>();
        dayOptions.add(new AppFilterDO("Monday", false));
        dayOptions.add(new AppFilterDO("Tuesday", false));
        dayOptions.add(new AppFilterDO("Wednesday", false));
        dayOptions.add(new AppFilterDO("Thursday", false));
        dayOptions.add(new AppFilterDO("Friday", false));
        dayOptions.add(new AppFilterDO("Saturday", false));
        dayOptions.add(new AppFilterDO("Sunday", false));
        Bundle args = new Bundle();
        args.putInt("maxCount", weeklyDays);
        DaysBottomSheet fragment = new DaysBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The callback comes from the parent fragment when there is one, otherwise from the host;
        // whichever is used must implement DaySelectListener or the cast throws.
        final Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (DaySelectListener) parent;
        } else {
            listener = (DaySelectListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.days_bottom_sheet_view, container, false);
        dayList = (RecyclerView) view.findViewById(R.id.list);

        submitButton = (Button) view.findViewById(R.id.btnSubmit);
        submitButton = (Button) view.findViewById(R.id.btnSubmit);
        TextView titleText = (TextView) view.findViewById(R.id.titleTxt);
        getArguments().getInt("maxCount");
        titleText.setText("Select reminder day");

        // The submit button stays hidden because a single tap on a day completes the choice.
        UiHelper.hideViews(submitButton);

        return view;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        dayList.setLayoutManager(new LinearLayoutManager(getContext()));
        // When the static list is null, newInstance is called only to refill it; the fragment it
        // returns is not used.
        if (dayOptions == null) {
            newInstance(getArguments().getInt("maxCount"));
        }
        dayList.setAdapter(new DayAdapter(this, dayOptions));
    }

    public interface DaySelectListener {
        void onDaySelected(String filterName);
    }
}
