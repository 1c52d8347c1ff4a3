/*
 * Runs a Razorpay checkout for a subscription purchase and returns the outcome to the launching
 * activity. onCreate reads the transaction, subscription, key, price and optional batch extras and
 * opens the checkout. The Razorpay callbacks pass "PI" or "FL" to sendPaymentStatus, which posts
 * them through FitnessCenterService. The server's reply arrives through the default EventBus as a
 * PaymentStatusDO or ErrorResponse, so the activity is registered only between onStart and onStop,
 * and events posted while it is stopped never reach it. Back and Up show a confirmation dialog
 * handled by YdlPaymentDialogClickListener.
 */
package com.zaldeto.arccustomerapp.payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.ydl.nutrivibes.R;

import app.payment.YdlPaymentDialogClickListener;
import app.fitness.callback.FitnessCenterService;
import app.fitness.callback.PaymentStatusCallback;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import app.util.UiHelper;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YDLPaymentActivity extends AppCompatActivity implements PaymentResultListener {

    public RelativeLayout container;
    /**
     * transactionNo starts as "" but onCreate overwrites it with the extra, which is null when
     * absent.
     */
    public String transactionId, transactionNo = "";
    public WebView paymentWebView;
    public String subscriptionId;
    /**
     * Values placed in the "status" extra of the result: 1 for success, 0 for failure.
     */
    public int successStatus = 1, failureStatus = 0;
    /**
     * Mirrors the status sent to the server: "PI" after success, "FL" after an error.
     */
    public String paymentResult = "";

    public double price;
    public String gatewayKey = "";
    /**
     * Stays "" unless the intent carries a non-empty batchId; it is sent with every status
     * request.
     */
    public String batchId = "";

    /**
     * Posts user id, subscription id, transaction number and id, status, gateway id and batch id
     * as a form request, then shows a wait spinner that the EventBus handlers dismiss.
     * paymentWebView must already be found by onCreate.
     */
    public void sendPaymentStatus(String status,String paymentGatewayId) {

        paymentWebView.setVisibility(View.GONE);

        FitnessCenterService fitnessCenterService = new FitnessCenterService(YDLPaymentActivity.this);
        // an empty gateway id falls back to the transaction id
        String gatewayId = paymentGatewayId.equals("") ? transactionId : paymentGatewayId;
        // Falls back to "0" when no user id is stored.
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        FitnessCenterService.api.sendPaymentStatus(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                userId, subscriptionId, transactionNo, transactionId, status, gatewayId, batchId)
                .enqueue(new PaymentStatusCallback(fitnessCenterService));

        UiHelper.showWaitProgress(YDLPaymentActivity.this);

    }

    /**
     * Does not call super, so Back never closes the screen directly; the dialog's listener decides
     * what happens.
     */
    @Override
    public void onBackPressed() {
        UiHelper.showConfirmDialog(this, "Your transaction will be cancelled if you go back", "ALERT!!!", "YES",
                "NO", new YdlPaymentDialogClickListener(this));

    }

    /**
     * Treats the toolbar Up button like Back; super is still called for every item, including
     * home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                UiHelper.showConfirmDialog(this, "Your transaction will be cancelled if you go back",
                        "ALERT!!!", "YES", "NO", new YdlPaymentDialogClickListener(this));
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Runs only while registered with the bus, between onStart and onStop. "FL" yields
     * failureStatus; any other status yields successStatus plus subscription, membership and
     * trainer ids. Both branches use result code 7777 and carry transactionNo.
     */
    @Subscribe
    public void paymentStatusResponse(PaymentStatusDO paymentStatusDO) {

        UiHelper.dismissProgress(this);
        Intent intent;
        if (paymentStatusDO.getPaymentStatus().equals("FL")) {
            intent = new Intent();
            intent.putExtra("transactionID", transactionId);
            intent.putExtra("transactionNo", transactionNo);
            intent.putExtra("status", failureStatus);
            setResult(7777, intent);
        } else {
            intent = new Intent();
            intent.putExtra("transactionID", transactionId);
            intent.putExtra("transactionNo", transactionNo);
            intent.putExtra("status", successStatus);
            // Null ids become "" so the caller can read these extras without null checks.
            intent.putExtra("subscriptionId", paymentStatusDO.getSubscriptionId()==null?"":paymentStatusDO.getSubscriptionId());
            intent.putExtra("membershipId", paymentStatusDO.getMembershipPlanId()==null?"":paymentStatusDO.getMembershipPlanId());
            intent.putExtra("trainerId", paymentStatusDO.getTrainerId()==null?"":paymentStatusDO.getTrainerId());
            setResult(7777, intent);
        }
        finish();
    }
    /**
     * Any ErrorResponse posted while registered lands here. The result is set only when OK is
     * tapped, using SubscriptionSummaryActivity.PAYMENT_REQUEST_CODE as the result code and
     * without transactionNo.
     */
    @Subscribe
    public void errorEvent(ErrorResponse errorResponse){
             UiHelper.dismissProgress(this);
        UiHelper.showConfirmDialog(this, "Something went wrong", "Payment Failed", "OK", "",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.putExtra("transactionID", transactionId);
                        intent.putExtra("status", failureStatus);
                        setResult(SubscriptionSummaryActivity.PAYMENT_REQUEST_CODE, intent);
                        finish();
                    }
                });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestFeature has to run before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        getWindow()
                .requestFeature(Window.FEATURE_PROGRESS);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_umoney);

        container = findViewById(R.id.container);

        Checkout.preload(getApplicationContext());


        transactionId = getIntent().getStringExtra("transactionId");
        subscriptionId = getIntent().getStringExtra("subscriptionId");
        transactionNo = getIntent().getStringExtra("transactionNo");
        gatewayKey = getIntent().getStringExtra("gatewayKey");
        // A null extra or an empty one both leave batchId as "", so the request never carries null
        // for it.
        if(getIntent().getStringExtra("batchId")!=null && !getIntent().getStringExtra("batchId").equalsIgnoreCase("")){
            batchId = getIntent().getStringExtra("batchId");
        }

        Checkout checkout = new Checkout();
        checkout.setKeyID(gatewayKey);

        try {
            JSONObject options = new JSONObject();
            options.put("name", AppConstants.gender);
            options.put("description", getIntent().getStringExtra("description"));
            options.put("image", FitnessCenterConfig.getInstance().getFcImage());
            options.put("currency", "INR");
            // E.g. a price extra of "499" becomes 49900.0 and is sent as "49900.0", the amount in
            // paise. A missing or non-numeric price throws, the catch shows a toast, and the
            // checkout never opens.
            price = new Double(getIntent().getStringExtra("price"));
            price*=100;
            options.put("amount", String.valueOf(price));

            JSONObject preFill = new JSONObject();
            preFill.put("email", AppPreferences.getInstance().getString(AppPreferences.userEmail, ""));
            preFill.put("contact", AppPreferences.getInstance().getString(AppPreferences.userMobile, ""));

            options.put("prefill", preFill);

            checkout.open(this, options);
        } catch(Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        // sendPaymentStatus hides this view, so it has to be found before any payment callback
        // arrives.
        paymentWebView = findViewById(R.id.payumoney_webview);

    }

    /**
     * Sends status "PI" with Razorpay's payment id as the gateway id.
     */
    @Override
    public void onPaymentSuccess(String s) {
        paymentResult = "PI";
        sendPaymentStatus("PI",s);
    }

    /**
     * Sends status "FL" with the error string as the gateway id; an empty string falls back to the
     * transaction id.
     */
    @Override
    public void onPaymentError(int i, String s) {
        paymentResult = "FL";
        sendPaymentStatus("FL",s);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Pairing register here with unregister in onStop keeps the bus from holding a stopped
     * activity, and avoids registering twice, which EventBus rejects with an exception.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
