/*
 * Runs a screen for searching a paged exercise catalog, filtering it by category and body part,
 * and adding exercises to one day of a workout plan. onCreate reads the plan, day and
 * already-added exercise ids from the intent, then asks WorkoutManager for weight/time/round
 * units; only when they arrive does onWeightTimeRoundsLoaded request the first page. Every search
 * goes through loadExercises, and onExercisesLoaded appends each returned page to the shared
 * exercises list that the adapter displays. Typing, filter choices and scrolling to the end all
 * change the query or page and reload, with the static WorkoutManager.pendingCall guarding against
 * overlapping requests. Add clicks flow from the adapter, through the add sheet or directly, to
 * addExerciseInDay and back to onCompleted, and leaving the screen returns whether anything was
 * added.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fitness.dialog.ExerciseFilterFragment;
import app.workout.addexercise.AddExerciseSheet;
import app.workout.addexercise.ExerciseListAdapter;
import app.util.Logger;
import app.util.UiHelper;
import app.workout.api.WorkoutManager;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.create.AddExercisePlainDO;
import com.zaldeto.arccustomerapp.model.workout.create.ExercisesListDO;
import com.zaldeto.arccustomerapp.model.workout.create.WeightTimeRoundListDO;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the listener for WorkoutManager network results, adapter add clicks, add-sheet
 * submissions and filter-sheet selections, so all of these callbacks change the same list and
 * paging state.
 */
public class SearchExercisesActivity extends AppCompatActivity implements WorkoutManager.WorkoutListener, ExerciseListAdapter.ExerciseAddListener, AddExerciseSheet.AddExerciseListener, ExerciseFilterFragment.SelectionListener {
    public NestedScrollView scrollView;
    public LinearLayoutManager layoutManager;
    public SpinKitView loadMoreLoader;
    public TextView noDataLabel;
    public RecyclerView exerciseRecyclerView;
    /**
     * categories and appliedCategories hold comma-separated text from the latest search response,
     * and showFilterSheet splits them to build and preselect the category entries.
     */
    public String searchQuery = "", planId, dayId, dayValue,appliedCategories="";
    public EditText searchEditText;
    public ExerciseListAdapter exerciseAdapter;
    /**
     * pageNumber is 1-based and is sent with each search; totalCount comes from the response and
     * stops paging once every item is loaded.
     */
    public int pageNumber = 1, totalCount = 0;
    /**
     * The adapter is built on this same list object, so it is cleared and appended in place rather
     * than replaced.
     */
    public List<ExercisesListDO.ExerciseList> exercises = new ArrayList<>();
    public TextView headingText;
    public View navDivider;
    public ImageButton backButton;
    public ImageView filterButton;
    public LinearLayout backButtonLayout;
    public WeightTimeRoundListDO roundList;
    /**
     * Holds the ids of exercises already in the day; matching rows in each loaded page get their
     * isAdded flag set to "1".
     */
    public ArrayList<String> exerciseIds = new ArrayList<>();
    /**
     * Starts as an empty object so the filter button can check getBodyParts before any workout
     * data has been loaded.
     */
    public BaseWorkoutDO workout = new BaseWorkoutDO();
    /**
     * Comma-separated selected filter ids sent with each search; an empty string means no filter
     * of that kind.
     */
    public String bodyPartIds="",categoryIds="";
    public String categories = "";
    /**
     * Becomes true after the first successful add and is returned to the caller as the
     * "exerciseAdded" result extra.
     */
    public boolean exerciseAdded = false;


    @Override
    public void onBackPressed() {

        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives the flag; the back button does the same thing.
        Intent intent = new Intent();
        intent.putExtra("exerciseAdded", exerciseAdded);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window when the
        // application-wide flag is set.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_search_exercises);
        scrollView = findViewById(R.id.scrollView);
        loadMoreLoader = findViewById(R.id.loadMoreLoader);
        noDataLabel = findViewById(R.id.noDataFndLbl);
        exerciseRecyclerView = findViewById(R.id.rvExerciseList);
        searchEditText = findViewById(R.id.etSearchExercise);
        headingText = findViewById(R.id.txtScreenHeading);
        navDivider = findViewById(R.id.navDiv);
        filterButton = findViewById(R.id.btnFilter);
        backButtonLayout = findViewById(R.id.backBtnLayout);
        backButton = findViewById(R.id.backBtn);
        searchEditText.clearFocus();
        planId = getIntent().getStringExtra("planId");
        dayId = getIntent().getStringExtra("dayId");
        dayValue = getIntent().getStringExtra("dayValue");
        String exids = getIntent().getStringExtra("exerciseIds");
        if (exids != null) {
            // The regex also trims spaces around commas, so "a, b ,c" becomes a, b and c.
            exerciseIds.addAll(Arrays.asList(exids.split("\\s*,\\s*")));
        }
        // Empty defaults keep planId and dayId non-null.
        if (planId == null)
            planId = "";
        if (dayId == null)
            dayId = "";
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("exerciseAdded", exerciseAdded);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        exerciseRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the outer NestedScrollView scrolls the whole list,
        // which is why the end of the list is detected on the scroll view and not on the
        // RecyclerView.
        exerciseRecyclerView.setHasFixedSize(true);
        exerciseRecyclerView.setNestedScrollingEnabled(false);
        // loads the next page once the list is scrolled down to its end
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollx, int oldScrolly) {
                View view = v.getChildAt(v.getChildCount() - 1);
                if (view != null) {
                    // diff is the largest possible scroll offset: a last child whose bottom is at
                    // 3000 inside a view 1800 high gives 1200, so scrollY >= 1200 means the end
                    // has been reached.
                    int diff = (view.getBottom() - v.getMeasuredHeight());
                    if (scrollY >= diff) {
                        // Only downward scrolling loads more.
                        if (scrollY > oldScrolly) {
                            int firstVisibleItem = layoutManager.getChildCount();
                            int lastVisibleItem = layoutManager.getItemCount();
                            int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                            // More data exists on the server when fewer than totalCount items are
                            // loaded, and the child count plus the first visible position must
                            // reach the item count; for example, 20 items loaded out of 45 with 20
                            // children and position 0 gives 20 >= 20, so page 2 is requested.
                            if (lastVisibleItem < totalCount && firstVisibleItem + (visibleItemCount) >= lastVisibleItem) {
                                // Skipped while a request is still pending, so one scroll gesture
                                // cannot advance the page twice.
                                if (WorkoutManager.pendingCall == null) {
                                    pageNumber++;
                                    loadExercises();
                                }
                            }
                        }
                    }
                }
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One-character queries are ignored, and clearing the box reloads the list without
                // a search text.
                if (s.length() >= 2 || s.length() == 0)
                    try {
                        // A new query restarts from page 1 with an empty list, so pages from the
                        // old query are not mixed in. exerciseAdapter is null until the first page
                        // arrives, so it is only notified once it exists.
                        exercises.clear();
                        if (exerciseAdapter != null)
                            exerciseAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        searchQuery = String.valueOf(s);
                        loadExercises();
                    } catch (Exception e) {
                        Logger.logError("exercise search error: " + e);
                    }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        UiHelper.styleViews(SearchExercisesActivity.this, new View[]{headingText});

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Body parts are cached after the first load; otherwise they are fetched, and
                // onWorkoutLoaded or workOutsReceived then opens the sheet.
                if (workout.getBodyParts() != null && workout.getBodyParts().size() > 0)
                    showFilterSheet();
                else {
                    UiHelper.showWaitProgress(SearchExercisesActivity.this);
                    WorkoutManager workoutManager = new WorkoutManager(SearchExercisesActivity.this, getClass().getName());
                    workoutManager.listener = SearchExercisesActivity.this;
                    workoutManager.loadRecordWOList();
                }
            }
        });
        WorkoutManager workoutManager = new WorkoutManager(this);
        workoutManager.listener = this;
        // The first exercise page is requested only after these units arrive, so roundList is
        // already set when the add sheet is opened.
        workoutManager.loadWeightTimeRoundUnits();
    }

    /**
     * Cancels any call still held in the static WorkoutManager.pendingCall before starting a new
     * search with the current query, filters, day value and page, then shows the footer loader,
     * which onExercisesLoaded hides.
     */
    public final void loadExercises() {
        WorkoutManager workoutManager = new WorkoutManager(this);
        if (WorkoutManager.pendingCall != null) {
            WorkoutManager.pendingCall.cancel();
        }
        workoutManager.listener = this;
        workoutManager.searchExercises(searchQuery, categoryIds, bodyPartIds,dayValue, pageNumber);
        UiHelper.showViews(loadMoreLoader);
        loadMoreLoader.animate();
    }

    @Override
    public void onWorkoutLoaded(BaseWorkoutDO workout) {
        try {
            UiHelper.dismissProgress(this);
            this.workout = workout;
            showFilterSheet();

        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }
    }

    @Override
    public void onWeightTimeRoundsLoaded(WeightTimeRoundListDO r) {
        // The units are passed to AddExerciseSheet when a single exercise is added.
        this.roundList = r;
        loadExercises();
    }

    @Override
    public void onError(String e) {
        UiHelper.dismissProgress(this);
        // pendingCall is cleared and a failed later page is stepped back, so a later scroll asks
        // for the page that failed again.
        WorkoutManager.pendingCall = null;
        if (pageNumber > 1) pageNumber--;
    }

    @Override
    public void onLoadingChanged(boolean visibility) {

    }
    /**
     * Builds one flat filter list, with categories first and then body parts, where the first
     * entry of each group carries its section heading. Categories are preselected by title from
     * appliedCategories and body parts by id from bodyPartIds. The list is handed to the fragment
     * through static fields before it is shown.
     */
    public final void showFilterSheet() {
        ArrayList<AppFilterDO> appFilterDOArrayList = new ArrayList<>();
        String[] cats = categories.split(",");
        List<String> appliedcats = Arrays.asList(appliedCategories.split(","));
        AppFilterDO filterDO;
        for (int i = 0; i < cats.length; i++) {

            filterDO = new AppFilterDO(cats[i], false, i == 0 ? "Select category" : "","");
            if(appliedcats.contains(filterDO.getTitle())) {
                filterDO.setSelected(true);
            }
            appFilterDOArrayList.add(filterDO);
        }
        // Body parts are listed only when there are at least two.
        if (workout.getBodyParts() != null && workout.getBodyParts().size() > 1) {
            List<String> bdps = Arrays.asList(bodyPartIds.split(","));
            for (int i = 0; i < workout.getBodyParts().size(); i++) {
                // The subtitle reads "Total N exercises" when a count is present, and is empty
                // otherwise.
                filterDO = new AppFilterDO(workout.getBodyParts().get(i).getBodyPartName(), false, workout.getBodyParts().get(i).getBodyPartId(), true, i == 0 ? "Select bodypart" : "", workout.getBodyParts().get(i).getExercisesAvailable() == null ? "" :
                        "Total " + workout.getBodyParts().get(i).getExercisesAvailable() + " exercises");
                if(bdps.contains(workout.getBodyParts().get(i).getBodyPartId()))
                    filterDO.setSelected(true);
                appFilterDOArrayList.add(filterDO);
            }
        }
        ExerciseFilterFragment.filterList = appFilterDOArrayList;
        ExerciseFilterFragment.isFilterApplied = true;
        ExerciseFilterFragment exerciseFilterFragment = new ExerciseFilterFragment();
        exerciseFilterFragment.show(getSupportFragmentManager(), "FILTER_SHEET");
    }

    @Override
    public void onExercisesLoaded(ExercisesListDO exercisesList) {
        try {
            WorkoutManager.pendingCall = null;
            int k=0;
            if (exercisesList.getExerciseList() != null) {
                for (int i = 0; i < exercisesList.getExerciseList().size(); i++) {
                    // Rows are matched to the intent's ids by customerWorkoutExerciseId.
                    if (exerciseIds.contains(exercisesList.getExerciseList().get(i).getCustomerWorkoutExerciseId())) {
                        exercisesList.getExerciseList().get(i).setIsAdded("1");
                        k++;
                    }
                }
            }
            Logger.logError("k value: "+k);
            UiHelper.hideViews(loadMoreLoader);

            // The filter strings are overwritten by every page response, not only the first one.
            appliedCategories = exercisesList.getAppliedFilters();
            categories = exercisesList.getFilters();
            exercises.addAll(exercisesList.getExerciseList());
            // A count that is not numeric throws here and is caught below, after the page has
            // already been appended but before the adapter is refreshed.
            totalCount = Integer.parseInt(exercisesList.getTotalCount());
            if (exerciseAdapter == null) {
                exerciseAdapter = new ExerciseListAdapter(SearchExercisesActivity.this, exercises, this);
                exerciseRecyclerView.setAdapter(exerciseAdapter);
            } else {
                exerciseAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.logError("Search list error: " + e);
        }

    }

    @Override
    public void onExerciseAdded(AddExercisePlainDO addExercisePlainDO, int pos) {
        WorkoutManager workoutManager = new WorkoutManager(this);
        workoutManager.listener = this;
        workoutManager.addExerciseInDay(exercises.get(pos).getCustomerWorkoutId(), exercises.get(pos).getCustomerWorkoutExerciseId(), dayValue, dayId,
                addExercisePlainDO.getMinReps(), addExercisePlainDO.getSets(),"", "","1",
                addExercisePlainDO.getMaxReps(), addExercisePlainDO.getMinWeight(), addExercisePlainDO.getMaxWeight(), addExercisePlainDO.getWeightUnit(), "", pos);
        UiHelper.showWaitProgress(SearchExercisesActivity.this);
    }

    @Override
    public void onSelectionMade(String catIds, String bodyIds) {
        applyFilter(catIds, bodyIds);
    }

    public final void applyFilter(String catIds, String bodyIds) {
        // When neither filter has changed, nothing reloads; otherwise the list is reset to page 1
        // and fetched again.
        if(catIds.equals(categoryIds) && bodyPartIds.equals(bodyIds))
            return;
        categoryIds = catIds;
        bodyPartIds = bodyIds;
        pageNumber=1;
        exercises.clear();
        exerciseAdapter.notifyDataSetChanged();
        // The icon shows the applied state whenever either filter string is non-empty.
        filterButton.setImageResource(TextUtils.isEmpty(bodyPartIds) && TextUtils.isEmpty(categoryIds)? R.drawable.filter_not_applied:R.drawable.filter_applied);
        loadExercises();
    }

    @Override
    public void onSingleSelected(String catIds) {
        // A category-only selection also clears any body-part filter.
        applyFilter(catIds,"");
    }

    @Override
    public void onCompleted(boolean success, int pos) {
        UiHelper.dismissProgress(SearchExercisesActivity.this);
        if (!success)
            return;
        exerciseAdded = true;
        UiHelper.showShortSuccessToast(SearchExercisesActivity.this, "Exercise has been added");
        exercises.get(pos).setIsAdded("1");
        exerciseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStatusChanged(boolean success, int pos) {
        UiHelper.showToast(SearchExercisesActivity.this,"Exercise has been removed", Toast.LENGTH_LONG,getResources().getColor(R.color.openColor));
        exercises.get(pos).setIsAdded("0");
        exerciseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemAddClicked(int pos) {
        // Single exercises, where the flag is null or "1", open the add sheet with "3" prefilled
        // and the loaded units; any other kind is added directly with "0" and no sheet.
        AddExercisePlainDO addExercisePlainDO = new AddExercisePlainDO(exercises.get(pos).getCustomerWorkoutExercise(), "3", "", "", "","","");
        if (exercises.get(pos).getIsSingleExercise() == null || exercises.get(pos).getIsSingleExercise().equals("1"))
            AddExerciseSheet.newInstance(addExercisePlainDO, roundList, pos).show(getSupportFragmentManager(), "FILTER_SHEET");
        else
            onExerciseAdded(new AddExercisePlainDO(exercises.get(pos).getCustomerWorkoutExercise(), "0", "", "", "","",""), pos);
    }

    @Subscribe
    public void workOutsReceived(BaseWorkoutDO e) {
        try {
            UiHelper.dismissProgress(this);
            this.workout = e;
            showFilterSheet();

        } catch (Exception e1) {
            Logger.logDebug(e1.getLocalizedMessage());
        }
    }


}
