/*
 * Opens CommunityProfileActivity for a clicked winner row, passing the client's user id and user
 * type under the keys profileUserId and profileUserType.
 */
package campaign.recycler.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class WinnerClickListener implements View.OnClickListener {

    public final WinnerAdapter adapter;

    public WinnerClickListener(WinnerAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onClick(View view) {
        // The tag is the adapter position and serves as the list index directly, matching
        // WinnerAdapter's unshifted binding.
        int position = (int) view.getTag();
        CommunityClientListDO.AllClient details =  adapter.clients.get(position);

        Intent intent = new Intent(adapter.context,CommunityProfileActivity.class);
        intent.putExtra("profileUserId",details.getClientUserId());
        intent.putExtra("profileUserType",details.getUserType());
        adapter.context.startActivity(intent);
    }
}
