/*
 * Opens the community profile screen for the client whose name was tapped. It passes that client's
 * user id and user type as the "profileUserId" and "profileUserType" extras.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class ClientNameClickListener implements View.OnClickListener {
    public final ClientListAdapter adapter;
    public final int position;

    public ClientNameClickListener(ClientListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The intent goes into the adapter's shared profileIntent field, replacing any earlier
        // one, and is then started from the adapter's context.
        adapter.profileIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.profileIntent.putExtra("profileUserId", adapter.clients.get(position).getClientUserId());
        adapter.profileIntent.putExtra("profileUserType", adapter.clients.get(position).getUserType());
        adapter.context.startActivity(adapter.profileIntent);
    }
}
