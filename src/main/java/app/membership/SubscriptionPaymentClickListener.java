/*
 * Opens the subscription summary screen for the tapped SubscriptionAdapter row, titled "Payment
 * Details" with coupons disabled. It reads the row position from the view tag and looks up the
 * subscription in the adapter's list. It stores the built Intent in the adapter's shared intent
 * field before starting it.
 */
package app.membership;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.FCCustomerSubscriptionDO;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;

public class SubscriptionPaymentClickListener implements View.OnClickListener {
    public final SubscriptionAdapter owner;

    public SubscriptionPaymentClickListener(SubscriptionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer row position, or this cast throws.
        int pos = (int) v.getTag();
        FCCustomerSubscriptionDO subscription = owner.subscriptions.get(pos);
        // Overwrites the adapter's shared intent field, which the other row listeners in this
        // package also replace.
        owner.intent = new Intent(owner.context, SubscriptionSummaryActivity.class);
        owner.intent.putExtra("navBarTitle", "Payment Details");
        owner.intent.putExtra("membershipPlanId", subscription.getMembershipPlanId());
        owner.intent.putExtra("subscriptionId", subscription.getSubscriptionId());
        owner.intent.putExtra("enableCoupon", false);
        owner.context.startActivity(owner.intent);
    }
}
