/*
 * Shows a gym traffic screen. Live check-in totals and a line chart come from JSON passed in the
 * launching intent under "data". Weekly traffic per session is requested from the network in
 * onCreate and taken in by the EventBus success subscribers, which store the weekly list and call
 * showTrafficData. That method fills the counters, wires the bar chart tooltip and the session
 * context menu, and calls showSelectedSession to draw the bars for the session at selectedIndex.
 * Picking a session from the menu changes selectedIndex and redraws only the bars.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTrafficDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTrafficDetailsDO;
import com.zaldeto.arccustomerapp.model.home.TrafficDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.SessionStatsDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.db.chart.view.HorizontalBarChartView;
import com.db.chart.view.LineChartView;
import com.google.gson.Gson;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dashboard.callbacks.TrafficNoOpRunnable;
import app.fitness.callback.FitnessCenterService;
import app.fitness.callback.TrafficDetailsCallback;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import com.db.chart.animation.Animation;
import com.db.chart.listener.OnEntryClickListener;
import com.db.chart.model.Bar;
import com.db.chart.model.BarSet;
import com.db.chart.model.LineSet;
import com.db.chart.renderer.AxisRenderer;
import com.db.chart.tooltip.Tooltip;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FCTrafficActivity extends AppCompatActivity {

    public RelativeLayout mainContainer;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    /**
     * Weekly traffic grouped by session. selectedIndex picks an entry here, and that entry's meter
     * list supplies one bar per day. It stays null until a success event arrives.
     */
    public List<FCTrafficDetailsDO> lastWeekTraffic;
    public NestedScrollView dataLayout;
    public HorizontalBarChartView barChart;
    public TextView lastWeekHeader;
    public TextView trafficInfo;
    public TextView totalCount;
    public TextView femalesCount;
    public TextView malesCount;
    public TextView totalCountLabel;
    public LineChartView lineChart;
    public TextView maleValue;
    public TextView femaleValue;
    public TextView sortInfoLabel;
    public Button sessionButton;
    public LinearLayout toolTip;
    /**
     * Index into lastWeekTraffic and sessionTitles for the session the bar chart shows.
     * showTrafficData resets it to 0.
     */
    public int selectedIndex;

    public RecyclerView sessionsList;
    public LinearLayout sessionFilterLayout;

    /**
     * Session names in the same order as lastWeekTraffic, so a menu title's position in this list
     * is the index to select.
     */
    public List<String> sessionTitles = new ArrayList<>();

    // Traffic Data
    public FCTrafficDO trafficData;
    public TrafficDetailsDO trafficDetails;
    /* Lifecycle Listeners */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // While the app-wide restriction is on, FLAG_SECURE blocks screenshots and screen
        // recording of this window.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_fctraffic);

        // Widget initialization
        sessionsList = findViewById(R.id.sessionsRV);
        sessionFilterLayout = findViewById(R.id.sessionFilterLayout);
        sortInfoLabel = findViewById(R.id.sessionSortInfoL);
        sessionButton = findViewById(R.id.sessionTxt);
        totalCountLabel = findViewById(R.id.totalCountL);
        totalCount = findViewById(R.id.totalCount);
        mainContainer = findViewById(R.id.mainContainer);
        navBarLayout = findViewById(R.id.navBarLayout);
        backButton = findViewById(R.id.backBtn);
        dataLayout = findViewById(R.id.dataLayout);
        barChart = findViewById(R.id.horizontalBarChart);
        lastWeekHeader = findViewById(R.id.lastWeekHeader);
        maleValue = findViewById(R.id.maleValue);
        femaleValue = findViewById(R.id.femaleValue);
        trafficInfo = findViewById(R.id.trafficInfo);
        femalesCount = findViewById(R.id.txtFemalesCount);
        malesCount = findViewById(R.id.txtMalesCount);
        lineChart = findViewById(R.id.chart);
        toolTip = findViewById(R.id.toolTip);

        // Event subscriptions
        backButton.setOnClickListener(view -> {
            finish();
        });

        // Data Parsing
        Gson gson = new Gson();
        String data = getIntent().getStringExtra("data");
        // A missing extra gives a null string, and Gson returns null for it. trafficData then
        // stays null, and showTrafficData fails inside its try block and logs the error.
        trafficData = gson.fromJson(data, FCTrafficDO.class);


        // UI Changes
        UiHelper.applyBoldFont(this,
                malesCount,
                femalesCount,
                lastWeekHeader,
                totalCount
        );

        UiHelper.applyLightFont(this,
                trafficInfo,
                totalCountLabel
        );

        UiHelper.applyRegularFont(this,
                sortInfoLabel
        );

        FitnessCenterService service = new FitnessCenterService(this);

        // The stored user id is sent as the customer id and falls back to "0" when none is saved.
        String customerId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");

        TrafficDetailsCallback callback = new TrafficDetailsCallback(service);

        // The request runs asynchronously. The progress shown next is dismissed by the success and
        // error subscribers, or by onDestroy.
        FitnessCenterService.api.getTrafficDetails(AppConstants.currentUrl, "application/x-www-form-urlencoded", customerId)
                .enqueue(callback);
        UiHelper.showWaitProgress(this);

        // A zero-duration fade hides the in-layout tooltip at once; a bar click fades it back in.
        toolTip.animate().alpha(0.0f).setDuration(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes the progress indicator if the screen is destroyed while the request is still
        // pending.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to the started state, so events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Error events are shared across screens; only those tagged with this class's name are
        // handled here.
        if(error.getClassName().equals(FCTrafficActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }

    @Subscribe
    public void onSuccessEvent(TrafficDetailsDO responseData) {
        UiHelper.dismissProgress(this);
        trafficDetails = responseData;
        // trafficDetails is kept so showTrafficData can also fill the session-count list. The
        // list-only event below leaves it untouched.
        lastWeekTraffic = responseData.getLastWeekTraffic();
        showTrafficData();
    }

    @Subscribe
    public void onSuccessEvent(List<FCTrafficDetailsDO> responseData) {
        UiHelper.dismissProgress(this);

        // An empty list returns early without drawing. Reading element 0 only probes the list, and
        // any exception there is logged and also stops the update.
        try {
            if (responseData.size() <= 0) {
                return;
            }

            FCTrafficDetailsDO details = responseData.get(0);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
            return;
        }

        lastWeekTraffic = responseData;
        showTrafficData();
    }

    /* Helper Methods */

    public final void showTrafficData(){

        try{

            Tooltip tooltipView = null;

            // The total is compared as text, so only the exact string "0" hides the line chart.
            // Each gym meter value becomes one point with an empty label.
            if(!trafficData.getTotalCheckins().equals("0")){
                float[] mesterValues = new float[trafficData.getListGymMeter().size()];
                String[] meterLabels = new String[trafficData.getListGymMeter().size()];
                for (int i = 0; i < trafficData.getListGymMeter().size(); i++) {
                    mesterValues[i] = trafficData.getListGymMeter().get(i);
                    meterLabels[i] = "";
                }

                LineSet lineSet = new LineSet(meterLabels, mesterValues);
                lineSet.setColor(Color.parseColor("#FFFFFF"));

                lineSet.setThickness(3.f);
                lineChart.addData(lineSet);
                Animation lineAnimation = new Animation();
                // Both the line and bar animations run the same refreshRunnable when they end.
                lineAnimation.setEndAction(refreshRunnable);
                lineChart.show(lineAnimation);

            } else {
                UiHelper.hideViews(lineChart);
            }

            malesCount.setText(trafficData.getTotalMaleCheckins());
            femalesCount.setText(trafficData.getTotalFemaleCheckins());
            totalCount.setText(trafficData.getTotalCheckins());
            trafficInfo.setText("* Above Live Gym Traffic calculated at " + trafficData.getTimeNow());

            // Every full redraw starts again from the first session.
            this.selectedIndex = 0;

            // The library tooltip fades in and out over 150 ms through alpha animations.
            tooltipView = new Tooltip(this);
            tooltipView.setBackgroundColor(Color.parseColor("#f39c12"));

            // Show tooltip
            PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f);
            tooltipView.setEnterAnimation(alphaHolder).setDuration(150);

            // Hide tooltip
            PropertyValuesHolder hideAlphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f);
            tooltipView.setExitAnimation(hideAlphaHolder).setDuration(150);

            barChart.setTooltips(tooltipView);

            barChart.setOnEntryClickListener(new OnEntryClickListener() {

                @Override
                public void onClick(int setIndex, int entryIndex, Rect rect) {
                    // entryIndex is the bar's position, which matches the meter entry it was built
                    // from in showSelectedSession. Tapping the third bar, for example, reads meter
                    // index 2 of the current session.
                    String maleCount = lastWeekTraffic.get(selectedIndex).getMeter().get(entryIndex).getMales();
                    String femaleCount = lastWeekTraffic.get(selectedIndex).getMeter().get(entryIndex).getFemales();

                    maleValue.setText(maleCount);
                    femaleValue.setText(femaleCount);

                    toolTip.animate().alpha(1.0f).setDuration(200);
                }
            });

            // A general click on the chart fades the male/female tooltip out over 100 ms.
            barChart.setOnClickListener(view -> toolTip.animate().alpha(0.0f).setDuration(100));

            showSelectedSession();

            // Collect session titles
            for(int i=0; i<lastWeekTraffic.size(); i++){
                sessionTitles.add(lastWeekTraffic.get(i).getSession());
            }

            // A normal tap opens the same context menu that registration enables for the button.
            registerForContextMenu(sessionButton);

            sessionButton.setOnClickListener(view -> {
                openContextMenu(sessionButton);
            });

            // The horizontal session-count list shows only when the details response carried a
            // non-empty session count list. A null response object, a null list or an empty list
            // hides it.
            if(trafficDetails != null) {
                if (trafficDetails.getSessionCounts() != null) {
                    if (trafficDetails.getSessionCounts().size() > 0) {

                        UiHelper.showViews(sessionsList);

                        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                        sessionsList.setLayoutManager(manager);

                        SessionCountAdapter adapter = new SessionCountAdapter(this, trafficDetails.getSessionCounts());
                        sessionsList.setAdapter(adapter);

                    } else {
                        UiHelper.hideViews(sessionsList);
                    }
                }else{
                    UiHelper.hideViews(sessionsList);
                }
            } else {
                UiHelper.hideViews(sessionsList);
            }

        } catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * This field initializer runs at construction, before onCreate, so the runnable already exists
     * when either chart animation is set up.
     */
    public final Runnable refreshRunnable =
            new TrafficTask(this);

    public final void showSelectedSession() {

        try {

            String sessionValue = lastWeekTraffic.get(selectedIndex).getSession();

            // The names "Total", "Over All" and "Reset" show a generic SORT prompt. Any other
            // session name appears on the button as the active sort.
            if (sessionValue.equals("Total") || sessionValue.equals("Over All") || sessionValue.equals("Reset")) {
                sessionButton.setText("SORT");
                sortInfoLabel.setText("Click Sort to Check Live Gym Traffic at different parts of the day");
            } else {
                sessionButton.setText(sessionValue);
                sortInfoLabel.setText("Traffic statistics are sorted by");
            }

            // Build the bar chart data
            BarSet dataSet = new BarSet();
            // Adds one bar per meter entry, labelled with its day and sized by its total
            // check-ins.
            List<FCTrafficDetailsDO.Meter> items = lastWeekTraffic.get(selectedIndex).getMeter();

            for (int i = 0; i < items.size(); i++) {

                // parseFloat throws on a null or non-numeric count. The catch then logs it, and
                // the chart keeps its previous bars because clearing happens only after this loop.
                Bar horizontalBar = new Bar(items.get(i).getDay(), Float.parseFloat(items.get(i).getTotalCheckins()));

                // Only the first five bars get an explicit color; bars from index 5 on keep
                // whatever color a new Bar starts with.
                switch (i) {
                    case 0:
                        horizontalBar.setColor(Color.parseColor("#77c63d"));
                        break;

                    case 1:
                        horizontalBar.setColor(Color.parseColor("#27ae60"));
                        break;

                    case 2:
                        horizontalBar.setColor(Color.parseColor("#47bac1"));
                        break;

                    case 3:
                        horizontalBar.setColor(Color.parseColor("#16a085"));
                        break;

                    case 4:
                        horizontalBar.setColor(Color.parseColor("#3498db"));
                        break;
                }

                dataSet.addBar(horizontalBar);
            }

            // Clears the old data so that switching sessions replaces the bar set instead of
            // adding a second one.
            barChart.getData().clear();
            barChart.addData(dataSet);

            barChart.setXLabels(AxisRenderer.LabelPosition.NONE);
            Animation barAnimation = new Animation();
            barAnimation.setEndAction(refreshRunnable);
            barChart.show(barAnimation);
        }catch(Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Matches the menu title back to its session. With titles ["Morning", "Evening"], picking
        // "Evening" gives index 1. indexOf returns the first match, so duplicate titles select the
        // earliest one.
        String selection = (String) item.getTitle();
        int index = Arrays.asList(sessionTitles.toArray()).indexOf(selection);

        if (index==-1) {
            return false;
        }

        // Re-picking the session already shown skips the redraw and reports the item as unhandled.
        if(selectedIndex == index){
            return false;
        }

        selectedIndex = (index != -1 ? index : 0);
        showSelectedSession();

        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Select Session");
        // Item ids equal list positions, but onContextItemSelected resolves the selection by
        // title, not by id.
        for(int i=0; i<sessionTitles.size(); i++) {
            menu.add(Menu.NONE, i, Menu.NONE, sessionTitles.get(i));
        }
    }

    /**
     * Binds each session stat's title and count into a row of the horizontal session-count list.
     */
    public class SessionCountAdapter extends RecyclerView.Adapter{

        public Context context;
        public List<SessionStatsDO> items;

        public SessionCountAdapter(Context ctx, List<SessionStatsDO> data){
            items = data;
            context = ctx;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

            // Inflate the layout
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.session_count_list_item, viewGroup, false);

            return new SessionCountViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

            SessionCountViewHolder holder = (SessionCountViewHolder)viewHolder;

            // A failing bind is logged, and the recycled row keeps whatever text it last held.
            try {
                holder.titleView.setText(items.get(i).getTitle());
                holder.countView.setText(items.get(i).getCount());

            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }

        public class SessionCountViewHolder extends RecyclerView.ViewHolder{
            public TextView titleView;
            public TextView countView;
            public LinearLayout containerLayout;

            public SessionCountViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title);
                countView = itemView.findViewById(R.id.count);
                containerLayout = itemView.findViewById(R.id.container);

                // Fonts are applied once per holder, using the adapter's context, not on every
                // bind.
                UiHelper.applyBoldFont(context, countView);
                UiHelper.applyRegularFont(context,titleView);

            }
        }

    }

    /**
     * Runs when a chart animation ends.
     */
    public class TrafficTask implements Runnable {
        public final FCTrafficActivity activity;

        public TrafficTask(FCTrafficActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // new Handler() uses the Looper of the thread that calls run(). The follow-up runnable
            // receives this task and is posted 500 ms later.
            new Handler().postDelayed(new TrafficNoOpRunnable(this), 500);
        }
    }
}
