/*
 * Shows a client's body measurements in two tabs, a graph and a paged log, and manages a
 * measurement reminder alarm. Every network request starts in requestMeasurements, which picks a
 * log page, the graph or a delete from the mode string. Replies come back as EventBus events,
 * handled only between onStart and onStop, and the onSuccessEvent overloads fill the list or graph
 * adapter. Any BaseResponseDO event reloads page one of the log. The reminder switch opens
 * ReminderFragment, whose onReminderSet schedules a one-shot broadcast to MeasurementNotifReceiver
 * and records it in AppPreferences, and cancelReminder undoes both. The fields page, totalCount,
 * currentMode and measurementId carry paging state and the pending delete between these handlers.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.profile.ClientsShowMeasurementDO;
import com.zaldeto.arccustomerapp.model.profile.ShowMeasurementGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.bleedFit.OTMeasurementActivity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.ydl.nutrivibes.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.StringBuilderUtil;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.ItemActionListener;
import app.util.UiHelper;
import app.dashboard.listeners.MeasurementDeleteDialogListener;
import app.fitness.dialog.ReminderFragment;
import app.dashboard.listeners.measurement.MeasurementAdapter;
import app.dashboard.listeners.measurement.MeasurementGraphAdapter;
import app.network.callback.ProfileRepository;
import app.network.callback.DefaultResponseCallback;
import app.network.callback.ShowMeasurementGraphCallback;

public class MeasurementsListActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ReminderFragment.ReminderListener {

    /**
     * Rows of the log tab. measurementAdapter holds this same list, so adding or clearing rows
     * followed by notifyDataSetChanged updates the view. Each page is appended here, and the list
     * is cleared before page one is reloaded.
     */
    public ArrayList<ClientsShowMeasurementDO.ClientMeasurements> measurements;
    public MeasurementAdapter measurementAdapter;
    public MeasurementGraphAdapter graphAdapter;
    public LinearLayoutManager layoutManager;
    public ProfileRepository presenter;

    /**
     * Last graph reply. While it has entries, switching to the Graph tab shows it again without a
     * new request.
     */
    public ShowMeasurementGraphDO graphData;

    public RelativeLayout mainContainer;
    public TextView headingView, errorView, addMeasurementLabel, reminderMessageView, reminderLabelView;
    public Intent launchIntent;
    public ImageButton backButton;
    public LinearLayout addMeasurementLayout;
    public NestedScrollView scrollView;
    public RecyclerView measurementsRecycler, graphRecycler;
    public SpinKitView loadMoreLoader;
    public TabLayout tabLayout;
    public CardView reminderCard;
    public RelativeLayout reminderLayout;
    public Switch reminderSwitch;

    /**
     * page is the last requested log page, counting from 1. totalCount is the server's total row
     * count and bounds paging. selectedTabPosition is restored in onResume.
     */
    public int totalCount,selectedTabPosition, page=1;
    /**
     * measurementId is set by DeleteConfirmHandler to the row chosen for deletion. currentMode is
     * "" for the log, "graph" for the graph, and anything else for a delete.
     */
    public String measurementId="", currentMode="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_show_measurement_list);
        try{
            mainContainer=findViewById(R.id.mainContainer);
            headingView=findViewById(R.id.txtScreenHeading);
            addMeasurementLayout=findViewById(R.id.linearAddMeasurement);
            addMeasurementLabel=findViewById(R.id.txtAddMeasurement);
            errorView=findViewById(R.id.txtError);
            backButton=findViewById(R.id.backBtn);
            measurementsRecycler=findViewById(R.id.recyclerClientShowMeasurement);
            scrollView=findViewById(R.id.scrolling);
            loadMoreLoader=findViewById(R.id.loadMoreLoader);
            graphRecycler=findViewById(R.id.measurementGraphRV);
            reminderCard=findViewById(R.id.measurementReminderCV);
            reminderLayout=findViewById(R.id.measurementReminderRL);
            reminderMessageView=findViewById(R.id.lblReminderMsg);
            reminderLabelView=findViewById(R.id.lblReminder);
            reminderSwitch=findViewById(R.id.remiderStatusTB);
            tabLayout=findViewById(R.id.tabLayout);

            // Custom builds hide the whole reminder card.
            if(AppApplication.isCustomBuild) {
                UiHelper.hideViews(reminderCard);
            }

            tabLayout.addTab(tabLayout.newTab().setText("Graph"));
            tabLayout.addTab(tabLayout.newTab().setText("Log"));

            // The first tab added is selected automatically, so this starts at Graph, and onResume
            // then loads the graph.
            selectedTabPosition = tabLayout.getSelectedTabPosition();

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    selectedTabPosition = tabLayout.getSelectedTabPosition();

                    // Tabs are told apart by their label text, so renaming a label changes which
                    // branch runs.
                    if(tab.getText().toString().trim().equalsIgnoreCase("Graph")){
                        UiHelper.hideViews(errorView, measurementsRecycler);
                        currentMode="graph";
                        // The cached graph is reused when it has entries; otherwise it is fetched.
                        if(graphData!=null && graphData.getMeasurementGraphs().size()>0 ) {
                            UiHelper.showViews(graphRecycler);
                        }else{
                            currentMode="graph";
                            requestMeasurements(page, currentMode, measurementId);
                        }
                    }else{
                        currentMode="";
                        UiHelper.hideViews(errorView, graphRecycler);

                        // Rows already loaded are shown as they are; otherwise paging restarts at
                        // page one.
                        if(measurements!=null && measurements.size()>0 ) {
                            UiHelper.showViews(measurementsRecycler);
                        }else{
                            measurements.clear();
                            currentMode="";
                            page=1;
                            requestMeasurements(1, currentMode, measurementId);
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            reminderSwitch.setOnCheckedChangeListener(this);
            backButton.setOnClickListener(this);
            addMeasurementLayout.setOnClickListener(this);

            measurements=new ArrayList<>();
            // DeleteConfirmHandler receives the delete taps on rows and records which measurement
            // to delete.
            measurementAdapter=new MeasurementAdapter(this, measurements, new DeleteConfirmHandler(this));

            measurementsRecycler.setAdapter(measurementAdapter);
            layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            measurementsRecycler.setLayoutManager(layoutManager);
            measurementsRecycler.setHasFixedSize(true);

            UiHelper.applyBoldFont(this, headingView, addMeasurementLabel, reminderMessageView);
            UiHelper.applyLightFont(this, reminderLabelView);

            // Loads the next page once the list is scrolled down to its end
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Paging is considered only when the scroll container has a child. It is
                    // triggered when scrollY reaches the value from getScrollableLength minus the
                    // view's measured height while scrolling down. For example, with a length of
                    // 2000 and a height of 800, it fires once scrollY reaches 1200 on a downward
                    // scroll.
                    if(StringBuilderUtil.getNestedScrollingContainerChild(v, -1)!=null) {

                        if (scrollY >= StringBuilderUtil.getScrollableLength(v, -1) - v.getMeasuredHeight() &&
                                scrollY > oldScrollY) {
                            int visibleItemCount = layoutManager.getChildCount();
                            int loadedItemCount = layoutManager.getItemCount();
                            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                            // Loads one more page while fewer than totalCount rows are loaded,
                            // the last loaded row is on screen and no later page is still pending
                            // (the inline loader is shown while one is). For example, with
                            // totalCount 25 and 20 rows loaded, page 2 is requested; with 25 rows
                            // loaded, no more pages are requested.
                            if (loadedItemCount < totalCount && (visibleItemCount + firstVisibleItem) >= loadedItemCount
                                    && loadMoreLoader.getVisibility() != View.VISIBLE) {
                                currentMode="";
                                // The page field is incremented before the request, so a retry
                                // from onErrorEvent asks for the same page again.
                                requestMeasurements(++page, currentMode, measurementId);

                            }
                        }
                    }
                }
            });

            // When the screen is opened with the screen extra "notification", the reminder is
            // cancelled, which resets its text and preferences.
            if(getIntent().getStringExtra("screen")!=null && getIntent().getStringExtra("screen").trim().equalsIgnoreCase("notification")) {
                cancelReminder();
            }

        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Selecting the tab that is already current fires only the empty onTabReselected, so the
        // reload is done explicitly below.
        TabLayout.Tab tab=tabLayout.getTabAt(selectedTabPosition);
        tab.select();

        // The log is reloaded from page one on every resume, so the list reflects changes made on
        // other screens.
        if(tab.getText().toString().equalsIgnoreCase("Log")) {
            measurements.clear();
            currentMode="";
            page=1;
            // A page request dropped while stopped would leave the inline loader showing, which
            // blocks paging, so it is hidden again here.
            loadMoreLoader.setVisibility(View.GONE);
            requestMeasurements(1, currentMode, measurementId);
        }else{
            // The graph is always fetched again on resume, even when a cached one exists.
            currentMode="graph";
            requestMeasurements(page, currentMode, measurementId);
            UiHelper.hideViews(measurementsRecycler);
            UiHelper.showViews(graphRecycler);
        }

        // setChecked fires onCheckedChanged only when the checked state changes. Turning the
        // switch off here therefore runs cancelReminder.
        if(AppPreferences.getInstance().getBoolean(AppPreferences.bodyMeasurementReminder, false)){
            reminderMessageView.setText("Reminders Enabled");
            reminderLabelView.setText("You will be notified at " + AppPreferences.getInstance().getString(AppPreferences.bodyMeasurementReminderTime, "") + " on your selected day");
            reminderSwitch.setChecked(true);
        }else{
            reminderMessageView.setText("Enable Measurement Reminders");
            reminderLabelView.setText("You will be notified on your chosen day at your chosen time");
            reminderSwitch.setChecked(false);
        }
    }

    @Subscribe
    public void onSuccessEvent(ClientsShowMeasurementDO dataObject){
        // Page one used the blocking progress dialog and later pages used the inline loader, so
        // the matching one is hidden. Hiding the loader also lets further pages load.
        if(page==1){
            UiHelper.dismissProgress(this);
        }else{
            loadMoreLoader.setVisibility(View.GONE);
        }
        try {
            if (dataObject.getClientMeasurementsArrayList().size() != 0) {

                UiHelper.showViews(measurementsRecycler);
                // totalCount arrives as a string. A non-numeric value throws, the catch below
                // handles it, and this page's rows are then not added.
                totalCount = Integer.parseInt(dataObject.getTotalCount());

                // Rows are appended rather than replaced, so the pages accumulate in order.
                for (int i = 0; i < dataObject.getClientMeasurementsArrayList().size(); i++) {
                    measurements.add(dataObject.getClientMeasurementsArrayList().get(i));
                }

                measurementAdapter.notifyDataSetChanged();

            }  else {
                // An empty later page means the end of the list. Only an empty first page shows
                // the no-data message.
                if (this.page == 1) {
                    this.errorView.setVisibility(View.VISIBLE);
                    this.errorView.setText("No data available");
                    this.measurementAdapter.notifyDataSetChanged();
                } else {
                    this.errorView.setVisibility(View.GONE);
                }
            }
        }catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Subscribe
    public void onSuccessEvent(ShowMeasurementGraphDO dataObject){
        UiHelper.dismissProgress(this);

        try {
            // Each reply replaces the cache, and a new adapter is built for it.
            graphData=dataObject;
            if(dataObject.getMeasurementGraphs().size()>0){
                UiHelper.hideViews(errorView, measurementsRecycler);
                UiHelper.showViews(graphRecycler);
                graphAdapter=new MeasurementGraphAdapter(this, dataObject.getMeasurementGraphs());
                graphRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // Nested scrolling is turned off so the graph list moves with the outer
                // NestedScrollView.
                graphRecycler.setNestedScrollingEnabled(false);
                graphRecycler.setHasFixedSize(true);
                graphRecycler.setAdapter(graphAdapter);
            }else{
                errorView.setText("No data found");
                UiHelper.showViews(errorView);
                UiHelper.hideViews(graphRecycler, measurementsRecycler);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void errorResponse(ErrorResponse error){
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the switch opens the reminder dialog unless the flag under the key
        // "BODY_MEASUREMENT_REMINDER" is already true. The dialog cannot be cancelled, so it ends
        // through onReminderSet or onReminderCleared. Unchecking the switch cancels the alarm.
        if(isChecked) {
            if(!AppPreferences.getInstance().getBoolean("BODY_MEASUREMENT_REMINDER", false)) {
                DialogFragment reminderFragment = ReminderFragment.newInstance("measurementReminder");
                reminderFragment.setCancelable(false);
                reminderFragment.show(getSupportFragmentManager(), "");
            }
        }else{
            cancelReminder();
        }
    }


    @Override
    public void onReminderSet(String time, String date){
        try {

            // Date and time are joined and parsed as day-month-year with dashes plus a 12-hour
            // time with an AM/PM marker. Input in another shape throws ParseException, and then
            // nothing is stored or scheduled.
            SimpleDateFormat sdfInput=new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
            Date todayDate=sdfInput.parse(date+" "+time);
            todayDate.toString();

            // The same joined text is shown in the reminder label here and in onResume.
            AppPreferences.getInstance().putString(AppPreferences.bodyMeasurementReminderTime, date + " " + time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(todayDate);


            // The broadcast intent and request code 0 match the ones in cancelReminder, so that
            // method can find and cancel this alarm. FLAG_UPDATE_CURRENT reuses an existing
            // matching PendingIntent.
            Intent intent = new Intent(this, MeasurementNotifReceiver.class);
            PendingIntent pendingIntent = PendingIntent
                    .getBroadcast( this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
            // This is a single alarm at wall-clock time that wakes the device. It is not repeated.
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

            AppPreferences.getInstance().putBoolean(AppPreferences.bodyMeasurementReminder, true);

            reminderMessageView.setText("Reminders Enabled");
            reminderLabelView.setText("You will be notified at " + AppPreferences.getInstance().getString(AppPreferences.bodyMeasurementReminderTime, "") + " on your selected day");
        }catch (ParseException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onReminderCleared() {
        // The dialog closed without a new reminder, so the switch is set back from the stored
        // flag. Unchecking it here triggers cancelReminder.
        if(AppPreferences.getInstance().getBoolean(AppPreferences.bodyMeasurementReminder, false)){
            reminderMessageView.setText("Reminders Enabled");
            reminderLabelView.setText("You will be notified at " + AppPreferences.getInstance().getString(AppPreferences.bodyMeasurementReminderTime, "") + " on your selected day");
            reminderSwitch.setChecked(true);
        }else{
            reminderMessageView.setText("Enable Measurement Reminders");
            reminderLabelView.setText("You will be notified on your chosen day at your chosen time");
            reminderSwitch.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:

                // After a notification launch there may be no screen behind this one. Back opens
                // the home page if a user id is stored, or sign-in otherwise, and then finishes.
                if(getIntent().getStringExtra("screen")!=null && getIntent().getStringExtra("screen").trim().equalsIgnoreCase("notification")) {
                    Intent intent;
                    if(!AppPreferences.getInstance().getString(AppPreferences.userId, "").equals(""))
                        intent=new Intent(this, AppHomePageActitvity.class);
                    else {
                        intent=new Intent(MeasurementsListActivity.this, ArcSignIn.class);
                        intent.putExtra("isSignIn", true);
                    }
                    startActivity(intent);
                }
                finish();
                break;

            case R.id.linearAddMeasurement:
                // Custom builds add measurements in OTMeasurementActivity instead of
                // AddMeasurementActivity.
                if(AppApplication.isCustomBuild)
                    launchIntent=new Intent(this, OTMeasurementActivity.class);
                else
                    launchIntent=new Intent(this, AddMeasurementActivity.class);
                launchIntent.putExtra("mode", "addMeasurement");
                startActivity(launchIntent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error){
        // Errors posted for other screens are ignored by comparing class names. Retry resends the
        // current page, mode and measurement id.
        if(error.getClassName().equals(MeasurementsListActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showActionSnackbar(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestMeasurements(page, currentMode, measurementId);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events arriving while the screen is stopped are not delivered here, which is why
        // onResume resets the loader and reloads.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void cancelReminder(){
        Intent intent = new Intent(MeasurementsListActivity.this, MeasurementNotifReceiver.class);
        // An intent and request code equal to the ones in onReminderSet make alarmManager.cancel
        // match the scheduled alarm. FLAG_CANCEL_CURRENT discards the old PendingIntent before
        // creating this one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MeasurementsListActivity.this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);

        reminderMessageView.setText("Enable Measurement Reminders");
        reminderLabelView.setText("You will be notified on your chosen day at your chosen time");

        // The stored flag and time are both cleared, so onResume shows the disabled state.
        AppPreferences.getInstance().putBoolean(AppPreferences.bodyMeasurementReminder, false);
        AppPreferences.getInstance().putString(AppPreferences.bodyMeasurementReminderTime, "");
    }

    // An empty mode loads the log list, "graph" loads the graph, any other mode deletes the given measurement
    public final void requestMeasurements(int page, String currentMode, String measurementId){
        try{
            errorView.setVisibility(View.GONE);
            // A new ProfileRepository is created for each request and handed to the callback.
            presenter=new ProfileRepository(this);

            if(currentMode.equalsIgnoreCase("")) {
                // Page one blocks with a progress dialog. Later pages show the inline loader,
                // which also stops further page requests until a reply hides it.
                if (page == 1)
                    UiHelper.showProgress(this, "Please wait...", true);
                else
                    loadMoreLoader.setVisibility(View.VISIBLE);

                presenter.loadClientMeasurement(page);
            }else if(currentMode.equalsIgnoreCase("graph")){
                UiHelper.showProgress(this, "Please wait...", true);
                // Without a stored user id, "0" is sent.
                String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
                ProfileRepository.profileApi.showMeasurementGraph(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId)
                        .enqueue(new ShowMeasurementGraphCallback(presenter));
            }else{
                UiHelper.showProgress(this, "Please wait...", true);
                // The delete uses the measurementId recorded by DeleteConfirmHandler.
                ProfileRepository.profileApi.deleteMeasurement(AppConstants.currentUrl, "application/x-www-form-urlencoded", measurementId)
                        .enqueue(new DefaultResponseCallback(presenter));
            }
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Any BaseResponseDO event, whatever its origin, resets paging and reloads the first log page,
     * even while the Graph tab is showing.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO dataObject){
        try{
            measurements.clear();
            currentMode="";
            page=1;
            requestMeasurements(1, currentMode, measurementId);
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Row actions of the measurement list: a delete asks first, then MeasurementDeleteDialogListener
     * deletes the measurement.
     */
    public class DeleteConfirmHandler implements ItemActionListener {
        /**
         * The activity given at construction. The handler itself works through the enclosing
         * instance.
         */
        public final MeasurementsListActivity activity;

        public DeleteConfirmHandler(MeasurementsListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRowAction(View view, int position, String value, int type) {

        }

        @Override
        public void onRowText(View view, String clientId, String reason) {
            // clientId carries the tapped row's measurement id. It is stored in the outer field so
            // the later delete request sends it.
            measurementId=clientId;
            UiHelper.showOptionsConfirmDialog(
                    MeasurementsListActivity.this,
                    "Are you sure you want to delete this measurement?",
                    "Delete",
                    "Yes",
                    "No",
                    new MeasurementDeleteDialogListener(this),
                    true,
                    false);

        }
    }
}
