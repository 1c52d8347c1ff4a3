// Stand-in for PaymentResultListener of the Razorpay checkout SDK (com.razorpay:checkout, not served here): the
// activity that opens a checkout is told how the payment ended.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
