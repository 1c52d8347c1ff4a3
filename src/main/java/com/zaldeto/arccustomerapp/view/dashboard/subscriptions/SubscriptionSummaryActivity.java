/*
 * Shows the price summary for one membership plan, lets the user apply or remove a coupon, starts
 * a subscription and opens a payment screen. onCreate reads the intent extras and calls
 * fetchSummary. The summary arrives as a SubscriptionSummaryDO event in receivedMasterResponse,
 * which stores it and calls populateSummary. Buy now calls addSubscription; the AddSubscriptionDO
 * event in subscriptionAdded opens the payment activity, and onActivityResult shows a success or
 * failure dialog. The couponCode and trainerId fields are shared by the summary request, buy now
 * and retry. EventBus events reach this activity only between onStart and onStop.
 */
package com.zaldeto.arccustomerapp.view.dashboard.subscriptions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.AddSubscriptionDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionInstallmentDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionSummaryDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.payment.YDLPaymentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.ydl.nutrivibes.R;

import app.fitness.callback.SubscriptionSummaryCallback;
import app.fitness.callback.FitnessCenterService;
import app.subscriptions.PaymentClickListener;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A single onClick handles every view that onCreate wires to this activity, choosing the action by
 * view id.
 */
public class SubscriptionSummaryActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read from the intent in onCreate. In finishToHome it decides between opening the home page
     * as a fresh task and simply finishing.
     */
    public boolean isFromSignUp = false;
    /**
     * These values are sent with every orderSummary request. After each summary, couponCode is
     * replaced by the code the server applied, and trainerId by the summary's trainer when that id
     * is non-empty.
     */
    public String trainerId = "", couponCode = "", membershipPlanId = "", subscriptionId = "";
    public TextView ptNameLabel, membershipTitle, trainerName, membershipType, tenure, newPrice, oldPrice, navTitle, applyCouponButton,
            couponCodeTxt, installmentsLabel, couponCodeMsg, billDetailsButton,
            oldPriceTxt, couponPriceTxt, finalAmtTxt, oldPriceLabel, couponPriceLabel, finalAmtLabel, noSessionTxt, planStatusTxt, expiryDateTxt, subscriptionDetailTxt;
    public CardView membershipLayout, buttonLayout;
    public LinearLayout navBarLayout, trainerLayout, billDetailsLayout, billLayout, enterCodeLayout, installmentsLayout;
    public ImageButton backButton;
    public ImageView removeCouponButton, trainerImg;
    public Button buyNowButton;
    public EditText couponEditText;
    public RecyclerView installmentsRecycler;
    public NestedScrollView scroller;
    public RelativeLayout codeAppliedLayout, mainContainer;
    public TextView totalPriceTxt, totalTenureTxt;
    /**
     * Used as the request code when the payment activity is started. onActivityResult reacts only
     * when the returned result code equals 7777; it does not look at the request code.
     */
    public static int PAYMENT_REQUEST_CODE = 7777;

    /**
     * Null until the first summary arrives. onResume uses this to tell the first start from a
     * later return, and buy now and retry read the plan id from it.
     */
    public SubscriptionSummaryDO subscriptionSummary;
    /**
     * Comes from the intent and defaults to true. When false, populateSummary hides coupon entry
     * and the remove button after every refresh.
     */
    public boolean enableCoupon = true;

    /**
     * Set only when the intent carries a non-empty value, otherwise left as "". It is passed on to
     * the payment screen unchanged.
     */
    public String batchId = "";

    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btnRemoveCoupon:
                UiHelper.showConfirmDialog(this, "Are you sure you want to remove this coupon?", "Remove Coupon", "Yes", "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the positive button clears the coupon. The new request sends an
                        // empty couponCode, so the server computes the price without a coupon.
                        if (i != DialogInterface.BUTTON_POSITIVE) return;
                        couponEditText.setText("");
                        couponCode = "";
                        fetchSummary();
                    }
                });
                break;
            case R.id.txtSubscriptionDetail:
                i = new Intent(this, UserSubscriptionDetailActivity.class);
                i.putExtra("membershipId", membershipPlanId);
                startActivity(i);
                break;
            case R.id.buyNowBtn:
                // The plan id comes from the last fetched summary, not from membershipPlanId.
                // subscriptionAdded dismisses this progress once an AddSubscriptionDO event
                // arrives.
                String planId = subscriptionSummary.getMembershipPlanId();
                UiHelper.showWaitProgress(this);
                FitnessCenterService retrofitInterface = new FitnessCenterService(this);
                retrofitInterface.addSubscription(planId, trainerId, couponCode);
                break;
            case R.id.btnBillDetails:
                // Toggles the bill breakdown and swaps the trailing chevron: right when collapsed,
                // down when expanded.
                if (billDetailsLayout.getVisibility() == View.VISIBLE) {
                    UiHelper.hideViews(billDetailsLayout);
                    billDetailsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chevron_right_black, 0);
                } else {
                    UiHelper.showViews(billDetailsLayout);
                    billDetailsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chevron_down_black, 0);
                }
                break;
            case R.id.doneBtn:
                finishToHome();
                break;
            case R.id.btnApplyCoupon:
                // The keyboard is hidden using the tapped view's window token before the progress
                // and request start.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The typed text is sent as is, without trimming. An empty field sends "" and so
                // behaves like removing the coupon.
                couponCode = couponEditText.getText().toString();
                fetchSummary();
                break;
        }
    }

    /**
     * Shows progress and reads the user id from preferences, defaulting to "0". It then enqueues a
     * form-encoded orderSummary call with the plan, trainer, coupon and subscription ids. enqueue
     * is asynchronous, so results arrive later through receivedMasterResponse or onError.
     */
    public final void fetchSummary() {
        UiHelper.showWaitProgress(this);
        // This service instance is only handed to the callback. The request itself goes through
        // the static FitnessCenterService.api.
        FitnessCenterService service = new FitnessCenterService(this);
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        FitnessCenterService.api.orderSummary(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId,
                membershipPlanId, trainerId, couponCode, subscriptionId).enqueue(new SubscriptionSummaryCallback(service));
    }

    /**
     * Marks the membership as active and not expiring in preferences. From sign-up it opens the
     * home page in a cleared task; otherwise it sets AppApplication.isProfileLoaded, which makes
     * any other summary screen with a loaded summary finish in its onResume.
     */
    public final void finishToHome() {
        AppPreferences.getInstance().putString(AppPreferences.isMembershipActive, "1");
        AppPreferences.getInstance().putString(AppPreferences.willMembershipExpire, "0");
        if (isFromSignUp) {
            Intent i = new Intent(this, AppHomePageActitvity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The clear-task and new-task flags remove the whole back stack, so only the home page
            // remains after this.
            finish();
            startActivity(i);
        } else {
            AppApplication.isProfileLoaded = true;
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 7777) {
            String title, message, buttonText;
            int drawable;
            View.OnClickListener leftListener, rightListener, rightOnClickListener;
            DialogInterface.OnDismissListener dismissListener;
            // The int status becomes a string for comparison: status 1 gives "1" and the success
            // branch. A missing extra defaults to 0, which takes the failure branch.
            String statusId = data.getIntExtra("status", 0) + "";
            final String subscriptionId = data.getStringExtra("subscriptionId");
            final String membershipId = data.getStringExtra("membershipId");
            final String trainerId = data.getStringExtra("trainerId");
            // On success the left button, the right button and dismissal all lead to finishToHome.
            if (statusId.equals("1")) {
                title = "THANK YOU!!!";
                message = "Your transaction was successful.";
                drawable = R.drawable.payment_success;
                buttonText = "DONE";
                leftListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishToHome();
                    }
                };
                rightListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishToHome();
                    }
                };
                dismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        finishToHome();
                    }
                };
                // With both ids non-blank, this opens a new summary screen for that subscription
                // with coupons disabled and the title "Payment Details". Otherwise it opens the
                // subscription list with clear-top and clear-task flags.
                rightOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i;
                        if (!membershipId.trim().equalsIgnoreCase("") && !subscriptionId.trim().equalsIgnoreCase("")) {
                            i = new Intent(SubscriptionSummaryActivity.this, SubscriptionSummaryActivity.class);
                            i.putExtra("membershipPlanId", membershipId);
                            i.putExtra("isFromSignUp", false);
                            i.putExtra("enableCoupon", false);
                            i.putExtra("subscriptionId", subscriptionId);
                            i.putExtra("trainerId", trainerId);
                            i.putExtra("navBarTitle", "Payment Details");
                        } else {
                            i = new Intent(SubscriptionSummaryActivity.this, UserSubscriptionsActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        startActivity(i);
                    }
                };
            } else {
                // On failure the left button retries the purchase and the right button only closes
                // the dialog.
                title = "OOPS!!!";
                drawable = R.drawable.payment_error;
                message = "Your transaction failed.";
                buttonText = "RETRY";
                leftListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String planId = subscriptionSummary.getMembershipPlanId();
                        UiHelper.showWaitProgress(SubscriptionSummaryActivity.this);
                        FitnessCenterService retrofitInterface = new FitnessCenterService(SubscriptionSummaryActivity.this);
                        // The qualified field is needed here because the local final trainerId
                        // read from the result shadows it. Retry therefore sends the screen's
                        // trainer and current couponCode.
                        retrofitInterface.addSubscription(planId, SubscriptionSummaryActivity.this.trainerId, couponCode);
                    }
                };
                rightListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The static UiHelper.dialog is dismissed, and any exception is ignored so
                        // a missing dialog cannot crash the screen.
                        try {
                            UiHelper.dialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                };
                // After a failure, dismissing the dialog and the extra right action both do
                // nothing.
                dismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                };
                rightOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                };
            }

            // The status goes back as an int, for example 1 on success or 0 when the extra was
            // missing.
            UiHelper.showPaymentDialog
                    (this, drawable, title, message, buttonText, leftListener, rightListener, dismissListener, Integer.parseInt(statusId), rightOnClickListener);
        }
    }

    /**
     * All lookups and setup run inside one try, so any exception is only logged and the screen
     * stays as far as it got.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_subscription_summary);
            //next bill summary
            billLayout = findViewById(R.id.billLayout);
            billDetailsLayout = findViewById(R.id.billDetailsLayout);
            finalAmtTxt = findViewById(R.id.finalAmtTxt);
            finalAmtLabel = findViewById(R.id.finalAmtL);
            couponPriceTxt = findViewById(R.id.couponPriceTxt);
            couponPriceLabel = findViewById(R.id.couponPriceL);
            oldPriceTxt = findViewById(R.id.oldPriceTxt);
            oldPriceLabel = findViewById(R.id.oldPriceL);
            billDetailsButton = findViewById(R.id.btnBillDetails);
            couponCodeMsg = findViewById(R.id.couponCodeMsg);
            //main UI
            installmentsLayout = findViewById(R.id.installmentsLayout);
            membershipLayout = findViewById(R.id.membershipLayout);
            applyCouponButton = findViewById(R.id.btnApplyCoupon);
            couponEditText = (EditText) findViewById(R.id.edtCouponCode);
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            buttonLayout = findViewById(R.id.buttonLayout);
            buyNowButton = findViewById(R.id.buyNowBtn);
            totalTenureTxt = (TextView) findViewById(R.id.totalTenureTxt);
            totalPriceTxt = (TextView) findViewById(R.id.totalPriceTxt);
            scroller = (NestedScrollView) findViewById(R.id.scroller);
            installmentsRecycler = (RecyclerView) findViewById(R.id.installmentsRV);
            installmentsLabel = (TextView) findViewById(R.id.installmentsL);
            codeAppliedLayout = (RelativeLayout) findViewById(R.id.codeAppliedLayout);
            removeCouponButton = (ImageView) findViewById(R.id.btnRemoveCoupon);
            couponCodeTxt = (TextView) findViewById(R.id.couponCode);
            enterCodeLayout = (LinearLayout) findViewById(R.id.enterCodeLayout);
            trainerLayout = findViewById(R.id.trainerLayout);
            trainerName = (TextView) findViewById(R.id.txtTrainerName);
            trainerImg = (ImageView) findViewById(R.id.trainerImg);
            ptNameLabel = (TextView) findViewById(R.id.ptNameL);
            newPrice = (TextView) findViewById(R.id.txtNewPrice);
            oldPrice = (TextView) findViewById(R.id.txtOldPrice);
            tenure = (TextView) findViewById(R.id.txtTenure);
            membershipType = (TextView) findViewById(R.id.txtMembershipType);
            membershipTitle = (TextView) findViewById(R.id.txtMembershipTitle);
            navTitle = (TextView) findViewById(R.id.navTitle);
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            noSessionTxt = findViewById(R.id.txtNoSession);
            planStatusTxt = findViewById(R.id.txtPlanStatus);
            expiryDateTxt = findViewById(R.id.txtExpiryDate);
            subscriptionDetailTxt = findViewById(R.id.txtSubscriptionDetail);
            try {
                // Each extra is read in its own try, so one failure is logged without skipping the
                // ones after it.
                isFromSignUp = getIntent().getBooleanExtra("isFromSignUp", false);
            } catch (Exception ignored) {
                AppLog.logError(ignored.getLocalizedMessage());
            }
            try {
                // getStringExtra returns null when the extra is absent, so membershipPlanId can be
                // null here. trainerId and subscriptionId, by contrast, default to "".
                membershipPlanId = getIntent().getStringExtra("membershipPlanId");
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
            // A null or empty batchId extra leaves the field at "".
            if (getIntent().getStringExtra("batchId") != null && !getIntent().getStringExtra("batchId").equalsIgnoreCase("")) {
                batchId = getIntent().getStringExtra("batchId");
            }
            try {
                // A missing trainerId becomes "", so requests send an empty string instead of
                // null.
                String trainerNumber = getIntent().getStringExtra("trainerId") == null ? "" : getIntent().getStringExtra("trainerId");
                this.trainerId = trainerNumber;
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
            try {
                String navBarLabelTxt = getIntent().getStringExtra("navBarTitle");
                if (navBarLabelTxt != null) {
                    navTitle.setText(navBarLabelTxt);
                }
            } catch (Exception ignored) {
            }
            try {
                enableCoupon = getIntent().getBooleanExtra("enableCoupon", true);
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
            try {
                subscriptionId = getIntent().getStringExtra("subscriptionId") != null ? getIntent().getStringExtra("subscriptionId") : "";
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }

            //Initializing view styles, listeners....
            backButton.setOnClickListener(this);
            buyNowButton.setOnClickListener(this);
            applyCouponButton.setOnClickListener(this);
            removeCouponButton.setOnClickListener(this);
            billDetailsButton.setOnClickListener(this);
            subscriptionDetailTxt.setOnClickListener(this);
            // Sections are hidden right after the asynchronous request starts. populateSummary
            // shows the relevant ones again once a summary arrives.
            fetchSummary();
            applyTypefaces();
            UiHelper.hideViews(enterCodeLayout, codeAppliedLayout, installmentsLayout, membershipLayout, buttonLayout, trainerLayout, billDetailsLayout);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        // Every registered subscriber receives each ErrorResponse, so only errors tagged with this
        // class's name are shown here.
        if (errorResponse.getClassName().equals(SubscriptionSummaryActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbar(mainContainer, "Failed to connect to server", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the summary is still null and onCreate has already fetched it. On
        // later resumes the screen closes if finishToHome ran somewhere, otherwise it refetches to
        // show the current state.
        if (subscriptionSummary != null) {
            if (AppApplication.isProfileLoaded) {
                finish();
            } else {
                fetchSummary();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events posted while the screen
        // is stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lists the plan's installments, with the column header shown only on the first row. Each pay
     * button is tagged with its position and handled by a PaymentClickListener that is given this
     * adapter.
     */
    public class InstallmentsAdapter extends RecyclerView.Adapter<InstallmentsAdapter.InstallmentViewHolder> {
        public Context context;
        public List<SubscriptionInstallmentDO> installments;
        public boolean isPaymentEnabled = true;
        /**
         * Gives code holding the adapter a reference to the enclosing screen.
         */
        public final SubscriptionSummaryActivity activity = SubscriptionSummaryActivity.this;

        public InstallmentsAdapter(Context context, List<SubscriptionInstallmentDO> installmentsList, String paymentEnabled) {
            this.context = context;
            this.installments = installmentsList;
            // True only for "1", ignoring case. A null value gives false.
            this.isPaymentEnabled = paymentEnabled != null && paymentEnabled.equalsIgnoreCase("1");
        }

        public class InstallmentViewHolder extends RecyclerView.ViewHolder {
            public TextView dateTxt, installmentNoTxt, paidLabel, priceTxt, payButton, paidDate, dateLabel, priceLabel, installmentNoLabel;
            public LinearLayout infoLayout, headerLayout;

            /**
             * Views are looked up and fonts applied once per created holder, not on every bind.
             */
            public InstallmentViewHolder(View view) {
                super(view);
                paidLabel = (TextView) view.findViewById(R.id.paidL);
                paidDate = (TextView) view.findViewById(R.id.paidDate);
                payButton = (TextView) view.findViewById(R.id.btnPay);
                infoLayout = (LinearLayout) view.findViewById(R.id.infoLay);
                priceTxt = (TextView) view.findViewById(R.id.priceTxt);
                dateTxt = (TextView) view.findViewById(R.id.dateTxt);
                installmentNoTxt = (TextView) view.findViewById(R.id.installmentNoTxt);
                headerLayout = (LinearLayout) view.findViewById(R.id.headerLayout);
                priceLabel = (TextView) view.findViewById(R.id.priceL);
                dateLabel = (TextView) view.findViewById(R.id.dateL);
                installmentNoLabel = (TextView) view.findViewById(R.id.installmentNoL);
                UiHelper.applyBoldFont(context, priceLabel, installmentNoLabel, dateLabel, priceTxt, payButton);
                UiHelper.applyRegularFont(context, installmentNoTxt, dateTxt, paidLabel);
                UiHelper.applyMediumFont(context, paidDate);
            }
        }

        @Override
        public int getItemCount() {
            return installments.size();
        }

        @Override
        public void onBindViewHolder(final InstallmentViewHolder holder, final int position) {
            // The tag lets the shared click listener tell which row's installment was tapped.
            holder.payButton.setTag(position);
            // The header is hidden explicitly for the other rows because holders are reused
            // between positions.
            if (position == 0) {
                UiHelper.showViews(holder.headerLayout);
            } else {
                UiHelper.hideViews(holder.headerLayout);
            }
            final SubscriptionInstallmentDO data = installments.get(position);
            holder.dateTxt.setText(data.getSchedulePayments());
            // Displayed numbers start at 1: position 0 shows "1".
            holder.installmentNoTxt.setText("" + (position + 1));
            holder.priceTxt.setText("Rs. " + data.getInstallmentPrice());
            holder.payButton.setOnClickListener(new PaymentClickListener(this));

            // "PD" shows the pay button. "CN" and "WF" show a label and a date. Any other status
            // counts as paid and shows "Paid on" with the date. Every branch sets the visibility
            // of the label and the button, which matters when a holder is reused.
            if(data.getPaymentStatus().equals("PD")){
                UiHelper.hideViews(holder.paidLabel, holder.paidDate);
                UiHelper.showViews(holder.payButton);
            }else if(data.getPaymentStatus().equals("CN")) {
                holder.paidLabel.setText("Cancelled");
                UiHelper.showViews(holder.paidLabel, holder.paidDate);
                UiHelper.hideViews(holder.payButton);
                holder.paidDate.setText("Cancelled on " + data.getPaymentDate());
            }else if(data.getPaymentStatus().equals("WF")){
                holder.paidLabel.setText("Write Off");
                UiHelper.showViews(holder.paidLabel, holder.paidDate);
                UiHelper.hideViews(holder.payButton);
                holder.paidDate.setText("Cancelled on " + data.getPaymentDate());
            }
            else {
                UiHelper.showViews(holder.paidLabel, holder.paidDate);
                UiHelper.hideViews(holder.payButton);
                holder.paidDate.setText("Paid on " + data.getPaymentDate());
            }
        }

        @Override
        public InstallmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.installments_list_item, parent, false);
            return new InstallmentViewHolder(v);
        }
    }


    @Subscribe
    public void receivedMasterResponse(SubscriptionSummaryDO subscriptionSummaryDO) {
        // Any exception while filling the screen is logged, so a summary with unexpected fields
        // does not crash the activity.
        try {
            UiHelper.dismissProgress(SubscriptionSummaryActivity.this);
            subscriptionSummary = subscriptionSummaryDO;
            populateSummary();
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    public final void populateSummary() {
        // buttonLayout shown here may be hidden again below when installments exist.
        UiHelper.showViews(membershipLayout, buttonLayout);
        //Populate all the required fields in the following block
        membershipTitle.setText(subscriptionSummary.getPlanName());
        membershipType.setText(subscriptionSummary.getCategory());
        // Prints the units value first, then the length, with a space between them.
        tenure.setText(subscriptionSummary.getPlanPeriodUnits() + " " + subscriptionSummary.getPlanPeriodLength());
        String discountPriceStr = subscriptionSummary.getDiscountedPrice();
        // The discounted price is used only when it is not "", "0" or "None". For example,
        // discounted "499" with plan price "999" shows "Rs. 499" with "Rs. 999" as the old price;
        // "0" shows only "Rs. 999".
        if (discountPriceStr.equals("") || discountPriceStr.equals("0") || discountPriceStr.equals("None")) {
            newPrice.setText("Rs. " + subscriptionSummary.getPlanPrice());
            oldPrice.setVisibility(View.GONE);
        } else {
            newPrice.setText("Rs. " + discountPriceStr);
            oldPrice.setVisibility(View.VISIBLE);
            oldPrice.setText("Rs. " + subscriptionSummary.getPlanPrice());
        }
        // The trainer row is shown only for a non-empty trainer id. The summary's id is adopted so
        // that buy now and retry send it.
        if (!subscriptionSummary.getTrainerId().equals("")) {
            UiHelper.showViews(trainerLayout);
            trainerName.setText(subscriptionSummary.getTrainerName());
            trainerId = subscriptionSummary.getTrainerId();
            UiHelper.loadImageWithPlaceholder(this, trainerImg, subscriptionSummary.getTrainerProfilePic());
        }

        // If the server applied a code, the applied layout replaces the entry field. If it applied
        // none but the user sent one, for example "ABC", the field shows "Invalid code".
        if (!subscriptionSummary.getCouponCodeApplied().equals("")) {
            UiHelper.showViews(codeAppliedLayout);
            UiHelper.hideViews(enterCodeLayout);
            couponCodeTxt.setText(subscriptionSummary.getCouponCodeApplied() + "\n");
            couponCodeMsg.setText(subscriptionSummary.getCouponText());
        } else {
            if (!couponCode.equals("")) {
                couponEditText.setError("Invalid code");
            }
            UiHelper.showViews(enterCodeLayout);
            UiHelper.hideViews(codeAppliedLayout);
        }

        // This must come after the check above, which compares the code that was sent. From here
        // on couponCode holds only what the server accepted.
        couponCode = subscriptionSummary.getCouponCodeApplied();

        // Runs after the coupon branch so that it overrides the entry layout's visibility whenever
        // coupons are disabled.
        if (!enableCoupon) {
            UiHelper.hideViews(enterCodeLayout);
            UiHelper.hideViews(removeCouponButton);
        }

        totalPriceTxt.setText("Rs. " + subscriptionSummary.getPayablePrice());

        // With at least one installment the list replaces the buy button. A null or empty list
        // shows the buy button instead.
        if (subscriptionSummary.getInstallments() != null && subscriptionSummary.getInstallments().size() > 0) {
            // Orientation 1 is LinearLayoutManager.VERTICAL, with no reversed layout.
            RecyclerView.LayoutManager linearLayoutManager3 = new LinearLayoutManager(this, 1, false);
            installmentsRecycler.setLayoutManager(linearLayoutManager3);
            InstallmentsAdapter doctorsRecyclerAdapter = new InstallmentsAdapter(this, subscriptionSummary.getInstallments(), subscriptionSummary.getIsPaymentEnabled());
            installmentsRecycler.setAdapter(doctorsRecyclerAdapter);
            UiHelper.showViews(installmentsLayout);
            UiHelper.hideViews(buttonLayout);
        } else {
            UiHelper.showViews(buttonLayout);
            UiHelper.hideViews(installmentsLayout);
        }

        oldPriceTxt.setText("Rs. " + subscriptionSummary.getBillPrice());
        // The coupon discount row appears only when the value is not the string "0".
        if (!subscriptionSummary.getCouponDiscountPrice().equals("0")) {
            couponPriceTxt.setText("- Rs. " + subscriptionSummary.getCouponDiscountPrice());
            UiHelper.showViews(couponPriceLabel, couponPriceTxt);
        } else {
            UiHelper.hideViews(couponPriceLabel, couponPriceTxt);
        }
        finalAmtTxt.setText("Rs. " + subscriptionSummary.getNewBillPrice());

        // The session count is hidden when it is null, blank or "0". Otherwise "12" shows as "12
        // Session".
        if (subscriptionSummary.getNoOfSession() == null || subscriptionSummary.getNoOfSession().trim().equalsIgnoreCase("")
                || subscriptionSummary.getNoOfSession().trim().equalsIgnoreCase("0")) {
            UiHelper.hideViews(noSessionTxt);
        } else {
            noSessionTxt.setText(subscriptionSummary.getNoOfSession() + " Session");
        }
        // The status text is hidden when the display payment status is null or "Pending".
        // Otherwise it shows getDisplayStatus, a different field.
        if (subscriptionSummary.getDisplayPaymentStatus() == null || subscriptionSummary.getDisplayPaymentStatus().trim().equalsIgnoreCase("Pending")) {
            UiHelper.hideViews(planStatusTxt);
        } else {
            planStatusTxt.setText(subscriptionSummary.getDisplayStatus());
        }
        // Both dates give two lines, "Start Date - …" and "End Date - …". Only a start date or
        // only an end date gives that single line, and neither hides the view.
        if (subscriptionSummary.getStartDate() == null || subscriptionSummary.getStartDate().trim().equalsIgnoreCase("")
                || subscriptionSummary.getEndDate() == null || subscriptionSummary.getEndDate().trim().equalsIgnoreCase("")) {
            if (subscriptionSummary.getStartDate() == null || subscriptionSummary.getStartDate().trim().equalsIgnoreCase("")) {
                if (subscriptionSummary.getEndDate() == null || subscriptionSummary.getEndDate().trim().equalsIgnoreCase("")) {
                    UiHelper.hideViews(expiryDateTxt);
                } else
                    expiryDateTxt.setText("End Date - " + subscriptionSummary.getEndDate());
            } else
                expiryDateTxt.setText("Start Date - " + subscriptionSummary.getStartDate());
        } else
            expiryDateTxt.setText("Start Date - " + subscriptionSummary.getStartDate() + "\nEnd Date - " + subscriptionSummary.getEndDate());

    }

    @Subscribe
    public void subscriptionAdded(AddSubscriptionDO addSubscription) {
        // The price and description come from the stored summary, while the gateway and
        // transaction details come from the response. The result returns through onActivityResult.
        UiHelper.dismissProgress(this);
        Intent i = new Intent(this, YDLPaymentActivity.class);
        i.putExtra("price", subscriptionSummary.getPayablePrice());
        i.putExtra("gatewayKey", addSubscription.getGatewayKey());
        i.putExtra("transactionId", addSubscription.getTransactionId());
        i.putExtra("subscriptionId", addSubscription.getSubscriptionId());
        i.putExtra("transactionNo", addSubscription.getTransactionNo());
        i.putExtra("description", subscriptionSummary.getPlanName());
        i.putExtra("batchId", batchId);
        startActivityForResult(i, PAYMENT_REQUEST_CODE);
    }

    public final void applyTypefaces() {
        UiHelper.applyBoldFont(this, navTitle, ptNameLabel, couponCodeTxt, installmentsLabel, membershipTitle, membershipType, newPrice, oldPrice, applyCouponButton, buyNowButton, totalPriceTxt, billDetailsButton, finalAmtTxt, oldPriceTxt, couponPriceTxt, subscriptionDetailTxt, planStatusTxt);
        // A second call applies the bold font to the tenure text, the coupon field and the total
        // tenure label as well.
        UiHelper.applyBoldFont(this, tenure, couponEditText, totalTenureTxt);
        UiHelper.applyRegularFont(this, couponCodeMsg, oldPriceLabel, couponPriceLabel, finalAmtLabel, trainerName);
    }
}
