/*
 * Shows the details of one customer subscription. onCreate binds the views and reads the
 * "membershipId" extra. When that id is present and non-empty, it enqueues a detail request for
 * the stored user id and shows a wait dialog. The answer comes back over EventBus: onSuccessEvent
 * fills the views through populateDetails, and onErrorEvent reacts only to errors tagged with this
 * class's name. The activity is registered on the bus only between onStart and onStop, so these
 * plain subscribers receive nothing while it is stopped.
 */
package com.zaldeto.arccustomerapp.view.dashboard.subscriptions;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionDetailsDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.ydl.nutrivibes.R;

import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import app.fitness.callback.FitnessCenterService;
import app.fitness.callback.SubscriptionDetailsCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserSubscriptionDetailActivity extends AppCompatActivity
{
    public RelativeLayout mainContainer;
    public TextView tenureText,pricingHeader,pricingLabel,pricingText,tenureLabel,termsText,termsLabel,categoryText,categoryLabel,descriptionText,descriptionLabel,basicDetailsHeader,planDescriptionText;
    public TextView planNameText;
    public LinearLayout navBarLayout;
    public TextView navBarTitle;
    public ImageButton backButton;
    /**
     * Taken from the launching intent; null and "" both mean no request is made.
     */
    public String membershipId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup sits in one try, so an exception at any step is only logged, and every later
        // step (back handler, request, fonts) is skipped.
        try {
            setContentView(R.layout.activity_user_subscription_detail);

            //init
            // pricing and tenure
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            pricingText=(TextView)findViewById(R.id.txtPricing);
            pricingLabel=(TextView)findViewById(R.id.txtPricingL);
            tenureText=(TextView)findViewById(R.id.txtTenure);
            tenureLabel=(TextView)findViewById(R.id.txtTenureL);
            pricingHeader=(TextView)findViewById(R.id.pricingHeader);

            // terms
            termsText=(TextView)findViewById(R.id.txtTerms);
            termsLabel=(TextView)findViewById(R.id.txtTermsL);

            // category
            categoryText=(TextView)findViewById(R.id.txtCategory);
            categoryLabel=(TextView)findViewById(R.id.txtCategoryL);

            // description
            descriptionText=(TextView)findViewById(R.id.txtDescription);
            descriptionLabel=(TextView)findViewById(R.id.txtDescriptionL);

            // basic details
            basicDetailsHeader=(TextView)findViewById(R.id.basicDetailsHeader);
            planDescriptionText=(TextView)findViewById(R.id.txtPlanDescription);
            planNameText=(TextView)findViewById(R.id.txtPlanName);

            // nav bar
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
            navBarTitle = (TextView) findViewById(R.id.navBarTitle);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            membershipId = getIntent().getStringExtra("membershipId");

            // A missing extra gives null, which is checked before equals so it cannot throw here;
            // both cases fall to the snackbar branch.
            if(membershipId!=null&&!membershipId.equals(""))
            {
                // load there details
                FitnessCenterService fitnessCenterService = new FitnessCenterService(this);
                // With no stored user id the request is sent with customer id "0". The service
                // instance is handed to the callback, which turns the response into a bus event.
                String customerId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
                FitnessCenterService.api.getCustomerSubscriptionDetail(AppConstants.currentUrl, "application/x-www-form-urlencoded", customerId, membershipId).enqueue(new SubscriptionDetailsCallback(fitnessCenterService));
                // The wait dialog is closed by either bus handler, or by onDestroy if no event
                // arrives.
                UiHelper.showWaitProgress(this);
            }
            else
            {
                UiHelper.showSnackbar(mainContainer, "OOPS! Failed to find the subscription details", 0);
            }
            // Runs in both branches, and only after every view is bound, because the font helpers
            // take those view references.
            applyTextStyles();
        }
        catch(Exception ex)
        {
            AppLog.logError(ex.getLocalizedMessage());
        }

    }

    /**
     * Expects the views from onCreate to be bound and the model to be non-null. Any exception
     * propagates to onSuccessEvent, which logs it.
     */
    public final void populateDetails(SubscriptionDetailsDO subscriptionDetailsDO)
    {
        planNameText.setText(subscriptionDetailsDO.getPlanName());
        planDescriptionText.setText(subscriptionDetailsDO.getPLanDescription());
        descriptionText.setText(subscriptionDetailsDO.getDescription());
        categoryText.setText(subscriptionDetailsDO.getCategory());
        termsText.setText(subscriptionDetailsDO.getTermsAndCondition());
        // Units come before length, separated by one space, e.g. units "3" and length "Months" give
        // "3 Months".
        tenureText.setText(subscriptionDetailsDO.getPlanPeriodUnits()+" "+subscriptionDetailsDO.getPlanPeriodLength());
        // Pricing is not read from the model; the field is always set to an empty string.
        pricingText.setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a wait dialog still showing when the activity goes away before a response event
        // arrives.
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
    public void onSuccessEvent(SubscriptionDetailsDO subscriptionDetailsDO) {
        UiHelper.dismissProgress(this);
        try {
            populateDetails(subscriptionDetailsDO);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Errors from other screens' requests travel on the same bus. This class-name check stops
        // this screen from reacting to them, and it also leaves the dialog open for them.
        if (error.getClassName().equals(UserSubscriptionDetailActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }

    /**
     * Headers, labels and the plan name get the bold face; value fields get the regular face.
     */
    public final void applyTextStyles()
    {
        // bold
        UiHelper.applyBoldFont(this,navBarTitle,planNameText,basicDetailsHeader,descriptionLabel,categoryLabel,termsLabel,pricingHeader,tenureLabel,pricingLabel);

        // regular
        UiHelper.applyRegularFont(this,planDescriptionText,descriptionText,categoryText,termsText,tenureText,pricingText);

    }
}
