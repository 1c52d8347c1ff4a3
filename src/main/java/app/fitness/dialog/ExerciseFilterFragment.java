/*
 * Dialog that shows a list of filter rows and, in select mode, lets the user search and tick
 * exercises of one body part. The static state set by init must be in place before the dialog is
 * shown: the category, the preselected id CSV, the mode flags and the shared row list.
 * onCreateView hands filterList to the adapter and reads the CSV. In select mode, onViewCreated
 * starts the first page fetch through WorkoutManager. Results arrive in onExercisesLoaded, which
 * appends rows to that same list and refreshes the adapter. Apply, reset, search and scroll
 * handling go to helper listeners that are given this fragment.
 */
package app.fitness.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger;
import app.util.UiHelper;
import app.workout.api.WorkoutManager;

import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.create.ExercisesListDO;
import com.zaldeto.arccustomerapp.model.workout.create.WeightTimeRoundListDO;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputLayout;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExerciseFilterFragment extends DialogFragment implements WorkoutManager.WorkoutListener {

    public RecyclerView recyclerView;
    public SelectionListener listener;
    /**
     * Static, so it outlives each dialog instance. init replaces it with a fresh empty list; until
     * init has run it is null.
     */
    public static List<AppFilterDO> filterList;
    public FilterListAdapter exerciseAdapter;
    public Button submitButton, resetButton;
    public EditText searchEdit;
    public SpinKitView loadMoreLoader;

    /**
     * These statics are shared by every instance and written by init. A later dialog sees the
     * values left by the previous one until init runs again.
     */
    public static boolean isFilterApplied = false;
    public static boolean isSelectMode = false;
    public static String selectedCategory = "";
    /**
     * Page number passed to searchExercises. onExercisesLoaded shows the no-data label only when
     * the first page comes back empty.
     */
    public int page = 1;
    public static String selectedIdsCsv = "";
    public String workoutId = "";
    /**
     * Ids that start ticked. onCreateView fills it from selectedIdsCsv, so "4,9" becomes
     * ["4","9"].
     */
    public List<String> selectedIds = new ArrayList<>();
    public TextView noDataLabel;
    public TextInputLayout searchLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A nested dialog reports to its parent fragment, otherwise to the host activity.
        // Whichever it is must implement SelectionListener, or the cast throws ClassCastException.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null)
            listener = (SelectionListener) parentFragment;
        else
            listener = (SelectionListener) context;
    }

    /**
     * Implemented by the parent fragment or activity to receive what the user chose in this
     * dialog.
     */
    public interface SelectionListener {
        void onSelectionMade(String selectedIds, String selectedIdsForDB);

        void onSingleSelected(String id);
    }

    /**
     * Sets the sheet up to pick exercises of one body part: the list starts empty and is loaded
     * page by page, with the ids in selectedIds already ticked. With isFilterApplied false, the
     * apply button reports only the exercise ids, through onSingleSelected. The user id is not kept,
     * since WorkoutManager reads the stored one itself.
     */
    public static void init(String bodyPartId, String selectedIds, String userId, boolean isFilterApplied) {
        selectedCategory = bodyPartId;
        selectedIdsCsv = selectedIds == null ? "" : selectedIds;
        ExerciseFilterFragment.isFilterApplied = isFilterApplied;
        isSelectMode = true;
        filterList = new ArrayList<>();
    }

    @Override
    public void onWorkoutLoaded(BaseWorkoutDO baseWorkoutDO) {

    }

    @Override
    public void onExercisesLoaded(ExercisesListDO exercisesListDO) {
        UiHelper.hideViews(loadMoreLoader);
        // The response has arrived, so the stored call is cleared and loadExercises has nothing
        // left to cancel.
        WorkoutManager.pendingCall = null;
        try {
            if (exercisesListDO.getExerciseList().size() == 0) {
                // An empty later page leaves the rows already shown in place. Only an empty first
                // page switches to the no-data label.
                if (page == 1) {
                    UiHelper.hideViews(recyclerView);
                    UiHelper.showViews(noDataLabel);
                }
            } else {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(recyclerView);
                // A malformed total count throws here and is caught below
                Integer.parseInt(exercisesListDO.getTotalCount());
                if (exercisesListDO.getExerciseList().size() > 0) {
                    for (int i = 0; i < exercisesListDO.getExerciseList().size(); i++) {
                        ExercisesListDO.ExerciseList baseWorkoutDO = exercisesListDO.getExerciseList().get(i);


                        // Each exercise becomes a row, ticked when its id is in selectedIds, so
                        // earlier choices survive paging.
                        AppFilterDO eData = new AppFilterDO(
                                baseWorkoutDO.getCustomerWorkoutExercise(),
                                selectedIds.contains(exercisesListDO.getExerciseList().get(i).getCustomerWorkoutExerciseId()),
                                baseWorkoutDO.getCustomerWorkoutExerciseId(),
                                false);
                        // Rows are appended to the list the adapter already holds, never replaced,
                        // which is why notifyDataSetChanged below is enough to show them.
                        filterList.add(eData);
                    }
                }
                exerciseAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // A failure while reading or adding rows is only logged. The loader is already hidden,
            // so the dialog stays as it was.
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onWeightTimeRoundsLoaded(WeightTimeRoundListDO weightTimeRoundListDO) {

    }

    @Override
    public void onError(String message) {
        try {
            // getResources throws if the fragment has been detached by the time the error arrives.
            // The toast is wrapped so that case is only logged.
            UiHelper.showToast(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_LONG, getResources().getColor(R.color.closeColor));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onCompleted(boolean success, int request) {

    }

    @Override
    public void onStatusChanged(boolean isStatusUpdated, int position) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.app_filter_layout, container, false);
        recyclerView = view.findViewById(R.id.list);
        submitButton = view.findViewById(R.id.btnSubmit);
        resetButton = view.findViewById(R.id.btnReset);
        TextView titleLabel = view.findViewById(R.id.titleTxt);
        searchEdit = view.findViewById(R.id.etSearch);
        noDataLabel = view.findViewById(R.id.noDataFndLbl);
        loadMoreLoader = view.findViewById(R.id.loadMoreLoader);
        searchLayout = view.findViewById(R.id.searchLayout);
        UiHelper.applyBoldFont(getContext(), resetButton, submitButton);

        // Default title; select mode replaces it below.
        titleLabel.setText("Apply Filters");
        submitButton.setOnClickListener(new FilterApplyListener(this));
        resetButton.setOnClickListener(new FilterClearListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // filterList must already be set by init at this point. The adapter is attached to the
        // list only in onViewCreated.
        exerciseAdapter = new FilterListAdapter(this, filterList);

        if (isSelectMode) {
            UiHelper.showViews(searchLayout);
            // An empty CSV keeps selectedIds as the empty list, instead of the one-element list
            // [""] that split would return.
            if (selectedIdsCsv.length() > 0) {
                selectedIds = new ArrayList<>(Arrays.asList(selectedIdsCsv.split(",")));
            }
            // Search and scroll handling are added only in select mode, where rows come from the
            // server page by page.
            searchEdit.addTextChangedListener(new FilterSearchWatcher(this));
            recyclerView.addOnScrollListener(new FilterScrollListener(this, linearLayoutManager));
            titleLabel.setText("Select exercises");
        }
        return view;
    }

    @Override
    public void onDetach() {
        // Cleared so callbacks arriving after detach cannot reach the old parent.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView.setAdapter(exerciseAdapter);
        if (isSelectMode) {
            // Fetches only when the shared list is empty. A dialog reopened over rows kept in the
            // static list does not load them twice.
            if (filterList.size() == 0)
                loadExercises();
        } else
            UiHelper.hideViews(loadMoreLoader);
    }

    public final void loadExercises() {
        // A new manager is made for each request, with this fragment as its listener, so the
        // response lands in onExercisesLoaded or onError.
        WorkoutManager workoutManager = new WorkoutManager(getContext());
        workoutManager.listener = this;
        UiHelper.showViews(loadMoreLoader);
        // Only one search may be in flight. An unfinished earlier call is cancelled first so its
        // late response cannot append stale rows.
        if (WorkoutManager.pendingCall != null) {
            WorkoutManager.pendingCall.cancel();
            WorkoutManager.pendingCall = null;
        }
        // Uses workoutId, the category set by init and the current page.
        workoutManager.searchExercises(workoutId, "", selectedCategory, "Mon", page);
    }

}
