/*
 * Opens the trainer profile screen for the subscription in the tapped SubscriptionAdapter row. It
 * passes that subscription's trainer id and keeps the Intent in the adapter's shared field.
 */
package app.membership;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.FCCustomerSubscriptionDO;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

public class TrainerProfileClickListener implements View.OnClickListener {
    public final SubscriptionAdapter owner;

    public TrainerProfileClickListener(SubscriptionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag();
        FCCustomerSubscriptionDO subscription = owner.subscriptions.get(pos);
        owner.intent = new Intent(owner.context, TrainerProfileActivity.class);
        // The key is "TrainerId" with a capital T, unlike the "trainerId" key used by the category
        // listeners. Extra keys are case-sensitive.
        owner.intent.putExtra("TrainerId", subscription.getTrainerId());
        owner.context.startActivity(owner.intent);
    }
}
