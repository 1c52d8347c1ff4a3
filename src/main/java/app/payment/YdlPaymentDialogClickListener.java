/*
 * Dialog listener for this payment screen. Only the positive button (which equals -1,
 * BUTTON_POSITIVE) acts: it records result "FL" on the activity and sends that status with an
 * empty second argument; other buttons do nothing.
 */
package app.payment;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.payment.YDLPaymentActivity;

public class YdlPaymentDialogClickListener implements DialogInterface.OnClickListener {
    public final YDLPaymentActivity activity;

    public YdlPaymentDialogClickListener(YDLPaymentActivity yDLPaymentActivity) {
        this.activity = yDLPaymentActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == -1) {
            this.activity.paymentResult = "FL";
            this.activity.sendPaymentStatus("FL", "");
        }
    }
}
