/*
 * Shows a bottom sheet from which the user picks one workout goal or one workout level.
 * newInstance stores the plan and the sheet type in static fields, and onCreateView copies the
 * non-blank names and ids from that plan into two parallel lists. onViewCreated then hands those
 * lists to a GoalLevelAdapter. A tap on a row is reported through SelectionListener to the parent
 * fragment, or else to the host activity, and the sheet then dismisses.
 */
package app.dashboard.options;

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

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.model.profile.GoalLevelWorkoutPlanDO;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

public class GoalLevelSheetFragment extends BottomSheetDialogFragment {

    /**
     * These fields are static, so every instance shares them and each newInstance call replaces
     * the previous plan and type.
     */
    public static GoalLevelWorkoutPlanDO workoutPlan;
    public static String sheetType;
    public ArrayList<String> goalNames = new ArrayList<>();
    public ArrayList<String> goalIds = new ArrayList<>();
    public SelectionListener listener;
    public RecyclerView recyclerView;
    public Button submitButton;

    /**
     * Call this before the sheet is shown, because onCreateView reads the two statics it sets; the
     * fragment gets no arguments bundle.
     */
    public static GoalLevelSheetFragment newInstance(GoalLevelWorkoutPlanDO workoutPlanDO, String from) {
        sheetType = from;
        workoutPlan = workoutPlanDO;
        GoalLevelSheetFragment fragment = new GoalLevelSheetFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parentFragment = getParentFragment();

        if (parentFragment != null) {
            // The parent fragment or host activity must implement SelectionListener; otherwise
            // this cast throws ClassCastException on attach.
            this.listener = (SelectionListener) parentFragment;
        } else {
            this.listener = (SelectionListener) context;
        }
    }

    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.days_bottom_sheet_view, container, false);

        recyclerView = view.findViewById(R.id.list);
        submitButton = view.findViewById(R.id.btnSubmit);

        submitButton = view.findViewById(R.id.btnSubmit);

        TextView titleText = view.findViewById(R.id.titleTxt);

        // The lists are emptied first because onCreateView can run again on the same instance, and
        // without this it would append duplicates.
        goalNames.clear();
        goalIds.clear();

        // A sheet restored after the process was killed has lost the static plan, so it closes.
        if (workoutPlan == null) {
            dismissAllowingStateLoss();
            return view;
        }
        // Any type other than "goal", ignoring case, is treated as a level.
        if (sheetType.equalsIgnoreCase("goal")) {
            // goals were selected
            titleText.setText("Select fitness goal");

            // Entries are listed only when the plan has more than one goal, so a single goal
            // leaves the list empty. Example: goals "Lose", " " and "Gain" give names [Lose,
            // Gain], because the blank one is skipped.
            if (workoutPlan.getWorkoutGoals().size() > 1) {

                for (int k = 0; k < workoutPlan.getWorkoutGoals().size(); k++) {
                    if (!workoutPlan.getWorkoutGoals().get(k).getWorkoutGoalName().trim().equalsIgnoreCase("")) {

                        goalNames.add(workoutPlan.getWorkoutGoals().get(k).getWorkoutGoalName().trim());
                        goalIds.add(workoutPlan.getWorkoutGoals().get(k).getWorkoutGoalId().trim());
                    }
                }
            }
        } else {
            // levels were selected
            titleText.setText("Select fitness level");

            if (workoutPlan.getWorkoutLevels().size() > 1) {

                for (int k = 0; k < workoutPlan.getWorkoutLevels().size(); k++) {
                    if (!workoutPlan.getWorkoutLevels().get(k).getWorkoutLevelName().trim().equalsIgnoreCase("")) {

                        goalNames.add(workoutPlan.getWorkoutLevels().get(k).getWorkoutLevelName().trim());
                        goalIds.add(workoutPlan.getWorkoutLevels().get(k).getWorkoutLevelId().trim());
                    }
                }
            }
        }
        UiHelper.hideViews(submitButton);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new GoalLevelAdapter(this, goalNames,goalIds, sheetType));
    }

    public interface SelectionListener {
        void onSelected(String name, String Id,String from);
    }
}
