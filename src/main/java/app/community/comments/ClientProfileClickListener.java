/*
 * Launches the community profile screen from a tap on a client's profile image. The client is the
 * one at the position captured when the row was bound.
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class ClientProfileClickListener implements View.OnClickListener {
    public final ClientListAdapter adapter;
    public final int position;

    public ClientProfileClickListener(ClientListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Builds the intent in the adapter's profileIntent field, overwriting whatever was there,
        // and fills it with the client's user id and user type before starting it.
        adapter.profileIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.profileIntent.putExtra("profileUserId", adapter.clients.get(position).getClientUserId());
        adapter.profileIntent.putExtra("profileUserType", adapter.clients.get(position).getUserType());
        adapter.context.startActivity(adapter.profileIntent);
    }
}
