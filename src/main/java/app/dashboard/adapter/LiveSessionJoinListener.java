/*
 * Handles a tap on the join button. It checks that the session at the tagged position is active,
 * then asks the user to confirm joining. The answer is handled by a JoinSessionDialogListener
 * built from the adapter's FragmentRef and the session's ids, room name and link.
 */
package app.dashboard.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.home.LiveSessionDO;

import app.dashboard.callbacks.FragmentRef;
import app.dashboard.callbacks.JoinSessionDialogListener;
import app.util.UiHelper;

public class LiveSessionJoinListener implements View.OnClickListener {
    public final LiveSessionAdapter adapter;
    public final LiveSessionDO liveSession;

    public LiveSessionJoinListener(LiveSessionAdapter adapter, LiveSessionDO liveSession) {
        this.adapter = adapter;
        this.liveSession = liveSession;
    }


    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        LiveSessionDO liveSessionObj = adapter.sessions.get(position);
        // Repeats the active check made at bind time, this time on the list entry at the tagged
        // position; a null or other value makes the tap do nothing.
        if (liveSessionObj.getIsSessionActive()!=null && liveSessionObj.getIsSessionActive().equals("1")) {
            {
                FragmentRef fref = adapter.fragment;
                String liveRoomName = liveSessionObj.getRoomName();
                String emailId = liveSessionObj.getSessionName();
                String liveLinkId = liveSessionObj.getLiveSessionId();
                // The external link comes from the session captured when the row was bound, while
                // the other values come from the list entry at the tagged position.
                String liveLink = liveSession.getExternalLink();
                UiHelper.showConfirmDialog(fref.host.getActivity(), "Are you sure about joining this live session?",
                        "Alert",
                        "Yes",
                        "No",
                        new JoinSessionDialogListener(fref,liveLinkId,liveLink,liveRoomName,emailId));

            }
        }
    }
}
