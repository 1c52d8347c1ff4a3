/*
 * Lets the user pick one of five activity levels from a list in a bottom sheet. The levels live in
 * a static list filled by newInstance, each with a title, a short description and a multiplier
 * from 1.2 to 1.9. On attach the sheet takes its listener from the parent fragment, or from the
 * activity when there is none; a row tap reports the choice to it and then dismisses the sheet.
 */
package app.pelsania.activitylevel;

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

import com.zaldeto.arccustomerapp.model.pelsania.ActivityLevelDO;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.List;

import app.util.UiHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ActivityLevelBottomSheet extends BottomSheetDialogFragment {

    //UI Views
    RecyclerView recyclerView;
    Button submitButton;

    /**
     * The list is static and is rebuilt by every newInstance call. A sheet recreated without
     * newInstance sees whichever list was last built, or builds it if none exists.
     */
    static List<ActivityLevelDO> activityLevels;
    ActivityLevelSelectListener listener;


    public static ActivityLevelBottomSheet newInstance() {


        //Set activity levels list
        activityLevels = new ArrayList<ActivityLevelDO>();
        activityLevels.add(new ActivityLevelDO("Sedentary", "little or no exercise",1.2));
        activityLevels.add(new ActivityLevelDO("Lightly active", "light exercise/sports 1-3 days/week", 1.375));
        activityLevels.add(new ActivityLevelDO("Moderately active", "moderate exercise/sports 3-5 days/week", 1.550));
        activityLevels.add(new ActivityLevelDO("Very active", "hard exercise/sports 6-7 days a week", 1.725));
        activityLevels.add(new ActivityLevelDO("Extra active", "very high intensity exercise/sports & a physical job", 1.9));
        ActivityLevelBottomSheet fragment = new ActivityLevelBottomSheet();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The parent fragment takes precedence over the activity; whichever is used must implement
        // ActivityLevelSelectListener, or the cast throws ClassCastException.
        Fragment parentFrag = getParentFragment();

        if(parentFrag!=null){
            listener = (ActivityLevelSelectListener) parentFrag;
        }else {
            listener = (ActivityLevelSelectListener) context;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Reuses the days sheet layout: the title is replaced and the submit button is hidden,
        // since tapping a row both selects and closes.
        View v = inflater.inflate(R.layout.days_bottom_sheet_view, container, false);
        recyclerView = v.findViewById(R.id.list);
        submitButton = v.findViewById(R.id.btnSubmit);
        submitButton = v.findViewById(R.id.btnSubmit);
        ((TextView) v.findViewById(R.id.titleTxt)).setText("Select your activity level");
        UiHelper.hideViews(submitButton);

        return v;
    }

    @Override
    public void onDetach() {
        // Cleared so the detached sheet no longer refers to its host.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        if (activityLevels == null) {
            // Only the list-building side effect of newInstance is wanted here; the fragment it
            // returns is dropped.
            newInstance();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ActivityLevelAdapter(this, activityLevels));
    }

    public interface ActivityLevelSelectListener{
        /**
         * The click listener passes the multiplier as activityfactor, the title as des and the
         * multiplier again as multiplier; e.g. "Very active" gives 1.725, "Very active", 1.725.
         */
        void onActivityLevelSelected(double activityfactor, String des, double multiplier);
    }

}
