/*
 * Shows a paged list of workout volume graphs for one chosen body part over a date range, with an
 * optional exercise filter. onCreate hides most views, starts loading the workout data and sets a
 * default range from one month ago to today. That data arrives over EventBus in workOutsReceived,
 * which is delivered only between onStart and onStop, and it feeds the body-part picker. Picking a
 * body part, changing dates or applying a filter updates the shared filter fields and calls
 * loadGraphs, which registers the activity as the repository listener. showWorkoutVolumeGraph and
 * navigateTo then act on the result, and the scroll listener increments pageNumber to fetch
 * further pages into volumeGraphs.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.physiotherapy.PhysiotheraphyFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.AddChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.ChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.nutrivibes.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.common.StringBuilderUtil;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import app.diet.dialog.CategoryPickerDialog;
import app.fitness.dialog.ExerciseFilterFragment;
import app.fitness.dialog.WorkoutReportFragment;
import app.dashboard.adapter.VolumeGraphAdapter;
import app.network.callback.ProfileRepository;
import app.network.callback.WorkoutVolumeGraphCallback;
import app.workout.api.WorkoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExerciseGraphActivity extends AppCompatActivity implements View.OnClickListener, CategoryPickerDialog.CategoryPickListener, ProfileRepository.ProfileFormListener, WorkoutReportFragment.WorkoutReportListener, ExerciseFilterFragment.SelectionListener {

    /**
     * The same list instance is handed to the adapter in onCreate, so it is cleared and appended
     * in place rather than reassigned; a new list would not be seen by the adapter.
     */
    public List<WorkoutVolumeGraphDO.VolumeGraph> volumeGraphs;
    public BaseWorkoutDO workoutData;
    public ImageButton backButton;
    public TextView screenHeading, descriptionLabel, resetLabel, selectedDateText, noDataLabel;
    public RecyclerView exerciseGraphList;
    public VolumeGraphAdapter adapter;
    public RelativeLayout mainContainer, navHeader, selectedDateLayout;
    public ImageView calendarImage, filterImage;
    public NestedScrollView scrollView;
    public SpinKitView loadMoreSpinner;
    public TextView selectPartLabel;
    /**
     * One-based page sent to the API. New dates or a new body part reset it to 1, and the scroll
     * listener increments it before each further fetch.
     */
    public int pageNumber;
    public LinearLayoutManager layoutManager;
    /**
     * Set when the picker was requested before workout data was available, so workOutsReceived
     * knows to open the picker itself.
     */
    public boolean pendingBodyPartSelection = false;
    /**
     * Total number of graphs reported by the server. It stays 0 until the first non-empty page
     * arrives, so the scroll listener requests no further pages before then.
     */
    private int totalCount;
    public String bodyPartName, bodyPartId, searchQuery, startDate, endDate;

    /**
     * Filter strings start empty rather than null so the equals, equalsIgnoreCase and length
     * checks elsewhere cannot throw on first use.
     */
    public ExerciseGraphActivity() {
        super();
        workoutData = new BaseWorkoutDO();
        bodyPartName = "";
        bodyPartId = "";
        searchQuery = "";
        startDate = "";
        endDate = "";
        pageNumber = 1;
        volumeGraphs = new ArrayList<>();
    }

    @Override
    public void showWorkoutVolumeGraph(WorkoutVolumeGraphDO graphDO) {

        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMoreSpinner);

        try {
            UiHelper.hideViews(descriptionLabel);
            UiHelper.showViews(filterImage);

            // The date row is shown only when both ends of the range are set.
            if (!startDate.equalsIgnoreCase("") && !endDate.equalsIgnoreCase(""))
                UiHelper.showViews(selectedDateLayout);
            else
                UiHelper.hideViews(selectedDateLayout);

            // An empty result counts as "no data" only on the first page. An empty later page
            // falls to the else branch and simply appends nothing, so graphs already shown stay
            // visible.
            if (graphDO.getVolumeGraphs().size() == 0 && pageNumber == 1) {

                UiHelper.hideViews(exerciseGraphList);
                UiHelper.showViews(noDataLabel);

                // A non-empty searchQuery means an exercise filter is active, so the message
                // suggests resetting it; otherwise it names the current body part.
                if (searchQuery.length() > 0)
                    noDataLabel.setText("No exercise graphs found.\nTry resetting your filter or select another bodypart");
                else
                    noDataLabel.setText("No exercise graphs found for " + bodyPartName + "\nTry selecting another bodypart");

            } else {

                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(exerciseGraphList);

                // A non-numeric count makes parseInt throw, which the catch below logs, leaving
                // the list as it was.
                totalCount = Integer.parseInt(graphDO.getTotalCount());

                // Page 1 replaces the list and later pages append to it. For example, page 2 adds
                // its items after the existing page 1 items.
                if (pageNumber == 1)
                    volumeGraphs.clear();

                volumeGraphs.addAll(graphDO.getVolumeGraphs());

                adapter.notifyDataSetChanged();

            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void showAddChildForm(AddChildFormDO formDO) {

    }

    @Override
    public void showChildForm(ChildFormDO formDO) {

    }

    @Override
    public void showPhysiotherapyForm(PhysiotheraphyFormDetailsDO physiotheraphyFormDetails) {

    }

    @Override
    public void showCustomerFormDetails(CustomerFormDetailsDO details) {

    }

    /**
     * The listener calls this method for a failed graph request. Retry reruns loadGraphs with the
     * current filters and pageNumber, which includes any page already incremented by scrolling.
     */
    @Override
    public void navigateTo(String message) {

        try {

            UiHelper.dismissProgress(this);
            UiHelper.hideViews(loadMoreSpinner);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadGraphs();
                }
            };

            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", onClickListener);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onSelectionMade(String selectedId, String selectedText) {

    }

    @Override
    public void showUpdateResult(BaseResponseDO responseDO) {

    }

    @Override
    public void showResponse(BaseResponseDO responseDO) {

    }

    @Override
    public void onClick(View v) {

        // Holds the dialog to show after the switch. Cases that finish the activity or return
        // early never reach the show call.
        DialogFragment fm = null;

        switch (v.getId()) {

            case R.id.backBtn:
                finish();
                break;

            // CategoryPickerDialog is configured through its static source and workoutData fields,
            // which must be set before the dialog is shown.
            case R.id.lblSelectPart:
                if (workoutData != null) {
                    CategoryPickerDialog.source = "bodyPart";
                    CategoryPickerDialog.workoutData = workoutData;
                    new CategoryPickerDialog().show(getSupportFragmentManager(), "");
                    pendingBodyPartSelection = false;
                } else {
                    // body parts not loaded yet; open the picker once they arrive
                    loadWorkouts();
                    pendingBodyPartSelection = true;
                }
                break;

            case R.id.filterImg:
                // The filter needs a body part, and bodyPartId stays empty until
                // onCategorySelected sets it.
                if (!bodyPartId.equals("")) {
                    ExerciseFilterFragment.init(bodyPartId, searchQuery, AppPreferences.getInstance().getString(AppPreferences.userId, ""), false);
                    fm = new ExerciseFilterFragment();
                } else {
                    UiHelper.showShortSuccessToast(this, "Select a bodypart");
                    return;
                }
                break;

            // This opens the date report dialog; the chosen range comes back through
            // onReportRequested.
            case R.id.lblReset:
                fm = new WorkoutReportFragment();
                break;
        }

        if (fm != null)
            fm.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_graph);

        try {

            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            navHeader = (RelativeLayout) findViewById(R.id.navHeader);
            backButton = (ImageButton) findViewById(R.id.backBtn);

            calendarImage = (ImageView) findViewById(R.id.calendarImg);

            selectPartLabel = (TextView) findViewById(R.id.lblSelectPart);

            scrollView = (NestedScrollView) findViewById(R.id.scrollView);

            screenHeading = (TextView) findViewById(R.id.txtScreenHeading);
            descriptionLabel = (TextView) findViewById(R.id.lblDescription);
            selectedDateLayout = (RelativeLayout) findViewById(R.id.selectedDateLayout);
            selectedDateText = (TextView) findViewById(R.id.txtSelectedDate);
            resetLabel = (TextView) findViewById(R.id.lblReset);
            exerciseGraphList = (RecyclerView) findViewById(R.id.rvExerciseGraph);
            noDataLabel = (TextView) findViewById(R.id.noDataLbl);
            loadMoreSpinner = (SpinKitView) findViewById(R.id.loadMoreData);

            filterImage = (ImageView) findViewById(R.id.filterImg);

            backButton.setOnClickListener(this);
            calendarImage.setOnClickListener(this);
            selectPartLabel.setOnClickListener(this);
            resetLabel.setOnClickListener(this);
            filterImage.setOnClickListener(this);

            resetLabel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            UiHelper.applyBoldFont(this, selectPartLabel, screenHeading, resetLabel);

            UiHelper.applyRegularFont(this, selectedDateText, descriptionLabel);

            // These views stay hidden until data arrives. workOutsReceived reveals the heading,
            // part label and description, and showWorkoutVolumeGraph reveals the filter icon, list
            // and date row.
            UiHelper.hideViews(screenHeading, descriptionLabel, exerciseGraphList, noDataLabel, loadMoreSpinner, selectPartLabel, calendarImage, selectedDateLayout, filterImage);

            // The load is asynchronous; its result reaches workOutsReceived only while the
            // activity is registered with EventBus from onStart.
            loadWorkouts();

            //Calendar
            Calendar calendar = Calendar.getInstance();
            // API dates use yyyy-MM-dd, while the label uses dd MMM yyyy.
            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
            endDate = df1.format(calendar.getTime());

            String newApiFormattedEndDate = UiHelper.formatDate(calendar.getTime(), "dd MMM yyyy");

            AppLog.logError("Data2 weekEndDate " + startDate);

            // Calendar.add clamps the day of month, so starting on the 31st gives the last day of
            // a shorter previous month.
            calendar.add(Calendar.MONTH, -1);
            startDate = df1.format(calendar.getTime());

            String newApiFormattedStartDate = UiHelper.formatDate(calendar.getTime(), "dd MMM yyyy");

            AppLog.logError("Data1 weekStartDate " + endDate);

            selectedDateText.setText("Date: " + newApiFormattedStartDate + " to " + newApiFormattedEndDate);

            adapter = new VolumeGraphAdapter(this, volumeGraphs, bodyPartName);
            exerciseGraphList.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            exerciseGraphList.setLayoutManager(layoutManager);
            // Nested scrolling is disabled so the list lays out inside the NestedScrollView, and
            // that outer view's scroll events drive paging.
            exerciseGraphList.setHasFixedSize(true);
            exerciseGraphList.setNestedScrollingEnabled(false);
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // load the next page when scrolled down to the bottom
                    if (StringBuilderUtil.childAtOffset(v, -1) != null) {

                        if (scrollY >= StringBuilderUtil.childHeightAtOffset(v, -1) - v.getMeasuredHeight() && scrollY > oldScrollY) {

                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                            // Paging continues only while fewer items are loaded than totalCount.
                            // For example, with totalCount 25, 20 items loaded, the first visible
                            // at position 12 and 8 on screen, 12 + 8 >= 20, so the next page is
                            // requested.
                            if (totalItemCount < totalCount) {
                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                    pageNumber++;
                                    loadGraphs();
                                }
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Sends the current body part, date range, search query and page. The user id preference is
     * passed as the gym id, defaulting to "0". The spinner shown at the end stays visible until
     * showWorkoutVolumeGraph or navigateTo hides it.
     */
    public final void loadGraphs() {

        UiHelper.hideViews(descriptionLabel, noDataLabel);

        ProfileRepository repository = new ProfileRepository(this);
        repository.listener = this;

        String gymId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");

        ProfileRepository.profileApi.getWoGraph(AppConstants.currentUrl, "application/x-www-form-urlencoded", gymId, bodyPartId, startDate, endDate, searchQuery, pageNumber).enqueue(new WorkoutVolumeGraphCallback(repository));

        UiHelper.showViews(loadMoreSpinner);
    }

    /**
     * The manager is tagged with this class name, which onErrorEvent compares to pick out its own
     * failures. The blocking progress shown here is dismissed by workOutsReceived or onErrorEvent.
     */
    public final void loadWorkouts() {
        UiHelper.showWaitProgress(this);
        new WorkoutManager(this, ExerciseGraphActivity.class.getName()).loadRecordWOList();
    }

    /**
     * EventBus delivers the loaded workout data here. If the picker was requested before the data
     * existed, it is opened now with the fresh data.
     */
    @Subscribe
    public void workOutsReceived(BaseWorkoutDO workoutData) {

        UiHelper.dismissProgress(this);

        try {

            UiHelper.showViews(screenHeading, selectPartLabel, descriptionLabel);
            this.workoutData = workoutData;

            if (pendingBodyPartSelection) {
                CategoryPickerDialog.source = "bodyPart";
                CategoryPickerDialog.workoutData = workoutData;
                new CategoryPickerDialog().show(getSupportFragmentManager(), "");
                pendingBodyPartSelection = false;
            }

        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }

    /**
     * Both dates must be yyyy-MM-dd. If parsing throws, the fields have already been updated, but
     * the label and the reload are skipped.
     */
    @Override
    public void onReportRequested(String weekStartDate, String weekEndDate, boolean isReset) {

        try {
            this.startDate = weekStartDate;
            this.endDate = weekEndDate;

            Date date2 = UiHelper.parseDate(weekEndDate, "yyyy-MM-dd");
            String newApiFormattedEndDate = UiHelper.formatDate(date2, "dd MMM yyyy");

            Date date1 = UiHelper.parseDate(this.startDate, "yyyy-MM-dd");
            String newApiFormattedStartDate = UiHelper.formatDate(date1, "dd MMM yyyy");

            selectedDateText.setText("Date: " + newApiFormattedStartDate + " to " + newApiFormattedEndDate);

            // Paging is reset and the list cleared before fetching, so the reply is treated as
            // page 1 and replaces everything.
            pageNumber = 1;
            volumeGraphs.clear();
            adapter.notifyDataSetChanged();
            loadGraphs();

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The picker's name is displayed, and its label argument becomes bodyPartId for the API. Any
     * previous exercise filter is cleared, and its icon reset, because it belonged to the old body
     * part.
     */
    @Override
    public void onCategorySelected(String name, String label, String targetLabel, String targetId, int price) {

        try {

            bodyPartName = name;
            bodyPartId = label;
            searchQuery = "";

            filterImage.setImageResource(R.drawable.filter_not_applied);
            selectPartLabel.setText(bodyPartName);

            pageNumber = 1;
            volumeGraphs.clear();
            adapter.notifyDataSetChanged();
            loadGraphs();

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * An empty selectedId clears the filter. The icon reflects whether a query is set, and the
     * reload uses the current pageNumber.
     */
    @Override
    public void onSingleSelected(String selectedId) {

        searchQuery = selectedId;

        if (searchQuery.length() > 0)
            filterImage.setImageResource(R.drawable.filter_applied);
        else
            filterImage.setImageResource(R.drawable.filter_not_applied);

        loadGraphs();

    }

    /**
     * The progress dialog is dismissed here so it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    /**
     * Only errors tagged with this class name are handled, so failures from other screens on the
     * same bus are ignored. Retry reruns the workout load.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(ExerciseGraphActivity.class.getName())) {

            UiHelper.dismissProgress(this);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadWorkouts();
                }
            };

            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", onClickListener);
        }
    }

    /**
     * Registration is paired with unregister in onStop, so the subscriber methods receive events
     * only while the activity is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
