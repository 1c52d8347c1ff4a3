/*
 * Opens the subscription details screen for a tapped row. The position comes from the tag the
 * adapter set on the row container. The matching subscription is put in the intent under
 * "subscriptionData".
 */
package app.torrerex.lists;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.torreRex.PTSubscriptionDetailsActivity;

public class SubscriptionClickListener implements View.OnClickListener {

    public final SubscriptionListAdapter adapter;

    public SubscriptionClickListener(SubscriptionListAdapter adapter){

        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        // The tag must be the Integer position stored by SubscriptionListAdapter.onBindViewHolder.
        int pos = (Integer)view.getTag();

        Intent intent = new Intent(adapter.context, PTSubscriptionDetailsActivity.class);

        // This putExtra overload needs PTCustomerSubscriptions to be Parcelable or Serializable.
        intent.putExtra("subscriptionData",adapter.subscriptions.get(pos));
        adapter.context.startActivity(intent);

    }

}
