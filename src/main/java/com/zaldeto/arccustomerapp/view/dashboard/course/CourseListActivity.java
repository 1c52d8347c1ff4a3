/*
 * Shows a scrollable, paged list of courses fetched from the course API, with a search box and a
 * switch between all courses ("0") and the user's bought courses ("1"). Each reload resets
 * pageNumber to 1, clears courseItems and calls loadCourses. The result comes back through
 * onCourseListLoaded, which sets totalCount and fills the shared list. The scroll listener uses
 * totalCount and isLoading to decide when to request the next page. The showBought flag drives the
 * heading, the "View My …" toggle and the adapter, so every mode change rebuilds the adapter and
 * reloads.
 */
package com.zaldeto.arccustomerapp.view.dashboard.course;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.course.BuyCourseDO;
import com.zaldeto.arccustomerapp.model.course.CourseDetailsDO;
import com.zaldeto.arccustomerapp.model.course.CourseLessionsDO;
import com.zaldeto.arccustomerapp.model.course.CourseList;
import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.course.callback.CourseListCallback;
import app.course.callback.CourseService;
import app.ui.program.course.CourseListAdapter;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;

/**
 * Course listing screen: paginated course list, search, and the
 * "all courses / my courses" toggle.
 */
public class CourseListActivity extends AppCompatActivity implements View.OnClickListener, CourseService.CourseListener {

    public RelativeLayout mainContainer;
    public RelativeLayout backBtnLayout;
    public ImageButton backBtn;
    public ImageView filterBtn;
    public TextView screenHeading;
    public NestedScrollView scrollView;
    public TextView buyCourseCount; // "View My Courses (n)" toggle
    public EditText searchCourse;
    public RecyclerView courseRecycler;
    public TextView noDataLabel;
    public SpinKitView loader;

    public String showBought = "0"; // "0" = all courses, "1" = my (bought) courses
    /**
     * Entries from the QuickActions string array. Whether it contains "Programs" picks "Programs"
     * or "Courses" wording for every heading on this screen.
     */
    public List<String> quickActions = new ArrayList<>();
    /**
     * One-based page index sent with each request. Page 1 means the response replaces the list;
     * higher pages append to it.
     */
    public int pageNumber = 1;
    /**
     * Server-reported total for the current query and mode. The scroll listener stops paging once
     * the loaded item count reaches it.
     */
    public int totalCount = 0;
    public String searchQuery = "";
    /**
     * True while a request is in flight, so the scroll listener does not fire duplicate page
     * requests. It is cleared by both onCourseListLoaded and onError.
     */
    private boolean isLoading = false;

    /**
     * Backing list handed to the adapter. Every clear or addAll here is followed by
     * notifyDataSetChanged so the RecyclerView matches it.
     */
    public ArrayList<CourseList> courseItems = new ArrayList<>();
    public CourseListDO courseListData;
    public CourseListAdapter courseAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Mode-specific label, "My Programs" or "My Courses". It is reused in the toggle text and in
     * the heading while in bought mode.
     */
    public String boughtHeading = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted) {
            // block screenshots and screen recording
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_course_list);
        // Any exception during view setup is logged and swallowed, so the activity stays open with
        // whatever was wired before the failure.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backBtnLayout = findViewById(R.id.backBtnLayout);
            backBtn = findViewById(R.id.backBtn);
            filterBtn = findViewById(R.id.btnFilter);
            screenHeading = findViewById(R.id.txtScreenHeading);
            scrollView = findViewById(com.ydl.nutrivibes.R.id.scrollView);
            buyCourseCount = findViewById(R.id.txtBuyCourseCount);
            searchCourse = findViewById(R.id.etSearchCourse);
            courseRecycler = findViewById(R.id.rvCourseList);
            noDataLabel = findViewById(R.id.lblNoData);
            loader = findViewById(R.id.loader);

            backBtn.setOnClickListener(this);
            filterBtn.setOnClickListener(this);
            buyCourseCount.setOnClickListener(this);

            UiHelper.applyBoldFont(this, screenHeading, buyCourseCount);
            UiHelper.applyRegularFont(this, noDataLabel);
            UiHelper.hideViews(noDataLabel, buyCourseCount);

            // The intent extra replaces the default "0" when present. This lets callers open the
            // screen straight in bought-courses mode with "1".
            if (getIntent().getStringExtra("showBoughtCourses") != null && !showBought.equalsIgnoreCase(""))
                showBought = getIntent().getStringExtra("showBoughtCourses");

            quickActions = Arrays.asList(getResources().getStringArray(R.array.QuickActions));
            // The heading is set once here for the starting mode. onClick and onBackPressed set it
            // again when the mode changes.
            if (showBought.equalsIgnoreCase("0")) {
                if (quickActions.contains("Programs"))
                    screenHeading.setText("Programs");
                else
                    screenHeading.setText("Courses");
            } else {
                if (quickActions.contains("Programs"))
                    screenHeading.setText("My Programs");
                else
                    screenHeading.setText("My Courses");
            }

            if (quickActions.contains("Programs"))
                boughtHeading = "My Programs";
            else
                boughtHeading = "My Courses";

            // Must run before the text watcher and onResume, since both call
            // courseAdapter.notifyDataSetChanged.
            initRecyclerView();

            // pagination: load the next page when scrolled to the bottom
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    View view = v.getChildAt(v.getChildCount() - 1);
                    // Fires only near the bottom of the scroll view's content. Example: content
                    // height 3000 and viewport 1200 trigger once scrollY reaches 1800.
                    if (view != null && scrollY >= view.getMeasuredHeight() - v.getMeasuredHeight()) {
                        // Only downward scrolls can request a page; scrolling back up near the
                        // bottom does nothing.
                        if (scrollY > oldScrollY) {
                            int pastVisibleItems = layoutManager.getChildCount();
                            int position = layoutManager.getItemCount();
                            int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                            // Paging stops once the position reaches totalCount. totalCount
                            // comes from the last response, so it is 0 until the first page
                            // arrives and no extra page is requested before then.
                            if (position < totalCount && !isLoading) {
                                // Example: 10 items loaded with totalCount 25,
                                // layoutManager.getChildCount() 7 and first visible position 3.
                                // Then 7 + 3 >= 10, so page 2 is requested.
                                if (pastVisibleItems + visibleItemCount >= position) {
                                    // Incremented before the call, so onCourseListLoaded sees
                                    // pageNumber above 1 and appends instead of replacing.
                                    pageNumber++;
                                    loadCourses(searchQuery, pageNumber, showBought);
                                }
                            }
                        }
                    }
                }
            });

            searchCourse.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // One-character input is ignored. From two characters on, every change
                    // restarts at page 1 with the full text as the query, e.g. "yo" loads page 1
                    // for "yo".
                    if (s.length() >= 2) {
                        courseItems.clear();
                        courseAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        searchQuery = String.valueOf(s);
                        loadCourses(searchQuery, pageNumber, showBought);
                    } else if (s.length() == 0) {
                        courseItems.clear();
                        courseAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        searchQuery = "";
                        loadCourses(searchQuery, pageNumber, showBought);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        // Android calls onResume after onCreate too, so this is also where the first page is
        // loaded. Returning to the screen always refetches page 1 with the current search and
        // mode.
        super.onResume();
        // reload the first page
        courseItems.clear();
        courseAdapter.notifyDataSetChanged();
        pageNumber = 1;
        loadCourses(searchQuery, pageNumber, showBought);
    }

    public final void initRecyclerView() {
        // The adapter receives showBought when it is built, so each mode switch calls this method
        // again rather than only notifying.
        courseAdapter = new CourseListAdapter(this, courseItems, showBought);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        courseRecycler.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, which is why
        // paging is detected in its scroll listener.
        courseRecycler.setNestedScrollingEnabled(false);
        courseRecycler.setHasFixedSize(true);
        courseRecycler.setAdapter(courseAdapter);
    }

    public final void loadCourses(String query, int page, String bought) {
        UiHelper.showViews(loader);
        // Set before the request is sent so a fast second scroll event cannot start another page
        // load.
        isLoading = true;
        // A new service is made per request with this activity as listener. CourseListCallback
        // reports results through the CourseListener methods below, and the call is kept in the
        // static CourseService.courseCall until a list arrives.
        CourseService service = new CourseService(this);
        service.listener = this;
        (CourseService.courseCall = CourseService.courseApi.courseList(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"), "", query, page, bought))
                .enqueue(new CourseListCallback(service));
    }

    @Override
    public void onCourseListLoaded(CourseListDO courseListDO) {
        // Cleared and the loader hidden before the try block, so a parse failure below still
        // leaves paging able to run again.
        CourseService.courseCall = null;
        isLoading = false;
        UiHelper.hideViews(loader);
        try {
            UiHelper.showViews(filterBtn);
            courseListData = courseListDO;
            // A non-numeric total throws into the catch, which logs it and leaves the list
            // unchanged for this response.
            totalCount = Integer.parseInt(courseListData.getTotalCount());

            if (showBought.equalsIgnoreCase("0")) {
                // A null, empty or "0" bought count hides the toggle. Otherwise, with
                // boughtHeading "My Courses" and count "3", it reads "View My Courses (3)".
                if (courseListData.getBoughtCoursesCount() == null || courseListData.getBoughtCoursesCount().equalsIgnoreCase("") || courseListData.getBoughtCoursesCount().equalsIgnoreCase("0")) {
                    UiHelper.hideViews(buyCourseCount);
                } else {
                    UiHelper.showViews(buyCourseCount);
                    buyCourseCount.setText("View " + boughtHeading + " (" + courseListData.getBoughtCoursesCount() + ")");
                }
            } else {
                UiHelper.hideViews(buyCourseCount);
                // In bought mode the toggle stays hidden and the count moves into the heading,
                // e.g. "My Courses (3)", or the plain heading when there is no count.
                if (courseListData.getBoughtCoursesCount() == null || courseListData.getBoughtCoursesCount().equalsIgnoreCase("") || courseListData.getBoughtCoursesCount().equalsIgnoreCase("0")) {
                    screenHeading.setText(boughtHeading);
                } else {
                    screenHeading.setText(boughtHeading + " (" + courseListData.getBoughtCoursesCount() + ")");
                }
            }

            // "No data found" shows only for an empty first page. An empty later page adds nothing
            // and keeps the items already shown.
            if (courseListDO.getCourseList().size() == 0 && pageNumber == 1) {
                UiHelper.hideViews(courseRecycler);
                UiHelper.showViews(noDataLabel);
                noDataLabel.setText("No data found");
            } else {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(courseRecycler);
                // Page 1 replaces any items still present, so overlapping reloads do not leave
                // duplicates from the previous query or mode.
                if (pageNumber == 1)
                    courseItems.clear();
                courseItems.addAll(courseListDO.getCourseList());
                courseAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * This screen does not use the other CourseListener results, so these callbacks do nothing.
     */
    @Override
    public void onBuyCourse(BuyCourseDO buyCourseDO) {
    }

    @Override
    public void onCourseDetails(CourseDetailsDO courseDetailsDO) {
    }

    @Override
    public void onLessonsLoaded(CourseLessionsDO courseLessionsDO) {
    }

    @Override
    public void onPaymentStatus(PaymentStatusDO paymentStatusDO) {
    }

    @Override
    public void onError(String message) {
        // Only the in-flight flag is reset here, which lets a later scroll request the page again;
        // the message is not shown by this method.
        isLoading = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                // In bought mode, back switches to all courses and clears the search, rebuilding
                // the adapter for the new mode and reloading page 1. In all-courses mode it closes
                // the screen.
                if (showBought.equalsIgnoreCase("1")) {
                    if (quickActions.contains("Programs"))
                        screenHeading.setText("Programs");
                    else
                        screenHeading.setText("Courses");
                    showBought = "0";
                    courseItems.clear();
                    initRecyclerView();
                    courseAdapter.notifyDataSetChanged();
                    pageNumber = 1;
                    searchQuery = "";
                    loadCourses(searchQuery, pageNumber, showBought);
                } else {
                    finish();
                }
                break;
            case R.id.txtBuyCourseCount:
                // Switches to bought mode: hides the toggle, resets search and paging, rebuilds
                // the adapter with "1" and reloads before updating the heading.
                UiHelper.hideViews(buyCourseCount);
                showBought = "1";
                courseItems.clear();
                initRecyclerView();
                courseAdapter.notifyDataSetChanged();
                pageNumber = 1;
                searchQuery = "";
                loadCourses(searchQuery, pageNumber, showBought);
                if (quickActions.contains("Programs"))
                    screenHeading.setText("My Programs");
                else
                    screenHeading.setText("My Courses");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the on-screen back button, so leaving
        // bought mode takes one press before the activity finishes.
        if (showBought.equalsIgnoreCase("1")) {
            if (quickActions.contains("Programs"))
                screenHeading.setText("Programs");
            else
                screenHeading.setText("Courses");
            showBought = "0";
            courseItems.clear();
            initRecyclerView();
            courseAdapter.notifyDataSetChanged();
            pageNumber = 1;
            searchQuery = "";
            loadCourses(searchQuery, pageNumber, showBought);
        } else {
            finish();
        }
    }
}
