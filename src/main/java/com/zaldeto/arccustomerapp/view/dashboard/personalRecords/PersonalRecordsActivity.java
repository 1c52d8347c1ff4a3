/*
 * Shows the user's personal records as a paged list fetched with getPRS, narrowed by a body-part
 * query and an optional date range. Results come back through the EventBus subscribers, which are
 * registered only between onStart and onStop: dataRecieved fills the list, onError can swap in
 * sample rows, and workOutsReceived supplies body parts for the filter dialog. page, records,
 * totalCount and the filter fields are shared state. Every filter change, refresh or reset sets
 * page to 1, clears records and calls loadRecords again. Scrolling to the bottom raises page by
 * one until totalCount rows are loaded.
 */
package com.zaldeto.arccustomerapp.view.dashboard.personalRecords;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.personalReport.PersonalReportDO;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.BodyPartDO;
import com.zaldeto.arccustomerapp.model.workout.logs.PersonalRecordDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.UiHelper;
import app.fitness.dialog.WorkoutReportFragment;
import app.dashboard.bodypart.filter.BodyPartFilterFragment;
import app.personal.report.adapter.PersonalRecordAdapter;
import app.personal.report.adapter.PersonalReportAdapter;
import app.workout.api.PersonalRecordCallback;
import app.workout.api.WorkoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import static app.util.Logger.logDebug;

/** @noinspection ALL*/
public class PersonalRecordsActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, WorkoutReportFragment.WorkoutReportListener, BodyPartFilterFragment.BodyPartFilterListener {

    public RelativeLayout mainContainer,navHeader;
    public ImageButton backButton;
    public ImageView calendarImage,filterImage;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public TextView screenHeading, noRecordsLabel,selectedFilterText,filterText;
    public RecyclerView recordsList;
    public SpinKitView loadMoreProgress;
    public LinearLayout filterLayout;

    /**
     * An empty string means no date bound; the summary text counts a date range as applied only
     * when both values are non-empty.
     */
    public String dateFrom = "", dateTo = "";
    /**
     * Ids and names are kept in step, the same index in each, and both are replaced or cleared
     * together.
     */
    public ArrayList<String> bodyPartIds = new ArrayList<>();
    public ArrayList<String> bodyPartNames = new ArrayList<>();

    public PersonalRecordAdapter recordsAdapter;
    public PersonalReportAdapter fallbackAdapter;
    public LinearLayoutManager layoutManager;
    public BaseWorkoutDO workout = new BaseWorkoutDO();

    /**
     * The page number is 1-based. Page 1 replaces the list and shows the blocking progress, while
     * higher pages append rows and show the inline loadMoreProgress spinner.
     */
    public int page = 1;
    public List<PersonalRecordDO.RecordsDO> records = new ArrayList<>();
    /**
     * Only the first empty result shows the longer hint about logging sets; every later empty
     * result shows the short message.
     */
    public boolean firstEmptyState = true;
    /**
     * The server's total row count, which the scroll listener compares with the loaded rows to
     * decide whether another page exists.
     */
    public int totalCount = 0;
    /**
     * The body-part query sent to getPRS; an empty value means no body-part filter and selects the
     * "not applied" filter icon.
     */
    public String filterQuery = "";

    @Override
    public void onBodyPartsSelected(String query, ArrayList<String> ids, ArrayList<String> names) {
        this.filterQuery = query;
        this.bodyPartIds = ids;
        this.bodyPartNames = names;
        this.page = 1;
        records.clear();
        recordsAdapter.notifyDataSetChanged();
        loadRecords();
    }

    @Subscribe
    public void dataRecieved(PersonalRecordDO prdo) {
        // The spinners are stopped and refresh is re-enabled before any parsing, so they clear
        // even when a later step throws.
        try {
            UiHelper.dismissProgress(this);
            UiHelper.hideViews(loadMoreProgress);
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
            // The summary strips the brackets from the list's toString. For example, ["Chest",
            // "Back"] gives "[Chest, Back]", which is shown as "Chest, Back".
            if (bodyPartNames.size() > 0 && !dateFrom.equalsIgnoreCase("") && !dateTo.equalsIgnoreCase("")) {
                UiHelper.showViews(filterLayout);
                String bodyparts = bodyPartNames.toString();
                selectedFilterText.setText("Selected Body Part: " + bodyparts.replace("[", "").replace("]", "") + "\nSelected Date from " + dateFrom + " to " + dateTo);
            } else if (bodyPartNames.size() > 0) {
                UiHelper.showViews(filterLayout);
                String bodyparts = bodyPartNames.toString();
                selectedFilterText.setText("Selected Body Part: " + bodyparts.replace("[", "").replace("]", ""));
            } else if (!dateFrom.equalsIgnoreCase("") && !dateTo.equalsIgnoreCase("")) {
                UiHelper.showViews(filterLayout);
                selectedFilterText.setText("Selected Date from " + dateFrom + " to " + dateTo);
            } else {
                UiHelper.hideViews(filterLayout);
            }
            // An empty result on page 1 shows the empty label. An empty later page falls through
            // to the else branch, which appends nothing.
            if (prdo.getRecords().size() == 0 && page == 1) {
                UiHelper.hideViews(recordsList);
                UiHelper.showViews(noRecordsLabel);
                if (firstEmptyState) {
                    firstEmptyState = false;
                    noRecordsLabel.setText("No personal records found.\nPlease log your exercise sets when you check-in so as to help the app predict your PRs");
                } else {
                    noRecordsLabel.setText("No personal records found.");
                }
            } else {
                UiHelper.hideViews(noRecordsLabel);
                UiHelper.showViews(recordsList);
                // Restores the real adapter and layout manager when onError has put the sample
                // adapter in place.
                if (recordsList.getAdapter() != recordsAdapter) {
                    recordsList.setLayoutManager(layoutManager);
                    recordsList.setAdapter(recordsAdapter);
                }
                // The parsed value is kept as the paging total; the call throws on a missing or non-numeric
                // count, which skips the list update and the filter icon through the catch below.
                totalCount = Integer.parseInt(prdo.getTotalCount());
                // Page 1 replaces the list and later pages append to it, so rows from a stale
                // first page are not kept.
                if (page == 1) {
                    records.clear();
                }
                records.addAll(prdo.getRecords());
                recordsAdapter.notifyDataSetChanged();
            }
            // The icon reflects only the body-part query; a date range alone still shows the "not
            // applied" icon.
            if (TextUtils.isEmpty(filterQuery))
                filterImage.setImageResource(R.drawable.filter_not_applied);
            else
                filterImage.setImageResource(R.drawable.filter_applied);
        } catch (Exception e) {
            logDebug(e.getLocalizedMessage());
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and clears the rows so the reload replaces the list instead of
        // appending to it.
        refreshLayout.setRefreshing(true);
        page = 1;
        records.clear();
        recordsAdapter.notifyDataSetChanged();
        loadRecords();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.calendarImg:
                // The date-range dialog reports back through onReportRequested.
                WorkoutReportFragment workoutReportFragment = new WorkoutReportFragment();
                workoutReportFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.filterImg:
                // Body parts are fetched only on first use: a progress is shown and
                // loadRecordWOList is called, and workOutsReceived then opens the dialog once the
                // list arrives.
                if (workout.getBodyParts() == null || workout.getBodyParts().size() <= 0) {
                    UiHelper.showWaitProgress(this);
                    new WorkoutManager(this, PersonalRecordsActivity.class.getName()).loadRecordWOList();
                } else {
                    showBodyPartDialog();
                }
                break;
            // Resets every filter: the date range, the body-part query, and the selection flags on
            // the cached body parts.
            case R.id.txtFilter:
                dateFrom = "";
                dateTo = "";
                bodyPartIds.clear();
                bodyPartNames.clear();
                // Body parts may not be loaded yet; while getBodyParts is null nothing is
                // collected.
                for (int i = 0; workout.getBodyParts() != null && i < workout.getBodyParts().size(); i++) {
                    BodyPartDO bpdo = workout.getBodyParts().get(i);
                    if (bpdo.isBodyPartSelected()) {
                        bodyPartIds.add(bpdo.getBodyPartId());
                        bodyPartNames.add(bpdo.getBodyPartName());
                    }
                }
                // Clears the selection flags on the shared BodyPartDO objects so the filter dialog
                // opens with nothing ticked next time. The lists are then emptied again.
                if (bodyPartIds.size() > 0) {
                    for (int i = 0; i < workout.getBodyParts().size(); i++) {
                        BodyPartDO bpdo = workout.getBodyParts().get(i);
                        if (bodyPartIds.contains(bpdo.getBodyPartId()))
                            bpdo.setBodyPartSelected(false);
                    }
                    bodyPartIds.clear();
                    bodyPartNames.clear();
                }
                filterQuery = "";
                page = 1;
                records.clear();
                recordsAdapter.notifyDataSetChanged();
                loadRecords();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the
        // app-wide restriction is on.
        if(AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_personal_records);

        mainContainer = findViewById(R.id.mainContainer);
        navHeader = findViewById(R.id.navHeader);
        backButton = findViewById(R.id.backBtn);
        calendarImage = findViewById(R.id.calendarImg);
        filterImage = findViewById(R.id.filterImg);
        refreshLayout = findViewById(R.id.refreshLayout);
        scrollView = findViewById(R.id.scrollView);
        screenHeading = findViewById(R.id.txtScreenHeading);
        recordsList = findViewById(R.id.personalRecordRV);
        noRecordsLabel = findViewById(R.id.lblNoFound);
        loadMoreProgress = findViewById(R.id.loadMoreComment);
        filterLayout = findViewById(R.id.linearFilter);
        selectedFilterText = findViewById(R.id.txtSelectedFilter);
        filterText = findViewById(R.id.txtFilter);

        backButton.setOnClickListener(this);
        calendarImage.setOnClickListener(this);
        filterImage.setOnClickListener(this);
        filterText.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh stays off until the first response or error re-enables it in
        // dataRecieved or onError.
        refreshLayout.setEnabled(false);

        UiHelper.applyBoldFont(this,screenHeading,filterText);

        // Requests page 1 with no filters, which shows the blocking progress.
        loadRecords();

        recordsAdapter = new PersonalRecordAdapter(this, records);
        recordsList.setAdapter(recordsAdapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recordsList.setLayoutManager(layoutManager);
        recordsList.setHasFixedSize(true);
        recordsList.setNestedScrollingEnabled(false);
        // Loads the next page once the list is scrolled down to its end
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fires only at the bottom of the scroll view. For example, with content 3000 px high
            // and a viewport of 1200 px, it fires once scrollY reaches 1800, and only while
            // scrolling down.
            if (view.getChildAt(view.getChildCount() - 1) != null) {
                if (scrollY >= (view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight())) {
                    if (scrollY > oldScrollY) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                        // Another page is requested only while fewer rows are shown than the
                        // server's total count.
                        if (totalItemCount < totalCount) {
                            // Requests the next page when the last loaded row is visible. For
                            // example, with totalCount 25 and 20 rows loaded, page becomes 2; at
                            // 25 rows no further request is made.
                            if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                page = page + 1;
                                loadRecords();
                            }
                        }
                    }
                }
            }
        });
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        // Re-enables refresh so the user can retry after a failed request.
        UiHelper.dismissProgress(PersonalRecordsActivity.this);
        logDebug(errorResponse.getMessage());
        refreshLayout.setEnabled(true);
        // The fallback applies only when no rows are loaded and the app's package matches
        // AppApplication.packageName. It then shows four built-in sample records through
        // PersonalReportAdapter in place of the real list.
        if (records.size() == 0 && getApplicationContext().getPackageName().equals(AppApplication.packageName)) {
            UiHelper.dismissProgress(PersonalRecordsActivity.this);
            ArrayList<PersonalReportDO> sampleRecords = new ArrayList<>();
            sampleRecords.add(new PersonalReportDO("7 RM", "25 Kg","Chest","31st Jan 2020","Heighest Lift in Gym","Flat Dumbell Press","#5E35B1"));
            sampleRecords.add(new PersonalReportDO("10 RM", "15 Kg","Shoulder","1st Jan 2020","Heighest Lift in Gym","Incline Dumbell Press","#303F9F"));
            sampleRecords.add(new PersonalReportDO("12 RM", "","Quadriceps","2nd Jan 2020","Heighest Lift in Gym","Assisted Squats","#1976D2"));
            sampleRecords.add(new PersonalReportDO("10 RM", "","Triceps","3rd Jan 2020","","Parallel Bar Dips","#03A9F4"));
            fallbackAdapter = new PersonalReportAdapter(this, sampleRecords);
            // Orientation 1 is LinearLayoutManager.VERTICAL.
            RecyclerView.LayoutManager prLayoutManager = new LinearLayoutManager(this, 1,false);
            recordsList.setLayoutManager(prLayoutManager);
            recordsList.setHasFixedSize(true);
            recordsList.setAdapter(fallbackAdapter);
            recordsList.setNestedScrollingEnabled(false);
        }
    }


    /**
     * Sends the stored user id (default "0"), the body-part query, the date range and the page as
     * a form-urlencoded request. The response is handled by PersonalRecordCallback around a new
     * WorkoutManager.
     */
    public final void loadRecords() {
        WorkoutManager workoutManager = new WorkoutManager(this);
        WorkoutManager.api.getPRS(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"), filterQuery, dateFrom, dateTo, page)
                .enqueue(new PersonalRecordCallback(workoutManager));
        if (page == 1)
            UiHelper.showWaitProgress(PersonalRecordsActivity.this);
        else
            UiHelper.showViews(loadMoreProgress);
    }

    /**
     * Hands the cached body parts to the dialog through its static field before showing it; the
     * selection comes back through onBodyPartsSelected.
     */
    public final void showBodyPartDialog() {
        BodyPartFilterFragment.bodyParts = workout.getBodyParts();
        BodyPartFilterFragment bpff = new BodyPartFilterFragment();
        bpff.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onReportRequested(String dateFrom, String dateTo, boolean bodyPart) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        page = 1;
        records.clear();
        recordsAdapter.notifyDataSetChanged();
        loadRecords();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress still showing from showWaitProgress so it does not outlive the
        // activity.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribes only while the activity is started, so results posted while it is stopped are
        // not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void workOutsReceived(BaseWorkoutDO workoutDO) {
        // Stores the fetched body parts so later filter taps open the dialog directly instead of
        // reloading the list.
        try {
            UiHelper.dismissProgress(PersonalRecordsActivity.this);
            workout = workoutDO;
            showBodyPartDialog();
        } catch (Exception e) {
            logDebug(e.getLocalizedMessage());
        }
    }
}
