/*
 * Shows a fitness center's membership plans as a horizontally paged carousel and sends the chosen
 * plan on to a subscription summary or to payment. onCreate binds the views, reads the category,
 * trainer, batch and sign-up extras, and then calls fetchMemberships. That method asks
 * FitnessCenterService for the plans, and the reply comes back over EventBus to
 * onMemberShipsRecieved, which stores the plans and payment flags and builds the carousel.
 * selectedPosition is shared by the scroll listener, showPlanDetails, the buy button and the
 * payment handoff, so each of them acts on the card in view. A payment result comes back through
 * onActivityResult, which shows a success or failure dialog.
 */
package com.zaldeto.arccustomerapp.view.dashboard.subscriptions;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.fitness.callback.FitnessCenterService;
import app.membership.MembershipPlanAdapter;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.AddSubscriptionDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipPlanDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.payment.YDLPaymentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.ydl.nutrivibes.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FCMembershipsActivity extends AppCompatActivity implements View.OnClickListener{
    public RecyclerView membershipCards;
    public List<MembershipPlanDO> membershipPlans;
    public MembershipPlanAdapter adapter;
    /**
     * Index of the plan card currently in view. It starts at 0 so the first plan's details show
     * before any scroll, and the scroll listener rewrites it from the layout manager.
     */
    public int selectedPosition = 0;
    public RelativeLayout mainContainer;

    public ImageButton backButton;


    public Button browseMembershipsButton,buyNowButton,cancelButton,doneButton;
    public LinearLayout pageIndicatorLayout,paymentStatusButtonLayout,navBarLayout;
    public TextView descriptionText,descriptionLabel,statusDescriptionText,transactionIdText,
            timeText,dateText,statusText,amountPaidText,totalPriceText,totalTenureText,termsText,
            termsTitleText,headerText,gstText;
    public NestedScrollView paymentStatusLayout,membershipLayout;
    public CardView cardView,buttonLayout;

    public View dummyView;
    public ImageView statusImage,topIcon;

    public boolean isFromSignUp = false;
    public String trainerId = "";
    public String batchId = "";
    public String categoryId = "";
    /**
     * Both flags arrive as strings in the membership list response, and only the exact value "1"
     * turns either one on. Until a response arrives, payment counts as enabled and prices are
     * shown.
     */
    public String isPaymentEnabled = "1";
    public String isHidePrice = "0";
    /**
     * Static, so every instance shares it. finishToHome sets it when leaving outside the sign-up
     * flow, and the next onResume that does not finish clears it and refetches the plans once.
     */
    public static boolean reloadOnResume = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gym_memberships);

        try {

            this.browseMembershipsButton = (Button) findViewById(R.id.browseMemberShipsBtn);
            this.pageIndicatorLayout = (LinearLayout) findViewById(R.id.pageIndicatorLayout);
            this.descriptionText = (TextView) findViewById(R.id.txtDescription);
            this.descriptionLabel = (TextView) findViewById(R.id.txtDescriptionL);
            this.cancelButton = (Button) findViewById(R.id.cancelBtn);
            this.statusDescriptionText = (TextView) findViewById(R.id.statusDescrptnTxt);
            this.paymentStatusButtonLayout = (LinearLayout) findViewById(R.id.paymentStatusButtonLayout);
            this.doneButton = (Button) findViewById(R.id.doneBtn);
            this.paymentStatusLayout = (NestedScrollView) findViewById(R.id.paymentStatusLayout);
            this.cardView = (CardView) findViewById(R.id.card_view);
            this.transactionIdText = (TextView) findViewById(R.id.transactionIDTxt);
            this.timeText = (TextView) findViewById(R.id.timeTxt);
            this.dateText = (TextView) findViewById(R.id.dateTxt);
            this.statusText = (TextView) findViewById(R.id.statusTxt);
            this.statusImage = (ImageView) findViewById(R.id.statusImg);
            this.amountPaidText = (TextView) findViewById(R.id.txtAmtPaid);
            this.buttonLayout = (CardView) findViewById(R.id.buttonLayout);
            this.buyNowButton = (Button) findViewById(R.id.buyNowBtn);
            this.totalPriceText = (TextView) findViewById(R.id.totalPriceTxt);
            this.totalTenureText = (TextView) findViewById(R.id.totalTenureTxt);
            this.membershipLayout = (NestedScrollView) findViewById(R.id.memberShipLayout);
            this.dummyView = findViewById(R.id.dummyView);
            this.navBarLayout = (LinearLayout)findViewById(R.id.navBarLayout);
            this.backButton = (ImageButton)findViewById(R.id.backBtn);
            this.mainContainer = (RelativeLayout)findViewById(R.id.mainContainer);
            this.membershipCards = (RecyclerView)findViewById(R.id.membershipCards);
            this.termsText = (TextView)findViewById(R.id.txtTerms);
            this.termsTitleText = (TextView)findViewById(R.id.txtTermsTitle);
            this.headerText = (TextView)findViewById(R.id.txtHeader);
            this.gstText = (TextView)findViewById(R.id.gstText);
            this.topIcon = (ImageView)findViewById(R.id.topIcon);

            this.buyNowButton.setOnClickListener(this);
            this.cancelButton.setOnClickListener(this);
            this.doneButton.setOnClickListener(this);
            this.backButton.setOnClickListener(this);


            UiHelper.elevateViews(this.buyNowButton);
            UiHelper.applyBoldFont(this, new View[]{this.headerText,
                    this.buyNowButton, this.descriptionLabel,this.termsTitleText});
            UiHelper.applyRegularFont(this, new View[]{this.totalPriceText,
                    this.totalTenureText,this.descriptionText,this.termsText});

            // getStringExtra returns null when the extra is absent, so categoryId can be passed to
            // the service as null.
            categoryId = getIntent().getStringExtra("categoryId");

            try{
                trainerId = getIntent().getStringExtra("trainerId");
            }catch (Exception e){
                AppLog.logError(e.getLocalizedMessage());
            }

            // batchId stays "" unless the extra is present and non-empty, so later intents never
            // carry a null batch.
            if(getIntent().getStringExtra("batchId") != null && !getIntent().getStringExtra("batchId").equalsIgnoreCase("")){
                batchId = getIntent().getStringExtra("batchId");
            }

            try{
                isFromSignUp = getIntent().getBooleanExtra("isFromSignUp",false);
            }catch (Exception e){
                AppLog.logError(e.getLocalizedMessage());
            }
            // Runs last so that the request uses the trainer and category ids read just above.
            fetchMemberships();

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onClick(View v){
        Intent goIntent;

        switch (v.getId()) {

            case R.id.browseMemberShipsBtn:
                goIntent = new Intent(this, FCMembershipsActivity.class);
                startActivity(goIntent);
                break;

            case R.id.buyNowBtn:
                // Only the exact string "1" allows the summary screen, and a null flag from the
                // response counts as disabled.
                if(isPaymentEnabled !=null && isPaymentEnabled.equals("1")){
                    if (membershipPlans == null || selectedPosition < 0 || selectedPosition >= membershipPlans.size())
                        break;
                    // The summary screen gets the trainer, sign-up flag, batch and the id of the
                    // plan at selectedPosition.
                    goIntent = new Intent(this, SubscriptionSummaryActivity.class);
                    goIntent.putExtra("trainerId",trainerId);
                    goIntent.putExtra("isFromSignUp",isFromSignUp);
                    // Does nothing if no plans have loaded yet or the list is empty, since
                    // membershipPlans then has no element at selectedPosition.
                    goIntent.putExtra("membershipPlanId",membershipPlans.get(selectedPosition).getMembershipPlanId());
                    goIntent.putExtra("batchId",batchId);
                    startActivity(goIntent);
                }else {
                    UiHelper.showAlert(this, "Contact your Fitness Center for more info on online payments", "Online Payments Disabled");
                }
                break;

            // Swaps the payment status views back out for the membership details and buy button.
            case R.id.cancelBtn:
                UiHelper.hideViews(paymentStatusButtonLayout,paymentStatusLayout);
                UiHelper.showViews(buttonLayout,membershipLayout);
                break;

            case R.id.doneBtn:
                finishToHome();
                break;

            case R.id.backBtn:
                FCMembershipsActivity.this.finish();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means replies posted while the
        // activity is stopped never reach this instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishes once the profile is loaded and plans have arrived. Otherwise it refetches only
        // if reloadOnResume was set, and clears the flag first so the refetch happens once.
        if (AppApplication.isProfileLoaded && membershipPlans != null) {
            FCMembershipsActivity.this.finish();
        }else {
            if(reloadOnResume){
                reloadOnResume = false;
                fetchMemberships();
            }
        }
    }

    /**
     * Shows the wait progress and requests the plans for the stored user id, falling back to "" if
     * reading preferences throws. The reply arrives as a MembershipListDO or an ErrorResponse, and
     * both handlers dismiss the progress.
     */
    public final void fetchMemberships() {
        UiHelper.showWaitProgress(this);
        FitnessCenterService service = new FitnessCenterService(FCMembershipsActivity.this);
        String tempUserId = "";
        try{
            tempUserId = AppPreferences.getInstance().getString(AppPreferences.userId,"");
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
        service.getFCMemberShips(tempUserId,categoryId,trainerId);
    }

    @Subscribe
    public void onError(ErrorResponse response) {
        // Every registered subscriber gets each ErrorResponse, so only errors tagged with this
        // class's name dismiss the progress and show the snackbar.
        if (response.getClassName().equals(FCMembershipsActivity.class.getName())) {
            UiHelper.dismissProgress(FCMembershipsActivity.this);
            UiHelper.showSnackbar(mainContainer, "Failed to connect to server", 0);
        }
    }

    @Subscribe
    public void onMemberShipsRecieved(MembershipListDO mldo){
        UiHelper.dismissProgress(FCMembershipsActivity.this);
        try{
            // The flags are stored before setupRecyclerView because it reads isHidePrice and the
            // plan list. The button styling below repeats the "1" check on the response itself.
            this.membershipPlans = mldo.getMembershipPlans();
            this.isPaymentEnabled = mldo.getIsPaymentEnabled();
            this.isHidePrice = mldo.getIsHidePrice();
            setupRecyclerView();
            if(mldo.getIsPaymentEnabled() !=null && mldo.getIsPaymentEnabled().equals("1")){
                this.buyNowButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.buyNowButton.setText("Proceed");
            }else {
                this.buyNowButton.setBackgroundColor(getResources().getColor(R.color.lightBgGray));
                this.buyNowButton.setText("Payment Disabled");
            }

        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void setupRecyclerView() {
        try {
            // A horizontal LinearLayoutManager together with PagerSnapHelper makes the list snap
            // to one whole card per swipe, so the first visible item is the card the user sees.
            this.membershipCards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            adapter = new MembershipPlanAdapter(this.membershipPlans,isHidePrice != null && isHidePrice.equals("1") ? true : false);
            this.membershipCards.setAdapter(adapter);
            this.membershipCards.setItemAnimator(new DefaultItemAnimator());
            this.membershipCards.scrollToPosition(0);
            new PagerSnapHelper().attachToRecyclerView(this.membershipCards);

            // Draws one indicator per adapter item with selectedPosition highlighted, and hides
            // the row when there is just one plan.
            UiHelper.showPageIndicators(this, pageIndicatorLayout, adapter.getItemCount(), selectedPosition);
            if (membershipPlans.size() == 1)
                UiHelper.hideViews(new View[]{pageIndicatorLayout});
            showPlanDetails(selectedPosition);

            this.membershipCards.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // 0 is RecyclerView's idle scroll state, so the details panel is refreshed
                    // once the snap settles rather than on every frame.
                    if (newState == 0) {
                        selectedPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        showPlanDetails(selectedPosition);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Keeps selectedPosition current while the cards move, without redrawing the
                    // details.
                    selectedPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Fills the details panel from the plan at p: description, terms, price, tenure, indicator
     * highlight and GST text, in that order. Any exception inside the body skips the fields that
     * come after it.
     */
    public final void showPlanDetails(int p){
        try {
            this.descriptionText.setText(membershipPlans.get(p).getPLanDescription());
            termsText.setText(membershipPlans.get(p).getPlanTermsConditions());
            String tempPrice = membershipPlans.get(p).getTotalPrice();
            // A price of "", "0" or "None" clears the price text. A null price throws here and
            // skips the remaining fields.
            if(!tempPrice.equals("") && !tempPrice.equals("0") && !tempPrice.equals("None"))
                totalPriceText.setText("Rs." + tempPrice);
            else
                totalPriceText.setText("");
            // Builds the tenure as "/" + units + " " + length, so units "3" and length "Months"
            // give "/3 Months".
            totalTenureText.setText("/" + membershipPlans.get(p).getPlanPeriodUnits()+" "+membershipPlans.get(p).getPlanPeriodLength());
            try {
                // Resets every indicator, then highlights the one at p. An index with no child
                // throws inside this inner try, so the hide-price and GST steps still run.
                for (int i = 0; i < this.pageIndicatorLayout.getChildCount(); i++)
                    ((ImageView) this.pageIndicatorLayout.getChildAt(i)).setImageDrawable(getResources().getDrawable(R.drawable.page_indictor_unhigligjted));
                ((ImageView) this.pageIndicatorLayout.getChildAt(p)).setImageDrawable(getResources().getDrawable(R.drawable.page_indicator_higlighted));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
            // When prices are hidden, the price and tenure views are hidden again on every
            // refresh.
            if(isHidePrice.equals("1"))
                UiHelper.hideViews(new View[]{totalPriceText,totalTenureText});
            gstText.setText(membershipPlans.get(p).getGstText());
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Handles a created subscription by starting payment for the plan at selectedPosition with
     * request code 777.
     */
    @Subscribe
    public void subscriptionAdded(AddSubscriptionDO asdo){
        UiHelper.dismissProgress(this);
        Intent intent = new Intent(FCMembershipsActivity.this, YDLPaymentActivity.class);
        intent.putExtra("gatewayKey",asdo.getGatewayKey());
        String tempPrice = membershipPlans.get(selectedPosition).getTotalPrice();

        // Picks the first usable price, where usable means not "", "0" or "None": the total price,
        // then the discount price, then the plan price. For example, a total of "0" and a discount
        // of "499" send "499".
        if (!tempPrice.equals("") && !tempPrice.equals("0") && !tempPrice.equals("None")) {
            tempPrice = membershipPlans.get(selectedPosition).getTotalPrice();
        }else {
            tempPrice = membershipPlans.get(selectedPosition).getDiscountPrice();
            if (!tempPrice.equals("") && !tempPrice.equals("0") && !tempPrice.equals("None"))
                tempPrice = membershipPlans.get(selectedPosition).getDiscountPrice();
            else
                tempPrice = membershipPlans.get(selectedPosition).getPlanPrice();
        }
        intent.putExtra("price",tempPrice);
        intent.putExtra("transactionId",asdo.getTransactionNo());
        intent.putExtra("subscriptionId",asdo.getSubscriptionId());
        intent.putExtra("description",membershipPlans.get(selectedPosition).getPlanName());
        intent.putExtra("batchId",batchId);
        startActivityForResult(intent,777);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the result code is 777. A status of 1 means success, and any other value,
        // including a missing extra that defaults to 0, takes the failure branch.
        if (resultCode == 777) {
            int status = data.getIntExtra("status", 0);
            final String subscriptionId = data.getStringExtra("subscriptionId");
            final String membershipId = data.getStringExtra("membershipId");
            final String trainerId = data.getStringExtra("trainerId");

            String tempTitle = "";
            String tempMessage = "";
            String buttonText = "";
            int imageId = com.ydl.nutrivibes.R.drawable.payment_error;
            View.OnClickListener clickListener = null;
            View.OnClickListener imageClickListener = null;
            DialogInterface.OnDismissListener dismissListener = null;
            View.OnClickListener moreDetailsListener = null;

            // On success the main button, the image and dismissing the dialog all lead to
            // finishToHome.
            if (status == 1) {
                tempTitle = "THANK YOU!!!";
                tempMessage = "Your transaction was successful.";
                buttonText = "DONE";
                imageId = com.ydl.nutrivibes.R.drawable.payment_success;

                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FCMembershipsActivity.this.finishToHome();
                    }
                };

                imageClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FCMembershipsActivity.this.finishToHome();
                    }
                };

                dismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        FCMembershipsActivity.this.finishToHome();
                    }
                };

                moreDetailsListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If either id comes back blank, it opens the user's subscription list in
                        // place of the detailed summary.
                        if(membershipId.trim().equalsIgnoreCase("") || subscriptionId.trim().equalsIgnoreCase("")){
                            Intent goIntent = new Intent(FCMembershipsActivity.this, UserSubscriptionsActivity.class);
                            // These flags clear the task, so the subscription list becomes the
                            // only screen in it.
                            goIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(goIntent);
                        }else {
                            Intent goIntent = new Intent(FCMembershipsActivity.this, SubscriptionSummaryActivity.class);
                            goIntent.putExtra("membershipPlanId",membershipId);
                            goIntent.putExtra("isFromSignUp",false);
                            goIntent.putExtra("enableCoupon",false);
                            goIntent.putExtra("subscriptionId",subscriptionId);
                            goIntent.putExtra("trainerId",trainerId);
                            goIntent.putExtra("navBarTitle","Payment Details");
                            startActivity(goIntent);
                        }

                    }
                };

            } else {
                // On failure the main button calls reload, the image closes the shared dialog held
                // by UiHelper, and the dismiss and more-details listeners do nothing.
                tempTitle = "OOPS!!!";
                tempMessage = "Your transaction failed.";
                buttonText = "RETRY";
                imageId = com.ydl.nutrivibes.R.drawable.payment_error;

                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FCMembershipsActivity.reload(FCMembershipsActivity.this);
                    }
                };

                imageClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            UiHelper.dialog.dismiss();
                        } catch (Exception e) {

                        }
                    }
                };

                dismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                };

                moreDetailsListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                };
            }

            UiHelper.showPaymentDialog(this, imageId, tempTitle, tempMessage, buttonText, clickListener, imageClickListener, dismissListener, status, moreDetailsListener);
        }
    }

    /**
     * Shows the wait progress and creates a FitnessCenterService bound to host.
     */
    public static void reload(FCMembershipsActivity host) {
        UiHelper.showWaitProgress(host);
        new FitnessCenterService(host);
    }

    /**
     * Marks the membership as active and not expiring in preferences before leaving.
     */
    public final void finishToHome(){
        AppPreferences.getInstance().putString(AppPreferences.isMembershipActive,"1");
        AppPreferences.getInstance().putString(AppPreferences.willMembershipExpire,"0");
        // From sign-up, it starts the home page in a fresh task that replaces this one. Otherwise
        // it sets reloadOnResume and finishes back to the previous screen.
        if(isFromSignUp){
            Intent goIntent = new Intent(FCMembershipsActivity.this, AppHomePageActitvity.class);
            goIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            FCMembershipsActivity.this.finish();
            startActivity(goIntent);
        }else {
            FCMembershipsActivity.reloadOnResume = true;
            FCMembershipsActivity.this.finish();
        }
    }
}
