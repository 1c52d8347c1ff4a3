/*
 * Shows a user's weight or BMI history as a paged list and a line chart, chosen by the
 * "screenType" intent extra, and manages a weekly log-weight reminder alarm. Requests go out
 * through HomeService and Retrofit-style enqueue calls, and results come back as EventBus events.
 * The @Subscribe handlers turn those events into list rows, chart data and header text.
 * performAction is the single entry for add, show and delete. pageNumber, lastAction and
 * loadingNextPage carry paging state between the scroll listener, the event handlers and the
 * snackbar RETRY. The reminder flow runs from the switch to the day sheet, then the time dialog,
 * then onReminderSet, which stores preferences and schedules the alarm that
 * LogWeightReminderNotificationReceiver handles.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home.logweight;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.CustomerAddWeightDO;
import com.zaldeto.arccustomerapp.model.home.CustomerWeightGraphDO;
import com.zaldeto.arccustomerapp.model.home.CustomerWeightListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;
import com.db.chart.view.LineChartView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.ydl.nutrivibes.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.db.chart.animation.Animation;
import com.db.chart.model.LineSet;
import com.db.chart.view.ChartView;

import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.ItemActionListener;
import app.util.UiHelper;
import app.fitness.dialog.ReminderFragment;
import app.fitness.dialog.WeightAddFragment;
import app.dashboard.adapter.WeightListAdapter;
import app.reminder.days.DaysBottomSheet;
import app.reminder.days.NoOpRunnable;
import app.home.remote.CustomerWeightGraphCallback;
import app.home.remote.CustomerWeightListCallback;
import app.home.remote.HomeService;
import app.home.remote.WeightGraphCallback;
import app.home.remote.WeightListCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The add-weight dialog, reminder time dialog, day sheet and reminder switch all deliver their
 * callbacks to this activity through these interfaces.
 */
public class WeightListsActivity extends AppCompatActivity implements View.OnClickListener, WeightAddFragment.WeightListener, ReminderFragment.ReminderListener, DaysBottomSheet.DaySelectListener, CompoundButton.OnCheckedChangeListener
{
    public RelativeLayout mainContainer;
    public ImageButton backButton;

    public RelativeLayout graphContainer;
    public LineChartView chart;
    public TextView  weightText, weightUnitText, currentWeightText, errorText,reminderDetailText,reminderMessageText,targetHeaderText,targetWeightText;
    public LinearLayout reminderTitleLayout,chartLayout,targetLayout,navBarLayout;
    public RecyclerView weightList;
    public FloatingActionButton addWeightButton;
    public Intent intent = null;
    /**
     * The adapter is given this same list instance, so rows are cleared and appended in place, and
     * notifyDataSetChanged redraws them.
     */
    public ArrayList<CustomerWeightListDO.ClientMeasurement> measurements;
    public WeightListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public WeightAddFragment addWeightDialog;
    /**
     * The snackbar RETRY button replays this action with the current page and selectedId.
     */
    public String lastAction = "";
    public String weightInput = "";
    public String notesInput = "";
    /**
     * Holds the row id the adapter last reported, which is the target of a delete request.
     */
    public String selectedId = "";
    /**
     * The list page is 1-based and is reset to 1 whenever the list is rebuilt from scratch.
     */
    public int pageNumber = 1;
    /**
     * Parsed from the last list response. Paging stops once the adapter holds exactly this many
     * items.
     */
    public int totalCount;
    /**
     * Set when a next page is requested and cleared by the list success event or the error event,
     * so one scroll to the bottom sends one request.
     */
    private boolean loadingNextPage = false;
    public CardView reminderCard;
    public RelativeLayout reminderContainer;
    public Switch reminderSwitch;

    // End action of the chart animation
    public final Runnable scheduledRefresh = new WeightListCallback();

    /**
     * Runs as the chart animation's end action. It posts a NoOpRunnable built from this instance
     * after 500 ms, on a Handler bound to the calling thread's Looper.
     */
    public class WeightListCallback implements Runnable
    {
        @Override
        public void run()
        {
            new Handler().postDelayed(new NoOpRunnable(this), 500);
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weight_lists);
        navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
        reminderTitleLayout = (LinearLayout) findViewById(R.id.reminderTitle);
        chartLayout = (LinearLayout) findViewById(R.id.linearChart);
        targetLayout = (LinearLayout) findViewById(R.id.targetLay);
        targetHeaderText = (TextView) findViewById(R.id.weightTargetHeaderL);
        targetWeightText = (TextView) findViewById(R.id.weightTargetL);
        // A failure anywhere below, such as a missing screenType extra, is only logged and skips
        // the rest of setup, including the adapter, scroll listener and graph load.
        try
        {
            this.mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            this.backButton = (ImageButton) findViewById(R.id.backBtn);
            
            this.graphContainer = (RelativeLayout) findViewById(R.id.relativeGraph);
            this.chart = (LineChartView) findViewById(R.id.chart);
            this.weightText = (TextView) findViewById(R.id.weightL);
            this.weightUnitText = (TextView) findViewById(R.id.weightUnitL);
            this.currentWeightText = (TextView) findViewById(R.id.currentWeightL);
            this.weightList = (RecyclerView) findViewById(R.id.recyclerWeightList);
            this.errorText = (TextView) findViewById(R.id.errorL);
            this.addWeightButton = (FloatingActionButton) findViewById(R.id.fabAddWeight);
            reminderCard = (CardView) findViewById(R.id.logWeightReminderCV);
            reminderContainer = (RelativeLayout) findViewById(R.id.logWeightReminderRL);
            this.reminderMessageText = (TextView) findViewById(R.id.lblReminderMsg);
            this.reminderDetailText = (TextView) findViewById(R.id.lblReminder);
            this.reminderSwitch = (Switch) findViewById(R.id.remiderStatusTB);
            reminderSwitch.setOnCheckedChangeListener(this);

            this.backButton.setOnClickListener(this);
            this.addWeightButton.setOnClickListener(this);

            this.intent = getIntent();
            setupVisibility();

            // The reminder card starts hidden. Only the weight screen shows it again, and the bmi
            // screen also hides the target weight row.
            UiHelper.hideViews(reminderCard, reminderCard);

            // screenType must be present. "weight" and "bmi" are the two values handled; any other
            // value keeps the default labels.
            if (getIntent().getStringExtra("screenType").equalsIgnoreCase("weight")) {

                currentWeightText.setText("Last Logged Weight");
                UiHelper.showViews(reminderCard);
            }
            else if (getIntent().getStringExtra("screenType").equalsIgnoreCase("bmi")) {

                currentWeightText.setText("Last Logged BMI");
                UiHelper.hideViews(reminderCard, targetLayout);

            }


            measurements = new ArrayList<>();

            // The adapter reports a row's id and an action string. The id becomes selectedId, and
            // the action goes through performAction, so it must be one of the strings that method
            // handles.
            adapter = new WeightListAdapter(this, measurements, getIntent().getStringExtra("screenType"), new ItemActionListener() {
                @Override
                public void onRowText(View view, String weight, String action) {
                    selectedId = weight;

                    performAction(action, weightInput, notesInput, pageNumber, selectedId);
                }

                @Override
                public void onRowAction(View view, int counter, String action, int totalCount) {

                }

            }
            );
            weightList.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            weightList.setLayoutManager(layoutManager);
            weightList.setHasFixedSize(true);

            // Loads the next page once the list is scrolled to its end
            weightList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                }


                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    {
                        // An empty list means no page has loaded yet, so scrolling cannot start
                        // paging before the first response.
                        if (measurements.size() != 0) {

                            // Reaching the bottom loads the next page once the adapter holds fewer
                            // items than totalCount. No further page is requested while one is
                            // still pending.
                            if (!recyclerView.canScrollVertically(1)) {
                                if (!loadingNextPage && recyclerView.getAdapter().getItemCount() != totalCount) {
                                    loadingNextPage = true;
                                    // pageNumber is raised before the request, so if the request
                                    // fails, RETRY asks for that same page again.
                                    pageNumber++;
                                    lastAction = "show";
                                    performAction(lastAction, weightInput, notesInput, pageNumber, selectedId);
                                }
                            }

                        }
                    }
                }

            });

            // The graph loads here once. onResume reloads only the list, and the graph is fetched
            // again after an add or a BaseResponseDO event.
            loadGraph();
        }
        catch (Exception exception)
        {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.backBtn:
                finish();
                break;

            // On the weight screen this opens the add-weight dialog. On the bmi screen it starts
            // ToolActivity with TOOL_TYPE 1 and clears the task.
            case R.id.fabAddWeight:
                if (getIntent().getStringExtra("screenType").equalsIgnoreCase("weight")) {
                    addWeightDialog = new WeightAddFragment();
                    addWeightDialog.show(this.getSupportFragmentManager(), "");
                }
                else if (getIntent().getStringExtra("screenType").equalsIgnoreCase("bmi")) {
                    intent = new Intent(this, ToolActivity.class);
                    intent.putExtra("TOOL_TYPE", 1);

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                break;

        }
    }

    public final void setupVisibility()
    {
        UiHelper.applyMediumFont(this,currentWeightText,targetHeaderText);
        UiHelper.applyBoldFont(this,weightText,weightUnitText,reminderMessageText,targetWeightText);
        UiHelper.applyMediumFont(this,reminderDetailText);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // EventBus delivers to these handlers only between onStart and onStop, so a response that
        // arrives while the activity is stopped is missed. onResume reloads the list anyway.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Dismisses any progress dialog still open so it does not stay tied to a destroyed
        // activity.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(final CustomerWeightListDO customerWeightListDO)
    {
        // When a list page arrives, the progress indicator is closed and the paging guard released
        // before the rows are appended.
        UiHelper.dismissProgress(this);
        loadingNextPage = false;
        try
        {
            populateMeasurements(customerWeightListDO);
        }
        catch (Exception exception)
        {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }
    @Subscribe
    public void onSuccessEvent(final CustomerAddWeightDO customerAddWeightDO)
    {
        // After a weight is added, the list is rebuilt from page 1 and the graph fetched again so
        // both include the new entry.
        UiHelper.dismissProgress(this);
        try
        {
            lastAction = "show";
            pageNumber = 1;
            measurements.clear();
            performAction(lastAction, weightInput, notesInput, pageNumber, selectedId);
            loadGraph();
        }
        catch (Exception exception)
        {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }
    @Subscribe
    public void onSuccessEvent(final List<Object> objects)
    {
        // A generic list response only closes the progress indicator.
        UiHelper.dismissProgress(this);
    }
    @Subscribe
    public void onSuccessEvent(final CustomerWeightGraphDO customerWeightGraphDO)
    {
        try
        {
            if(customerWeightGraphDO.getWeightGraph().size() != 0) {

                // Each point gets a blank label, so the x axis shows no text. intValue drops the
                // fraction, so 72.8 kg plots as 72. A point with a null weight keeps the value 0
                // and a null label.
                String[] index = new String[customerWeightGraphDO.getWeightGraph().size()];
                float[] values = new float[customerWeightGraphDO.getWeightGraph().size()];

                for (int i = 0; i < customerWeightGraphDO.getWeightGraph().size(); i++) {
                    if (customerWeightGraphDO.getWeightGraph().get(i).getWeightKG() != null) {
                        values[i] = customerWeightGraphDO.getWeightGraph().get(i).getWeightKG().intValue();

                        index[i] = "";


                    }
                }

                LineSet dataset = new LineSet(index, values);
                dataset.setColor(Color.parseColor("#FFFFFF"));
                dataset.setThickness(3);

                // Existing chart data is cleared and the view reset before the new set is added,
                // so a reload replaces the earlier line.
                if (chart.getData() != null) {
                    chart.getData().clear();
                    chart.reset();
                }

                chart.clearAnimation();
                chart.addData(dataset);

                ChartView chartView;
                Animation chartAnimation;
                chartAnimation = new Animation();
                chartAnimation.setEndAction(scheduledRefresh);

                chartView = chart;
                chartView.show(chartAnimation);
            }
            else
            {
                UiHelper.hideViews(chart);
            }
        }
        catch (Exception exception)
        {
            AppLog.logError(exception.getLocalizedMessage());
        }

        // A non-empty target shows the row with a " Kg" suffix, for example "65 Kg". An empty
        // target hides the row only if no target text was set earlier, so a target set by the list
        // response stays visible.
        if (customerWeightGraphDO.getTargetWeight() != null && !customerWeightGraphDO.getTargetWeight().equals("")) {

            UiHelper.showViews(targetLayout);
            targetWeightText.setText(customerWeightGraphDO.getTargetWeight() + " Kg");
        }
        else if (targetWeightText.getText().toString().equals(""))
        {
            UiHelper.hideViews(targetLayout);
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error)
    {
        // Errors carry the class name of the requester, so this handler reacts only to failures
        // meant for this activity. It releases the paging guard before offering RETRY.
        if(error.getClassName().equals(WeightListsActivity.class.getName()))
        {
            UiHelper.dismissProgress(this);
            loadingNextPage = false;
            UiHelper.showSnackbarWithAction(mainContainer,"Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    performAction(lastAction, weightInput, notesInput, pageNumber, selectedId);
                }
            });
        }
    }
    @Subscribe
    public void onSuccessEvent(final BaseResponseDO responseDO)
    {
        // Any BaseResponseDO event triggers the same full reload as an added weight: page 1,
        // cleared rows and a fresh graph.
        UiHelper.dismissProgress(this);
        try
        {
            lastAction = "show";
            pageNumber = 1;
            measurements.clear();
            performAction(lastAction, weightInput, notesInput, pageNumber, selectedId);
            loadGraph();
        }
        catch (Exception exception)
        {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }
    /**
     * Sends one request, chosen by matching selectedOption against "add", "show" or "delete"
     * without regard to case. The progress indicator shown first is closed by the event handlers
     * when a response or an error arrives. Show requests use the stored userId, "0" if none is
     * saved, together with the given page.
     */
    public final void performAction(String selectedOption, String weight, String notes, int currentPage, String sessionId)
    {
        try
        {
            errorText.setVisibility(View.GONE);
            UiHelper.showProgress(this, "Please wait...", true);
            HomeService homeService = new HomeService(this);

            if(selectedOption.equalsIgnoreCase("add"))
            {
                // Only weight and notes are filled in; every other argument is sent as an empty
                // string.
                homeService.addWeight(weight, notes,"","","","","","","","","","",
                        "", "","","","","",
                        "","","", "","","","", "","","","","");
            }
            else if(selectedOption.equalsIgnoreCase("show"))
            {
                if (getIntent().getStringExtra("screenType").equalsIgnoreCase("weight"))
                {
                    String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
                    // The fully qualified name picks the imported network callback. Inside this
                    // activity, the simple name WeightListCallback refers to the nested Runnable
                    // class.
                    HomeService.homeApi.showWeightList(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, currentPage).enqueue(new app.home.remote.WeightListCallback(homeService));
                }
                else if (getIntent().getStringExtra("screenType").equalsIgnoreCase("bmi"))
                {
                    String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
                    HomeService.homeApi.showCustomerBmiList(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, currentPage).enqueue(new CustomerWeightListCallback(homeService));
                }
            }
            else if(selectedOption.equalsIgnoreCase("delete"))
            {
                if (getIntent().getStringExtra("screenType").equalsIgnoreCase("weight"))
                {
                    homeService.deleteWeight(sessionId, "weight");
                }
                else if (getIntent().getStringExtra("screenType").equalsIgnoreCase("bmi"))
                {
                    homeService.deleteWeight(sessionId, "bmi");
                }
            }
        }
        catch (Exception exception)
        {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }
    public final void populateMeasurements(CustomerWeightListDO customerWeightListDO)
    {
        try
        {
            // An empty page resets the header and shows "No data found." only on page 1. An empty
            // later page changes nothing and keeps the rows already shown.
            if(customerWeightListDO.getClientMeasurements().size() == 0)
            {
                if(pageNumber == 1)
                {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("No data found.");
                    weightText.setText("--");
                    weightUnitText.setText("");
                    UiHelper.hideViews(weightList);
                }
            }
            else
            {
                weightList.setVisibility(View.VISIBLE);
                // totalCount arrives as a string. A non-numeric value throws here, which skips the
                // append and is only logged by the catch below.
                totalCount = Integer.parseInt(customerWeightListDO.getTotalCount());
                for (int i=0; i<customerWeightListDO.getClientMeasurements().size(); i++)
                {
                    measurements.add(customerWeightListDO.getClientMeasurements().get(i));

                }
                if (getIntent().getStringExtra("screenType").equalsIgnoreCase("weight")) {

                    if (measurements.size() > 0) {
                        // The header shows the first row held, which is the first row of page 1
                        // because later pages are appended after it. The weight screen adds a "Kg"
                        // unit, while the bmi screen shows none.
                        weightText.setText(measurements.get(0).getWeightKG());
                        weightUnitText.setText("Kg");
                    }
                    else {
                        weightText.setText("--");
                        weightUnitText.setText("");
                    }
                }
                else {
                        if (measurements.size() > 0) {
                            weightText.setText(measurements.get(0).getWeightKG());
                        weightUnitText.setText("");
                        }
                    else {
                        weightText.setText("--");
                        weightUnitText.setText("");
                    }
                }

                // Same target rule as the graph handler: an empty target hides the row only when
                // no target text was set before.
                if (customerWeightListDO.getTargetWeight() != null && !customerWeightListDO.getTargetWeight().equals("")) {

                    UiHelper.showViews(targetLayout);
                    targetWeightText.setText(customerWeightListDO.getTargetWeight() + " Kg");
                }
                else if (targetWeightText.getText().toString().equals(""))
                {
                    UiHelper.hideViews(targetLayout);
                }

                // The shared list was changed in place, so every row is redrawn.
                adapter.notifyDataSetChanged();
            }
        }
        catch (Exception exception)
        {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onWeightAdded(String weight, String notes)
    {
        lastAction = "add";
        performAction(lastAction, weight, notes, pageNumber, selectedId);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Each resume restarts the list from page 1, clearing the rows and the paging guard, so
        // returning to this screen always shows fresh data.
        measurements.clear();
        lastAction = "show";
        pageNumber = 1;
        loadingNextPage = false;
        performAction(lastAction, weightInput, notesInput, pageNumber, selectedId);

        if (getIntent().getStringExtra("screenType").equalsIgnoreCase("weight"))  {
            // The card text and switch mirror the stored reminder flag. Calling setChecked here
            // also runs onCheckedChanged.
            if (AppPreferences.getInstance().getBoolean(AppPreferences.logWeightReminder, false)) {
                reminderMessageText.setText("Reminders Enabled");
                reminderDetailText.setText("You will be notified at " + AppPreferences.getInstance().getString("LOG_WEIGHT_REMINDER_DAY", "") + ", " + AppPreferences.getInstance().getString("LOG_WEIGHT_REMINDER_TIME", ""));
                reminderSwitch.setChecked(true);
            } else {
                reminderMessageText.setText("Enable Log Weight Reminders");
                reminderDetailText.setText("You will be notified on your chosen day & time every week");
                reminderSwitch.setChecked(false);
            }
        }
    }

    @Override
    public void onDaySelected(String selectedDay) {
        // The day is saved before the time dialog opens because onReminderSet reads it back from
        // preferences to build the alarm. The dialog is not cancelable, so back presses and
        // outside taps do not dismiss it.
        AppPreferences.getInstance().putString(AppPreferences.logWeightReminderDay, selectedDay);
        DialogFragment dialog = ReminderFragment.newInstance("logWeightReminder");
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "");

    }

    @Override
    public void onReminderCleared() {

        // If the reminder flag is still off when the time dialog is cleared, day and time are
        // wiped and the switch is turned off. If a reminder was already active, the card is
        // redrawn unchanged.
        if (getIntent().getStringExtra("screenType").equalsIgnoreCase("weight")) {
            if (AppPreferences.getInstance().getBoolean(AppPreferences.logWeightReminder, false)) {
                reminderMessageText.setText("Reminders Enabled");
                reminderDetailText.setText("You will be notified at " + AppPreferences.getInstance().getString("LOG_WEIGHT_REMINDER_DAY", "") + ", " + AppPreferences.getInstance().getString("LOG_WEIGHT_REMINDER_TIME", ""));
                reminderSwitch.setChecked(true);
            } else {
                reminderMessageText.setText("Enable Log Weight Reminders");
                reminderDetailText.setText("You will be notified on your chosen day & time every week");
                AppPreferences.getInstance().putBoolean(AppPreferences.logWeightReminder, false);
                AppPreferences.getInstance().putString(AppPreferences.logWeightReminderDay, "");
                AppPreferences.getInstance().putString(AppPreferences.logWeightReminderTime, "");
                reminderSwitch.setChecked(false);
            }
        }
    }

    @Override
    public void onReminderSet(String selectedTime, String selectedTimme) {

        // The time is stored first and then parsed with "hh:mm aa", a 12-hour clock with an AM/PM
        // marker: "07:30 PM" gives hour 19 and minute 30.
        AppPreferences.getInstance().putString(AppPreferences.logWeightReminderTime, selectedTime);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        Date alarmTime;
        java.util.Calendar c;
        try {
            c = Calendar.getInstance();
            alarmTime = sdf.parse(AppPreferences.getInstance().getString("LOG_WEIGHT_REMINDER_TIME", ""));


            String day = AppPreferences.getInstance().getString(AppPreferences.logWeightReminderDay, "");

            // Only these exact spellings match. Any other day value leaves the calendar on today's
            // weekday.
            switch (day) {
                case ("Sunday"):
                case ("SUNDAY"):
                case ("sunday"):
                case ("sun"):
                case ("Sun"):
                case ("SUN"):
                    c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SUNDAY);
                    break;
                case ("Monday"):
                case ("MONDAY"):
                case ("monday"):
                case ("mon"):
                case ("Mon"):
                case ("MON"):
                    c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
                    break;
                case ("Tuesday"):
                case ("TUESDAY"):
                case ("tuesday"):
                case ("tue"):
                case ("Tue"):
                case ("TUE"):
                    c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.TUESDAY);
                    break;
                case ("Wednesday"):
                case ("WEDNESDAY"):
                case ("wednesday"):
                case ("wed"):
                case ("Wed"):
                case ("WED"):
                    c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.WEDNESDAY);
                    break;
                case ("Thursday"):
                case ("THURSDAY"):
                case ("thursday"):
                case ("thu"):
                case ("Thu"):
                case ("THU"):
                    c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.THURSDAY);
                    break;
                case ("Friday"):
                case ("FRIDAY"):
                case ("friday"):
                case ("fri"):
                case ("Fri"):
                case ("FRI"):
                    c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.FRIDAY);
                    break;
                case ("Saturday"):
                case ("SATURDAY"):
                case ("saturday"):
                case ("sat"):
                case ("Sat"):
                case ("SAT"):
                    c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SATURDAY);
                    break;
            }

            c.set(Calendar.HOUR_OF_DAY, alarmTime.getHours());
            c.set(Calendar.MINUTE, alarmTime.getMinutes());
            c.set(Calendar.SECOND, 0);

            // Setting DAY_OF_WEEK stays within the current week, so a time already past is pushed
            // 7 days ahead. For example, at 10:00 on a Wednesday, choosing Wednesday 08:00
            // schedules the following Wednesday at 08:00.
            if (c.before(Calendar.getInstance())) {
                c.add(Calendar.DATE, 7);
            }

            Intent alarmIntent = new Intent(this, LogWeightReminderNotificationReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);
            AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP fires at wall-clock time and wakes the device. INTERVAL_DAY*7 is
            // 604,800,000 ms, one week. onCheckedChanged cancels this alarm by building a matching
            // PendingIntent with request code 0 and the same receiver intent.
            manager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY*7, pendingIntent);


            reminderMessageText.setText("Reminders Enabled");
            reminderDetailText.setText("You will be notified at " + AppPreferences.getInstance().getString("LOG_WEIGHT_REMINDER_DAY", "") + ", " + AppPreferences.getInstance().getString("LOG_WEIGHT_REMINDER_TIME", ""));

            // The enabled flag is written only after the alarm is scheduled. A parse failure skips
            // scheduling and leaves the flag as it was.
            AppPreferences.getInstance().putBoolean(AppPreferences.logWeightReminder, true);



        } catch (ParseException pe) {
            pe.printStackTrace();
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // Turning the switch on opens the day sheet only while the "LOG_WEIGHT_REMINDER" flag is
        // false. The setChecked calls in onResume and onReminderCleared also arrive here.
        if(isChecked){
            if(!AppPreferences.getInstance().getBoolean("LOG_WEIGHT_REMINDER", false)){
                DaysBottomSheet.newInstance(1).show(getSupportFragmentManager(), "DAYS_SHEET");
            }
        }else{
            if (getIntent().getStringExtra("screenType").equalsIgnoreCase("weight")) {

                // This PendingIntent matches the one from onReminderSet (same receiver, request
                // code 0), which lets AlarmManager.cancel find and remove the weekly alarm.
                Intent alarmIntent = new Intent(this, LogWeightReminderNotificationReceiver.class);

                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                alarmManager.cancel(pendingIntent);

                reminderMessageText.setText("Enable Log Weight Reminders");
                reminderDetailText.setText("You will be notified on your chosen day & time every week");

                AppPreferences.getInstance().putBoolean(AppPreferences.logWeightReminder, false);
                AppPreferences.getInstance().putString(AppPreferences.logWeightReminderDay, "");
                AppPreferences.getInstance().putString(AppPreferences.logWeightReminderTime, "");


            }
            // Day and time are cleared on any screen type, including ones where no alarm is
            // cancelled.
            AppPreferences.getInstance().putString(AppPreferences.logWeightReminderDay, "");
            AppPreferences.getInstance().putString(AppPreferences.logWeightReminderTime, "");
        }
    }

    /**
     * Uses the same stored userId, with a default of "0", as the list requests. The weight and bmi
     * screens call separate graph endpoints with separate callbacks.
     */
    public final void loadGraph() {
        HomeService homeService = new HomeService(this);

        if (getIntent().getStringExtra("screenType").equalsIgnoreCase("weight")) {
            String userId = AppPreferences.getInstance().getString(
                    AppPreferences.userId, "0");
            HomeService.homeApi.showWeightGraphList(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId).enqueue(new WeightGraphCallback(homeService));
        }
        else if (getIntent().getStringExtra("screenType").equalsIgnoreCase("bmi")) {

            String userId = AppPreferences.getInstance().getString(
                    AppPreferences.userId, "0");
            HomeService.homeApi.showBmiGraphList(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId).enqueue(new CustomerWeightGraphCallback(homeService));
        }
    }
}
