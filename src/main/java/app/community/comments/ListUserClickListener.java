/*
 * Opens the community profile of the ClientListAdapter2 entry at the position captured when this
 * listener was created.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class ListUserClickListener implements View.OnClickListener {
    public final ClientListAdapter2 adapter;
    public final int position;

    public ListUserClickListener(ClientListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Stores the new intent in the adapter's shared intent field, adds the entry's client user
        // id and user type as extras, and then starts it.
        adapter.intent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.intent.putExtra("profileUserId", adapter.clients.get(position).getClientUserId());
        adapter.intent.putExtra("profileUserType", adapter.clients.get(position).getUserType());
        adapter.context.startActivity(adapter.intent);
    }
}
