/*
 * Opens the profile screen of the community member whose row was tapped, passing the member's user
 * id and user type as the profileUserId and profileUserType extras.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class CommunityMemberClickListener implements View.OnClickListener {
    public final CommunityMemberAdapter adapter;

    public CommunityMemberClickListener(CommunityMemberAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag is the boxed Integer position set in onBindViewHolder. The cast unboxes it, and
        // the member is read from the adapter's current list at that index.
        int position = (int) view.getTag();
        CommunityClientListDO.AllClient obj = adapter.members.get(position);
        Intent intent = new Intent(adapter.context, CommunityProfileActivity.class);
        intent.putExtra("profileUserId",obj.getClientUserId());
        intent.putExtra("profileUserType",obj.getUserType());
        adapter.context.startActivity(intent);
    }
}
