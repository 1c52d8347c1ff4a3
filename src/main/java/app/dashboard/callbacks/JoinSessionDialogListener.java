/*
 * Handles the answer to a join-session dialog. On the positive button it reports the join to the
 * server with the stored user id and the session id. It then opens the session link in an app the
 * user chooses, or, when there is no link, opens the in-app video call with the room name and
 * subject.
 */
package app.dashboard.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.home.remote.HomeService;
import app.home.remote.TrackingResponseCallback;
import app.util.AppConstants;
import app.util.AppPreferences;
import com.zaldeto.arccustomerapp.view.dashboard.videocall.VideoCallActivity;

public class JoinSessionDialogListener implements DialogInterface.OnClickListener {
    public final FragmentRef holder;
    public final String link;
    public final String roomName;
    public final String sessionId;
    public final String subject;

    public JoinSessionDialogListener(FragmentRef fragmentRef, String str, String str2, String str3, String str4) {
        this.holder = fragmentRef;
        this.sessionId = str;
        this.link = str2;
        this.roomName = str3;
        this.subject = str4;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE; any other button does nothing.
        if (i == -1) {
            HomeService homeService = new HomeService(this.holder.host.getActivity(), JoinSessionDialogListener.class.getName());
            String str = this.sessionId;
            // A missing stored user id is sent as "0".
            String string = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
            // The join request is queued and runs asynchronously, so the session opens without
            // waiting for the reply.
            HomeService.homeApi.joinSession(AppConstants.currentUrl, "application/x-www-form-urlencoded", string, str).enqueue(new TrackingResponseCallback(homeService));
            // A null or empty link falls through to the video call; the return stops a link from
            // also opening the video call.
            if (this.link != null && !this.link.equalsIgnoreCase("")) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(this.link));
                this.holder.host.startActivity(Intent.createChooser(intent, "Select App"));
                return;
            }
            Intent intent2 = new Intent(this.holder.host.getActivity(), VideoCallActivity.class);
            intent2.putExtra("roomName", this.roomName);
            intent2.putExtra("subject", this.subject);
            this.holder.host.startActivity(intent2);
        }
    }
}
