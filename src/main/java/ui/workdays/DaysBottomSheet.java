/*
 * Bottom sheet for picking workout days from a fixed Monday-to-Sunday list. newInstance resets the
 * static days list and stores maxCount in the arguments. onCreateView titles the sheet from
 * maxCount and wires the submit button. onViewCreated then attaches a DayAdapter over the same
 * static list that DaysSubmitListener reads. The result goes to the host found in onAttach,
 * through DaysSelectionListener.
 */
package ui.workdays;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DaysBottomSheet extends BottomSheetDialogFragment {
    /**
     * Static and shared by every instance. Each newInstance call replaces it with a fresh,
     * all-unselected list, so earlier choices do not carry over.
     */
    public static List<AppFilterDO> days;
    public Button submitButton;
    public RecyclerView daysList;
    /**
     * Read from the arguments in onCreateView. In this class it only shapes the title text.
     */
    public int maxCount;

    public interface DaysSelectionListener {
        void onDaysSelected(String daysSelected, int count);
    }

    public DaysSelectionListener listener;

    public static DaysBottomSheet newInstance(int maxCount) {
        days = defaultDays();
        Bundle args = new Bundle();
        args.putInt("maxCount", maxCount);
        DaysBottomSheet fragment = new DaysBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each title needs at least three letters, because DaysSubmitListener abbreviates titles with
     * substring(0, 3).
     */
    private static List<AppFilterDO> defaultDays() {
        List<AppFilterDO> list = new ArrayList<>();
        list.add(new AppFilterDO("Monday", false));
        list.add(new AppFilterDO("Tuesday", false));
        list.add(new AppFilterDO("Wednesday", false));
        list.add(new AppFilterDO("Thursday", false));
        list.add(new AppFilterDO("Friday", false));
        list.add(new AppFilterDO("Saturday", false));
        list.add(new AppFilterDO("Sunday", false));
        return list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is the parent fragment if present, otherwise the activity, and it must
        // implement DaysSelectionListener or the cast throws ClassCastException.
        Fragment parent = this.getParentFragment();
        if (parent != null) {
            this.listener = (DaysSelectionListener) parent;
        } else {
            this.listener = (DaysSelectionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.days_bottom_sheet_view, container, false);
        daysList = (RecyclerView) v.findViewById(R.id.list);
        submitButton = (Button) v.findViewById(R.id.btnSubmit);
        submitButton = (Button) v.findViewById(R.id.btnSubmit);

        TextView title = (TextView) v.findViewById(R.id.titleTxt);

        // Relies on the arguments set by newInstance, since a sheet made with the plain
        // constructor has none.
        maxCount = getArguments().getInt("maxCount");
        // For example, maxCount 3 gives "Select 3 days". A value of 7 is replaced just below by a
        // general prompt.
        title.setText(
                new StringBuilder().append("Select ").append(maxCount).append(" days").toString());

        if (maxCount == 7) {
            title.setText("Select your workout days");
        }

        submitButton.setOnClickListener(new DaysSubmitListener(DaysBottomSheet.this));

        return v;
    }

    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View v, Bundle s) {
        // The adapter is attached here, after onCreateView has looked up daysList.
        daysList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Builds a fresh list when none has been set, for example when the sheet was not created
        // through newInstance.
        if (days == null) {
            days = defaultDays();
        }
        daysList.setAdapter(new DayAdapter(this, days));
    }
}
