/*
 * Starts the community profile screen for the ClientListAdapter2 entry at the captured position.
 * It sends that entry's client user id and user type as "profileUserId" and "profileUserType".
 */
package app.community.comments;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class ListProfileClickListener implements View.OnClickListener {
    public final ClientListAdapter2 adapter;
    public final int position;

    public ListProfileClickListener(ClientListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The intent is kept in the adapter's intent field, replacing any previous one, and is
        // started from the adapter's context.
        adapter.intent = new Intent(adapter.context, CommunityProfileActivity.class);
        adapter.intent.putExtra("profileUserId", adapter.clients.get(position).getClientUserId());
        adapter.intent.putExtra("profileUserType", adapter.clients.get(position).getUserType());
        adapter.context.startActivity(adapter.intent);
    }
}
