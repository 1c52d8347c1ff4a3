/*
 * Shows the customer's coin balance for a campaign along with a paged activity list that can be
 * filtered by date. fetchPoints sends the current page, startDate and endDate, and
 * onCustomerPoints updates the header and adds rows to the points list behind the adapter. Page 1
 * is requested on start, on pull-to-refresh, on a range picked in ReportFragment and on reset, and
 * each of these clears the list first. Later pages load when scrolling reaches the bottom while
 * fewer rows are loaded than the server's total. Failures from the listener or from a matching
 * EventBus ErrorResponse both offer a RETRY of the current page.
 */
package com.zaldeto.arccustomerapp.view.dashboard.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.campaign.callbacks.CampaignCustomerPointsCallback;
import app.campaign.callbacks.CampaignService;
import app.report.ReportFragment;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;

import campaign.recycler.adapters.PointsAdapter;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.campaign.CampaginLeaderboardDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerEarnedPointStatusDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPoints;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPointsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignDetailsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignWinnerDO;
import com.zaldeto.arccustomerapp.model.campaign.ProductDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CoinBalanceActivity extends AppCompatActivity implements View.OnClickListener, ReportFragment.ReportListener, SwipeRefreshLayout.OnRefreshListener, CampaignService.CampaignListener {

    /**
     * Empty strings mean no date range is set. After page 1 loads, they hold any range the server
     * reported, and they are handed to ReportFragment when the calendar opens.
     */
    public String campaignId = "", startDate = "", endDate = "";
    /**
     * Set only by onRangeSelected and cleared by reset. It decides whether the selected-range bar
     * appears after page 1 loads.
     */
    public boolean filterApplied = false;
    public RelativeLayout containerLayout, filterLayout, selectFilterLayout;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public CardView headerCard;
    public LinearLayout headerLayout, navBarLayout;
    public TextView pointsText, pointsLabel, redeemText, notificationText, activityLabel, resetLabel, selectedDateText, noDataLabel;
    public ImageView calendarImage;
    public ImageButton backButton;
    public RecyclerView pointsList;
    public PointsAdapter pointsAdapter;
    public LinearLayoutManager layoutManager;
    public SpinKitView loadMoreSpinner;
    /**
     * Page numbers start at 1. Page 1 uses the blocking wait dialog and replaces the rows, while
     * higher pages append.
     */
    public int page = 1;
    /**
     * Total row count from the server, taken from the latest response that had rows. Paging stops
     * once the adapter's item count reaches it.
     */
    private int totalCount = 0;
    /**
     * This list is given to PointsAdapter and changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    public List<CampaignCustomerPoints> points = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_customer_campaign_points_details);

        try {
            containerLayout = (RelativeLayout) findViewById(R.id.mainContainer);
            refreshLayout = findViewById(R.id.refreshLayout);
            scrollView = (NestedScrollView) findViewById(R.id.scrollView);
            headerCard = (CardView) findViewById(R.id.pointsHeader);
            headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
            pointsText = (TextView) findViewById(R.id.pointsTxt);
            pointsLabel = (TextView) findViewById(R.id.pointsLbl);
            redeemText = (TextView) findViewById(R.id.buyReedemTxt);
            notificationText = (TextView) findViewById(R.id.notificationTxt);
            filterLayout = (RelativeLayout) findViewById(R.id.filterLayout);
            calendarImage = (ImageView) findViewById(R.id.calendarImg);
            activityLabel = (TextView) findViewById(R.id.activityLbl);
            selectFilterLayout = (RelativeLayout) findViewById(R.id.selectFilterLayout);
            resetLabel = (TextView) findViewById(R.id.resetLbl);
            selectedDateText = (TextView) findViewById(R.id.selectedDateTxt);
            pointsList = (RecyclerView) findViewById(R.id.pointsRV);
            noDataLabel = (TextView) findViewById(R.id.noDataLbl);
            loadMoreSpinner = (SpinKitView) findViewById(R.id.loadMoreData);
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);

            backButton = (ImageButton) findViewById(R.id.backBtn);
            backButton.setOnClickListener(this);

            redeemText.setOnClickListener(this);
            calendarImage.setOnClickListener(this);
            resetLabel.setOnClickListener(this);
            refreshLayout.setOnRefreshListener(this);
            // Pull-to-refresh stays disabled until the first response or failure, so a refresh
            // cannot overlap the initial load.
            refreshLayout.setEnabled(false);

            campaignId = getIntent().getStringExtra("campaignId");
            getIntent().getStringExtra("campaignName");

            setupViews();

            UiHelper.hideViews(pointsLabel, redeemText, notificationText,
                    filterLayout, selectFilterLayout, pointsList, noDataLabel);

            // The request is enqueued before the adapter exists. onCustomerPoints uses
            // pointsAdapter, so the adapter must be in place before a response is handled.
            fetchPoints();

            pointsAdapter = new PointsAdapter(CoinBalanceActivity.this, points);

            pointsList.setAdapter(pointsAdapter);

            layoutManager = new LinearLayoutManager(this, 1, false);

            pointsList.setLayoutManager(layoutManager);
            pointsList.setHasFixedSize(true);
            // Nested scrolling is off and the list scrolls with the outer NestedScrollView, whose
            // listener below drives paging.
            pointsList.setNestedScrollingEnabled(false);

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Near the bottom of the scroll content while scrolling down
                    if (v.getChildAt(v.getChildCount() - 1) != null
                            && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()
                            && scrollY > oldScrollY) {
                        int visibleItemCount = CoinBalanceActivity.this.layoutManager.getChildCount();
                        int totalItemCount = CoinBalanceActivity.this.layoutManager.getItemCount();
                        int pastVisiblesItems = CoinBalanceActivity.this.layoutManager.findFirstVisibleItemPosition();

                        // A further page is requested while fewer rows are loaded than the
                        // server's total count.
                        if (totalItemCount < totalCount && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Example: with 20 rows loaded, totalCount 45, first visible position
                            // 12 and 8 visible rows, 12 + 8 = 20 >= 20 and 20 < 45, so page
                            // becomes 2 and the next page is requested.
                            page++;
                            fetchPoints();
                        }
                    }
                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onRefresh() {
        // Resets to an unfiltered first page. filterApplied keeps its value, so a start date the
        // server sends back on page 1 can bring the range bar back.
        refreshLayout.setRefreshing(true);

        startDate = "";
        endDate = "";
        page = 1;
        points.clear();
        pointsAdapter.notifyDataSetChanged();
        fetchPoints();
    }

    public final void fetchPoints() {
        // The first page blocks with the wait dialog, while later pages show only the inline
        // spinner.
        if (page == 1)
            UiHelper.showWaitProgress(CoinBalanceActivity.this);
        else UiHelper.showViews(loadMoreSpinner);

        CampaignService service = new CampaignService(this);
        service.listener = this;
        // Defaults to "0" when no user id is stored.
        String customerId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // Empty dates are sent as empty strings. Any range the response carries is then adopted on
        // page 1.
        CampaignService.campaignInterface.campaignCustomerPoints(AppConstants.currentUrl, "application/x-www-form-urlencoded", customerId, campaignId, page, startDate, endDate)
                .enqueue(new CampaignCustomerPointsCallback(service));
    }

    @Override
    public void onRangeSelected(String startDate, String endDate, boolean isFilterApplied) {
        // Called with the picked range. The range bar shows at once and the list restarts from
        // page 1 under the new dates.
        UiHelper.showViews(selectFilterLayout);
        selectedDateText.setText("You selected " + startDate + " to " + endDate);

        this.startDate = startDate;
        this.endDate = endDate;
        this.filterApplied = isFilterApplied;
        page = 1;
        points.clear();
        pointsAdapter.notifyDataSetChanged();
        fetchPoints();
    }

    @Override
    public void onCustomerPoints(CampaignCustomerPointsDO obj) {
        // Hides both loading indicators whichever page was requested, and enables pull-to-refresh
        // from the first response on.
        UiHelper.dismissProgress(CoinBalanceActivity.this);
        UiHelper.hideViews(loadMoreSpinner);

        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);

        try {
            if (page == 1) {
                // Only page 1 adopts the server's dates, so later pages keep requesting the same
                // range. Null values leave the current dates unchanged.
                if (obj.getStartDate() != null)
                    this.startDate = obj.getStartDate();

                if (obj.getEndDate() != null)
                    this.endDate = obj.getEndDate();

                // The range bar shows only when a filter is applied and the start date is not
                // empty.
                if (filterApplied) {
                    if (!startDate.equalsIgnoreCase(""))
                        UiHelper.showViews(selectFilterLayout);
                    else UiHelper.hideViews(selectFilterLayout);
                } else UiHelper.hideViews(selectFilterLayout);
            }

            UiHelper.showViews(filterLayout);

            if (obj.getNotificationTxt() != null &&
                    !obj.getNotificationTxt().equalsIgnoreCase(""))
                UiHelper.showViews(notificationText);
            else UiHelper.hideViews(notificationText);

            // The balance header is updated only when self points are present. Otherwise the label
            // and the redeem action keep their earlier visibility, which is hidden on the first
            // load.
            if (obj.getSelfPoints() != null &&
                    !obj.getSelfPoints().equalsIgnoreCase("")) {
                UiHelper.showViews(pointsLabel, pointsText);

                pointsText.setText((obj.getSelfPoints() != null &&
                        !obj.getSelfPoints().equalsIgnoreCase("")) ? obj.getSelfPoints() : "0");

                // The redeem action appears only when the flag is "1"; any other value, or null,
                // hides it.
                if (obj.getShowReedemButton() != null &&
                        obj.getShowReedemButton().equalsIgnoreCase("1"))
                    UiHelper.showViews(redeemText);
                else UiHelper.hideViews(redeemText);
            }

            // An empty page 1 shows the no-activity label. An empty later page falls into the else
            // branch and adds nothing.
            if (obj.getCampaignCustomerPoints().size() == 0 && page == 1) {
                UiHelper.hideViews(pointsList);
                UiHelper.showViews(noDataLabel);
                noDataLabel.setText("No activity found.");
            } else {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(pointsList);

                // The parsed total is kept for paging; a null or non-numeric count throws here and
                // the catch skips adding this page's rows.
                totalCount = Integer.parseInt(obj.getTotalCount());

                // Clearing on page 1 makes the first page replace any rows still held instead of
                // appending to them.
                if (page == 1)
                    points.clear();

                points.addAll(obj.getCampaignCustomerPoints());
                pointsAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCampaignDetails(CampaignDetailsDO obj) {

    }

    @Override
    public void onCampaignWinner(CampaignWinnerDO obj) {

    }

    @Override
    public void onProductDetails(ProductDetailsDO obj) {

    }

    @Override
    public void onEarnedPointStatus(CampaignCustomerEarnedPointStatusDO obj) {

    }

    @Override
    public void onClaimProduct(BaseResponseDO obj) {

    }

    @Override
    public void onLeaderboard(CampaginLeaderboardDO obj) {

    }

    @Override
    public void onRequestFailed(String errorMsg) {
        UiHelper.dismissProgress(CoinBalanceActivity.this);

        refreshLayout.setEnabled(true);

        UiHelper.showSnackbarWithAction(containerLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", view -> fetchPoints());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.buyReedemTxt:
                // Opens the offers screen for this campaign with an empty screenType.
                Intent intent = new Intent(CoinBalanceActivity.this, OffersActivity.class);
                intent.putExtra("screenType", "");
                intent.putExtra("campaignId", campaignId);
                startActivity(intent);
                break;

            case R.id.calendarImg:
                    // The current range is handed over through ReportFragment's static fields,
                    // which are set before the dialog is shown.
                    ReportFragment reportFragment = new ReportFragment();
                    ReportFragment.startDate = startDate;
                    ReportFragment.endDate = endDate;

                    reportFragment.show(CoinBalanceActivity.this.getSupportFragmentManager(), "");
                break;

            case R.id.resetLbl:
                // Reset drops the filter and both dates and reloads page 1. Any dates in that
                // response are adopted again by onCustomerPoints.
                filterApplied = false;
                startDate = "";
                endDate = "";
                page = 1;
                points.clear();
                pointsAdapter.notifyDataSetChanged();
                fetchPoints();
                break;
        }
    }

    public final void setupViews() {
        UiHelper.applyBoldFont(this, pointsText, resetLabel);
        UiHelper.applySemiBoldFont(this, pointsLabel, redeemText, notificationText, activityLabel);
        UiHelper.applyRegularFont(this, activityLabel);
        UiHelper.applyTextStyle(CoinBalanceActivity.this, selectedDateText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        UiHelper.dismissProgress(this);
    }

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

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        if (response.getClassName().equals(CoinBalanceActivity.class.getName())) {
            UiHelper.dismissProgress(CoinBalanceActivity.this);

            refreshLayout.setEnabled(true);

            UiHelper.showSnackbarWithAction(containerLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", view -> fetchPoints());
        }
    }
}
