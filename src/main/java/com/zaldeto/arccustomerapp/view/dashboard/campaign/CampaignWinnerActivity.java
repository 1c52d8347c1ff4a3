/*
 * Shows the winners of one campaign, with the campaign name as a title and the winners in a
 * three-column grid. onCreate binds and styles the views and hides the content. It then shows a
 * wait dialog and asks CampaignService for the winners of the campaign id passed in the intent,
 * and onCampaignWinner fills the screen from the response. Failures arrive either through
 * onRequestFailed or as an EventBus ErrorResponse tagged with this class name. Both paths offer a
 * RETRY that runs reload, which repeats the same request.
 */
package com.zaldeto.arccustomerapp.view.dashboard.campaign;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.campaign.callbacks.CampaignService;
import app.util.AppLog;
import app.util.UiHelper;

import campaign.recycler.adapters.WinnerAdapter;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.campaign.CampaginLeaderboardDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerEarnedPointStatusDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPointsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignDetailsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignWinnerDO;
import com.zaldeto.arccustomerapp.model.campaign.ProductDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.google.android.material.snackbar.Snackbar;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CampaignWinnerActivity extends AppCompatActivity implements View.OnClickListener, CampaignService.CampaignListener {

    /**
     * Read once from the "campaignId" intent extra and reused by every reload.
     */
    public String campaignId = "";
    public LinearLayout mainContainer;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public ImageView titleImage;
    public TextView titleLabel, campaignNameLabel;
    public RecyclerView winnerList;
    public WinnerAdapter winnerAdapter;
    public CampaignWinnerDO winner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_campaign_winner);

        try {

            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            scrollView = (NestedScrollView) findViewById(R.id.scrollView);
            titleImage = (ImageView) findViewById(R.id.titleImg);
            titleLabel = (TextView) findViewById(R.id.titleLbl);
            campaignNameLabel = (TextView) findViewById(R.id.campaignNameTxt);
            winnerList = (RecyclerView) findViewById(R.id.winnerRV);

            backButton.setOnClickListener(this);

            winnerList.setNestedScrollingEnabled(false);
            
            UiHelper.applyBoldFont(this, titleLabel);
            UiHelper.applySemiBoldFont(this, campaignNameLabel);

            campaignId = getIntent().getStringExtra("campaignId");

            // The title image, both labels and the grid stay hidden until a response arrives, so
            // no empty layout shows behind the wait dialog.
            UiHelper.hideViews(titleImage, titleLabel, campaignNameLabel, winnerList);

            UiHelper.showWaitProgress(CampaignWinnerActivity.this);

            // This activity is set as the listener that receives the winner result or the failure.
            CampaignService service = new CampaignService(this);
            service.listener = this;
            service.requestCampaignWinner(campaignId);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Repeats the onCreate request without rebinding any views, and is the action behind every
     * RETRY snackbar.
     */
    private void reload() {
        UiHelper.showWaitProgress(CampaignWinnerActivity.this);

        CampaignService service = new CampaignService(this);
        service.listener = this;
        service.requestCampaignWinner(campaignId);
    }

    @Override
    public void onCampaignWinner(CampaignWinnerDO obj) {
        UiHelper.dismissProgress(CampaignWinnerActivity.this);

        try {
            UiHelper.showViews(titleImage, titleLabel, campaignNameLabel, winnerList);

            this.winner = obj;

            // A null or empty campaign name hides the title instead of showing blank text.
            if(winner.getCampaignName() != null &&
                    !winner.getCampaignName().equalsIgnoreCase("")) {
                UiHelper.showViews(titleLabel);
                titleLabel.setText(winner.getCampaignName());
            }
            else UiHelper.hideViews(titleLabel);

            // A null winner list throws here, which ends the update: the views shown above stay
            // visible and the grid gets no adapter.
            if (winner.getWinnerList().size() > 0) {
                UiHelper.showViews(winnerList);

                winnerAdapter = new WinnerAdapter(CampaignWinnerActivity.this, winner.getWinnerList());

                // Three winners per row, in list order.
                winnerList.setLayoutManager(new GridLayoutManager(CampaignWinnerActivity.this, 3));
                winnerList.setHasFixedSize(true);
                winnerList.setAdapter(winnerAdapter);
            }
            else UiHelper.hideViews(winnerList);

        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    @Override
    public void onCampaignDetails(CampaignDetailsDO obj) {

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
        UiHelper.dismissProgress(CampaignWinnerActivity.this);
        UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", view -> reload());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes the wait dialog if the screen is destroyed while the winner request is still
        // pending.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered only while the screen is started, so an ErrorResponse posted after onStop
        // never reaches onErrorEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        if(response.getClassName().equals(CampaignWinnerActivity.class.getName())) {
            UiHelper.dismissProgress(CampaignWinnerActivity.this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", view -> reload());
        }
    }
}
