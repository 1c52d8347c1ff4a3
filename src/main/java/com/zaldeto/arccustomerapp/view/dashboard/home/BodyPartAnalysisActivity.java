/*
 * Shows one customer's workout or cardio report, split by body part, as a pie chart, four total
 * cards and a list. The intent extra "screen" picks which report is requested and how the figures
 * are labelled. onCreate binds the views and starts the first load through ProfileRepository. The
 * report comes back over EventBus to onSuccessEvent, and populateReport then rebuilds the totals,
 * slice lists and chart. Selecting a slice goes through updateChartSelection to showSessionStats,
 * and the filter dialog's date range comes back through onReportRequested, which reloads;
 * showWorkoutVolumeGraph fills the paged exercise graph list.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.physiotherapy.PhysiotheraphyFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.AddChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.ChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutReportDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.profile.DetailedStatsActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ydl.nutrivibes.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.network.callback.ProfileRepository;
import app.util.AppPreferences;
import app.util.Logger;
import app.util.UiHelper;
import app.fitness.dialog.WorkoutReportFragment;
import app.dashboard.callbacks.BodyPartScrollRunnable;
import app.dashboard.adapter.BodyPartAdapter;
import app.dashboard.adapter.VolumeGraphAdapter;
import com.db.chart.model.BarSet;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own click listener, the filter dialog's listener and the repository's form
 * listener. Of the form-listener callbacks, only showWorkoutVolumeGraph does any work here.
 */
public class BodyPartAnalysisActivity extends AppCompatActivity implements View.OnClickListener, WorkoutReportFragment.WorkoutReportListener, ProfileRepository.ProfileFormListener {

    public PieChart piechart;
    public LinearLayout linearTotalCount;
    public CardView totalWorkoutCard;
    public LinearLayout linearTotalWorkout;
    public TextView txtTotalWorkout;
    public TextView lblTotalorkout;
    public CardView totalSetsCard;
    public LinearLayout linearTotalSets;
    public TextView txtTotalSets;
    public TextView lblTotalSets;
    public CardView totalRepsCard;
    public LinearLayout linearTotalReps;
    public TextView txtTotalReps;
    public TextView lblTotalReps;
    public CardView totalVolumeCard;
    public LinearLayout linearTotalVolume;
    public TextView txtTotalVolume;
    public TextView lblTotalVolume;
    public RecyclerView bodyPartRV;
    public TextView errorTxt;
    public LinearLayout emptyLayout;
    public RelativeLayout navBarLayout;
    public ImageButton backBtn;
    public ImageView filterBtn;
    public RecyclerView graphRV;
    /**
     * Id of the customer whose report is shown, read from the intent. It is sent with every report
     * request and compared with the signed-in user's id before the workout card opens detailed
     * stats.
     */
    public String customerUserId = "";
    public TextView graphNoLblTxt;
    public View graphView;
    public TextView graphHEaderTxt;
    public WorkoutVolumeGraphDO workoutVolumeGraph;
    /**
     * Start and end of the date filter. Both are empty on the first load and after a reset, and
     * onReportRequested sets them from the filter dialog.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * True while a date range from the filter dialog is applied. populateReport reads it to decide
     * whether to show the reset row with the range text.
     */
    public boolean isFiltered = false;
    public RelativeLayout mainContainer;
    public NestedScrollView dataLayout;
    public TextView newbodyPartLayoutHeader;
    public RelativeLayout resetFilterRelative;
    public TextView txtSelectFilter;
    public TextView txtReset;

    /**
     * Running sums over every body part with at least one session. populateReport rebuilds them
     * for each response, and showSessionStats shows them when no slice is selected. On the cardio
     * screen the same three fields hold time, calories and distance.
     */
    public float totalReps = 0;
    public float totalSets = 0;
    public float totalVolume = 0;
    public int customerSessions = 0;
    public List<WorkoutReportDO.BodyPartSession> bodyPartList = new ArrayList<>();
    /**
     * Parallel lists for the pie chart. Position i in the labels, frequencies, colors and entries
     * all describe the same body part, which is bodyPartsOption.get(i).
     */
    public ArrayList entryLabels = new ArrayList<String>();
    public List<Integer> frequencyList = new ArrayList<>();
    public ArrayList colorCodes = new ArrayList<>();
    public ArrayList entries = new ArrayList<Entry>();
    public VolumeGraphAdapter graphAdapter;
    /**
     * Body parts with a positive session count, in response order. Its index equals the pie entry
     * x-index, so a selected slice index looks up the part directly.
     */
    public ArrayList<WorkoutReportDO.BodyPartSession> bodyPartsOption = new ArrayList<>();
    public String selectedFilter = "Total";
    public List<String> filterValues = new ArrayList<>();
    /**
     * Copy of the "screen" intent extra. It is passed to the list adapter and checked before
     * detailed stats are opened.
     */
    public String screen;
    /**
     * Empty while the overall totals are shown; otherwise the selected slice index as text, which
     * onClick parses back to find the body part.
     */
    public String selectedPiePosition = "";
    /**
     * Page of volume graph records being received. At 1 the incoming records replace volumeGraphs;
     * at any higher page they are appended.
     */
    public int graphPage = 1;
    /**
     * Backing list shared with graphAdapter. It is changed in place and each change is followed by
     * notifyDataSetChanged so the adapter redraws from the same list.
     */
    public List<WorkoutVolumeGraphDO.VolumeGraph> volumeGraphs = new ArrayList<>();
    public LinearLayoutManager graphLayoutManager;
    /**
     * Formats the pie slice labels. The chart uses percent values, so a slice with 3 of 8 sessions
     * arrives here as 37.5 and is shown as "37.5%", and a single full slice shows "100.0%".
     */
    public ValueFormatter percentFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            DecimalFormat format = new DecimalFormat("###,###,##0.0");
            try {
                return format.format(value) + "%";
            } catch (Exception e) {
                // A formatting failure yields a zero-percent label instead of letting the
                // exception escape chart drawing.
                return "0%";
            }
        }
    };



    /**
     * Binds views, wires listeners and starts the first unfiltered load. The "screen" extra must
     * be present, because it is dereferenced with equalsIgnoreCase here and in most later methods,
     * so a missing extra throws a NullPointerException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_part_analysis);

        mainContainer = findViewById(R.id.mainContainer);
        dataLayout = findViewById(R.id.dataLayout);
        newbodyPartLayoutHeader = findViewById(R.id.newbodyPartLayoutHeader);
        resetFilterRelative = findViewById(R.id.resetFilterRelative);
        txtSelectFilter = findViewById(R.id.txtSelectFilter);
        txtReset = findViewById(R.id.txtReset);
        piechart = findViewById(R.id.piechart);
        linearTotalCount = findViewById(R.id.linearTotalCount);
        totalWorkoutCard = findViewById(R.id.totalWorkoutCV);
        linearTotalWorkout = findViewById(R.id.linearTotalWorkout);
        txtTotalWorkout = findViewById(R.id.txtTotalWorkout);
        lblTotalorkout = findViewById(R.id.lblTotalorkout);
        totalSetsCard = findViewById(R.id.totalSetsCV);
        linearTotalSets = findViewById(R.id.linearTotalSets);
        txtTotalSets = findViewById(R.id.txtTotalSets);
        lblTotalSets = findViewById(R.id.lblTotalSets);
        totalRepsCard = findViewById(R.id.totalRepsCV);
        linearTotalReps = findViewById(R.id.linearTotalReps);
        txtTotalReps = findViewById(R.id.txtTotalReps);
        lblTotalReps = findViewById(R.id.lblTotalReps);
        totalVolumeCard = findViewById(R.id.totalVolumeCV);
        linearTotalVolume = findViewById(R.id.linearTotalVolume);
        txtTotalVolume = findViewById(R.id.txtTotalVolume);
        lblTotalVolume = findViewById(R.id.lblTotalVolume);
        bodyPartRV = findViewById(R.id.bodyPartRV);
        errorTxt = findViewById(R.id.errorTxt);
        emptyLayout = findViewById(R.id.emptyLayout);
        navBarLayout = findViewById(R.id.navBarLayout);
        navBarLayout = findViewById(R.id.navBarLayout);
        backBtn = findViewById(R.id.backBtn);
        filterBtn = findViewById(R.id.filterBtn);
        graphRV = findViewById(R.id.graphRV);
        graphNoLblTxt = findViewById(R.id.graphNoLblTxt);
        graphView = findViewById(R.id.graphView);
        graphHEaderTxt = findViewById(R.id.graphHEaderTxt);
        graphRV.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        graphRV.setNestedScrollingEnabled(false);
        graphRV.setHasFixedSize(true);

        // Only these seven views are routed to onClick; the pie chart has its own selection
        // listener, attached in populateReport.
        backBtn.setOnClickListener(this);
        filterBtn.setOnClickListener(this);
        txtReset.setOnClickListener(this);
        totalWorkoutCard.setOnClickListener(this);
        totalSetsCard.setOnClickListener(this);
        totalRepsCard.setOnClickListener(this);
        totalVolumeCard.setOnClickListener(this);

        boolean isCalledFromPlusPackage = getIntent().getBooleanExtra("BodyPartsOnly", false);
        // Every data-dependent view starts hidden. populateReport shows the ones that apply once a
        // response arrives.
        UiHelper.hideViews(emptyLayout, navBarLayout, filterBtn, newbodyPartLayoutHeader, resetFilterRelative, linearTotalCount, bodyPartRV, errorTxt, piechart,graphNoLblTxt);

        if (isFiltered) {
            UiHelper.showViews(resetFilterRelative);
            isFiltered = true;
            txtSelectFilter.setText(startDate + " To " + endDate);
        } else {
            UiHelper.hideViews(resetFilterRelative);
            isFiltered = false;
        }
        screen = getIntent().getStringExtra("screen");
        customerUserId = getIntent().getStringExtra("customerUserId");

        // A "screen" value other than "wtAnalysis" or "cardioAnalysis" starts no load and shows no
        // progress, so the screen stays in its hidden state.
        if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
            newbodyPartLayoutHeader.setText(getResources().getString(R.string.lbl_workout_analysis));
            new ProfileRepository(this).loadWorkoutReport(startDate, endDate, customerUserId);
            // The wait indicator shown here is dismissed in onSuccessEvent or, for errors tagged
            // with this class, in onErrorEvent.
            UiHelper.showWaitProgress(BodyPartAnalysisActivity.this);
        } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
            newbodyPartLayoutHeader.setText("Cardio Analysis");
            // Cardio mode repaints the workout card with black text on a white background.
            txtTotalWorkout.setTextColor(Color.parseColor("#000000"));
            lblTotalorkout.setTextColor(Color.parseColor("#000000"));
            linearTotalWorkout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            new ProfileRepository(this).loadCardioReport(startDate, endDate, customerUserId);
            UiHelper.showWaitProgress(BodyPartAnalysisActivity.this);
        }
        filterValues.add("Total");
        filterValues.add("This Week");
        filterValues.add("This Month");
        filterValues.add("Last Week");
        filterValues.add("Last Month");

        UiHelper.applyBoldFont(this, newbodyPartLayoutHeader, linearTotalSets, txtTotalWorkout, txtReset,txtTotalSets,txtTotalReps,txtTotalVolume, graphHEaderTxt);
        UiHelper.applyRegularFont(this, txtSelectFilter, graphNoLblTxt);
        UiHelper.applyFontToViews(this,lblTotalorkout, lblTotalSets, lblTotalReps, lblTotalVolume);
        // The adapter receives the pie's center text as it stands now, before any report has
        // loaded.
        graphAdapter = new VolumeGraphAdapter(BodyPartAnalysisActivity.this, volumeGraphs, (String) piechart.getCenterText());
        graphRV.setAdapter(graphAdapter);

        // This second layout manager replaces the one set above, and it is the instance the scroll
        // listener queries for its counts.
        graphLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        graphRV.setLayoutManager(graphLayoutManager);
        graphRV.setHasFixedSize(true);
        graphRV.setNestedScrollingEnabled(false);

        // Watches the outer scroll view, since nested scrolling is turned off on the graph list
        // and the outer view is what actually scrolls.
        dataLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child's height minus the viewport height is the largest possible scroll
                // offset. For a 2400 px child in a 1600 px view, the bottom is reached at scrollY
                // 800 or more; scrollY > oldScrollY limits this to downward movement.
                if (v.getChildAt(v.getChildCount() - 1) != null
                        && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()
                        && scrollY > oldScrollY) {
                    // Going by the code: pastVisiblesItems holds the attached child count,
                    // visibleItemCount the adapter item count and totalItemCount the first visible
                    // position.
                    int pastVisiblesItems = graphLayoutManager.getChildCount();
                    int visibleItemCount = graphLayoutManager.getItemCount();
                    int totalItemCount = graphLayoutManager.findFirstVisibleItemPosition();

                    if (visibleItemCount < visibleItemCount - 1 && (pastVisiblesItems + totalItemCount >= visibleItemCount)) {
                        graphPage += 1;
                    }
                }
            }
        });
    }

    /**
     * Receives the report posted on EventBus while the activity is registered, between onStart and
     * onStop. Both the workout and cardio screens receive their data as WorkoutReportDO.
     */
    @Subscribe
    public void onSuccessEvent(WorkoutReportDO workoutReport) {
        // The progress indicator closes before populating, so it goes away even if populateReport
        // fails and only logs.
        UiHelper.dismissProgress(this);
        populateReport(workoutReport);
    }

    /**
     * Error events reach every registered subscriber, so only errors whose class name is this
     * activity's are handled. Any other error leaves the progress indicator as it is.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse error) {


        if (error.getClassName().equals(BodyPartAnalysisActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }

    /**
     * Rebuilds the slice lists and totals from scratch for each response, so a reload after
     * filtering or reset does not add to earlier figures. Any exception, such as a null session
     * list or a null session count being unboxed, is logged and leaves the screen as far as it
     * got.
     */
    public final void populateReport(WorkoutReportDO resp) {
        try {



                UiHelper.showViews(newbodyPartLayoutHeader);
                new BarSet();

                // Shows the range text, as "<start> to <end>", when the response belongs to a
                // date-filtered request; otherwise the reset row is hidden.
                if (isFiltered) {
                    UiHelper.showViews(resetFilterRelative);
                    isFiltered = true;
                    txtSelectFilter.setText(startDate + " to " + endDate);
                } else {
                    UiHelper.hideViews(resetFilterRelative);
                    isFiltered = false;
                }
                // Cleared before summing. Without this, a second response would double every total
                // and append a second set of slices.
                bodyPartList.clear();
                entries.clear();
                entryLabels.clear();
                frequencyList.clear();
                colorCodes.clear();
                bodyPartsOption.clear();
                totalReps = 0;
                totalSets = 0;
                totalVolume = 0;
                customerSessions = 0;


                if (resp.getBodyPartSession().size() > 0) {
                    for (int j = 0; j < resp.getBodyPartSession().size(); j++) {
                        // Parts with no sessions are left out of the totals, the list and the
                        // chart. This keeps bodyPartsOption and the four slice lists the same
                        // length and in the same order.
                        if (resp.getBodyPartSession().get(j).getCustomerSessions() > 0) {
                            /* for body part exercise list starts */
                            bodyPartsOption.add(resp.getBodyPartSession().get(j));
                            /* for body part exercise list* ends */
                            if (resp.getBodyPartSession().get(j).getTotalReps() != null) {
                                // A null figure on a part is skipped rather than counted. A part
                                // with only a session count still adds to the workout total and
                                // gets a slice.
                                totalReps = totalReps + resp.getBodyPartSession().get(j).getTotalReps();
                            }
                            if (resp.getBodyPartSession().get(j).getTotalSets() != null) {
                                totalSets = totalSets + resp.getBodyPartSession().get(j).getTotalSets();
                            }
                            if (resp.getBodyPartSession().get(j).getTotalVolume() != null) {
                                totalVolume = totalVolume + resp.getBodyPartSession().get(j).getTotalVolume();
                            }
                            // The part's session count is added to the overall count shown on the
                            // workout card.
                            if (Integer.parseInt(String.valueOf(resp.getBodyPartSession().get(j).getCustomerSessions())) != 0) {
                                customerSessions = customerSessions + resp.getBodyPartSession().get(j).getCustomerSessions();
                            }

                            // The color is chosen by the part's position j in the full response,
                            // not by its slice index, so skipped zero-session parts still use up a
                            // color. With counts [0, 3, 5], the two slices get the colors of cases
                            // 1 and 2. Positions past 11 share the default color, and each case
                            // has one palette for the package name compared here and another for
                            // every other build.
                            switch (j) {
                                case 0:
                                    if (getApplicationContext().getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#2D1E08"));
                                    } else {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#FF9A88"));
                                    }
                                    break;
                                case 1:
                                    if (getApplicationContext().getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#715F3B"));
                                    } else {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#F27CB3"));
                                    }
                                    break;
                                case 2:
                                    if (getApplicationContext().getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#503D15"));
                                    } else {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#FF8181"));
                                    }
                                    break;
                                case 3:
                                    if (getApplicationContext().getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#110A02"));
                                    } else {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#2F4858"));
                                    }
                                    break;
                                case 4:
                                    if (getApplicationContext().getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#281A07"));
                                    } else {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#62557D"));
                                    }
                                    break;
                                case 5:
                                    if (getApplicationContext().getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#4D402D"));
                                    } else {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#41506E"));
                                    }
                                    break;
                                case 6:
                                    if (getApplicationContext().getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#423219"));
                                    } else {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#8881CB"));
                                    }
                                    break;
                                case 7:
                                    if (getApplicationContext().getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#695735"));
                                    } else {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#C25E6B"));
                                    }
                                    break;
                                case 8:
                                    if (getApplicationContext().getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#867758"));
                                    } else {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#C65261"));
                                    }
                                    break;

                                case 9:
                                    if (getApplicationContext().getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#000005"));
                                    } else {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#00D3DC"));
                                    }
                                    break;

                                case 10:
                                    if (getApplicationContext().getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#01000E"));
                                    } else {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#6064E6"));
                                    }
                                    break;

                                case 11:
                                    if (getApplicationContext().getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#272634"));
                                    } else {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#518071"));
                                    }
                                    break;
                                default:
                                    if (getApplicationContext().getPackageName().equalsIgnoreCase("com.ydl.fitspunk")) {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#968F84"));
                                    } else {
                                        resp.getBodyPartSession().get(j).setColorCode(Color.parseColor("#FF9A88"));
                                    }
                                    break;
                            }
                            // The chosen color is written onto the session object and appended to
                            // the slice colors, next to its label and frequency.
                            colorCodes.add(resp.getBodyPartSession().get(j).getColorCode());
                            entryLabels.add(resp.getBodyPartSession().get(j).getBodyPartName());
                            frequencyList.add(resp.getBodyPartSession().get(j).getCustomerSessions());
                        }
                    }
                }
            // The entry value is the session count and the x-index i is the slice position. The
            // chart turns counts into shares, so counts 3 and 5 become 37.5% and 62.5%.
            for (int i = 0; i < frequencyList.size(); i++) {
                Entry entry = new Entry(frequencyList.get(i), i);
                entries.add(entry);
            }
            try {
                // With no qualifying part, a single zero-valued slice is added with an empty label
                // and the first palette color, so the chart still has a data set.
                if (entries.size() == 0) {
                    colorCodes.add(Color.parseColor("#FF9A88"));
                    entryLabels.add("");
                    frequencyList.add(0);
                    Entry entry = new Entry(frequencyList.get(0), 0);
                    entries.add(entry);
                }


            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }

            try {
                // Starts in the overall-totals state. On the workout screen this also clears any
                // selected slice position and the graph list from a previous response.
                showSessionStats(true, 0);
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
            // With at least one part, the list gets a new adapter built from the current
            // selectedFilter and screen. The pie is hidden here and shown again by the chart
            // branch below.
            if (bodyPartsOption.size() > 0) {
                UiHelper.showViews(mainContainer, navBarLayout, filterBtn, piechart, linearTotalCount, bodyPartRV);
                UiHelper.hideViews(piechart, errorTxt);
                bodyPartRV.setLayoutManager(new LinearLayoutManager(this));
                BodyPartAdapter adapter = new BodyPartAdapter(this, bodyPartsOption, selectedFilter, screen);
                bodyPartRV.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                // With no parts, a screen-specific empty message is set both on the error text and
                // as the chart's no-data text.
                UiHelper.hideViews(bodyPartRV, errorTxt);
                UiHelper.showViews(mainContainer, navBarLayout, filterBtn, linearTotalCount, piechart, errorTxt);
                if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                    errorTxt.setText(getResources().getString(R.string.lbl_no_workout_analysis));
                    piechart.setNoDataText(getResources().getString(R.string.lbl_no_workout_analysis));
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                    errorTxt.setText("No data found for cardio analysis");
                    piechart.setNoDataText("No data found for cardio analysis");
                }
            }
            if (entryLabels.size() > 0) {
                UiHelper.showViews(piechart);
                // The empty string is the data set's name, which does not appear because the
                // legend is turned off below.
                PieDataSet dataSet = new PieDataSet(entries, "");
                dataSet.setSliceSpace(0.4f);
                dataSet.setColors(colorCodes);
                PieData d = new PieData(entryLabels, dataSet);


                d.setValueTextSize(14f);
                d.setValueTypeface(Typeface.DEFAULT_BOLD);
                d.setValueTextColor(Color.parseColor("#FFFFFF"));
                dataSet.setValueFormatter(percentFormatter);
                piechart.setCenterText("");
                piechart.setCenterTextSize(18f);
                piechart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
                piechart.setTransparentCircleRadius(0.43f);
                piechart.setDrawSlicesUnderHole(true);
                // The values handed to percentFormatter become each slice's share of the total
                // rather than its raw session count.
                piechart.setUsePercentValues(true);
                piechart.setRotationEnabled(false);
                // This overrides the 0.43 set above; the radius is a percent of the chart radius,
                // so 43 draws the translucent ring just outside the hole.
                piechart.setTransparentCircleRadius(43f);
                piechart.getLegend().setEnabled(false);
                piechart.setDescription("");
                piechart.animateXY(1000, 1000);



                // Selecting a slice shows that part's figures, and clearing the selection returns
                // to the totals. The slice x-index is used directly as an index into
                // bodyPartsOption.
                piechart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                        BodyPartAnalysisActivity.updateChartSelection(BodyPartAnalysisActivity.this, false, e.getXIndex(), e.getVal());
                    }

                    @Override
                    public void onNothingSelected() {
                        BodyPartAnalysisActivity.updateChartSelection(BodyPartAnalysisActivity.this, true, 0, 0);
                    }
                });
                // Setting the data and invalidating redraws the chart with this response straight
                // away.
                piechart.setData(d);
                piechart.invalidate();
            } else {
                // In this branch every card shows dashes, and the reset row follows isFiltered by
                // the same rule used at the top of this method.
                UiHelper.hideViews(bodyPartRV, resetFilterRelative);
                UiHelper.showViews(mainContainer, navBarLayout, filterBtn, piechart, linearTotalCount, errorTxt);
                txtTotalReps.setText("--");
                txtTotalSets.setText("--");
                txtTotalVolume.setText("--");
                txtTotalWorkout.setText("--");
                if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                    errorTxt.setText(getResources().getString(R.string.lbl_no_workout_analysis));
                    piechart.setNoDataText(getResources().getString(R.string.lbl_no_workout_analysis));
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                    errorTxt.setText("No data found for cardio analysis");
                    piechart.setNoDataText("No data found for cardio analysis");
                }
                if (isFiltered) {
                    UiHelper.showViews(resetFilterRelative);
                    txtSelectFilter.setText(startDate + " to " + endDate);
                } else {
                    UiHelper.hideViews(resetFilterRelative);
                }
            }
            // A final check hides the part list whenever no part had sessions, whichever branch
            // ran above.
            if (bodyPartsOption.size() == 0) UiHelper.hideViews(bodyPartRV);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Static bridge the chart listener uses to reach the activity. positionIx is read only when
     * showTotal is false.
     */
    public static void updateChartSelection(BodyPartAnalysisActivity activity, boolean showTotal, int positionIx, float valueIn) {
        activity.showSessionStats(showTotal, positionIx);
    }


    /**
     * Fills the four cards either with the summed totals or with one part's figures, and relabels
     * them for the active screen. When isTotal is false, positionIx must be a valid index into
     * bodyPartsOption; an out-of-range index throws, is logged, and leaves the cards unchanged.
     */
    public final void showSessionStats(boolean isTotal, int positionIx) {
        try {
            if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                // Labels are set on every call because the cardio branch reuses the same TextViews
                // with other labels.
                lblTotalorkout.setText(getResources().getString(R.string.lbl_total_workout));
                lblTotalSets.setText("Total Sets");
                lblTotalReps.setText("Total Reps");
                lblTotalVolume.setText("Total Volume");
                if (isTotal) {
                    selectedPiePosition = "";
                    // The totals are floats, so String.valueOf prints a decimal: 120 reps show as
                    // "120.0" and a volume of 2500 as "2500.0 Kg".
                    txtTotalReps.setText(String.valueOf(totalReps));
                    txtTotalSets.setText(String.valueOf(totalSets));
                    txtTotalVolume.setText(String.valueOf(totalVolume) + " Kg");
                    txtTotalWorkout.setText(String.valueOf(customerSessions));
                    piechart.setCenterText("");
                    graphHEaderTxt.setText("");
                    // Returning to the totals empties the volume graph list and hides its header
                    // and message.
                    volumeGraphs.clear();
                    graphAdapter.notifyDataSetChanged();
                    UiHelper.hideViews(graphHEaderTxt, graphRV);
                    UiHelper.hideViews(graphNoLblTxt);
                } else {
                    // Stored as text so onClick can tell "no selection" (empty) apart from slice
                    // 0.
                    selectedPiePosition = "" + positionIx;
                    WorkoutReportDO.BodyPartSession wtReportData = bodyPartsOption.get(positionIx);
                    String bpName = "";
                    if (wtReportData.getBodyPartId() != null && !wtReportData.getBodyPartId().trim().equalsIgnoreCase("")) {
                        bpName = wtReportData.getBodyPartId();
                    }

                    // A missing figure on the part shows as zero rather than leaving the previous
                    // value on the card.
                    if (wtReportData.getTotalReps() != null) {
                        txtTotalReps.setText(String.valueOf(wtReportData.getTotalReps()));
                    } else {
                        txtTotalReps.setText("0");
                    }
                    if (wtReportData.getTotalSets() != null) {
                        txtTotalSets.setText(String.valueOf(wtReportData.getTotalSets()));
                    } else {
                        txtTotalSets.setText("0");
                    }
                    if (wtReportData.getTotalVolume() != null) {
                        txtTotalVolume.setText(wtReportData.getTotalVolume() + " Kg");
                    } else {
                        txtTotalVolume.setText("0 Kg");
                    }
                    if (wtReportData.getCustomerSessions() != null) {
                        txtTotalWorkout.setText(String.valueOf(wtReportData.getCustomerSessions()));
                    } else {
                        txtTotalWorkout.setText("0");
                    }
                    piechart.setCenterText(wtReportData.getBodyPartName());
                    customerUserId.equalsIgnoreCase(AppPreferences.getInstance().getString(AppPreferences.userId, ""));
                }
            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                // Cardio reuses the same four cards: the reps field is shown as hours, sets as
                // kcal and volume as distance. All graph views are hidden on this screen.
                lblTotalorkout.setText("Total Sessions");
                lblTotalSets.setText("Calories Burned");
                lblTotalReps.setText("Total Time");
                lblTotalVolume.setText("Total Distance");
                UiHelper.hideViews(graphView, graphRV, graphNoLblTxt, graphHEaderTxt);
                if (isTotal) {


                    // Same float formatting as the workout branch, so 1.5 hours shows as "1.5 hr".
                    txtTotalReps.setText(String.valueOf(totalReps) + " hr");
                    txtTotalSets.setText(String.valueOf(totalSets) + " kcal");
                    txtTotalVolume.setText(String.valueOf(totalVolume) + " km");
                    txtTotalWorkout.setText(String.valueOf(customerSessions));
                    piechart.setCenterText("");
                } else {
                    // The cardio selection does not update selectedPiePosition.
                    WorkoutReportDO.BodyPartSession wtReportData = bodyPartsOption.get(positionIx);
                    if (wtReportData.getTotalReps() != null) {
                        txtTotalReps.setText(wtReportData.getTotalReps() + " hr");
                    } else {
                        txtTotalReps.setText("0 hr");
                    }
                    if (wtReportData.getTotalSets() != null) {
                        txtTotalSets.setText(wtReportData.getTotalSets() + " kcal");
                    } else {
                        txtTotalSets.setText("0 kcal");
                    }
                    if (wtReportData.getTotalVolume() != null) {
                        txtTotalVolume.setText(wtReportData.getTotalVolume() + " Km");
                    } else {
                        txtTotalVolume.setText("0 km");
                    }
                    if (wtReportData.getCustomerSessions() != null) {
                        txtTotalWorkout.setText(String.valueOf(wtReportData.getCustomerSessions()));
                    } else {
                        txtTotalWorkout.setText("0");
                    }
                    piechart.setCenterText(wtReportData.getBodyPartName());
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Form callbacks required by the repository listener interface. Each of these bodies is empty
     * on this screen.
     */
    @Override
    public void showResponse(BaseResponseDO resp) {

    }

    @Override
    public void showChildForm(ChildFormDO resp) {

    }

    @Override
    public void showAddChildForm(AddChildFormDO resp) {

    }

    @Override
    public void showCustomerFormDetails(CustomerFormDetailsDO resp) {

    }

    @Override
    public void showPhysiotherapyForm(PhysiotheraphyFormDetailsDO resp) {

    }


    @Override
    public void showUpdateResult(BaseResponseDO resp) {

    }

    @Override
    public void navigateTo(String screen) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Registration happens here and is undone in onStop. Events posted while the activity is
     * stopped are not delivered to it.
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

    /**
     * The sets, reps and volume cards have this listener but no case here, so tapping them does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.filterBtn:
                // The dialog reports the chosen range back through onReportRequested.
                WorkoutReportFragment fragment = new WorkoutReportFragment();
                fragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.totalWorkoutCV:
                // Detailed stats open only for the signed-in user's own report, and only on the
                // workout screen. The stored id is trimmed and compared without regard to case.
                if (AppPreferences.getInstance().getString(AppPreferences.userId, "").trim().equalsIgnoreCase(customerUserId)) {
                    if (screen.trim().equalsIgnoreCase("wtAnalysis")) {
                        Intent moveHome = new Intent(BodyPartAnalysisActivity.this, DetailedStatsActivity.class);
                        // With no slice selected, the stats screen opens in total check-ins mode.
                        // Otherwise it receives the selected part's id and name, found through the
                        // stored slice index.
                        if (selectedPiePosition.equals("")) {
                            moveHome.putExtra("type", "TOTAL_CHECKINS");
                        } else {
                            int pieSelection = Integer.parseInt(selectedPiePosition);
                            moveHome.putExtra("bodyPartId", bodyPartsOption.get(pieSelection).getBodyPartId());
                            moveHome.putExtra("displayName", bodyPartsOption.get(pieSelection).getBodyPartName());
                        }
                        startActivity(moveHome);
                    }
                }
                break;
            case R.id.txtReset:

                // Clearing the range and isFiltered makes the next populateReport hide the reset
                // row. Passing null to highlightValues removes the slice highlight.
                startDate = "";
                endDate = "";
                isFiltered = false;
                piechart.highlightValues((Highlight[]) null);
                if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                    newbodyPartLayoutHeader.setText(getResources().getString(R.string.lbl_workout_analysis));
                    // The workout screen also empties and hides the graph list right away, while
                    // the cardio branch only reloads.
                    new ProfileRepository(this).loadWorkoutReport(startDate, endDate, customerUserId);
                    UiHelper.showWaitProgress(BodyPartAnalysisActivity.this);
                    volumeGraphs.clear();
                    graphAdapter.notifyDataSetChanged();
                    UiHelper.hideViews(graphRV, graphNoLblTxt, graphHEaderTxt);
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                    newbodyPartLayoutHeader.setText("Cardio Analysis");
                    new ProfileRepository(this).loadCardioReport(startDate, endDate, customerUserId);
                    UiHelper.showWaitProgress(BodyPartAnalysisActivity.this);
                }
                break;


        }
    }

    /**
     * Called by the filter dialog with the chosen range. It stores the range so populateReport can
     * display it, then requests the same report kind as onCreate with the new dates.
     */
    @Override
    public void onReportRequested(String startDate, String endDate, boolean isFiltered) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.isFiltered = isFiltered;

        if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
            newbodyPartLayoutHeader.setText(getResources().getString(R.string.lbl_workout_analysis));
            new ProfileRepository(this).loadWorkoutReport(this.startDate, this.endDate, customerUserId);
            UiHelper.showWaitProgress(BodyPartAnalysisActivity.this);
        } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
            newbodyPartLayoutHeader.setText("Cardio Analysis");
            new ProfileRepository(this).loadCardioReport(this.startDate, this.endDate, customerUserId);
            UiHelper.showWaitProgress(BodyPartAnalysisActivity.this);
        }
    }

    /**
     * Receives one page of exercise graph records. On page 1 an empty result shows a message in
     * place of the list; otherwise page 1 replaces the list and later pages append to it. A null
     * record list or a non-numeric total count throws, which is logged and clears the header.
     */
    @Override
    public void showWorkoutVolumeGraph(WorkoutVolumeGraphDO graphRecords){
        {
            try {
                workoutVolumeGraph = graphRecords;

                // Only an empty first page triggers the message. An empty later page keeps what is
                // already listed.
                if (graphRecords.getVolumeGraphs().size() == 0 && graphPage == 1 ) {
                    UiHelper.hideViews(graphRV, graphHEaderTxt);

                    UiHelper.showViews(graphNoLblTxt);

                    graphHEaderTxt.setText("");
                    graphNoLblTxt.setText("No exercise graphs found. Log your sets on check-in to view graphs here.");
                } else {
                    UiHelper.hideViews(graphNoLblTxt);
                    UiHelper.showViews(graphRV, graphHEaderTxt);
                    graphHEaderTxt.setText("Exercise max weight graphs");
                    // The count is parsed before the list is touched, so a non-numeric count
                    // aborts this page without changing volumeGraphs.
                    int totalCnt = Integer.parseInt(graphRecords.getTotalCount());

                    if (graphPage == 1) {
                        volumeGraphs.clear();
                    }
                    volumeGraphs.addAll(graphRecords.getVolumeGraphs());
                    graphAdapter.notifyDataSetChanged();
                }
                // Posts BodyPartScrollRunnable, built with this activity, to run 100 ms later on
                // the calling thread's looper. This happens after either branch above, but not
                // when an exception was caught.
                new Handler().postDelayed(new BodyPartScrollRunnable(this),
                        100);
            } catch (Exception e) {
                graphHEaderTxt.setText("");
                Logger.logError("graph error " + e.getLocalizedMessage());
            }
        }
    }
}
