/*
 * Handles the pay action on an installment row of SubscriptionSummaryActivity's installments
 * adapter. If payment is disabled, it only shows an alert. An installment with an empty
 * subscription id starts an addSubscription call with the summary's plan, the trainer and the
 * coupon, under a progress indicator. Otherwise it opens the payment screen for that installment,
 * and the result comes back under PAYMENT_REQUEST_CODE.
 */
package app.subscriptions;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionInstallmentDO;
import com.zaldeto.arccustomerapp.payment.YDLPaymentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;

import app.fitness.callback.FitnessCenterService;
import app.util.UiHelper;

public class PaymentClickListener implements View.OnClickListener {
    public final SubscriptionSummaryActivity.InstallmentsAdapter screen;

    public PaymentClickListener(SubscriptionSummaryActivity.InstallmentsAdapter screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen.isPaymentEnabled) {
        // The tag must be an Integer position in the adapter's installments list.
        int pos = (int) v.getTag();
        SubscriptionInstallmentDO installment = screen.installments.get(pos);
        // A null subscription id throws here, since equals is called on it.
        if (installment.getSubscriptionId().equals("")) {
            SubscriptionSummaryActivity activity = screen.activity;
            String planId = activity.subscriptionSummary.getMembershipPlanId();
            UiHelper.showWaitProgress(activity);
            // Plan id, trainer id and coupon code are all read from the summary activity, so its
            // subscriptionSummary must already be loaded.
            new FitnessCenterService(activity).addSubscription(planId, activity.trainerId, activity.couponCode);
        } else {
            // Price, ids and transaction number come from the installment. Gateway key and
            // description come from the activity's summary.
            Intent intent = new Intent(screen.context, YDLPaymentActivity.class);
            intent.putExtra("price", installment.getInstallmentPrice());
            intent.putExtra("gatewayKey", screen.activity.subscriptionSummary.getGatewayKey());
            intent.putExtra("transactionId", installment.getTransactionId());
            intent.putExtra("subscriptionId", installment.getSubscriptionId());
            intent.putExtra("transactionNo", installment.getTransactionNo());
            intent.putExtra("description", screen.activity.subscriptionSummary.getPlanName());
                // Started from the activity, not the adapter's context, so the activity's result
                // callback receives the payment outcome under this request code.
                screen.activity.startActivityForResult(intent, SubscriptionSummaryActivity.PAYMENT_REQUEST_CODE);
            }
        } else {
            UiHelper.showAlert(screen.context,"Payment has been disabled from the app. Contact your fitness center for more information","Alert");

        }
    }
}
