/*
 * Loads one campaign's detail rows for the customer and shows them in a vertical list, or a "No
 * data found." label when the list is empty. onCreate binds the views and starts fetchDetails,
 * which shows a wait dialog and enqueues the details request. The result reaches onSuccessEvent
 * either through the CampaignListener method or as an EventBus event while the screen is started.
 * onSuccessEvent stores it and showDetails builds the adapter from it. A failed request closes the
 * dialog and offers a retry that repeats fetchDetails.
 */
package com.zaldeto.arccustomerapp.view.dashboard.campaign;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.campaign.callbacks.CampaignDetailsCallback;
import app.campaign.callbacks.CampaignService;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;

import campaign.recycler.adapters.CampaignDetailAdapter;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.campaign.CampaginLeaderboardDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerEarnedPointStatusDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPointsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignDetailsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignWinnerDO;
import com.zaldeto.arccustomerapp.model.campaign.ProductDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.android.material.snackbar.Snackbar;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CampaignDetailsActivity extends AppCompatActivity implements View.OnClickListener, CampaignService.CampaignListener {

    /**
     * Filled from the "campaignId" intent extra in onCreate and sent with every details request,
     * including retries.
     */
    public String campaignId = "";
    public LinearLayout mainContainer;
    public ImageButton backButton;
    public RecyclerView detailsList;
    public TextView noDataLabel;
    public CampaignDetailAdapter adapter;
    public CampaignDetailsDO details;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the application-wide restriction is on, the window is marked secure so its content
        // is kept out of screenshots.
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_campaign_details);

        // Any exception while binding views or reading the intent is only logged; if it happens
        // before fetchDetails, no request is sent.
        try {

            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            detailsList = (RecyclerView) findViewById(R.id.campaignRV);
            noDataLabel = (TextView) findViewById(R.id.noDataLbl);

            backButton.setOnClickListener(this);

            detailsList.setNestedScrollingEnabled(false);

            campaignId = getIntent().getStringExtra("campaignId");
            getIntent().getStringExtra("campaignSubId");

            // The list and the empty label both start hidden, and showDetails reveals one of them
            // once data arrives.
            UiHelper.hideViews(detailsList, noDataLabel);
            UiHelper.applyRegularFont(this, noDataLabel);

            fetchDetails();

        } catch (Exception e) {
            AppLog.logError("Campaign Details onCreate " + e.getMessage());
        }
    }

    public final void fetchDetails() {
        UiHelper.showWaitProgress(CampaignDetailsActivity.this);

        // A new CampaignService is created for each call and handed to the callback, with this
        // activity set as its listener.
        CampaignService service = new CampaignService(this);
        service.listener = this;
        // Falls back to "0" when no user id is stored, and the request is still sent with that
        // value.
        String customerId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        CampaignService.campaignInterface.campaignDetails(AppConstants.currentUrl, "application/x-www-form-urlencoded", customerId, campaignId)
                .enqueue(new CampaignDetailsCallback(service));
    }

    @Override
    public void onCampaignDetails(CampaignDetailsDO obj) {
        onSuccessEvent(obj);
    }

    @Subscribe
    public void onSuccessEvent(CampaignDetailsDO obj) {
        try {
            UiHelper.dismissProgress(CampaignDetailsActivity.this);

            this.details = obj;
            showDetails();

        } catch (Exception e) {
            AppLog.logError("Campaign Details API " + e.getMessage());
        }
    }

    @Override
    public void onCampaignWinner(CampaignWinnerDO obj) {

    }

    @Override
    public void onProductDetails(ProductDetailsDO obj) {

    }

    @Override
    public void onCustomerPoints(CampaignCustomerPointsDO obj) {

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
        UiHelper.dismissProgress(CampaignDetailsActivity.this);
        UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", view -> fetchDetails());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
        }
    }

    public final void showDetails() {
        try {
            // A null details object or campaign list throws here and is only logged, so the list
            // and the empty label both stay hidden.
            if (details.getCampaignDetails().size() > 0) {
                UiHelper.showViews(detailsList);

                adapter = new CampaignDetailAdapter(CampaignDetailsActivity.this, details.getCampaignDetails());

                // Orientation 1 is vertical, and the last argument keeps rows in normal,
                // non-reversed order.
                detailsList.setLayoutManager(new LinearLayoutManager(this, 1, false));
                detailsList.setHasFixedSize(true);
                detailsList.setAdapter(adapter);
            } else {
                UiHelper.hideViews(detailsList);
                UiHelper.showViews(noDataLabel);

                noDataLabel.setText("No data found.");
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes the wait dialog if the activity is destroyed before a response arrives.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering here and unregistering in onStop means events posted while the screen is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }
}
