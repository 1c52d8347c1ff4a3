/*
 * Dialog listener for the payment screen. Only the positive button (which equals -1,
 * BUTTON_POSITIVE) acts: it records result "0" on the activity and sends that status with an empty
 * second argument; other buttons do nothing.
 */
package app.payment;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.payment.PaymentActivity;

public class PaymentDialogClickListener implements DialogInterface.OnClickListener {
    public final PaymentActivity activity;

    public PaymentDialogClickListener(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == -1) {
            this.activity.paymentResult = "0";
            this.activity.sendPaymentStatus("0", "");
        }
    }
}
