/*
 * Bottom sheet that lists choices for either a goal or a speed. The caller sets the static type,
 * titles and values before showing it. onViewCreated picks the heading from type and, if there are
 * titles, builds a GoalSpeedAdapter over the same lists. A row tap reads this sheet's callback and
 * static type, so the selection reaches GoalSpeedListener on the parent fragment or host activity,
 * and then the sheet is dismissed.
 */
package app.diet.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.util.UiHelper;

public class OptionPickerSheet extends BottomSheetDialogFragment {

    public GoalSpeedListener callback;
    public TextView heading;
    public RecyclerView recyclerView;
    //Whether this sheet is used for goal selection or speed selection: "goal" for goal and "speed" for speed
    public static String type;
    /**
     * These are static and shared with the row click listener. titles must be non-null, and values
     * needs at least as many entries as titles, since a tap reads values at the tapped index.
     */
    public static ArrayList<String> titles, values;

    public OptionPickerSheet() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();

        if (fragment != null) {
            // This cast throws ClassCastException when the host does not implement
            // GoalSpeedListener.
            callback = (GoalSpeedListener) fragment;
        } else {
            callback = (GoalSpeedListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_goal_speed_sheet, container, false);
        ViewGroup parentView = rootView.findViewById(R.id.container);
        heading = rootView.findViewById(R.id.txtScreenHeading);
        recyclerView = rootView.findViewById(R.id.rvListItem);

        UiHelper.applyBoldFont(getContext(), heading);

        return rootView;
    }


    @Override
    public void onDetach() {
        // Cleared on detach so a tap after detaching cannot reach the old host.
        callback = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any type other than "goal" or "speed" leaves the layout's default heading.
        if (type.equalsIgnoreCase("goal")){
            heading.setText("Select Goal");
        }
        else if(type.equalsIgnoreCase("speed")){
            heading.setText("Select Speed");
        }

        // With an empty list no adapter is set, and the sheet shows only its heading.
        if (titles.size() > 0) {

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);

            //Adapter
            GoalSpeedAdapter adapter = new GoalSpeedAdapter(this, values, titles, type);
            recyclerView.setAdapter(adapter);
        }
    }

    public interface GoalSpeedListener {

        /*
         * Here type will be "goal" or "speed" depending upon what this fragment used for if goal then goal otherwise speed
         */
        void onGoalSpeedSelected(String type, String key, String value);
    }

}
