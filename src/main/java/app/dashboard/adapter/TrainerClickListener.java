/*
 * Opens the community profile of a tapped person in the trainer list, reading the row position
 * from the view's tag set by TrainerListAdapter and passing that entry's user id and user type as
 * extras.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class TrainerClickListener implements View.OnClickListener {

    public final TrainerListAdapter adapter;

    public TrainerClickListener(TrainerListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        // The tag must hold an Integer position; it is unboxed into an int here.
        final int position = (int) v.getTag();
        CommunityClientListDO.AllClient message = adapter.clients.get(position);
        Intent chatIntent = new Intent(adapter.context, CommunityProfileActivity.class);
        chatIntent.putExtra("profileUserId", message.getClientUserId());
        chatIntent.putExtra("profileUserType", message.getUserType());
        adapter.context.startActivity(chatIntent);
    }
}
