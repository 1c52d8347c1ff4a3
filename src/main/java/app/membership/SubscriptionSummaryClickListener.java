/*
 * Opens the subscription summary screen for the tapped SubscriptionAdapter row with exactly the
 * same extras as SubscriptionPaymentClickListener. These are the "Payment Details" title, the plan
 * and subscription ids, and coupons disabled.
 */
package app.membership;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.FCCustomerSubscriptionDO;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;

public class SubscriptionSummaryClickListener implements View.OnClickListener {
    public final SubscriptionAdapter owner;

    public SubscriptionSummaryClickListener(SubscriptionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer position matching the adapter's subscriptions list, or the
        // cast or get throws.
        int pos = (int) v.getTag();
        FCCustomerSubscriptionDO subscription = owner.subscriptions.get(pos);
        // Replaces the intent held on the adapter before filling and starting it.
        owner.intent = new Intent(owner.context, SubscriptionSummaryActivity.class);
        owner.intent.putExtra("navBarTitle", "Payment Details");
        owner.intent.putExtra("membershipPlanId", subscription.getMembershipPlanId());
        owner.intent.putExtra("subscriptionId", subscription.getSubscriptionId());
        owner.intent.putExtra("enableCoupon", false);
        owner.context.startActivity(owner.intent);
    }
}
