/*
 * Runs a Razorpay checkout for a course purchase and reports the outcome to the activity that
 * started it. onCreate reads the transaction, course, key and price extras, builds the checkout
 * options and opens the checkout. Razorpay then calls onPaymentSuccess or onPaymentError, and both
 * go through sendPaymentStatus to post the result to the server with CourseService. The server's
 * reply comes back through onPaymentStatus or onError, which set an activity result carrying the
 * transaction id and a status flag, then finish. Back and Up only show a confirmation dialog
 * handled by PaymentDialogClickListener.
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

import com.zaldeto.arccustomerapp.model.course.BuyCourseDO;
import com.zaldeto.arccustomerapp.model.course.CourseDetailsDO;
import com.zaldeto.arccustomerapp.model.course.CourseLessionsDO;
import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.view.dashboard.course.CourseDetailsActivity;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.ydl.nutrivibes.R;

import app.payment.PaymentDialogClickListener;
import app.course.callback.CourseService;
import app.course.callback.PaymentStatusCallback;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import app.util.UiHelper;

import org.json.JSONObject;

public class PaymentActivity extends AppCompatActivity implements PaymentResultListener, CourseService.CourseListener {

    public RelativeLayout container;
    public String transactionId;
    public WebView paymentWebView;
    public String courseId;
    /**
     * Values placed in the "status" extra of the result: 1 for success, 0 for failure.
     */
    public int successStatus = 1, failureStatus = 0;
    /**
     * Set to "1" or "0" by the Razorpay callbacks, mirroring the status sent to the server.
     */
    public String paymentResult = "";
    public String gatewayKey = "";
    /**
     * Price in rupees from the extra, multiplied by 100 in onCreate before being sent as the
     * amount.
     */
    public double price;

    /**
     * Hides the web view, posts user id, course id, transaction id, status and gateway id as a
     * form request, and shows a wait spinner that onPaymentStatus or onError dismisses.
     * paymentWebView must already be found, which onCreate does.
     */
    public void sendPaymentStatus(String status,String paymentGatewayId) {

        paymentWebView.setVisibility(View.GONE);

        CourseService courseService = new CourseService(PaymentActivity.this);
        // This activity implements CourseListener, so it is the listener that takes the reply.
        courseService.listener = this;
        // an empty gateway id falls back to the transaction id
        String gatewayId = paymentGatewayId.equals("") ? transactionId : paymentGatewayId;
        // The user id falls back to "0" when none is stored in preferences.
        CourseService.courseApi.sendPaymentStatus(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"), courseId, transactionId, status,
                gatewayId).enqueue(new PaymentStatusCallback(courseService));

        UiHelper.showWaitProgress(PaymentActivity.this);

    }

    /**
     * Does not call super, so Back never closes the screen directly; the dialog's listener decides
     * what happens.
     */
    @Override
    public void onBackPressed() {
        UiHelper.showConfirmDialog(this, "Your transaction will be cancelled if you go back", "ALERT!!!", "YES",
                "NO", new PaymentDialogClickListener(this));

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
                        "ALERT!!!", "YES", "NO",
                        new PaymentDialogClickListener(this));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The remaining CourseListener callbacks have no work on this screen, which reacts only to
     * payment status and errors.
     */
    @Override
    public void onCourseListLoaded(CourseListDO courseListDO) {
    }

    @Override
    public void onCourseDetails(CourseDetailsDO courseDetailsDO) {

    }

    @Override
    public void onBuyCourse(BuyCourseDO buyCourseDO) {

    }

    /**
     * Any status other than "FL" counts as success, and only the success result carries courseId.
     * Both branches use result code 777, with "status" set to successStatus or failureStatus.
     */
    @Override
    public void onPaymentStatus(PaymentStatusDO payUCreatePaymentDO) {
        UiHelper.dismissProgress(this);
        Intent intent;
        if (payUCreatePaymentDO.getPaymentStatus().equals("FL")) {
            intent = new Intent();
            intent.putExtra("transactionID", transactionId);
            intent.putExtra("status", failureStatus);

        } else {
            intent = new Intent();
            intent.putExtra("transactionID", transactionId);
            intent.putExtra("status", successStatus);
            intent.putExtra("courseId", courseId);
        }
        setResult(777, intent);
        finish();
    }

    @Override
    public void onLessonsLoaded(CourseLessionsDO courseLessionsDO) {

    }

    /**
     * Shows an OK-only dialog; the result is set and the activity finished only when the user taps
     * OK, using failureStatus and CourseDetailsActivity.REQUEST_CODE_PAYMENT as the result code.
     */
    @Override
    public void onError(String errorMessage) {
        UiHelper.dismissProgress(this);
        UiHelper.showConfirmDialog(this, "Something went wrong", "Payment Failed", "OK", "",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.putExtra("transactionID", transactionId);
                        intent.putExtra("status", failureStatus);
                        setResult(CourseDetailsActivity.REQUEST_CODE_PAYMENT, intent);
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

        // Preloads Razorpay checkout resources so that opening the checkout below is quicker.
        Checkout.preload(getApplicationContext());


        transactionId = getIntent().getStringExtra("transactionId");
        courseId = getIntent().getStringExtra("courseId");
        gatewayKey = getIntent().getStringExtra("gatewayKey");

        Checkout checkout = new Checkout();
        // The key comes from the launching intent; a missing extra leaves it null.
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
            price *= 100;
            options.put("amount", String.valueOf(price));

            JSONObject preFill = new JSONObject();
            preFill.put("email", AppPreferences.getInstance().getString(AppPreferences.userEmail, ""));
            preFill.put("contact", AppPreferences.getInstance().getString(AppPreferences.userMobile, ""));

            options.put("prefill", preFill);

            checkout.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        // sendPaymentStatus hides this view, so it has to be found before any payment callback
        // arrives.
        paymentWebView = findViewById(R.id.payumoney_webview);

    }

    /**
     * Razorpay passes the payment id here, which is sent to the server as the gateway id with
     * status "1".
     */
    @Override
    public void onPaymentSuccess(String s) {
        paymentResult = "1";
        sendPaymentStatus("1",s);
    }

    /**
     * Reports status "0", passing Razorpay's error string as the gateway id.
     */
    @Override
    public void onPaymentError(int i, String s) {
        paymentResult = "0";
        sendPaymentStatus("0",s);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
