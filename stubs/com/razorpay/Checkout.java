// Stand-in for Checkout of the Razorpay checkout SDK (com.razorpay:checkout, not served here): payment is an outside
// service that is not rebuilt, so this checkout takes no money. open() checks the key and options, then reports to the
// activity's PaymentResultListener on the main thread that the payment was cancelled (code PAYMENT_CANCELED), or
// that the options were invalid. Only a test may make the next payment succeed, with succeedNextPaymentForTest().
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.UUID;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;
    public static final int INVALID_OPTIONS = 3;

    private static boolean succeedNext;
    private static JSONObject lastOptions;

    private String keyId;

    /**
     * An empty body in this stub; the Razorpay SDK's preload loads the checkout ahead of open() so
     * that it opens faster.
     */
    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) {
            throw new IllegalArgumentException("The activity must implement PaymentResultListener");
        }
        final PaymentResultListener listener = (PaymentResultListener) activity;
        final int code;
        final String response;
        final boolean paid;
        synchronized (Checkout.class) {
            lastOptions = options;
            if (keyId == null || keyId.trim().isEmpty()) {
                paid = false;
                code = INVALID_OPTIONS;
                response = "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"No key passed\"}}";
            } else if (options == null || !options.has("amount")) {
                paid = false;
                code = INVALID_OPTIONS;
                response = "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"amount is required\"}}";
            } else if (succeedNext) {
                succeedNext = false;
                paid = true;
                code = 0;
                response = "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
            } else {
                paid = false;
                code = PAYMENT_CANCELED;
                response = "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment processing cancelled by user\"}}";
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onPaymentSuccess(response);
                } else {
                    listener.onPaymentError(code, response);
                }
            }
        });
    }

    /** For tests only: the next open() with valid options reports a successful payment. */
    public static synchronized void succeedNextPaymentForTest() {
        succeedNext = true;
    }

    /** The options passed to the last open(), or null. */
    public static synchronized JSONObject getLastOptions() {
        return lastOptions;
    }
}
