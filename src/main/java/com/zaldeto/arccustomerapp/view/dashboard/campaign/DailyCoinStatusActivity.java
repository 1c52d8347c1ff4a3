/*
 * Shows the coins a customer earned in one campaign on one day, with a per-activity breakdown, and
 * lets them pick another day within the campaign's date range. onCreate reads the campaign id from
 * the intent, sets selectedDate to today and calls fetchPointStatus, which enqueues a network
 * request whose callback reaches this activity through the CampaignListener interface.
 * onEarnedPointStatus fills the header and the list and stores the campaign's start and end dates,
 * which the calendar picker then uses as its bounds; picking a day rewrites selectedDate and
 * fetches again. Failures arrive either through onRequestFailed or as an ErrorResponse posted on
 * the EventBus, and both offer a retry snackbar.
 */
package com.zaldeto.arccustomerapp.view.dashboard.campaign;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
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
import com.zaldeto.arccustomerapp.model.campaign.CampaginLeaderboardDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerEarnedPointStatusDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPointsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignDetailsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignWinnerDO;
import com.zaldeto.arccustomerapp.model.campaign.ProductDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.Logger;
import app.util.UiHelper;
import campaign.recycler.adapters.PointStatusAdapter;
import app.campaign.callbacks.CampaignEarnedPointStatusCallback;
import app.campaign.callbacks.CampaignService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Of the CampaignListener callbacks, only onEarnedPointStatus and onRequestFailed have bodies
 * here; the others are empty.
 */
public class DailyCoinStatusActivity extends AppCompatActivity
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CampaignService.CampaignListener {

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public ImageView calendarButton;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public TextView campaignNameText, todayPointText, dateLabel, sampleLabel, noDataLabel;
    public LinearLayout headingLayout;
    public TextView activityNameText, activityPointsText, earnedPointsText;

    public RecyclerView pointsRecycler;
    public PointStatusAdapter pointsAdapter;
    public CampaignCustomerEarnedPointStatusDO pointStatus;

    /**
     * Replaced in onCreate by the "campaignId" intent extra, which is null when the extra is
     * absent.
     */
    public String campaignId = "";
    /**
     * Always in yyyy-MM-dd form; it is sent with each request and shown in dateLabel.
     */
    public String selectedDate = "";
    /**
     * Both stay empty until the first successful response fills them from the campaign data.
     */
    public String startDate = "", endDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted) {
            // FLAG_SECURE blocks screenshots and hides the window in the recents preview, but only
            // once AppApplication.isScreenshotRestricted is set; a screen opened before that stays
            // unprotected.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_campaign_customer_point_earned);

        try {
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            calendarButton = (ImageView) findViewById(R.id.calendarImg);
            refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
            scrollView = (NestedScrollView) findViewById(com.ydl.nutrivibes.R.id.scrollView);

            campaignNameText = (TextView) findViewById(R.id.campaignNameTxt);
            todayPointText = (TextView) findViewById(R.id.todayPointTxt);
            dateLabel = (TextView) findViewById(R.id.dateLbl);
            sampleLabel = (TextView) findViewById(R.id.sampleLbl);

            pointsRecycler = (RecyclerView) findViewById(R.id.pointsRV);
            noDataLabel = (TextView) findViewById(R.id.noDataLbl);

            headingLayout = (LinearLayout) findViewById(R.id.headingLinear);
            activityNameText = (TextView) findViewById(R.id.lblActivityName);
            activityPointsText = (TextView) findViewById(R.id.lblActivityPoints);
            earnedPointsText = (TextView) findViewById(R.id.lblEarnedPoints);

            backButton.setOnClickListener(this);
            calendarButton.setOnClickListener(this);

            refreshLayout.setOnRefreshListener(this);
            // Swipe refresh starts disabled, so the user cannot start a second load while the
            // first is pending; onEarnedPointStatus or onErrorEvent turns it on.
            refreshLayout.setEnabled(false);

            applyFonts();

            // A missing extra leaves campaignId null, and that null is passed straight into the
            // request.
            campaignId = getIntent().getStringExtra("campaignId");
            Date today = new Date();
            // The pattern gives a four-digit year and a two-digit month and day, formatted in the
            // device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            selectedDate = format.format(today);

            // Result views stay hidden until data arrives; campaignNameText is not in this list,
            // so it stays visible but empty.
            UiHelper.hideViews(todayPointText, dateLabel, sampleLabel, pointsRecycler, noDataLabel, calendarButton, headingLayout);

            fetchPointStatus();

        } catch (Exception ex) {
            // Any exception during setup is only logged, so a failed lookup leaves the screen
            // partly wired and the first fetch may not run.
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onCampaignDetails(CampaignDetailsDO campaignDetails) {

    }

    @Override
    public void onCustomerPoints(CampaignCustomerPointsDO customerPoints) {

    }

    @Override
    public void onEarnedPointStatus(CampaignCustomerEarnedPointStatusDO campaignCustomerEarnedPointStatusDO) {
        // Progress and the refresh spinner are cleared before parsing, so they clear even if
        // parsing later throws.
        UiHelper.dismissProgress(this);
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        try {
            UiHelper.showViews(campaignNameText, todayPointText, dateLabel, sampleLabel, calendarButton);
            pointStatus = campaignCustomerEarnedPointStatusDO;

            // These bound the date picker the next time the calendar icon is tapped.
            startDate = pointStatus.getStartDate();
            endDate = pointStatus.getEndDate();

            if (pointStatus.getCampaignName()!=null && !pointStatus.getCampaignName().equalsIgnoreCase(""))
            {
                campaignNameText.setText(pointStatus.getCampaignName());
            }
            else
            {
                campaignNameText.setText("");
            }
            // A null or empty value shows "0 Coin"; otherwise the server's string gets " Coins"
            // appended, e.g. "12" becomes "12 Coins".
            if (pointStatus.getEarnedPoints()!=null && !pointStatus.getEarnedPoints().equalsIgnoreCase(""))
            {
                todayPointText.setText(pointStatus.getEarnedPoints()+" Coins");
            }
            else
            {
                todayPointText.setText("0 Coin");
            }
            // The label shows the date that was requested, not a date read from the response.
            dateLabel.setText(selectedDate);

            // A null list throws here; the catch logs it, and the list views keep whatever
            // visibility they had before.
            if (pointStatus.getCampaignCustomerEarnedPointStatuses().size()>0)
            {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(pointsRecycler, headingLayout);

                // A new adapter is built on each response, replacing the previous day's list.
                pointsAdapter = new PointStatusAdapter(this, campaignCustomerEarnedPointStatusDO.getCampaignCustomerEarnedPointStatuses());

                pointsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                pointsRecycler.setHasFixedSize(true);
                // With nested scrolling off, the list scrolls with the surrounding
                // NestedScrollView instead of on its own.
                pointsRecycler.setNestedScrollingEnabled(false);
                pointsRecycler.setAdapter(pointsAdapter);
            }
            else
            {
                UiHelper.hideViews(pointsRecycler, headingLayout);
                UiHelper.showViews(noDataLabel);
                noDataLabel.setText("No data found");
            }

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onLeaderboard(CampaginLeaderboardDO campaginLeaderboardDO) {

    }

    @Override
    public void onProductDetails(ProductDetailsDO productDetailsDO) {

    }

    @Override
    public void onCampaignWinner(CampaignWinnerDO campaignWinnerDO) {

    }

    /**
     * The message is not used; the retry action refetches with whatever selectedDate is current.
     */
    @Override
    public void onRequestFailed(String message) {
        UiHelper.dismissProgress(this);

        try {
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            retryLoad(DailyCoinStatusActivity.this);
                        }
                    });

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onClaimProduct(BaseResponseDO baseResponseDO) {

    }

    /**
     * Shows progress and routes the response back here by giving the callback a CampaignService
     * whose listener is this activity. It reads campaignId and selectedDate at call time, so
     * callers must set selectedDate first. The customer id defaults to "0" when no user id is
     * stored.
     */
    public final void fetchPointStatus() {
        UiHelper.showWaitProgress(this);
        CampaignService service = new CampaignService(this);
        service.listener = this;
        String customerId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        CampaignService.campaignInterface.campaignEarnedPointStatus(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                customerId, campaignId, selectedDate).enqueue(new CampaignEarnedPointStatusCallback(service));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.calendarImg:
                // The stored campaign dates are turned into Calendars so their millisecond values
                // can bound the picker.
                Date mStartDate = UiHelper.parseDate(startDate, "yyyy-MM-dd");
                final Calendar calendarStart = Calendar.getInstance();
                calendarStart.setTime(mStartDate);

                Date mEndDate = UiHelper.parseDate(endDate, "yyyy-MM-dd");
                final Calendar calendarEnd = Calendar.getInstance();
                calendarEnd.setTime(mEndDate);

                // Holds the current time; the dialog opens on today's year, month and day, and the
                // listener later writes the chosen day into it.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.CustomDatePickerDialogTheme
                        , new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DATE, dayOfMonth);

                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        // selectedDate is updated and the chosen day is loaded; the date label
                        // follows when the response arrives. The fields not set in the calendar
                        // keep the current time of day.
                        selectedDate = format.format(calendar.getTime());
                        fetchPointStatus();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Limits selection to the campaign's start-to-end range from the last response.
                datePickerDialog.getDatePicker().setMinDate(calendarStart.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(calendarEnd.getTimeInMillis());
                datePickerDialog.show();
                break;
        }
    }

    /**
     * EventBus delivers each ErrorResponse to every registered subscriber, so the class-name check
     * drops errors meant for other screens. Unlike onRequestFailed, this path also re-enables
     * swipe refresh.
     */
    @Subscribe
    public void onErrorEvent(final ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(DailyCoinStatusActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            refreshLayout.setEnabled(true);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            retryLoad(DailyCoinStatusActivity.this);
                        }
                    });
        }
    }

    public final void applyFonts() {
        UiHelper.applyBoldFont(this, campaignNameText, todayPointText);
        UiHelper.applySemiBoldFont(this, dateLabel);
        UiHelper.applyRegularFont(this, sampleLabel, activityNameText, activityPointsText, earnedPointsText);
    }

    /**
     * Static entry point used by both retry snackbars.
     */
    public static void retryLoad(DailyCoinStatusActivity activity) {
        activity.fetchPointStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so error events posted while the screen
        // is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any progress dialog still showing so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onRefresh() {
        // Reloads the current selectedDate; onEarnedPointStatus turns the spinner off when the
        // response arrives.
        refreshLayout.setRefreshing(true);
        fetchPointStatus();
    }
}
