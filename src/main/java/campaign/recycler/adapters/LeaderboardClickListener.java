/*
 * Opens CommunityProfileActivity for a clicked leaderboard row, passing the client's user id and
 * user type as extras.
 */
package campaign.recycler.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class LeaderboardClickListener implements View.OnClickListener {

    public final LeaderboardAdapter adapter;

    public LeaderboardClickListener(LeaderboardAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // The tag holds the adapter position; adding 3 maps it back to the list index the adapter
        // bound, e.g. row 0 opens clients.get(3).
        CommunityClientListDO.AllClient details =  adapter.clients.get(position + 3);

        Intent intent = new Intent(adapter.context,CommunityProfileActivity.class);
        intent.putExtra("profileUserId",details.getClientUserId());
        intent.putExtra("profileUserType",details.getUserType());
        adapter.context.startActivity(intent);
    }
}
